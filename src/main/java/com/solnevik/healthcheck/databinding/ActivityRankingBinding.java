/*
 * Binds the activity_ranking layout, a ConstraintLayout root, to eight typed children: an
 * ImageView, a ConstraintLayout, two RecyclerViews, a RadioGroup and three RadioButtons. The
 * inflate overloads create the layout and pass its root to bind, and bind can also be called on a
 * root from elsewhere. It fetches the children in field declaration order and builds the binding
 * only when all eight exist, which leaves callers immutable, non-null fields.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerEatType;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final RadioGroup rgHighType;

  @NonNull
  public final RadioButton rgHyperglycemia;

  @NonNull
  public final RadioButton rgHyperlipidemia;

  @NonNull
  public final RadioButton rgHypertension;

  private ActivityRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recyclerEatType,
      @NonNull RecyclerView recyclerFood, @NonNull RadioGroup rgHighType,
      @NonNull RadioButton rgHyperglycemia, @NonNull RadioButton rgHyperlipidemia,
      @NonNull RadioButton rgHypertension) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.recyclerEatType = recyclerEatType;
    this.recyclerFood = recyclerFood;
    this.rgHighType = rgHighType;
    this.rgHyperglycemia = rgHyperglycemia;
    this.rgHyperlipidemia = rgHyperlipidemia;
    this.rgHypertension = rgHypertension;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // In detached inflation the root has no parent to take layout params from and is not added to
    // any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent. Attachment is done
    // by addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_eat_type;
      RecyclerView recyclerEatType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEatType == null) {
        break missingId;
      }

      id = R.id.recycler_food;
      RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFood == null) {
        break missingId;
      }

      id = R.id.rg_high_type;
      RadioGroup rgHighType = ViewBindings.findChildViewById(rootView, id);
      if (rgHighType == null) {
        break missingId;
      }

      // Each RadioButton is fetched from rootView rather than through rgHighType, so bind succeeds
      // wherever the buttons sit under the root.
      id = R.id.rg_hyperglycemia;
      RadioButton rgHyperglycemia = ViewBindings.findChildViewById(rootView, id);
      if (rgHyperglycemia == null) {
        break missingId;
      }

      // If only rg_hyperlipidemia is missing, six views have already been found, rg_hypertension
      // is never checked, and the exception names rg_hyperlipidemia.
      id = R.id.rg_hyperlipidemia;
      RadioButton rgHyperlipidemia = ViewBindings.findChildViewById(rootView, id);
      if (rgHyperlipidemia == null) {
        break missingId;
      }

      id = R.id.rg_hypertension;
      RadioButton rgHypertension = ViewBindings.findChildViewById(rootView, id);
      if (rgHypertension == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top view has that type, otherwise
      // ClassCastException.
      return new ActivityRankingBinding((ConstraintLayout) rootView, ivBack, llTopContainer,
          recyclerEatType, recyclerFood, rgHighType, rgHyperglycemia, rgHyperlipidemia,
          rgHypertension);
    }
    // The message then reads "Missing required view with ID:" followed by a package:id/entry name,
    // such as one ending in id/recycler_food.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
