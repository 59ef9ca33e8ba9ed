/*
 * Gives typed access to the four child views of R.layout.item_fuc_setting and to its LinearLayout
 * root. The inflate overloads create the tree and pass the root to bind, which finds each child by
 * id and throws on the first one that is absent. Otherwise it hands all four to the private
 * constructor, so no field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemFucSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeightEye;

  @NonNull
  public final RelativeLayout rlWeightContainer;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final CardView weightCard;

  private ItemFucSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeightEye,
      @NonNull RelativeLayout rlWeightContainer, @NonNull TextView tvWeightUnit,
      @NonNull CardView weightCard) {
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
  public static ItemFucSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, which bind needs, rather than parent. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_fuc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. If
      // iv_weight_eye and rl_weight_container are found but tv_weight_unit is not, the message
      // names R.id.tv_weight_unit.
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
      CardView weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      return new ItemFucSettingBinding((LinearLayout) rootView, ivWeightEye, rlWeightContainer,
          tvWeightUnit, weightCard);
    }
    // getResourceName makes the numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
