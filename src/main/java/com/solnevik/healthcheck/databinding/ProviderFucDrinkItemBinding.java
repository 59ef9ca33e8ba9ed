/*
 * Binds the provider_fuc_drink_item layout, whose root is a LinearLayout, to five typed children.
 * The two inflate overloads and bind form one chain. inflate builds the tree and may attach it to
 * a parent. bind finds each child below the root, then either returns the finished holder or
 * throws, naming the first absent id. getRoot is declared to return LinearLayout, so callers need
 * no cast.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ProviderFucDrinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested below the LinearLayout root, found under drink_water_card.
   */
  @NonNull
  public final ConstraintLayout drinkWaterCard;

  @NonNull
  public final RelativeLayout rlDrinkWaterContainer;

  @NonNull
  public final TextView tvDrinkWaterPre;

  /**
   * A FontTextView from the app's views package. The assignment in bind fails with
   * ClassCastException if the view under tv_drink_water_val is of another class.
   */
  @NonNull
  public final FontTextView tvDrinkWaterVal;

  @NonNull
  public final TextView tvTitle;

  private ProviderFucDrinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout drinkWaterCard, @NonNull RelativeLayout rlDrinkWaterContainer,
      @NonNull TextView tvDrinkWaterPre, @NonNull FontTextView tvDrinkWaterVal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drinkWaterCard = drinkWaterCard;
    this.rlDrinkWaterContainer = rlDrinkWaterContainer;
    this.tvDrinkWaterPre = tvDrinkWaterPre;
    this.tvDrinkWaterVal = tvDrinkWaterVal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucDrinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucDrinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout
    // parameters, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.provider_fuc_drink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucDrinkItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      id = R.id.drink_water_card;
      ConstraintLayout drinkWaterCard = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterCard == null) {
        break missingId;
      }

      id = R.id.rl_drink_water_container;
      RelativeLayout rlDrinkWaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDrinkWaterContainer == null) {
        break missingId;
      }

      id = R.id.tv_drink_water_pre;
      TextView tvDrinkWaterPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterPre == null) {
        break missingId;
      }

      id = R.id.tv_drink_water_val;
      FontTextView tvDrinkWaterVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterVal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The search runs only below this root, so a tv_title id used in other layouts does not
      // match here.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view from a layout with a different root class fails at
      // this cast.
      return new ProviderFucDrinkItemBinding((LinearLayout) rootView, drinkWaterCard,
          rlDrinkWaterContainer, tvDrinkWaterPre, tvDrinkWaterVal, tvTitle);
    }
    // For example, if only tv_title is missing, the four earlier lookups succeed, id ends as
    // R.id.tv_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
