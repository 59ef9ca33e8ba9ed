/*
 * Gives typed access to ten child views of an inflated item_suagr_wave_detail layout: an
 * ImageView, a plain View, a LinearLayout and seven TextViews, all under a ConstraintLayout root.
 * Callers get an instance from an inflate overload, which builds the view tree and passes it to
 * bind, or they call bind on a view they already hold. bind looks up each child in a fixed order
 * and builds the object only when all ten lookups succeed, so no field of a returned instance is
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemSuagrWaveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMealType;

  /**
   * Declared as a plain View, so any view type carrying the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvAfterTag;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvBeforeTag;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvReachResult;

  /**
   * Private, and every argument has already been checked non-null by bind.
   */
  private ItemSuagrWaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMealType, @NonNull View line, @NonNull LinearLayout llBottom,
      @NonNull TextView tvAfter, @NonNull TextView tvAfterTag, @NonNull TextView tvAll,
      @NonNull TextView tvBefore, @NonNull TextView tvBeforeTag, @NonNull TextView tvMeal,
      @NonNull TextView tvReachResult) {
    this.rootView = rootView;
    this.ivMealType = ivMealType;
    this.line = line;
    this.llBottom = llBottom;
    this.tvAfter = tvAfter;
    this.tvAfterTag = tvAfterTag;
    this.tvAll = tvAll;
    this.tvBefore = tvBefore;
    this.tvBeforeTag = tvBeforeTag;
    this.tvMeal = tvMeal;
    this.tvReachResult = tvReachResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuagrWaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's own layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuagrWaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that. It throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_suagr_wave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuagrWaveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both tv_after and tv_meal were
      // absent, the exception would name only tv_after.
      id = R.id.iv_meal_type;
      ImageView ivMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_after_tag;
      TextView tvAfterTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTag == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_before_tag;
      TextView tvBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTag == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_reach_result;
      TextView tvReachResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReachResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSuagrWaveDetailBinding((ConstraintLayout) rootView, ivMealType, line, llBottom,
          tvAfter, tvAfterTag, tvAll, tvBefore, tvBeforeTag, tvMeal, tvReachResult);
    }
    // Only a break reaches here. getResourceName turns the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
