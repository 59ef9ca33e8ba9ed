/*
 * Wraps the activity_guide_wh layout, giving typed access to its 16 child views and its
 * ConstraintLayout root. These include the custom VerticalRuleView and RuleView widgets and the
 * FontTextView value labels. The flow matches the labour intensity binding: inflate loads the
 * layout and passes the root to bind. bind looks up each view once, in alphabetical order of id
 * name, and either returns a fully populated instance or throws for the first missing id. The
 * fields are final and set once by the private constructor.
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
import com.solnevik.healthcheck.views.RuleView;
import com.solnevik.healthcheck.views.VerticalRuleView;

public final class ActivityGuideWhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalRuleView heightSlidingRuleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  /**
   * Like the field of the same name in the labour intensity binding, this iv-prefixed field is a
   * FontTextView.
   */
  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final ImageView ivRuleDial;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final ConstraintLayout llHeightContaner;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llWeightContaner;

  @NonNull
  public final FontTextView tvHeightCurrentValue;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FontTextView tvWeightCurrentValue;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RuleView weightSlidingRuleView;

  /**
   * Private so instances come only from bind. Several parameters share a type, such as the three
   * FontTextViews, so the argument order in the call from bind has to match this list exactly.
   */
  private ActivityGuideWhBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalRuleView heightSlidingRuleView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGender, @NonNull FontTextView ivNext, @NonNull ImageView ivRuleDial,
      @NonNull LinearLayout llBottomContainer, @NonNull ConstraintLayout llHeightContaner,
      @NonNull LinearLayout llTopContainer, @NonNull ConstraintLayout llWeightContaner,
      @NonNull FontTextView tvHeightCurrentValue, @NonNull TextView tvSkip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull FontTextView tvWeightCurrentValue, @NonNull View viewLine,
      @NonNull RuleView weightSlidingRuleView) {
    this.rootView = rootView;
    this.heightSlidingRuleView = heightSlidingRuleView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivNext = ivNext;
    this.ivRuleDial = ivRuleDial;
    this.llBottomContainer = llBottomContainer;
    this.llHeightContaner = llHeightContaner;
    this.llTopContainer = llTopContainer;
    this.llWeightContaner = llWeightContaner;
    this.tvHeightCurrentValue = tvHeightCurrentValue;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWeightCurrentValue = tvWeightCurrentValue;
    this.viewLine = viewLine;
    this.weightSlidingRuleView = weightSlidingRuleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideWhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideWhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params. Attaching is done by addView below, so
    // the returned root stays the inflated view that bind expects.
    View root = inflater.inflate(R.layout.activity_guide_wh, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideWhBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Lookups stop at the first failure, so a layout missing both iv_back and tv_title reports
    // only iv_back.
    missingId: {
      id = R.id.height_slidingRuleView;
      // The generic result is cast at this assignment. If the layout declares
      // height_slidingRuleView as another view class, bind throws ClassCastException here rather
      // than the missing-id exception.
      VerticalRuleView heightSlidingRuleView = ViewBindings.findChildViewById(rootView, id);
      if (heightSlidingRuleView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_next;
      FontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_rule_dial;
      ImageView ivRuleDial = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleDial == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_height_contaner;
      ConstraintLayout llHeightContaner = ViewBindings.findChildViewById(rootView, id);
      if (llHeightContaner == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_weight_contaner;
      ConstraintLayout llWeightContaner = ViewBindings.findChildViewById(rootView, id);
      if (llWeightContaner == null) {
        break missingId;
      }

      id = R.id.tv_height_current_value;
      FontTextView tvHeightCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightCurrentValue == null) {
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

      id = R.id.tv_weight_current_value;
      FontTextView tvWeightCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCurrentValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Any view class satisfies this lookup, so only absence, not type, can make it fail.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.weight_slidingRuleView;
      RuleView weightSlidingRuleView = ViewBindings.findChildViewById(rootView, id);
      if (weightSlidingRuleView == null) {
        break missingId;
      }

      // Runs only after all 16 lookups succeed. The cast requires bind to be given a
      // ConstraintLayout root; otherwise it throws ClassCastException.
      return new ActivityGuideWhBinding((ConstraintLayout) rootView, heightSlidingRuleView, ivBack,
          ivGender, ivNext, ivRuleDial, llBottomContainer, llHeightContaner, llTopContainer,
          llWeightContaner, tvHeightCurrentValue, tvSkip, tvSubTitle, tvTitle,
          tvWeightCurrentValue, viewLine, weightSlidingRuleView);
    }
    // The resource name gives a readable package:id/name message, for example one ending in
    // id/weight_slidingRuleView when that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
