/*
 * Wraps the activity_guide_labour_intensity layout so callers get typed references to its 22 child
 * views and its ConstraintLayout root, without looking each one up. Callers either call inflate,
 * which inflates the layout and hands the root to bind, or call bind directly on a tree that is
 * already inflated. bind looks up every view once, in alphabetical order of id name. It then
 * either builds one instance holding them all or throws on the first id it cannot find. Each field
 * is final and is set only in the private constructor, so the references never change after
 * binding.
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
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Instances come only from bind, so holding one means every listed view existed under the root at
 * bind time.
 */
public final class ActivityGuideLabourIntensityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLabourIntensityLv1;

  @NonNull
  public final ImageView ivLabourIntensityLv2;

  @NonNull
  public final ImageView ivLabourIntensityLv3;

  @NonNull
  public final ImageView ivLabourIntensityLv4;

  @NonNull
  public final ImageView ivLabourIntensityLv5;

  /**
   * Despite its iv prefix this is a FontTextView, so callers use text APIs on it rather than image
   * APIs.
   */
  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv1;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv2;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv3;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv4;

  @NonNull
  public final ConstraintLayout llLabourIntensityLv5;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvLabourIntensityLv1;

  @NonNull
  public final TextView tvLabourIntensityLv2;

  @NonNull
  public final TextView tvLabourIntensityLv3;

  @NonNull
  public final TextView tvLabourIntensityLv4;

  @NonNull
  public final TextView tvLabourIntensityLv5;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the guarantee from bind that every view is present can't be bypassed. Many
   * parameters share a type, so a swapped pair in the call from bind would still compile; the
   * argument order there must match this list exactly.
   */
  private ActivityGuideLabourIntensityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLabourIntensityLv1,
      @NonNull ImageView ivLabourIntensityLv2, @NonNull ImageView ivLabourIntensityLv3,
      @NonNull ImageView ivLabourIntensityLv4, @NonNull ImageView ivLabourIntensityLv5,
      @NonNull FontTextView ivNext, @NonNull LinearLayout llBottomContainer,
      @NonNull ConstraintLayout llLabourIntensityLv1, @NonNull ConstraintLayout llLabourIntensityLv2,
      @NonNull ConstraintLayout llLabourIntensityLv3, @NonNull ConstraintLayout llLabourIntensityLv4,
      @NonNull ConstraintLayout llLabourIntensityLv5, @NonNull LinearLayout llTopContainer,
      @NonNull TextView tvLabourIntensityLv1, @NonNull TextView tvLabourIntensityLv2,
      @NonNull TextView tvLabourIntensityLv3, @NonNull TextView tvLabourIntensityLv4,
      @NonNull TextView tvLabourIntensityLv5, @NonNull TextView tvSkip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLabourIntensityLv1 = ivLabourIntensityLv1;
    this.ivLabourIntensityLv2 = ivLabourIntensityLv2;
    this.ivLabourIntensityLv3 = ivLabourIntensityLv3;
    this.ivLabourIntensityLv4 = ivLabourIntensityLv4;
    this.ivLabourIntensityLv5 = ivLabourIntensityLv5;
    this.ivNext = ivNext;
    this.llBottomContainer = llBottomContainer;
    this.llLabourIntensityLv1 = llLabourIntensityLv1;
    this.llLabourIntensityLv2 = llLabourIntensityLv2;
    this.llLabourIntensityLv3 = llLabourIntensityLv3;
    this.llLabourIntensityLv4 = llLabourIntensityLv4;
    this.llLabourIntensityLv5 = llLabourIntensityLv5;
    this.llTopContainer = llTopContainer;
    this.tvLabourIntensityLv1 = tvLabourIntensityLv1;
    this.tvLabourIntensityLv2 = tvLabourIntensityLv2;
    this.tvLabourIntensityLv3 = tvLabourIntensityLv3;
    this.tvLabourIntensityLv4 = tvLabourIntensityLv4;
    this.tvLabourIntensityLv5 = tvLabourIntensityLv5;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLabourIntensityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLabourIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With false, LayoutInflater returns the
    // inflated view itself and parent only supplies its layout params. With true it would return
    // the parent, which is not the root that bind needs.
    View root = inflater.inflate(R.layout.activity_guide_labour_intensity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLabourIntensityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that failed.
    // For example, if iv_back and iv_labour_Intensity_lv1 are found but iv_labour_Intensity_lv2 is
    // not, id stays at iv_labour_Intensity_lv2 and the remaining 19 lookups are skipped.
    missingId: {
      id = R.id.iv_back;
      // Searches only the descendants of rootView, so a view with this id elsewhere in the window
      // but not under this root still counts as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_labour_Intensity_lv1;
      ImageView ivLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.iv_labour_Intensity_lv2;
      ImageView ivLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.iv_labour_Intensity_lv3;
      ImageView ivLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.iv_labour_Intensity_lv4;
      ImageView ivLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.iv_labour_Intensity_lv5;
      ImageView ivLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabourIntensityLv5 == null) {
        break missingId;
      }

      id = R.id.iv_next;
      FontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_lv1;
      ConstraintLayout llLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_lv2;
      ConstraintLayout llLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_lv3;
      ConstraintLayout llLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_lv4;
      ConstraintLayout llLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_lv5;
      ConstraintLayout llLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityLv5 == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_lv1;
      TextView tvLabourIntensityLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv1 == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_lv2;
      TextView tvLabourIntensityLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv2 == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_lv3;
      TextView tvLabourIntensityLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv3 == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_lv4;
      TextView tvLabourIntensityLv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv4 == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_lv5;
      TextView tvLabourIntensityLv5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityLv5 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ActivityGuideLabourIntensityBinding((ConstraintLayout) rootView, ivBack,
          ivLabourIntensityLv1, ivLabourIntensityLv2, ivLabourIntensityLv3, ivLabourIntensityLv4,
          ivLabourIntensityLv5, ivNext, llBottomContainer, llLabourIntensityLv1,
          llLabourIntensityLv2, llLabourIntensityLv3, llLabourIntensityLv4, llLabourIntensityLv5,
          llTopContainer, tvLabourIntensityLv1, tvLabourIntensityLv2, tvLabourIntensityLv3,
          tvLabourIntensityLv4, tvLabourIntensityLv5, tvSkip, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message ends
    // in, for example, id/tv_title when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
