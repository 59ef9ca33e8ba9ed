/*
 * Binds the provider_fuc_food_item layout, rooted in a RelativeLayout, to four ImageViews, a
 * LinearLayout and a TextView. The constructor is private and runs only from bind, after every
 * child has been found. So every instance holds six non-null children plus its root. inflate is a
 * convenience that inflates the layout and then calls bind.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ProviderFucFoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBreak;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final ImageView ivSupper;

  /**
   * The LinearLayout under pressure_empty_container. The same id name appears in the pressure item
   * layout, but here it is searched only below this root.
   */
  @NonNull
  public final LinearLayout pressureEmptyContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument first.
   */
  private ProviderFucFoodItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBreak, @NonNull ImageView ivLaunch, @NonNull ImageView ivSupper,
      @NonNull LinearLayout pressureEmptyContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBreak = ivBreak;
    this.ivLaunch = ivLaunch;
    this.ivSupper = ivSupper;
    this.pressureEmptyContainer = pressureEmptyContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provider_fuc_food_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucFoodItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      // The four ImageView lookups come first, in the order add, break, launch, supper. The first
      // one missing stops the search, so the lookups after it are skipped.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_break;
      ImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.iv_supper;
      ImageView ivSupper = ViewBindings.findChildViewById(rootView, id);
      if (ivSupper == null) {
        break missingId;
      }

      id = R.id.pressure_empty_container;
      LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureEmptyContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even when every
      // child was found.
      return new ProviderFucFoodItemBinding((RelativeLayout) rootView, ivAdd, ivBreak, ivLaunch,
          ivSupper, pressureEmptyContainer, tvTitle);
    }
    // The message carries the full resource name of the last id tried, for example the id under
    // pressure_empty_container when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
