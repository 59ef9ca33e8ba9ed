/*
 * Binds the views of the activity_recipe_loading layout to typed fields, so callers reach them
 * without repeated id lookups. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind looks up every required child id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find. Every field is final and set once
 * by the private constructor, so a binding instance always refers to one view tree. The root must
 * be a ConstraintLayout, because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

import org.libpag.PAGView;

/**
 * Holds one reference per required view of the layout; instances come only from bind, directly or
 * through inflate, because the constructor is private.
 */
public final class ActivityRecipeLoadingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCommitContainerl;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CardView cardContainer2;

  @NonNull
  public final CardView cardContainer3;

  @NonNull
  public final CardView cardContainer4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBloodFat;

  @NonNull
  public final ImageView ivBloodPressure;

  @NonNull
  public final ImageView ivBloodSugar;

  @NonNull
  public final LinearLayout llContainer11;

  @NonNull
  public final LinearLayout llContainerErr;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle3;

  @NonNull
  public final LinearLayout llTitleTop;

  @NonNull
  public final NestedScrollView nslContainer;

  @NonNull
  public final TextView pagNote;

  /**
   * Animation view type from the libpag library; it is looked up like any other child, so the
   * layout must declare a view with the pagvew id or bind fails.
   */
  @NonNull
  public final PAGView pagvew;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvAgeVal;

  @NonNull
  public final TextView tvBloodFatVal;

  @NonNull
  public final TextView tvBloodPressureVal;

  @NonNull
  public final TextView tvBloodSugarVal;

  /**
   * Declared as the app's own FontTextView type, so the view under tv_commit must be that class or
   * a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvCommit;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvHeightVal;

  @NonNull
  public final TextView tvLabourIntensityTitle;

  @NonNull
  public final TextView tvLabourIntensityVal;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightVal;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the references; all null checks happen in bind before this is called, which is why
   * every parameter can be marked non-null.
   */
  private ActivityRecipeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCommitContainerl, @NonNull CardView cardContainer,
      @NonNull CardView cardContainer2, @NonNull CardView cardContainer3,
      @NonNull CardView cardContainer4, @NonNull ImageView ivAvatar, @NonNull ImageView ivBloodFat,
      @NonNull ImageView ivBloodPressure, @NonNull ImageView ivBloodSugar,
      @NonNull LinearLayout llContainer11, @NonNull LinearLayout llContainerErr,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitle3,
      @NonNull LinearLayout llTitleTop, @NonNull NestedScrollView nslContainer,
      @NonNull TextView pagNote, @NonNull PAGView pagvew, @NonNull TextView tvAgeTitle,
      @NonNull TextView tvAgeVal, @NonNull TextView tvBloodFatVal,
      @NonNull TextView tvBloodPressureVal, @NonNull TextView tvBloodSugarVal,
      @NonNull FontTextView tvCommit, @NonNull TextView tvHeightTitle, @NonNull TextView tvHeightVal,
      @NonNull TextView tvLabourIntensityTitle, @NonNull TextView tvLabourIntensityVal,
      @NonNull TextView tvTag1, @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightVal,
      @NonNull View viewLine) {
    // Arguments are positional and many share a type (five CardViews, many TextViews), so the call
    // in bind must keep this exact order or views end up in the wrong fields with no error.
    this.rootView = rootView;
    this.btnCommitContainerl = btnCommitContainerl;
    this.cardContainer = cardContainer;
    this.cardContainer2 = cardContainer2;
    this.cardContainer3 = cardContainer3;
    this.cardContainer4 = cardContainer4;
    this.ivAvatar = ivAvatar;
    this.ivBloodFat = ivBloodFat;
    this.ivBloodPressure = ivBloodPressure;
    this.ivBloodSugar = ivBloodSugar;
    this.llContainer11 = llContainer11;
    this.llContainerErr = llContainerErr;
    this.llTitle = llTitle;
    this.llTitle3 = llTitle3;
    this.llTitleTop = llTitleTop;
    this.nslContainer = nslContainer;
    this.pagNote = pagNote;
    this.pagvew = pagvew;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAgeVal = tvAgeVal;
    this.tvBloodFatVal = tvBloodFatVal;
    this.tvBloodPressureVal = tvBloodPressureVal;
    this.tvBloodSugarVal = tvBloodSugarVal;
    this.tvCommit = tvCommit;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHeightVal = tvHeightVal;
    this.tvLabourIntensityTitle = tvLabourIntensityTitle;
    this.tvLabourIntensityVal = tvLabourIntensityVal;
    this.tvTag1 = tvTag1;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightVal = tvWeightVal;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root instance bind received, already narrowed by the cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params are generated from it, but always with attachToRoot
    // false, so the inflater returns the layout's own root rather than the parent and bind gets
    // the view it expects.
    View root = inflater.inflate(R.layout.activity_recipe_loading, parent, false);
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in declaration order and stops at the first one absent; for example,
   * if both tv_commit and view_line were missing, only tv_commit would be reported because its
   * check runs first.
   */
  @NonNull
  public static ActivityRecipeLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_commit_containerl;
      CardView btnCommitContainerl = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitContainerl == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_container_2;
      CardView cardContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer2 == null) {
        break missingId;
      }

      id = R.id.card_container_3;
      CardView cardContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer3 == null) {
        break missingId;
      }

      id = R.id.card_container_4;
      CardView cardContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_blood_fat;
      ImageView ivBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodFat == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure;
      ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressure == null) {
        break missingId;
      }

      id = R.id.iv_blood_sugar;
      ImageView ivBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodSugar == null) {
        break missingId;
      }

      id = R.id.ll_container_11;
      LinearLayout llContainer11 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer11 == null) {
        break missingId;
      }

      id = R.id.ll_container_err;
      LinearLayout llContainerErr = ViewBindings.findChildViewById(rootView, id);
      if (llContainerErr == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title3;
      LinearLayout llTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle3 == null) {
        break missingId;
      }

      id = R.id.ll_title_top;
      LinearLayout llTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTop == null) {
        break missingId;
      }

      id = R.id.nsl_container;
      NestedScrollView nslContainer = ViewBindings.findChildViewById(rootView, id);
      if (nslContainer == null) {
        break missingId;
      }

      id = R.id.pag_note;
      TextView pagNote = ViewBindings.findChildViewById(rootView, id);
      if (pagNote == null) {
        break missingId;
      }

      id = R.id.pagvew;
      PAGView pagvew = ViewBindings.findChildViewById(rootView, id);
      if (pagvew == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_val;
      TextView tvAgeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_fat_val;
      TextView tvBloodFatVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFatVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_val;
      TextView tvBloodPressureVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureVal == null) {
        break missingId;
      }

      id = R.id.tv_blood_sugar_val;
      TextView tvBloodSugarVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodSugarVal == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      FontTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_val;
      TextView tvHeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightVal == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_title;
      TextView tvLabourIntensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityTitle == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity_val;
      TextView tvLabourIntensityVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensityVal == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_val;
      TextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightVal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new ActivityRecipeLoadingBinding((ConstraintLayout) rootView, btnCommitContainerl,
          cardContainer, cardContainer2, cardContainer3, cardContainer4, ivAvatar, ivBloodFat,
          ivBloodPressure, ivBloodSugar, llContainer11, llContainerErr, llTitle, llTitle3,
          llTitleTop, nslContainer, pagNote, pagvew, tvAgeTitle, tvAgeVal, tvBloodFatVal,
          tvBloodPressureVal, tvBloodSugarVal, tvCommit, tvHeightTitle, tvHeightVal,
          tvLabourIntensityTitle, tvLabourIntensityVal, tvTag1, tvWeightTitle, tvWeightVal,
          viewLine);
    }
    // Converts the numeric id left by the failed check into its full resource name, such as
    // com.solnevik.healthcheck:id/tv_commit, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no fallback, so a layout that drops or renames any bound id fails on the first bind
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
