/*
 * Binds the layout R.layout.activity_guide_gender: a ConstraintLayout root with fourteen required
 * children. These are four ImageViews, a FontTextView, two LinearLayouts, two nested
 * ConstraintLayouts and five TextViews. The inflate overloads create the tree and delegate to
 * bind. bind searches for each child by id in a fixed sequence and calls the private constructor
 * only when all fourteen are present, so a binding never holds a null view. If any child is
 * absent, bind throws a NullPointerException naming the first missing id.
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

public final class ActivityGuideGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGenderBoy;

  @NonNull
  public final ImageView ivGenderBoySelector;

  @NonNull
  public final ImageView ivGenderGirl;

  @NonNull
  public final ImageView ivGenderGirlSelector;

  /**
   * Typed as FontTextView, so the view with id iv_next must be that class or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * Typed as ConstraintLayout, so the view with id ll_boy_container must be that class. The same
   * holds for llGirlContainer.
   */
  @NonNull
  public final ConstraintLayout llBoyContainer;

  @NonNull
  public final ConstraintLayout llGirlContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvGenderBoy;

  @NonNull
  public final TextView tvGenderGirl;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; its only caller is bind, after every one of the fourteen lookups returned non-null.
   */
  private ActivityGuideGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGenderBoy, @NonNull ImageView ivGenderBoySelector,
      @NonNull ImageView ivGenderGirl, @NonNull ImageView ivGenderGirlSelector,
      @NonNull FontTextView ivNext, @NonNull LinearLayout llBottomContainer,
      @NonNull ConstraintLayout llBoyContainer, @NonNull ConstraintLayout llGirlContainer,
      @NonNull LinearLayout llTopContainer, @NonNull TextView tvGenderBoy,
      @NonNull TextView tvGenderGirl, @NonNull TextView tvSkip, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGenderBoy = ivGenderBoy;
    this.ivGenderBoySelector = ivGenderBoySelector;
    this.ivGenderGirl = ivGenderGirl;
    this.ivGenderGirlSelector = ivGenderGirlSelector;
    this.ivNext = ivNext;
    this.llBottomContainer = llBottomContainer;
    this.llBoyContainer = llBoyContainer;
    this.llGirlContainer = llGirlContainer;
    this.llTopContainer = llTopContainer;
    this.tvGenderBoy = tvGenderBoy;
    this.tvGenderGirl = tvGenderGirl;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root as a covariant override of ViewBinding's View-typed getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent. The
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide_gender, parent, false);
    // Calling this with attachToParent true requires a non-null parent, since the root is then
    // added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The fourteen lookups run top to bottom, and the first null breaks out with id still set to
    // that lookup's id. For example, if the four image views, iv_next, ll_bottom_container and
    // ll_boy_container are all found but ll_girl_container is not, the eighth lookup breaks. The
    // message then names ll_girl_container, and the six lookups after it never run.
    missingId: {
      id = R.id.iv_gender_boy;
      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // throws ClassCastException on assignment.
      ImageView ivGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBoy == null) {
        break missingId;
      }

      id = R.id.iv_gender_boy_selector;
      ImageView ivGenderBoySelector = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBoySelector == null) {
        break missingId;
      }

      id = R.id.iv_gender_girl;
      ImageView ivGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderGirl == null) {
        break missingId;
      }

      id = R.id.iv_gender_girl_selector;
      ImageView ivGenderGirlSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderGirlSelector == null) {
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

      id = R.id.ll_boy_container;
      ConstraintLayout llBoyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoyContainer == null) {
        break missingId;
      }

      id = R.id.ll_girl_container;
      ConstraintLayout llGirlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGirlContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_gender_boy;
      TextView tvGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderBoy == null) {
        break missingId;
      }

      id = R.id.tv_gender_girl;
      TextView tvGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderGirl == null) {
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

      // Reached only when all fourteen views were found. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGuideGenderBinding((ConstraintLayout) rootView, ivGenderBoy,
          ivGenderBoySelector, ivGenderGirl, ivGenderGirlSelector, ivNext, llBottomContainer,
          llBoyContainer, llGirlContainer, llTopContainer, tvGenderBoy, tvGenderGirl, tvSkip,
          tvSubTitle, tvTitle);
    }
    // Resolves the integer id to its readable resource name, so the error identifies which view
    // the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, rather than returning null, means no caller can receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
