/*
 * Binds the child views of R.layout.item_fuc_drink to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds all seven children by id and passes them to the private constructor. A caller
 * that already holds an inflated root can call bind directly. Every field is final, so a binding
 * stays tied to one view tree.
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

public final class ItemFucDrinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be of that type or binding fails with ClassCastException.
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
   * Declared as the app's FontTextView. findChildViewById returns a generic type, so if the layout
   * uses another class for this id, the assignment in bind fails.
   */
  @NonNull
  public final FontTextView tvDrinkWaterVal;

  private ItemFucDrinkBinding(@NonNull LinearLayout rootView, @NonNull CardView drinkWaterCard,
      @NonNull LinearLayout drinkWaterEmptyContainer, @NonNull ImageView ivRecordDrinkWater,
      @NonNull RelativeLayout rlDrinkWaterContainer, @NonNull TextView tvDrinkWaterPre,
      @NonNull TextView tvDrinkWaterTime, @NonNull FontTextView tvDrinkWaterVal) {
    this.rootView = rootView;
    this.drinkWaterCard = drinkWaterCard;
    this.drinkWaterEmptyContainer = drinkWaterEmptyContainer;
    this.ivRecordDrinkWater = ivRecordDrinkWater;
    this.rlDrinkWaterContainer = rlDrinkWaterContainer;
    this.tvDrinkWaterPre = tvDrinkWaterPre;
    this.tvDrinkWaterTime = tvDrinkWaterTime;
    this.tvDrinkWaterVal = tvDrinkWaterVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout's own root rather than
    // parent, and bind needs that root. parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_fuc_drink, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucDrinkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that was not
      // found. If the card and the empty container exist but the record icon does not, id holds
      // R.id.iv_record_drink_water.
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

      id = R.id.tv_drink_water_val;
      FontTextView tvDrinkWaterVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterVal == null) {
        break missingId;
      }

      return new ItemFucDrinkBinding((LinearLayout) rootView, drinkWaterCard,
          drinkWaterEmptyContainer, ivRecordDrinkWater, rlDrinkWaterContainer, tvDrinkWaterPre,
          tvDrinkWaterTime, tvDrinkWaterVal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
