/*
 * Binds the activity_login layout's views to typed, final fields. The inflate overloads build the
 * view tree and pass its root to bind, which looks up six children by id in a fixed order. Only
 * when all six are found does bind call the private constructor, so every field of a returned
 * binding is non-null. A missing child ends bind with a NullPointerException naming that id, and a
 * root that is not a ConstraintLayout fails the cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llAccept;

  /**
   * Here the view with id ll_top_container is a ConstraintLayout, while the integral rule binding
   * types the same id as CustomToolBar; each class types an id by its own layout.
   */
  @NonNull
  public final ConstraintLayout llTopContainer;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceptTv,
      @NonNull ImageView ivAccept, @NonNull ImageView ivBack, @NonNull ImageView ivLoginWechat,
      @NonNull LinearLayout llAccept, @NonNull ConstraintLayout llTopContainer) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.ivAccept = ivAccept;
    this.ivBack = ivBack;
    this.ivLoginWechat = ivLoginWechat;
    this.llAccept = llAccept;
    this.llTopContainer = llTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.accept_tv;
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_accept;
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, acceptTv, ivAccept, ivBack,
          ivLoginWechat, llAccept, llTopContainer);
    }
    // id still holds the failed lookup; for example, when iv_back is not found the message names
    // iv_back, and the later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
