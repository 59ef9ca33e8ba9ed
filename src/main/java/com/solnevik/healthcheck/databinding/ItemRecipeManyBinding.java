/*
 * Wraps the views of R.layout.item_recipe_many, a LinearLayout holding a day-number text and a
 * RecyclerView. The inflate overloads produce the root and bind it. bind finds both children, text
 * first and then the list, and returns an instance only if both exist. Otherwise it throws, naming
 * the first absent id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_recipe_many; every field is non-null once bind returns.
 */
public final class ItemRecipeManyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayNum;

  /**
   * bind only locates this RecyclerView and sets no adapter on it; filling it is left to callers.
   */
  @NonNull
  public final RecyclerView recyclerMeal;

  private ItemRecipeManyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDayNum, @NonNull RecyclerView recyclerMeal) {
    this.rootView = rootView;
    this.tvDayNum = tvDayNum;
    this.recyclerMeal = recyclerMeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeManyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; adding the view is done only by the
    // branch below.
    View root = inflater.inflate(R.layout.item_recipe_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeManyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the text is missing, the list lookup never runs and the error names tv_day_num.
      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.recycler_meal;
      RecyclerView recyclerMeal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMeal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ItemRecipeManyBinding((LinearLayout) rootView, tvDayNum, recyclerMeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
