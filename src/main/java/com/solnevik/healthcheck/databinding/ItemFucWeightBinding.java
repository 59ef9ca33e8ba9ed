/*
 * Holds typed references to the root LinearLayout of the item_fuc_weight layout and eight views
 * inside it. inflate creates the view tree and passes its root to bind, which callers may also use
 * on a root obtained elsewhere. bind resolves the children one by one and stops with a
 * NullPointerException on the first id it cannot find, so no binding exists with an unset field.
 * Beyond the lookups, casts enforce the root's type and each child's declared type.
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
import com.solnevik.healthcheck.views.FontTextView;

public final class ItemFucWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordWeight;

  @NonNull
  public final ImageView ivWeightEye;

  @NonNull
  public final RelativeLayout rlWeightContainer;

  @NonNull
  public final TextView tvWeightTime;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Declared as FontTextView, so the view under tv_weight_val must be that class or a subclass.
   */
  @NonNull
  public final FontTextView tvWeightVal;

  @NonNull
  public final CardView weightCard;

  @NonNull
  public final LinearLayout weightEmptyContainer;

  private ItemFucWeightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecordWeight,
      @NonNull ImageView ivWeightEye, @NonNull RelativeLayout rlWeightContainer,
      @NonNull TextView tvWeightTime, @NonNull TextView tvWeightUnit, @NonNull FontTextView tvWeightVal,
      @NonNull CardView weightCard, @NonNull LinearLayout weightEmptyContainer) {
    this.rootView = rootView;
    this.ivRecordWeight = ivRecordWeight;
    this.ivWeightEye = ivWeightEye;
    this.rlWeightContainer = rlWeightContainer;
    this.tvWeightTime = tvWeightTime;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightVal = tvWeightVal;
    this.weightCard = weightCard;
    this.weightEmptyContainer = weightEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, which is
    // the view bind expects; a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_fuc_weight, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here; attachment comes before bind, so
      // the root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucWeightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Each id assignment comes before its lookup, so after a break id still holds the child that
    // was not found, e.g. weight_card when the first six lookups succeed.
    missingId: {
      id = R.id.iv_record_weight;
      ImageView ivRecordWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordWeight == null) {
        break missingId;
      }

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

      id = R.id.tv_weight_time;
      TextView tvWeightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTime == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_val;
      // Assigning the generic lookup result to a FontTextView local inserts a cast, so a view of
      // another class at this id throws ClassCastException instead of the missing-view error.
      FontTextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightVal == null) {
        break missingId;
      }

      id = R.id.weight_card;
      CardView weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      id = R.id.weight_empty_container;
      LinearLayout weightEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightEmptyContainer == null) {
        break missingId;
      }

      return new ItemFucWeightBinding((LinearLayout) rootView, ivRecordWeight, ivWeightEye,
          rlWeightContainer, tvWeightTime, tvWeightUnit, tvWeightVal, weightCard,
          weightEmptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
