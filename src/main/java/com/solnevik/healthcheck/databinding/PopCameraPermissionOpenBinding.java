/*
 * Gives typed access to the five views of the pop_camera_permission_open layout, a
 * ConstraintLayout holding three ImageViews and two TextViews. inflate builds the tree and
 * delegates to bind, which fetches the views by id and passes them to the private constructor. The
 * lookup order starts at iv_icon and ends at tv_title, and the first id without a view aborts
 * binding with an exception.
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

public final class PopCameraPermissionOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvTitle;

  private PopCameraPermissionOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOpen, @NonNull ImageView ivReject,
      @NonNull TextView tvPermissionDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOpen = ivOpen;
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
  public static PopCameraPermissionOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params from a
    // container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraPermissionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_camera_permission_open, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout; with a null parent
    // this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraPermissionOpenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_open;
      // If a view tagged iv_open exists but is not an ImageView, this assignment throws
      // ClassCastException instead of reaching the missing-view path.
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned non-null; a root that is not a
      // ConstraintLayout fails the cast.
      return new PopCameraPermissionOpenBinding((ConstraintLayout) rootView, ivIcon, ivOpen,
          ivReject, tvPermissionDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
