/*
 * Binds the four child views of the activity_basic_info_107 layout to typed fields: a TabLayout, a
 * CustomToolBar, a TextView and a ViewPager2. inflate creates the layout and forwards its root to
 * bind, which resolves each id under the root and throws on the first absent one. getRoot hands
 * back the ConstraintLayout root.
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

public final class ActivityBasicInfo107Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Arguments are positional; each child has a distinct type here, so a swapped argument fails to
   * compile rather than miswiring a view.
   */
  private ActivityBasicInfo107Binding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBasicInfo107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfo107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basic_info_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfo107Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several ids are absent the report names the earliest.
    // For example, with both toolbar and vp missing, the break happens at R.id.toolbar and vp is
    // never searched.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment to CustomToolBar casts the found view, so the element with id toolbar must
      // be that class or a subclass, else ClassCastException.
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

      // Reached only when all four lookups return non-null views; the root cast also requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityBasicInfo107Binding((ConstraintLayout) rootView, tabLayout, toolbar,
          tvSave, vp);
    }
    // The message carries the full resource name, for instance package:id/tv_save when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
