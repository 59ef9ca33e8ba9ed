/*
 * Gives typed access to the views of the pop_record_blood_pressure layout. Both inflate overloads
 * create the layout and hand its root to bind, which can also be called on a root inflated
 * elsewhere. bind resolves nine child views by id and passes them, with the root, to the private
 * constructor. An instance exists only after every lookup has succeeded, so each field is set once
 * and is never null afterwards.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.NumKeyboard;

public final class PopRecordBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHeartRate;

  @NonNull
  public final EditText etHighPressure;

  @NonNull
  public final EditText etLowPressure;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumKeyboard nbd;

  @NonNull
  public final RecyclerView rlLocation;

  @NonNull
  public final RecyclerView rlPos;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvTime;

  private PopRecordBloodPressureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etHeartRate, @NonNull EditText etHighPressure,
      @NonNull EditText etLowPressure, @NonNull ImageView ivClose, @NonNull NumKeyboard nbd,
      @NonNull RecyclerView rlLocation, @NonNull RecyclerView rlPos,
      @NonNull RelativeLayout topRl, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etHeartRate = etHeartRate;
    this.etHighPressure = etHighPressure;
    this.etLowPressure = etLowPressure;
    this.ivClose = ivClose;
    this.nbd = nbd;
    this.rlLocation = rlLocation;
    this.rlPos = rlPos;
    this.topRl = topRl;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: here the parent only
    // supplies layout params, and the addView below does the attaching, so a true flag with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.pop_record_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // A null lookup breaks out with id still holding that view's constant; if et_heart_rate
    // resolves but et_high_pressure does not, the throw below reports et_high_pressure and the
    // remaining seven views are never searched.
    missingId: {
      id = R.id.et_heart_rate;
      EditText etHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (etHeartRate == null) {
        break missingId;
      }

      id = R.id.et_high_pressure;
      EditText etHighPressure = ViewBindings.findChildViewById(rootView, id);
      if (etHighPressure == null) {
        break missingId;
      }

      id = R.id.et_low_pressure;
      EditText etLowPressure = ViewBindings.findChildViewById(rootView, id);
      if (etLowPressure == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nbd;
      NumKeyboard nbd = ViewBindings.findChildViewById(rootView, id);
      if (nbd == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RecyclerView rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_pos;
      RecyclerView rlPos = ViewBindings.findChildViewById(rootView, id);
      if (rlPos == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopRecordBloodPressureBinding((LinearLayout) rootView, etHeartRate, etHighPressure,
          etLowPressure, ivClose, nbd, rlLocation, rlPos, topRl, tvTime);
    }
    // getResourceName expands the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
