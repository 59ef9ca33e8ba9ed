/*
 * Binds the views of the activity_explore_guide layout. The inflate overloads create the tree from
 * that resource and pass its root to bind, which looks up seven children by id in order and stores
 * them in final fields through the private constructor. The first absent id ends bind with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails the cast at the
 * end.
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

public final class ActivityExploreGuideBinding implements ViewBinding {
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

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library, so the view found under
   * R.id.refreshLayout, whose id is written in camel case unlike the others here, must be that
   * class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityExploreGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdImage, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull ConstraintLayout llTopImageContainer,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.llTopImageContainer = llTopImageContainer;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a container and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; a given parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_explore_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it identifies the failed view: with
    // iv_ad_image present and iv_back absent, bind reports iv_back and never checks the remaining
    // five ids.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityExploreGuideBinding((ConstraintLayout) rootView, ivAdImage, ivBack,
          llTopContainer, llTopImageContainer, recycler, refreshLayout, tvTitle);
    }
    // The message carries the resource name, not the number; when only tv_title is missing, for
    // example, it ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
