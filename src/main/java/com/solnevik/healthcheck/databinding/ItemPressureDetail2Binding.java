/*
 * Gives typed access to eight child views of a LinearLayout row: two ImageViews (iv_icon,
 * iv_delete) and six TextViews (tv_time, tv_num_time, tv1, tv2, value1, value3). inflate creates
 * the tree and calls bind, which searches the ids in the order the constructor takes them and
 * throws on the first one not found. Any returned instance therefore has all eight resolved.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_pressure_detail_2; every field is non-null once bind returns.
 */
public final class ItemPressureDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvNumTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value3;

  private ItemPressureDetail2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTime, @NonNull TextView tvNumTime, @NonNull TextView tv1, @NonNull ImageView ivDelete, @NonNull TextView tv2, @NonNull TextView value1, @NonNull TextView value3) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvNumTime = tvNumTime;
    this.tv1 = tv1;
    this.ivDelete = ivDelete;
    this.tv2 = tv2;
    this.value1 = value1;
    this.value3 = value3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without LayoutParams built from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this call returning the root. Attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pressure_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureDetail2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on a break it names the failing view. With the first
    // three found and tv1 absent, the message names tv1 and the remaining four ids are never
    // searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_num_time;
      TextView tvNumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTime == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemPressureDetail2Binding((LinearLayout) rootView, ivIcon, tvTime, tvNumTime, tv1, ivDelete, tv2, value1, value3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
