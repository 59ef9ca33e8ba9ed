/*
 * Binds the activity_basic_info layout to typed fields: one ImageView, a top ConstraintLayout,
 * twelve LinearLayout fields and thirteen TextView fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up the 27 child ids under the root one by one,
 * stops at the first absent id and reports it through a NullPointerException. The instance is
 * built only when every lookup succeeds, so any binding obtained here has every field non-null.
 * The fields are final and point into the view tree of the one root the binding was built from.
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

/**
 * Instances come only from bind, since the constructor is private; the two inflate overloads and
 * bind are the entry points.
 */
public final class ActivityBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBirthdayContainer;

  @NonNull
  public final LinearLayout llBloodContainer;

  @NonNull
  public final LinearLayout llFatContainer;

  @NonNull
  public final LinearLayout llGenderContainer;

  @NonNull
  public final LinearLayout llGhContainer;

  @NonNull
  public final LinearLayout llGhperContainer;

  @NonNull
  public final LinearLayout llHeightContainer;

  @NonNull
  public final LinearLayout llHyperContainer;

  @NonNull
  public final LinearLayout llLabourIntensityContainer;

  @NonNull
  public final LinearLayout llPressureContainer;

  /**
   * Held as a ConstraintLayout, unlike the other ll fields, which are LinearLayouts; the element
   * with id ll_top_container must be a ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final LinearLayout llWeightContainer;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBloodFlag;

  @NonNull
  public final TextView tvBloodValue;

  @NonNull
  public final TextView tvFatFlag;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGh;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHyper;

  @NonNull
  public final TextView tvLabourIntensity;

  @NonNull
  public final TextView tvPressureTag;

  @NonNull
  public final TextView tvPressureValue;

  @NonNull
  public final TextView tvWeight;

  /**
   * Arguments are positional and follow bind's lookup order. With twelve LinearLayout and thirteen
   * TextView parameters side by side, swapping two same-typed arguments compiles but attaches a
   * field to the wrong view.
   */
  private ActivityBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container1, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBirthdayContainer, @NonNull LinearLayout llBloodContainer,
      @NonNull LinearLayout llFatContainer, @NonNull LinearLayout llGenderContainer,
      @NonNull LinearLayout llGhContainer, @NonNull LinearLayout llGhperContainer,
      @NonNull LinearLayout llHeightContainer, @NonNull LinearLayout llHyperContainer,
      @NonNull LinearLayout llLabourIntensityContainer, @NonNull LinearLayout llPressureContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull LinearLayout llWeightContainer,
      @NonNull TextView tvBirthday, @NonNull TextView tvBloodFlag, @NonNull TextView tvBloodValue,
      @NonNull TextView tvFatFlag, @NonNull TextView tvFatValue, @NonNull TextView tvGender,
      @NonNull TextView tvGh, @NonNull TextView tvHeight, @NonNull TextView tvHyper,
      @NonNull TextView tvLabourIntensity, @NonNull TextView tvPressureTag,
      @NonNull TextView tvPressureValue, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.container1 = container1;
    this.ivBack = ivBack;
    this.llBirthdayContainer = llBirthdayContainer;
    this.llBloodContainer = llBloodContainer;
    this.llFatContainer = llFatContainer;
    this.llGenderContainer = llGenderContainer;
    this.llGhContainer = llGhContainer;
    this.llGhperContainer = llGhperContainer;
    this.llHeightContainer = llHeightContainer;
    this.llHyperContainer = llHyperContainer;
    this.llLabourIntensityContainer = llLabourIntensityContainer;
    this.llPressureContainer = llPressureContainer;
    this.llTopContainer = llTopContainer;
    this.llWeightContainer = llWeightContainer;
    this.tvBirthday = tvBirthday;
    this.tvBloodFlag = tvBloodFlag;
    this.tvBloodValue = tvBloodValue;
    this.tvFatFlag = tvFatFlag;
    this.tvFatValue = tvFatValue;
    this.tvGender = tvGender;
    this.tvGh = tvGh;
    this.tvHeight = tvHeight;
    this.tvHyper = tvHyper;
    this.tvLabourIntensity = tvLabourIntensity;
    this.tvPressureTag = tvPressureTag;
    this.tvPressureValue = tvPressureValue;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes have no parent to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to inflate, because
    // LayoutInflater.inflate with attach set returns the parent instead of the inflated root, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup writes id before searching, so after a break id names the view that failed.
    // Example: if the first twelve lookups succeed and ll_top_container is absent, the thirteenth
    // check breaks with id equal to R.id.ll_top_container, and the weight container and all
    // thirteen text views are never searched.
    missingId: {
      id = R.id.container_1;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when rootView is not a ViewGroup. In that case the first lookup already
      // fails and container_1 is reported.
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_birthday_container;
      LinearLayout llBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.ll_blood_container;
      LinearLayout llBloodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBloodContainer == null) {
        break missingId;
      }

      id = R.id.ll_fat_container;
      LinearLayout llFatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFatContainer == null) {
        break missingId;
      }

      id = R.id.ll_gender_container;
      LinearLayout llGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGenderContainer == null) {
        break missingId;
      }

      id = R.id.ll_gh_container;
      LinearLayout llGhContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGhContainer == null) {
        break missingId;
      }

      id = R.id.ll_ghper_container;
      LinearLayout llGhperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGhperContainer == null) {
        break missingId;
      }

      id = R.id.ll_height_container;
      LinearLayout llHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeightContainer == null) {
        break missingId;
      }

      id = R.id.ll_hyper_container;
      LinearLayout llHyperContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHyperContainer == null) {
        break missingId;
      }

      id = R.id.ll_labour_Intensity_container;
      LinearLayout llLabourIntensityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabourIntensityContainer == null) {
        break missingId;
      }

      id = R.id.ll_pressure_container;
      LinearLayout llPressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPressureContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      // Assigning to a ConstraintLayout local casts the found view, so a ll_top_container of
      // another type throws ClassCastException here rather than returning null.
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_weight_container;
      LinearLayout llWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeightContainer == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_blood_flag;
      TextView tvBloodFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodFlag == null) {
        break missingId;
      }

      id = R.id.tv_blood_value;
      TextView tvBloodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_flag;
      TextView tvFatFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFatFlag == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gh;
      TextView tvGh = ViewBindings.findChildViewById(rootView, id);
      if (tvGh == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hyper;
      TextView tvHyper = ViewBindings.findChildViewById(rootView, id);
      if (tvHyper == null) {
        break missingId;
      }

      id = R.id.tv_labour_Intensity;
      TextView tvLabourIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabourIntensity == null) {
        break missingId;
      }

      id = R.id.tv_pressure_tag;
      TextView tvPressureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTag == null) {
        break missingId;
      }

      id = R.id.tv_pressure_value;
      TextView tvPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all 27 lookups return non-null; the cast of rootView also requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityBasicInfoBinding((ConstraintLayout) rootView, container1, ivBack,
          llBirthdayContainer, llBloodContainer, llFatContainer, llGenderContainer, llGhContainer,
          llGhperContainer, llHeightContainer, llHyperContainer, llLabourIntensityContainer,
          llPressureContainer, llTopContainer, llWeightContainer, tvBirthday, tvBloodFlag,
          tvBloodValue, tvFatFlag, tvFatValue, tvGender, tvGh, tvHeight, tvHyper, tvLabourIntensity,
          tvPressureTag, tvPressureValue, tvWeight);
    }
    // getResourceName turns the int id back into a readable name, like package:id/tv_weight, for
    // the message; it throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, and since nothing here catches it,
    // callers of inflate or bind see it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
