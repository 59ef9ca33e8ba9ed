/*
 * Binds the pop_del_confirm layout, exposing its LinearLayout root and two ImageViews, iv_reject
 * and iv_agree. inflate produces the layout root and passes it to bind. bind looks up iv_reject
 * before iv_agree and stops at the first one missing, throwing a NullPointerException that names
 * it.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.pop_del_confirm; every field is non-null once bind returns.
 */
public final class PopDelConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivAgree;

  private PopDelConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReject, @NonNull ImageView ivAgree) {
    this.rootView = rootView;
    this.ivReject = ivReject;
    this.ivAgree = ivAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned for bind to cast.
    View root = inflater.inflate(R.layout.pop_del_confirm, parent, false);
    // Attaching by hand calls addView on parent, so parent must be non-null when this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDelConfirmBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failing id in place.
    int id;
    missingId: {
      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      // Checked only once iv_reject has been found. If both views are missing, the error names
      // iv_reject because it is looked up first.
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopDelConfirmBinding((LinearLayout) rootView, ivReject, ivAgree);
    }
    // For example, with iv_reject present and iv_agree absent, id is R.id.iv_agree and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
