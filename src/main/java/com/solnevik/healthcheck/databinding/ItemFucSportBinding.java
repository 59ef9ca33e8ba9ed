/*
 * Binds R.layout.item_fuc_sport to typed fields. It reuses six ids and field names that the drink
 * item binding also uses, and adds tvSport and tvUnit. The inflate overloads create the tree and
 * pass the root to bind, which finds all eight children and hands them to the private constructor.
 * Every lookup searches only under the root given to bind, so views with the same ids in other
 * inflated items do not interfere.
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

public final class ItemFucSportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView drinkWaterCard;

  @NonNull
  public final LinearLayout drinkWaterEmptyContainer;

  @NonNull
  public final ImageView ivRecordDrinkWater;

  @NonNull
  public final RelativeLayout rlDrinkWaterContainer;

  @NonNull
  public final TextView tvDrinkWaterPre;

  @NonNull
  public final TextView tvDrinkWaterTime;

  /**
   * Declared as FontTextView, so the layout must use that class for tv_sport. A mismatch fails
   * when bind assigns the generic lookup result.
   */
  @NonNull
  public final FontTextView tvSport;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only path to an instance, and it has checked every argument for null.
   */
  private ItemFucSportBinding(@NonNull LinearLayout rootView, @NonNull CardView drinkWaterCard,
      @NonNull LinearLayout drinkWaterEmptyContainer, @NonNull ImageView ivRecordDrinkWater,
      @NonNull RelativeLayout rlDrinkWaterContainer, @NonNull TextView tvDrinkWaterPre,
      @NonNull TextView tvDrinkWaterTime, @NonNull FontTextView tvSport,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.drinkWaterCard = drinkWaterCard;
    this.drinkWaterEmptyContainer = drinkWaterEmptyContainer;
    this.ivRecordDrinkWater = ivRecordDrinkWater;
    this.rlDrinkWaterContainer = rlDrinkWaterContainer;
    this.tvDrinkWaterPre = tvDrinkWaterPre;
    this.tvDrinkWaterTime = tvDrinkWaterTime;
    this.tvSport = tvSport;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root instead of parent, so bind searches the right
    // tree. Attaching by hand below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fuc_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucSportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it names the view that was
      // missing. If the record icon is found but tv_sport is not, the message names R.id.tv_sport.
      id = R.id.drink_water_card;
      CardView drinkWaterCard = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterCard == null) {
        break missingId;
      }

      id = R.id.drink_water_empty_container;
      LinearLayout drinkWaterEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterEmptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_record_drink_water;
      ImageView ivRecordDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDrinkWater == null) {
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

      id = R.id.tv_drink_water_time;
      TextView tvDrinkWaterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterTime == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      FontTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemFucSportBinding((LinearLayout) rootView, drinkWaterCard,
          drinkWaterEmptyContainer, ivRecordDrinkWater, rlDrinkWaterContainer, tvDrinkWaterPre,
          tvDrinkWaterTime, tvSport, tvUnit);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
