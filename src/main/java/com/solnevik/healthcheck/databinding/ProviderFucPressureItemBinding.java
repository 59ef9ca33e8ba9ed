/*
 * Binds the provider_fuc_pressure_item layout, rooted in a RelativeLayout, to eight typed
 * children: a LinearLayout, four TextViews and three FontTextViews. The fields pair up by name:
 * each of the high pressure, low pressure and rate TextViews has a FontTextView whose name adds
 * Value. Data flows one way. inflate builds the tree, bind finds every child by id, and the
 * private constructor stores them. bind fails fast on the first missing id and throws a
 * NullPointerException naming it. No holder is ever built from a partial tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class ProviderFucPressureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout under pressure_empty_container. It is looked up first, so its absence is
   * reported ahead of any missing text view.
   */
  @NonNull
  public final LinearLayout pressureEmptyContainer;

  @NonNull
  public final TextView tvHighPressure;

  /**
   * The three Value fields are FontTextViews; a plain TextView under their ids makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final FontTextView tvHighPressureValue;

  @NonNull
  public final TextView tvLowPressure;

  @NonNull
  public final FontTextView tvLowPressureValue;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final FontTextView tvRateValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and only after all eight lookups have returned non-null views.
   */
  private ProviderFucPressureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pressureEmptyContainer, @NonNull TextView tvHighPressure,
      @NonNull FontTextView tvHighPressureValue, @NonNull TextView tvLowPressure,
      @NonNull FontTextView tvLowPressureValue, @NonNull TextView tvRate,
      @NonNull FontTextView tvRateValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pressureEmptyContainer = pressureEmptyContainer;
    this.tvHighPressure = tvHighPressure;
    this.tvHighPressureValue = tvHighPressureValue;
    this.tvLowPressure = tvLowPressure;
    this.tvLowPressureValue = tvLowPressureValue;
    this.tvRate = tvRate;
    this.tvRateValue = tvRateValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderFucPressureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderFucPressureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is attached only through the addView call below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.provider_fuc_pressure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderFucPressureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      id = R.id.pressure_empty_container;
      LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureEmptyContainer == null) {
        break missingId;
      }

      // The lookups follow the field order: each label view comes right before its value view.
      id = R.id.tv_high_pressure;
      TextView tvHighPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPressure == null) {
        break missingId;
      }

      id = R.id.tv_high_pressure_value;
      FontTextView tvHighPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPressureValue == null) {
        break missingId;
      }

      id = R.id.tv_low_pressure;
      TextView tvLowPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPressure == null) {
        break missingId;
      }

      id = R.id.tv_low_pressure_value;
      FontTextView tvLowPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPressureValue == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      FontTextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root class throws here even though the
      // children were found.
      return new ProviderFucPressureItemBinding((RelativeLayout) rootView, pressureEmptyContainer,
          tvHighPressure, tvHighPressureValue, tvLowPressure, tvLowPressureValue, tvRate,
          tvRateValue, tvTitle);
    }
    // For example, if tv_low_pressure and tv_rate are both absent, the search stops at
    // tv_low_pressure, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
