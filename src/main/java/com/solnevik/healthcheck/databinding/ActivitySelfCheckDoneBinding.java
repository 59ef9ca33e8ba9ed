/*
 * Binds the activity_self_check_done layout to ten views, plus its ConstraintLayout root: three
 * ImageViews, three ConstraintLayouts and four TextViews. inflate builds the tree and passes it to
 * bind. bind resolves the ids in a fixed order and constructs an instance only when all ten exist;
 * the first absent id ends bind with a NullPointerException naming it. Every field is final and
 * set once in the private constructor.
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

public final class ActivitySelfCheckDoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout llAdContainer;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelfCheckDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdImage, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout llAdContainer, @NonNull ConstraintLayout llContentContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull TextView tvDone,
      @NonNull TextView tvResultContent, @NonNull TextView tvResultTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llAdContainer = llAdContainer;
    this.llContentContainer = llContentContainer;
    this.llTopContainer = llTopContainer;
    this.tvDone = tvDone;
    this.tvResultContent = tvResultContent;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, returning a detached root with no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivitySelfCheckDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off keeps root as the layout's own top view rather than the parent.
    // Attaching then happens separately, and throws NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.activity_self_check_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. With both iv_image
   * and tv_done absent, the break at iv_image fires first, so only iv_image is named. Only
   * descendants of rootView are searched.
   */
  @NonNull
  public static ActivitySelfCheckDoneBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      ConstraintLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ActivitySelfCheckDoneBinding((ConstraintLayout) rootView, ivAdImage, ivBack,
          ivImage, llAdContainer, llContentContainer, llTopContainer, tvDone, tvResultContent,
          tvResultTitle, tvTitle);
    }
    // id holds the failed lookup's id; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
