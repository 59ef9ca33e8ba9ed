/*
 * Binds the activity_self_check_tools layout to seven views, among them a RecyclerView and a
 * SmartRefreshLayout, plus the ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind looks up each id in turn and aborts at the first absent one with a
 * NullPointerException that names it. Only a complete set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.healthcheck.R;

public final class ActivitySelfCheckToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llTopImageContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Reached only from bind after all seven views passed their null checks.
   */
  private ActivitySelfCheckToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdImage, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull ConstraintLayout llTopImageContainer,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.llTopImageContainer = llTopImageContainer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the returned root detached.
   */
  @NonNull
  public static ActivitySelfCheckToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. With
    // attachToParent true the root is added to the parent separately, and the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_self_check_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the ordering: if both recycler and tv_top_title are missing, lookups stop at
   * recycler and only its name appears in the exception. A view found under a listed id but of
   * another class fails with ClassCastException instead.
   */
  @NonNull
  public static ActivitySelfCheckToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ad_image;
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_image_container;
      ConstraintLayout llTopImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopImageContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivitySelfCheckToolsBinding((ConstraintLayout) rootView, ivAdImage, ivBack,
          llTopContainer, llTopImageContainer, recycler, refreshLayout, tvTopTitle);
    }
    // Only reachable by a break, with id set to the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
