/*
 * Binds the pop_recipe_feedback layout: a ConstraintLayout root with two ImageViews, ivNo and
 * ivOk, and a TextView, tvClockCount. inflate creates the tree from the layout resource, and bind
 * checks the three children in that order. bind returns a binding only if all are present;
 * otherwise it throws with the name of the first id not found.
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

public final class PopRecipeFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final TextView tvClockCount;

  private PopRecipeFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNo,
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
  public static PopRecipeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecipeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_recipe_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecipeFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // If iv_ok is the only missing child, iv_no passes, the second check breaks out with id set to
    // iv_ok, and tv_clock_count is never looked up.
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

      return new PopRecipeFeedbackBinding((ConstraintLayout) rootView, ivNo, ivOk, tvClockCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
