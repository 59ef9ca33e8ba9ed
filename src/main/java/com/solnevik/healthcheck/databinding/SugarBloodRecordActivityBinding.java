/*
 * Binds the sugar_blood_record_activity layout: a ConstraintLayout root with a TabLayout, an app
 * CustomToolBar and a ViewPager2, all required. inflate builds the tree and hands its root to
 * bind. bind finds the three children by ID in that order and throws, naming the first that is
 * missing.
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
import com.solnevik.healthcheck.views.CustomToolBar;

public final class SugarBloodRecordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolBar topRl;

  @NonNull
  public final ViewPager2 vp2;

  private SugarBloodRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CustomToolBar topRl, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topRl = topRl;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SugarBloodRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SugarBloodRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when asked for, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sugar_blood_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SugarBloodRecordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If tab_layout and top_rl exist but vp2 does not, id is R.id.vp2 on the break and the
    // exception names vp2.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_rl;
      CustomToolBar topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Cast fails if the layout's top element is not a ConstraintLayout.
      return new SugarBloodRecordActivityBinding((ConstraintLayout) rootView, tabLayout, topRl,
          vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
