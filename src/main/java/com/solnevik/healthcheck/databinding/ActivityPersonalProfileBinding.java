/*
 * Binds the personal profile layout's TabLayout, CustomToolBar, tvSave TextView and ViewPager2 to
 * final fields. Both inflate variants call bind, which resolves the four views by id. bind throws
 * a NullPointerException that names the first absent view, and otherwise returns a binding that
 * wraps the ConstraintLayout root.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityPersonalProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tabLayout and vp are only looked up here; nothing in this class links the tabs to the pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPersonalProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CustomToolBar toolbar, @NonNull TextView tvSave,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added before bind, so a
   * failing lookup throws after the view is already inside the parent.
   */
  @NonNull
  public static ActivityPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tab_layout, toolbar, tv_save, vp and stop at the first null. For
   * example, a layout that lacks both toolbar and vp fails with a message naming toolbar.
   */
  @NonNull
  public static ActivityPersonalProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the root of activity_personal_profile to be a ConstraintLayout; any
      // other root type throws a ClassCastException here.
      return new ActivityPersonalProfileBinding((ConstraintLayout) rootView, tabLayout, toolbar,
          tvSave, vp);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
