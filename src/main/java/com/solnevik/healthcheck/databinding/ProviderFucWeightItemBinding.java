/*
 * Binds the provider_fuc_weight_item layout: a LinearLayout root with six required children,
 * including a FontTextView and a ConstraintLayout. inflate builds the tree from the resource and
 * passes the root to bind. bind resolves the children by ID in declaration order and either
 * returns an instance with every field set or throws, naming the first missing view.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class ProviderFucWeightItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to LinearLayout, so another root type throws there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeightEye;

  @NonNull
  public final RelativeLayout rlWeightContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final FontTextView tvWeightVal;

  /**
   * Declared as ConstraintLayout, while the same weight_card ID is a RelativeLayout in the setting
   * item binding, so binding the wrong layout fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout weightCard;

  private ProviderFucWeightItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeightEye, @NonNull RelativeLayout rlWeightContainer,
      @NonNull TextView tvTitle, @NonNull TextView tvWeightUnit,
      @NonNull FontTextView tvWeightVal, @NonNull ConstraintLayout weightCard) {
    this.rootView = rootView;
    this.ivWeightEye = ivWeightEye;
    this.rlWeightContainer = rlWeightContainer;
    this.tvTitle = tvTitle;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightVal = tvWeightVal;
    this.weightCard = weightCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucWeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucWeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since only the non-null parent can
    // take the view.
    View root = inflater.inflate(R.layout.provider_fuc_weight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucWeightItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With iv_weight_eye, rl_weight_container and tv_title found but tv_weight_unit absent, id
    // holds R.id.tv_weight_unit at the break and tv_weight_val and weight_card are never searched.
    missingId: {
      id = R.id.iv_weight_eye;
      ImageView ivWeightEye = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightEye == null) {
        break missingId;
      }

      id = R.id.rl_weight_container;
      RelativeLayout rlWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_val;
      FontTextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightVal == null) {
        break missingId;
      }

      id = R.id.weight_card;
      ConstraintLayout weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      return new ProviderFucWeightItemBinding((LinearLayout) rootView, ivWeightEye,
          rlWeightContainer, tvTitle, tvWeightUnit, tvWeightVal, weightCard);
    }
    // Builds the readable name of the failed ID for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
