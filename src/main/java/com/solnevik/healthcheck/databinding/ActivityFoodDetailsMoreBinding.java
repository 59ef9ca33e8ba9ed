/*
 * Binds the food-details-more layout, holding its ConstraintLayout root and six named child views
 * in public final fields. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each ID in a fixed order and calls the private constructor only when all six are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityFoodDetailsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final LinearLayout llTableTitleContainer;

  /**
   * Typed as ConstraintLayout despite its ll prefix, so the layout must use that class for
   * ll_top_container or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTopContainer;

  /**
   * Shares its ID name with the recycler in the food-details binding; each binding searches only
   * under its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView recyclerNutritionComposition;

  @NonNull
  public final TextView tvName;

  private ActivityFoodDetailsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNameContainer,
      @NonNull LinearLayout llTableTitleContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recyclerNutritionComposition, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNameContainer = llNameContainer;
    this.llTableTitleContainer = llTableTitleContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerNutritionComposition = recyclerNutritionComposition;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_food_details_more, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailsMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any check skips the constructor, and id still holds the ID that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_table_title_container;
      LinearLayout llTableTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTableTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_nutrition_composition;
      RecyclerView recyclerNutritionComposition = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNutritionComposition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; the six lookups search only
      // beneath it.
      return new ActivityFoodDetailsMoreBinding((ConstraintLayout) rootView, ivBack,
          llNameContainer, llTableTitleContainer, llTopContainer, recyclerNutritionComposition,
          tvName);
    }
    // If ll_table_title_container is missing, the message names it even though iv_back and
    // ll_name_container were already found, since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
