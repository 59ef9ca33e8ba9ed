/*
 * Exposes seven child views of a LinearLayout row: four TextViews, two ImageViews and one plain
 * View, viewLine. inflate builds the tree and calls bind, which resolves tv_food, tv_plus_food,
 * tv_title, tv_time, iv_icon, view_line and iv_image in that order. An instance exists only if all
 * seven are found; otherwise bind throws naming the first absent id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_plan_meal; every field is non-null once bind returns.
 */
public final class ItemPlanMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvPlusFood;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed only as View, so its lookup cannot fail on class, and any element with view_line as its
   * id satisfies it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView ivImage;

  private ItemPlanMealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFood, @NonNull TextView tvPlusFood, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull ImageView ivIcon, @NonNull View viewLine, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvFood = tvFood;
    this.tvPlusFood = tvPlusFood;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.ivIcon = ivIcon;
    this.viewLine = viewLine;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without LayoutParams built from
    // its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the inflated root rather than the parent. The
    // attach step below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanMealBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the value at a break tells which view is missing.
    // With the first four found and iv_icon absent, id is R.id.iv_icon and view_line and iv_image
    // are not searched.
    missingId: {
      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_plus_food;
      TextView tvPlusFood = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusFood == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemPlanMealBinding((LinearLayout) rootView, tvFood, tvPlusFood, tvTitle, tvTime, ivIcon, viewLine, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
