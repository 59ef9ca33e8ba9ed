/*
 * Binds the pop_clock_done layout, exposing the ImageView iv_yes and the TextView tv_clock_count
 * under a ConstraintLayout root. Both inflate overloads hand the new root to bind, which returns a
 * binding only when both views are found.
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

public final class PopClockDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final TextView tvClockCount;

  /**
   * Only bind calls this, after confirming neither view is null.
   */
  private PopClockDoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivYes,
      @NonNull TextView tvClockCount) {
    this.rootView = rootView;
    this.ivYes = ivYes;
    this.tvClockCount = tvClockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopClockDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClockDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens in the next step,
    // and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.pop_clock_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClockDoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // iv_yes is looked up first; if it is absent, tv_clock_count is never searched and the
    // exception names iv_yes.
    missingId: {
      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tv_clock_count;
      TextView tvClockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClockCount == null) {
        break missingId;
      }

      return new PopClockDoneBinding((ConstraintLayout) rootView, ivYes, tvClockCount);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
