/*
 * Exposes the pop_start_plan_tip layout as a holder for its ConstraintLayout root, two image
 * controls (ivNo and ivOk) and a clock-count text view. inflate produces the tree and hands its
 * root to bind, which resolves the three children by ID before it constructs the holder. A missing
 * child stops binding with a NullPointerException that names the view.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopStartPlanTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView tvClockCount;

  private PopStartPlanTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNo,
      @NonNull ImageView ivOk, @NonNull TextView tvClockCount) {
    this.rootView = rootView;
    this.ivNo = ivNo;
    this.ivOk = ivOk;
    this.tvClockCount = tvClockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStartPlanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStartPlanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root.
    // attachToParent true then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.pop_start_plan_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStartPlanTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_no, iv_ok, tv_clock_count. Each null result jumps past the
    // constructor with id set to the ID that was not found.
    missingId: {
      id = R.id.iv_no;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tv_clock_count;
      TextView tvClockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClockCount == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new PopStartPlanTipBinding((ConstraintLayout) rootView, ivNo, ivOk, tvClockCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_ok is absent, for example, the exception text ends with iv_ok's full resource name,
    // and tv_clock_count is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
