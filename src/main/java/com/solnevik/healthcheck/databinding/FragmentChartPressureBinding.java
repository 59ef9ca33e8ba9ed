/*
 * Finds the twelve views of the fragment_chart_pressure layout, two LineChart widgets from
 * MPAndroidChart, two FrameLayouts, six LinearLayouts, two ImageViews and an ImageButton, and
 * holds them as final fields beside the root ConstraintLayout. Both inflate methods end in bind,
 * which looks up each id in a fixed order and throws a NullPointerException naming the first
 * absent one, so a returned binding never has a null field. The root is cast to ConstraintLayout
 * only after every lookup has succeeded.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solnevik.healthcheck.R;

/**
 * Every reference is final and assigned once in the private constructor, so one binding always
 * points at one view tree.
 */
public final class FragmentChartPressureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyAddHeart;

    @NonNull
    public final ImageView emptyAddPressure;

    @NonNull
    public final LinearLayout flag1;

    @NonNull
    public final LinearLayout flag2;

    /**
     * Typed as the MPAndroidChart LineChart, so the view under heart_chart must be that class or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final LineChart heartChart;

    @NonNull
    public final FrameLayout heartContainer;

    @NonNull
    public final LinearLayout heartEmptyContainer;

    /**
     * Typed ImageButton, so a plain ImageView under iv_record_btn would fail the cast in bind,
     * while an ImageButton satisfies both types.
     */
    @NonNull
    public final ImageButton ivRecordBtn;

    /**
     * Its id is lineChart in camel case, unlike the snake_case ids of the other fields; the layout
     * must use exactly that spelling.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout pressureChartContainer;

    @NonNull
    public final FrameLayout pressureContainer;

    @NonNull
    public final LinearLayout pressureEmptyContainer;

    /**
     * Private so that instances come only from bind after every view has been checked for null; no
     * checks are repeated here.
     */
    private FragmentChartPressureBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyAddHeart, @NonNull ImageView emptyAddPressure,
            @NonNull LinearLayout flag1, @NonNull LinearLayout flag2, @NonNull LineChart heartChart,
            @NonNull FrameLayout heartContainer, @NonNull LinearLayout heartEmptyContainer,
            @NonNull ImageButton ivRecordBtn, @NonNull LineChart lineChart,
            @NonNull LinearLayout pressureChartContainer, @NonNull FrameLayout pressureContainer,
            @NonNull LinearLayout pressureEmptyContainer) {
        this.rootView = rootView;
        this.emptyAddHeart = emptyAddHeart;
        this.emptyAddPressure = emptyAddPressure;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.heartChart = heartChart;
        this.heartContainer = heartContainer;
        this.heartEmptyContainer = heartEmptyContainer;
        this.ivRecordBtn = ivRecordBtn;
        this.lineChart = lineChart;
        this.pressureChartContainer = pressureChartContainer;
        this.pressureContainer = pressureContainer;
        this.pressureEmptyContainer = pressureEmptyContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChartPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChartPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root; parent, when given,
        // only supplies layout parameters, and attaching is done by hand below, which needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_chart_pressure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call, so a missing id surfaces here as a
        // NullPointerException.
        return bind(root);
    }

    @NonNull
    public static FragmentChartPressureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The lookups run in declaration order, so if several views are missing only the first one
        // is reported; with both flag_1 and iv_record_btn absent, the block is left at flag_1 and
        // the message names it.
        missingId: {
            id = R.id.empty_add_heart;
            ImageView emptyAddHeart = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddHeart == null) {
                break missingId;
            }

            id = R.id.empty_add_pressure;
            ImageView emptyAddPressure = ViewBindings.findChildViewById(rootView, id);
            if (emptyAddPressure == null) {
                break missingId;
            }

            id = R.id.flag_1;
            LinearLayout flag1 = ViewBindings.findChildViewById(rootView, id);
            if (flag1 == null) {
                break missingId;
            }

            id = R.id.flag_2;
            LinearLayout flag2 = ViewBindings.findChildViewById(rootView, id);
            if (flag2 == null) {
                break missingId;
            }

            id = R.id.heart_chart;
            LineChart heartChart = ViewBindings.findChildViewById(rootView, id);
            if (heartChart == null) {
                break missingId;
            }

            id = R.id.heart_container;
            FrameLayout heartContainer = ViewBindings.findChildViewById(rootView, id);
            if (heartContainer == null) {
                break missingId;
            }

            id = R.id.heart_empty_container;
            LinearLayout heartEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (heartEmptyContainer == null) {
                break missingId;
            }

            id = R.id.iv_record_btn;
            ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordBtn == null) {
                break missingId;
            }

            // Here the local name and the id share the camel-case spelling lineChart.
            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.pressure_chart_container;
            LinearLayout pressureChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (pressureChartContainer == null) {
                break missingId;
            }

            id = R.id.pressure_container;
            FrameLayout pressureContainer = ViewBindings.findChildViewById(rootView, id);
            if (pressureContainer == null) {
                break missingId;
            }

            id = R.id.pressure_empty_container;
            LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (pressureEmptyContainer == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast to ConstraintLayout here
            // throws a ClassCastException for any other root type, after the lookups rather than
            // before them.
            return new FragmentChartPressureBinding((ConstraintLayout) rootView, emptyAddHeart,
                    emptyAddPressure, flag1, flag2, heartChart, heartContainer, heartEmptyContainer,
                    ivRecordBtn, lineChart, pressureChartContainer, pressureContainer,
                    pressureEmptyContainer);
        }
        // id still holds the lookup that failed; getResourceName gives its package:type/entry
        // form, ending in id/flag_1 in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Reporting the name at bind time lets callers rely on every public field being non-null
        // once a binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
