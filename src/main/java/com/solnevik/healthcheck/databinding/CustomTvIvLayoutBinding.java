/*
 * Exposes two image views and one text view of custom_tv_iv_layout, held under a ConstraintLayout
 * root. Instances come only from bind, either called directly on an existing view or reached
 * through inflate. inflate creates the tree detached, attaches it when asked and then binds it.
 * The fields are final, so the references cannot change after binding.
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

public final class CustomTvIvLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvValue;

  private CustomTvIvLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull ImageView ivTop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.ivTop = ivTop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTvIvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root keeps whatever layout
    // params the inflater gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTvIvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_tv_iv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTvIvLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in the order iv_state, iv_top, tv_value. The first null leaves the block with id
    // set to that view's id.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the layout root is not a ConstraintLayout.
      return new CustomTvIvLayoutBinding((ConstraintLayout) rootView, ivState, ivTop, tvValue);
    }
    // Example: if only tv_value is absent, both image views are found, id ends at R.id.tv_value,
    // and the message names tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
