/*
 * Binds the pop_update_drink_water_target layout to a holder for its ConstraintLayout root, cancel
 * and confirm image controls, a wheel container, a vertical WheelView and a title. inflate makes
 * the tree and hands its root to bind. bind looks up the five children in declaration order, stops
 * at the first missing ID, and otherwise builds an immutable holder. Callers configure the wheel
 * and buttons through the public fields and show getRoot.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;

public final class PopUpdateDrinkWaterTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ConstraintLayout llWheelContainer;

  @NonNull
  public final WheelView pickerVertical;

  @NonNull
  public final TextView tvTitle;

  private PopUpdateDrinkWaterTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull ConstraintLayout llWheelContainer, @NonNull WheelView pickerVertical,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.llWheelContainer = llWheelContainer;
    this.pickerVertical = pickerVertical;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateDrinkWaterTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the returned root is detached and
    // has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateDrinkWaterTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the layout root, not the parent, because bind searches that root.
    // So attachment is done by hand, and only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.pop_update_drink_water_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateDrinkWaterTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ll_wheel_container;
      ConstraintLayout llWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWheelContainer == null) {
        break missingId;
      }

      id = R.id.picker_vertical;
      // picker_vertical must resolve to a WheelView. A view of an incompatible class fails the
      // assignment with a ClassCastException rather than with the missing-view error below.
      WheelView pickerVertical = ViewBindings.findChildViewById(rootView, id);
      if (pickerVertical == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children are non-null at this point. The cast requires a ConstraintLayout root.
      return new PopUpdateDrinkWaterTargetBinding((ConstraintLayout) rootView, ivCancel, ivConfirm,
          llWheelContainer, pickerVertical, tvTitle);
    }
    // Example: if iv_cancel, iv_confirm and ll_wheel_container are found but picker_vertical is
    // not, id equals R.id.picker_vertical, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
