/*
 * Binds the item_add_meal_food layout, a ConstraintLayout root with two TextViews, into a small
 * holder. Both inflate overloads create the view tree and call bind, which resolves tv_calory and
 * then tv_title. bind returns the holder only when both are found, and throws otherwise.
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

import com.solnevik.healthcheck.R;

/**
 * Instances exist only through bind, so both text fields are guaranteed non-null.
 */
public final class ItemAddMealFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvTitle;

  private ItemAddMealFoodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCalory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCalory = tvCalory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMealFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; a parent can later add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMealFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attachToParent alone controls whether the root is added, while
    // the parent still provides layout params.
    View root = inflater.inflate(R.layout.item_add_meal_food, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMealFoodBinding bind(@NonNull View rootView) {
    // Records the id being resolved; if tv_calory is absent, tv_title is never looked up and
    // tv_calory is the id reported.
    int id;
    missingId: {
      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemAddMealFoodBinding((ConstraintLayout) rootView, tvCalory, tvTitle);
    }
    // Example: with tv_calory present and tv_title absent, id is R.id.tv_title and the message
    // names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
