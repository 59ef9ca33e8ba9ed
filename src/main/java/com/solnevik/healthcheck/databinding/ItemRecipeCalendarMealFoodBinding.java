/*
 * Gives typed access to the three child views of the item_recipe_calendar_meal_food layout. Either
 * inflate overload builds the tree and passes it to bind. bind resolves iv_ck, tv_food_count and
 * tv_food_name in that order and throws on the first one missing; otherwise it wraps them with the
 * root cast to ConstraintLayout.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemRecipeCalendarMealFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCk;

  @NonNull
  public final TextView tvFoodCount;

  @NonNull
  public final TextView tvFoodName;

  /**
   * Only bind reaches this, after all three lookups have succeeded.
   */
  private ItemRecipeCalendarMealFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCk, @NonNull TextView tvFoodCount, @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.ivCk = ivCk;
    this.tvFoodCount = tvFoodCount;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCalendarMealFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCalendarMealFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the inflated root, not the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recipe_calendar_meal_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCalendarMealFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Any break leads past this block to the throw, while a full set of views returns from inside
    // it.
    missingId: {
      id = R.id.iv_ck;
      ImageView ivCk = ViewBindings.findChildViewById(rootView, id);
      if (ivCk == null) {
        break missingId;
      }

      id = R.id.tv_food_count;
      TextView tvFoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCount == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      return new ItemRecipeCalendarMealFoodBinding((ConstraintLayout) rootView, ivCk, tvFoodCount,
          tvFoodName);
    }
    // If iv_ck was found but tv_food_count was not, id still holds R.id.tv_food_count here, so
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
