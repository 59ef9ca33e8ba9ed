/*
 * Wraps the view tree of R.layout.item_fuc_pressure and gives callers typed, final references to
 * its twelve child views and its LinearLayout root. Both inflate overloads lead into bind, which
 * looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. No view is optional: a
 * layout variant that lacks any one of these ids cannot be bound.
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

public final class ItemFucPressureBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled from the cast in bind, so the layout's root element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordPressure;

  @NonNull
  public final CardView pressureCard;

  @NonNull
  public final LinearLayout pressureEmptyContainer;

  @NonNull
  public final RelativeLayout rlPressureContainer;

  @NonNull
  public final LinearLayout topContainerP;

  @NonNull
  public final TextView tvDiastolicP;

  @NonNull
  public final TextView tvDiastolicValue;

  @NonNull
  public final TextView tvPressureTime;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvPulseValue;

  @NonNull
  public final TextView tvSystolicP;

  @NonNull
  public final TextView tvSystolicValue;

  /**
   * Seven TextView parameters sit next to each other, so a reordered argument list still compiles.
   * The call in bind must keep the same order as this signature, or labels and values end up in
   * the wrong fields.
   */
  private ItemFucPressureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordPressure, @NonNull CardView pressureCard,
      @NonNull LinearLayout pressureEmptyContainer, @NonNull RelativeLayout rlPressureContainer,
      @NonNull LinearLayout topContainerP, @NonNull TextView tvDiastolicP,
      @NonNull TextView tvDiastolicValue, @NonNull TextView tvPressureTime,
      @NonNull TextView tvPulse, @NonNull TextView tvPulseValue, @NonNull TextView tvSystolicP,
      @NonNull TextView tvSystolicValue) {
    this.rootView = rootView;
    this.ivRecordPressure = ivRecordPressure;
    this.pressureCard = pressureCard;
    this.pressureEmptyContainer = pressureEmptyContainer;
    this.rlPressureContainer = rlPressureContainer;
    this.topContainerP = topContainerP;
    this.tvDiastolicP = tvDiastolicP;
    this.tvDiastolicValue = tvDiastolicValue;
    this.tvPressureTime = tvPressureTime;
    this.tvPulse = tvPulse;
    this.tvPulseValue = tvPulseValue;
    this.tvSystolicP = tvSystolicP;
    this.tvSystolicValue = tvSystolicValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to turn them into layout
    // params. Use the three-argument form when the view goes into a list or group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root instead of parent, so bind searches the right
    // tree. Attaching is done by hand below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fuc_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucPressureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first null. id is assigned before
      // each lookup, so the error names that view. If tv_pulse and tv_systolic_value are both
      // absent, only R.id.tv_pulse is reported.
      id = R.id.iv_record_pressure;
      ImageView ivRecordPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPressure == null) {
        break missingId;
      }

      id = R.id.pressure_card;
      CardView pressureCard = ViewBindings.findChildViewById(rootView, id);
      if (pressureCard == null) {
        break missingId;
      }

      id = R.id.pressure_empty_container;
      LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rl_pressure_container;
      RelativeLayout rlPressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPressureContainer == null) {
        break missingId;
      }

      id = R.id.top_container_p;
      LinearLayout topContainerP = ViewBindings.findChildViewById(rootView, id);
      if (topContainerP == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_p;
      TextView tvDiastolicP = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicP == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_value;
      TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValue == null) {
        break missingId;
      }

      id = R.id.tv_pressure_time;
      TextView tvPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTime == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value;
      TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValue == null) {
        break missingId;
      }

      id = R.id.tv_systolic_p;
      TextView tvSystolicP = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicP == null) {
        break missingId;
      }

      id = R.id.tv_systolic_value;
      TextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicValue == null) {
        break missingId;
      }

      // All twelve children were found, so every constructor argument is non-null. The cast needs
      // the root to be a LinearLayout.
      return new ItemFucPressureBinding((LinearLayout) rootView, ivRecordPressure, pressureCard,
          pressureEmptyContainer, rlPressureContainer, topContainerP, tvDiastolicP,
          tvDiastolicValue, tvPressureTime, tvPulse, tvPulseValue, tvSystolicP, tvSystolicValue);
    }
    // Converts the stored id into its resource name, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
