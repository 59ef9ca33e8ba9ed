/*
 * Wraps a LinearLayout root with a meal text, a background image, a meal-type image, a total text
 * and a nested RecyclerView. inflate creates the tree and calls bind. bind looks up the five ids
 * in field order and throws naming the first one it cannot find, so a holder only ever carries
 * found views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_food_main_meal; every field is non-null once bind returns.
 */
public final class ItemFoodMainMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMealType;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final RecyclerView recycler;

  private ItemFoodMainMealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMeal, @NonNull ImageView ivBg, @NonNull ImageView ivMealType, @NonNull TextView tvTotal, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.tvMeal = tvMeal;
    this.ivBg = ivBg;
    this.ivMealType = ivMealType;
    this.tvTotal = tvTotal;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodMainMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodMainMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView avoids attaching twice. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_food_main_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodMainMealBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the throw below always names the failing
    // id. For example, with recycler missing, the first four lookups succeed and id ends as
    // R.id.recycler.
    missingId: {
      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_meal_type;
      ImageView ivMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // breaking out.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All five children were found; the root must also be a LinearLayout for this cast to
      // succeed.
      return new ItemFoodMainMealBinding((LinearLayout) rootView, tvMeal, ivBg, ivMealType, tvTotal, recycler);
    }
    // The missing id is reported by resource name through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
