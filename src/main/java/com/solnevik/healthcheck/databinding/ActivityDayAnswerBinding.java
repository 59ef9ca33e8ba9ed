/*
 * Binds twelve views of the activity_day_answer tree to final fields and keeps the LinearLayout
 * root separately for getRoot. Both inflate overloads end in bind. bind looks the ids up one at a
 * time in field order and throws at the first one not found, so it never returns a partial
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.activity_day_answer; every field is non-null once bind returns.
 */
public final class ActivityDayAnswerBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTwoContainer;

  @NonNull
  public final TextView tvAnswerTwo;

  @NonNull
  public final LinearLayout llOneContainer;

  @NonNull
  public final TextView tvAnswerOne;

  @NonNull
  public final TextView tvQuestionContent;

  /**
   * Declared as a plain View, so an element of any type with id dot_one is accepted.
   */
  @NonNull
  public final View dotOne;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final TextView tvAnalysis;

  private ActivityDayAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llTwoContainer, @NonNull TextView tvAnswerTwo, @NonNull LinearLayout llOneContainer, @NonNull TextView tvAnswerOne, @NonNull TextView tvQuestionContent, @NonNull View dotOne, @NonNull ImageView ivOne, @NonNull View dotTwo, @NonNull ImageView ivTwo, @NonNull LinearLayout llAnalysisContainer, @NonNull TextView tvAnalysis) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTwoContainer = llTwoContainer;
    this.tvAnswerTwo = tvAnswerTwo;
    this.llOneContainer = llOneContainer;
    this.tvAnswerOne = tvAnswerOne;
    this.tvQuestionContent = tvQuestionContent;
    this.dotOne = dotOne;
    this.ivOne = ivOne;
    this.dotTwo = dotTwo;
    this.ivTwo = ivTwo;
    this.llAnalysisContainer = llAnalysisContainer;
    this.tvAnalysis = tvAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. Without a parent the root's own layout_* attributes are dropped, so
    // whoever adds it to a container supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * BaseVBFragment.bindingRoot finds this three-argument overload by reflection, so its name and
   * parameter types must stay as they are.
   */
  @NonNull
  public static ActivityDayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_answer, parent, false);
    // Adding happens here rather than in inflater.inflate, and only when asked; a null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step below records the id, looks it up under the root and breaks out on null; the order
    // only decides which id the error names.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_two_container;
      // Cast to LinearLayout at this assignment; an element of another type with id
      // ll_two_container throws ClassCastException instead of breaking.
      LinearLayout llTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTwoContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_two;
      TextView tvAnswerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTwo == null) {
        break missingId;
      }

      id = R.id.ll_one_container;
      LinearLayout llOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOneContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_one;
      TextView tvAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOne == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.dot_one;
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_analysis_container;
      LinearLayout llAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      // All twelve were found; the root is cast to LinearLayout, which fails with
      // ClassCastException if the layout's top element is another type.
      return new ActivityDayAnswerBinding((LinearLayout) rootView, ivBack, llTwoContainer, tvAnswerTwo, llOneContainer, tvAnswerOne, tvQuestionContent, dotOne, ivOne, dotTwo, ivTwo, llAnalysisContainer, tvAnalysis);
    }
    // id still holds the failed lookup's id. For example, it is R.id.tv_answer_one if iv_back
    // through ll_one_container were found but tv_answer_one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
