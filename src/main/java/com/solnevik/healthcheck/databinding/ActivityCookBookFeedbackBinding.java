/*
 * Binds the activity_cook_book_feedback layout to typed references for its ten required child
 * views. Each inflate overload inflates the layout and ends in bind, which resolves every id under
 * the given root before calling the private constructor. So a binding either has all ten views or
 * is never created: a missing id ends in an exception naming it. The root is exposed only through
 * getRoot, typed as ConstraintLayout.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CustomToolBar;

public final class ActivityCookBookFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llStarContainer;

  @NonNull
  public final CustomToolBar llTopContainer;

  @NonNull
  public final TextView tvStarHave;

  @NonNull
  public final TextView tvStarNone;

  @NonNull
  public final TextView tvStarUncertain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLineContent;

  @NonNull
  public final View viewLineStar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the fields are never
   * reassigned afterwards.
   */
  private ActivityCookBookFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView ivSubmit,
      @NonNull LinearLayout llStarContainer, @NonNull CustomToolBar llTopContainer,
      @NonNull TextView tvStarHave, @NonNull TextView tvStarNone,
      @NonNull TextView tvStarUncertain, @NonNull TextView tvTitle,
      @NonNull View viewLineContent, @NonNull View viewLineStar) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivSubmit = ivSubmit;
    this.llStarContainer = llStarContainer;
    this.llTopContainer = llTopContainer;
    this.tvStarHave = tvStarHave;
    this.tvStarNone = tvStarNone;
    this.tvStarUncertain = tvStarUncertain;
    this.tvTitle = tvTitle;
    this.viewLineContent = viewLineContent;
    this.viewLineStar = viewLineStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBookFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBookFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cook_book_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookBookFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id equal to the view that was not
    // found. With edt_content, iv_submit and ll_star_container present but ll_top_container
    // absent, the loop stops at the fourth check and the message names ll_top_container; later ids
    // are never looked up.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.ll_star_container;
      LinearLayout llStarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStarContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      CustomToolBar llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_star_have;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not through the null check.
      TextView tvStarHave = ViewBindings.findChildViewById(rootView, id);
      if (tvStarHave == null) {
        break missingId;
      }

      id = R.id.tv_star_none;
      TextView tvStarNone = ViewBindings.findChildViewById(rootView, id);
      if (tvStarNone == null) {
        break missingId;
      }

      id = R.id.tv_star_uncertain;
      TextView tvStarUncertain = ViewBindings.findChildViewById(rootView, id);
      if (tvStarUncertain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_content;
      View viewLineContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContent == null) {
        break missingId;
      }

      id = R.id.view_line_star;
      View viewLineStar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStar == null) {
        break missingId;
      }

      // All ten checks passed; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityCookBookFeedbackBinding((ConstraintLayout) rootView, edtContent, ivSubmit,
          llStarContainer, llTopContainer, tvStarHave, tvStarNone, tvStarUncertain, tvTitle,
          viewLineContent, viewLineStar);
    }
    // Only reached through a break, so id always holds a real id from R and getResourceName can
    // resolve it to the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
