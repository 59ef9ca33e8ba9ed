/*
 * Wraps the views of the R.layout.activity_recipe_feedback layout in one object that has a final
 * field per view. inflate creates the layout and, if asked, adds it to a parent, then hands the
 * root to bind. bind looks up twelve required ids in a fixed order and builds the binding only if
 * all are found. The first missing id is reported in a NullPointerException.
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

public final class ActivityRecipeFeedbackBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llStarContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvStarHave;

  @NonNull
  public final TextView tvStarNone;

  @NonNull
  public final TextView tvStarUncertain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineContent;

  @NonNull
  public final View viewLineStar;

  /**
   * Private, so every instance comes from bind, after all twelve lookups have returned non-null
   * views.
   */
  private ActivityRecipeFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView ivBack, @NonNull ImageView ivSubmit,
      @NonNull LinearLayout llStarContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull TextView tvPageTitle, @NonNull TextView tvStarHave, @NonNull TextView tvStarNone,
      @NonNull TextView tvStarUncertain, @NonNull TextView tvTitle,
      @NonNull View viewLineContent, @NonNull View viewLineStar) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.llStarContainer = llStarContainer;
    this.llTopContainer = llTopContainer;
    this.tvPageTitle = tvPageTitle;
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

  /**
   * Same as the three-argument form with no parent and no attach; the caller must add getRoot() to
   * the view hierarchy itself.
   */
  @NonNull
  public static ActivityRecipeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recipe_feedback, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks to the throw below, with id left at the id that was not found;
    // later ids are not checked.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_have;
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
      // Declared as plain View, so any view class carrying this id is accepted, unlike the typed
      // lookups above, which throw ClassCastException on a class mismatch.
      View viewLineContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContent == null) {
        break missingId;
      }

      id = R.id.view_line_star;
      View viewLineStar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another class fails here even
      // when all child views exist.
      return new ActivityRecipeFeedbackBinding((ConstraintLayout) rootView, edtContent, ivBack,
          ivSubmit, llStarContainer, llTopContainer, tvPageTitle, tvStarHave, tvStarNone,
          tvStarUncertain, tvTitle, viewLineContent, viewLineStar);
    }
    // The exception message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
