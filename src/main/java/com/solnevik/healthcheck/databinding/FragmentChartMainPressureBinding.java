/*
 * Binds the fragment_chart_main_pressure layout, whose root ConstraintLayout doubles as the
 * llContainer field, to a TabLayout and a ViewPager2 found beneath it. Both inflate methods end in
 * bind, which throws a NullPointerException naming the first of the two child ids that is absent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solnevik.healthcheck.R;

public final class FragmentChartMainPressureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentChartMainPressureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llContainer, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChartMainPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChartMainPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; parent only supplies
        // layout parameters, and addView below attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_chart_main_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChartMainPressureBinding bind(@NonNull View rootView) {
        // The root view itself is the container.
        ConstraintLayout llContainer = (ConstraintLayout) rootView;

        int id;
        // tab_layout is checked before view_pager, so when both are missing only tab_layout is
        // named.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentChartMainPressureBinding((ConstraintLayout) rootView, llContainer,
                    tabLayout, viewPager);
        }
        // id still holds the lookup that failed, turned here into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
