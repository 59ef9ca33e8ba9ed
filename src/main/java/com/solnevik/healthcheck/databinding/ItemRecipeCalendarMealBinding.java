/*
 * Gives typed access to the thirteen child views of the item_recipe_calendar_meal layout. An
 * inflate overload builds the tree, then bind looks up each id in a fixed order. bind stops at the
 * first id that is absent and throws with its name; otherwise it passes all views to the private
 * constructor. The root is cast to ConstraintLayout in bind and returned unchanged by getRoot.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

/**
 * An instance is tied to the one view tree passed to bind; binding a different tree needs another
 * call to bind.
 */
public final class ItemRecipeCalendarMealBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as ConstraintLayout, matching the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is final and known to be non-null, because the constructor runs only after
   * every lookup returned a view.
   */
  @NonNull
  public final CardView cardTopContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final ConstraintLayout llFoodContainer;

  @NonNull
  public final ConstraintLayout llFoodTop;

  @NonNull
  public final ConstraintLayout llPlusContainer;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final TextView tvPlusFood;

  @NonNull
  public final TextView tvPlusTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that the checks in bind cannot be skipped; it stores each argument as given.
   */
  private ItemRecipeCalendarMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTopContainer, @NonNull ImageView ivIcon, @NonNull ImageView ivPlusIcon,
      @NonNull ImageView ivTopImage, @NonNull ConstraintLayout llFoodContainer,
      @NonNull ConstraintLayout llFoodTop, @NonNull ConstraintLayout llPlusContainer,
      @NonNull RecyclerView recyclerFood, @NonNull TextView tvPlusFood,
      @NonNull TextView tvPlusTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardTopContainer = cardTopContainer;
    this.ivIcon = ivIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.ivTopImage = ivTopImage;
    this.llFoodContainer = llFoodContainer;
    this.llFoodTop = llFoodTop;
    this.llPlusContainer = llPlusContainer;
    this.recyclerFood = recyclerFood;
    this.tvPlusFood = tvPlusFood;
    this.tvPlusTitle = tvPlusTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCalendarMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCalendarMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater returning the inflated root, which bind needs, rather than the
    // parent. Parent is still passed so the layout params match it.
    View root = inflater.inflate(R.layout.item_recipe_calendar_meal, parent, false);
    // A true flag with a null parent fails on addView, so callers who want attaching must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCalendarMealBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Execution leaves this block only through a break, because a complete set of views returns
    // from inside it.
    missingId: {
      id = R.id.card_top_container;
      CardView cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus_icon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      ConstraintLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so if both ll_food_top and tv_time are
      // absent, ll_food_top is the one reported.
      id = R.id.ll_food_top;
      ConstraintLayout llFoodTop = ViewBindings.findChildViewById(rootView, id);
      if (llFoodTop == null) {
        break missingId;
      }

      id = R.id.ll_plus_container;
      ConstraintLayout llPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlusContainer == null) {
        break missingId;
      }

      id = R.id.recycler_food;
      RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFood == null) {
        break missingId;
      }

      id = R.id.tv_plus_food;
      TextView tvPlusFood = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusFood == null) {
        break missingId;
      }

      id = R.id.tv_plus_title;
      TextView tvPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all thirteen
      // lookups have passed.
      return new ItemRecipeCalendarMealBinding((ConstraintLayout) rootView, cardTopContainer,
          ivIcon, ivPlusIcon, ivTopImage, llFoodContainer, llFoodTop, llPlusContainer,
          recyclerFood, tvPlusFood, tvPlusTitle, tvTime, tvTitle, viewLine);
    }
    // E.g. "com.solnevik.healthcheck:id/ll_food_top" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Using an exception rather than a holder with null fields keeps the NonNull annotations on
    // the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
