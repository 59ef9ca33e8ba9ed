/*
 * Holds typed references to the views of the provider_fuc_setting_item layout: a LinearLayout root
 * plus four required children found by ID. Both inflate overloads build the view tree from that
 * resource and pass its root to bind. bind looks up each child in a fixed order and either returns
 * a complete instance or throws, naming the first missing ID. The constructor is private and every
 * field final, so an instance comes only from inflate or bind and never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ProviderFucSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeightEye;

  @NonNull
  public final RelativeLayout rlWeightContainer;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final RelativeLayout weightCard;

  private ProviderFucSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeightEye, @NonNull RelativeLayout rlWeightContainer,
      @NonNull TextView tvWeightUnit, @NonNull RelativeLayout weightCard) {
    this.rootView = rootView;
    this.ivWeightEye = ivWeightEye;
    this.rlWeightContainer = rlWeightContainer;
    this.tvWeightUnit = tvWeightUnit;
    this.weightCard = weightCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; attaching
    // is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_fuc_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If iv_weight_eye is found but rl_weight_container is not, id still holds
    // R.id.rl_weight_container when the block is left, so the message names that view and the last
    // two lookups never run.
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

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.weight_card;
      RelativeLayout weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      return new ProviderFucSettingItemBinding((LinearLayout) rootView, ivWeightEye,
          rlWeightContainer, tvWeightUnit, weightCard);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the numeric ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
