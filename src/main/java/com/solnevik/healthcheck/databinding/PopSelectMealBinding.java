/*
 * Holds typed references to the views of the pop_select_meal layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind resolves six children by
 * ID in a fixed order and constructs the binding only when all six exist. A missing child stops
 * bind with an exception naming that ID, so no binding is ever partly filled.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopSelectMealBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the record popups, whose roots are LinearLayout. bind's cast
   * has to match this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * The binding only stores this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as plain View, so any view class under top_flag satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvMealType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private and called only from bind, after every lookup has returned a non-null view.
   */
  private PopSelectMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomContainer, @NonNull RecyclerView recycler,
      @NonNull View topFlag, @NonNull TextView tvCalory, @NonNull TextView tvMealType,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llBottomContainer = llBottomContainer;
    this.recycler = recycler;
    this.topFlag = topFlag;
    this.tvCalory = tvCalory;
    this.tvMealType = tvMealType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment returns the layout root itself. The optional addView below
    // handles attachment, so bind always receives that root.
    View root = inflater.inflate(R.layout.pop_select_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectMealBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Each break skips the return and reaches the throw, with id holding the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the layout root is of
      // another type.
      return new PopSelectMealBinding((ConstraintLayout) rootView, llBottomContainer, recycler,
          topFlag, tvCalory, tvMealType, tvWeight);
    }
    // Produces the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
