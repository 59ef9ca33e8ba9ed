/*
 * Holds the views of the pop_personal_check layout: a ConstraintLayout root with four TextView
 * children, ivAgree, ivReject, tvPermissionDesc and tvTitle. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing tree to bind. Both paths end in bind,
 * which checks every child before constructing the instance.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopPersonalCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivAgree;

  @NonNull
  public final TextView ivReject;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvTitle;

  private PopPersonalCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAgree,
      @NonNull TextView ivReject, @NonNull TextView tvPermissionDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivReject = ivReject;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPersonalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPersonalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_personal_check, parent, false);
    // Attaching happens after inflation with attachToRoot false, so the returned root is the
    // inflated layout itself and can be bound directly. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPersonalCheckBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_agree;
      TextView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      TextView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other view type throws
      // ClassCastException even when all four children were found.
      return new PopPersonalCheckBinding((ConstraintLayout) rootView, ivAgree, ivReject,
          tvPermissionDesc, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry form, so the exception names
    // the view by its layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
