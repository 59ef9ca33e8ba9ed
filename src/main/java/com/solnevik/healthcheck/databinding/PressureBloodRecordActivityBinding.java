/*
 * Holds typed references into the pressure_blood_record_activity layout: a RecyclerView, a
 * RelativeLayout, an ImageButton, two ImageViews and a TextView, all under a ConstraintLayout
 * root. inflate builds the tree unattached, optionally adds it to a parent, and then calls bind;
 * bind is also the entry point for a root inflated elsewhere. Every child is required, so a
 * successful bind means no public field is null. All fields are final, so these references stay
 * fixed for the holder's life.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PressureBloodRecordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as an ImageButton, unlike the ImageView fields. The view under iv_record_btn must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final ImageView ivRecordEmpty;

  /**
   * A RecyclerView bound from the id rl. The holder only exposes it, so setting its adapter and
   * layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvAddRecordGuide;

  private PressureBloodRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageButton ivRecordBtn,
      @NonNull ImageView ivRecordEmpty, @NonNull RecyclerView rl, @NonNull RelativeLayout topRl,
      @NonNull TextView tvAddRecordGuide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecordBtn = ivRecordBtn;
    this.ivRecordEmpty = ivRecordEmpty;
    this.rl = rl;
    this.topRl = topRl;
    this.tvAddRecordGuide = tvAddRecordGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressureBloodRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent. Without a container, the root's layout_* attributes
    // cannot be resolved and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PressureBloodRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pressure_blood_record_activity, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so adding the root here means it joins the parent
      // exactly once. Passing true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PressureBloodRecordActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_record_empty;
      ImageView ivRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordEmpty == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // top_rl is resolved after rl, so when both are missing the error names rl.
      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_add_record_guide;
      TextView tvAddRecordGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another class fails here even after all six
      // children were found.
      return new PressureBloodRecordActivityBinding((ConstraintLayout) rootView, ivClose,
          ivRecordBtn, ivRecordEmpty, rl, topRl, tvAddRecordGuide);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id from the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
