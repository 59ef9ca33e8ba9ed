/*
 * Wraps the pop_tip layout, whose root is a LinearLayout, in a holder for a close ImageView and a
 * message TextView. inflate creates the views and delegates to bind, which requires both children
 * to be present before it builds the holder.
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

public final class PopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  private PopTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the unattached root so that bind receives the layout root. A true
    // attachToParent adds it to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout. A root bound from another layout type throws
      // a ClassCastException here.
      return new PopTipBinding((LinearLayout) rootView, ivClose, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_msg is missing while iv_close is present, id is R.id.tv_msg, and its resource name
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
