/*
 * Collects twenty-two views of the activity_guide_hyper tree into final public fields and keeps
 * the LinearLayout root private behind getRoot. inflate creates the tree, adds it to a parent only
 * on request, and passes it to bind. bind resolves the ids in a fixed order and stops at the first
 * absent one with an exception naming it. Ids such as iv_back and iv_blood_pressure also appear in
 * other layouts here; each binding searches only the tree it is given.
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
 * Holds the views of R.layout.activity_guide_hyper; every field is non-null once bind returns.
 */
public final class ActivityGuideHyperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUncertain;

  /**
   * Typed ConstraintLayout, as are llBloodSugar and llBloodFat, while llUncertain is a
   * LinearLayout; the layout's elements must match these types.
   */
  @NonNull
  public final ConstraintLayout llBloodPressure;

  @NonNull
  public final ConstraintLayout llBloodSugar;

  @NonNull
  public final ConstraintLayout llBloodFat;

  @NonNull
  public final TextView tvPressureLv1;

  @NonNull
  public final TextView tvPressureLv2;

  @NonNull
  public final TextView tvPressureLv3;

  @NonNull
  public final TextView tvSugarLv1;

  @NonNull
  public final TextView tvSugarLv2;

  @NonNull
  public final TextView tvSugarPregnant;

  @NonNull
  public final TextView tvSugarSpecial;

  @NonNull
  public final TextView tvFatChild1;

  @NonNull
  public final TextView tvFatChild2;

  @NonNull
  public final TextView tvFatChild3;

  @NonNull
  public final TextView tvFatChild4;

  /**
   * A FontTextView from this app's views package, so the iv_next element must be one or a
   * subclass.
   */
  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView ivUncertain;

  @NonNull
  public final ImageView ivBloodPressure;

  @NonNull
  public final ImageView ivBloodSugar;

  @NonNull
  public final ImageView ivBloodFat;

  /**
   * Private; every instance comes from bind, which passes in only views it has found.
   */
  private ActivityGuideHyperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llUncertain, @NonNull ConstraintLayout llBloodPressure, @NonNull ConstraintLayout llBloodSugar, @NonNull ConstraintLayout llBloodFat, @NonNull TextView tvPressureLv1, @NonNull TextView tvPressureLv2, @NonNull TextView tvPressureLv3, @NonNull TextView tvSugarLv1, @NonNull TextView tvSugarLv2, @NonNull TextView tvSugarPregnant, @NonNull TextView tvSugarSpecial, @NonNull TextView tvFatChild1, @NonNull TextView tvFatChild2, @NonNull TextView tvFatChild3, @NonNull TextView tvFatChild4, @NonNull FontTextView ivNext, @NonNull TextView tvSkip, @NonNull ImageView ivUncertain, @NonNull ImageView ivBloodPressure, @NonNull ImageView ivBloodSugar, @NonNull ImageView ivBloodFat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llUncertain = llUncertain;
    this.llBloodPressure = llBloodPressure;
    this.llBloodSugar = llBloodSugar;
    this.llBloodFat = llBloodFat;
    this.tvPressureLv1 = tvPressureLv1;
    this.tvPressureLv2 = tvPressureLv2;
    this.tvPressureLv3 = tvPressureLv3;
    this.tvSugarLv1 = tvSugarLv1;
    this.tvSugarLv2 = tvSugarLv2;
    this.tvSugarPregnant = tvSugarPregnant;
    this.tvSugarSpecial = tvSugarSpecial;
    this.tvFatChild1 = tvFatChild1;
    this.tvFatChild2 = tvFatChild2;
    this.tvFatChild3 = tvFatChild3;
    this.tvFatChild4 = tvFatChild4;
    this.ivNext = ivNext;
    this.tvSkip = tvSkip;
    this.ivUncertain = ivUncertain;
    this.ivBloodPressure = ivBloodPressure;
    this.ivBloodSugar = ivBloodSugar;
    this.ivBloodFat = ivBloodFat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHyperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root gets no LayoutParams from its
    // XML and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * BaseVBFragment.bindingRoot looks up this signature by reflection. Renaming it or changing a
   * parameter type makes that lookup fail, which surfaces as IllegalStateException.
   */
  @NonNull
  public static ActivityGuideHyperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for LayoutParams only. Attaching is handled by the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_hyper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHyperBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception after
    // the block.
    missingId: {
      // Recorded before the lookup so that a break leaves the failing id in place.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_uncertain;
      LinearLayout llUncertain = ViewBindings.findChildViewById(rootView, id);
      if (llUncertain == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure;
      // The ConstraintLayout cast is applied at this assignment, so an ll_blood_pressure element
      // of a different type throws ClassCastException here instead of reaching the null check.
      ConstraintLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_blood_sugar;
      ConstraintLayout llBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llBloodSugar == null) {
        break missingId;
      }

      id = R.id.ll_blood_fat;
      ConstraintLayout llBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (llBloodFat == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv1;
      TextView tvPressureLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv1 == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv2;
      TextView tvPressureLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv2 == null) {
        break missingId;
      }

      id = R.id.tv_pressure_lv3;
      TextView tvPressureLv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureLv3 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_lv1;
      // Example: a layout missing only tv_sugar_lv1 passes the eight lookups above and stops here,
      // leaving id equal to R.id.tv_sugar_lv1.
      TextView tvSugarLv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLv1 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_lv2;
      TextView tvSugarLv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLv2 == null) {
        break missingId;
      }

      id = R.id.tv_sugar_pregnant;
      TextView tvSugarPregnant = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPregnant == null) {
        break missingId;
      }

      id = R.id.tv_sugar_special;
      TextView tvSugarSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSpecial == null) {
        break missingId;
      }

      id = R.id.tv_fat_child1;
      TextView tvFatChild1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild1 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child2;
      TextView tvFatChild2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild2 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child3;
      TextView tvFatChild3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild3 == null) {
        break missingId;
      }

      id = R.id.tv_fat_child4;
      TextView tvFatChild4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFatChild4 == null) {
        break missingId;
      }

      id = R.id.iv_next;
      FontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.iv_uncertain;
      ImageView ivUncertain = ViewBindings.findChildViewById(rootView, id);
      if (ivUncertain == null) {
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

      // The last of twenty-two lookups; a new field needs its own step here and a constructor
      // parameter in the matching position.
      id = R.id.iv_blood_fat;
      ImageView ivBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodFat == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast to LinearLayout throws
      // ClassCastException for any other top element.
      return new ActivityGuideHyperBinding((LinearLayout) rootView, ivBack, llUncertain, llBloodPressure, llBloodSugar, llBloodFat, tvPressureLv1, tvPressureLv2, tvPressureLv3, tvSugarLv1, tvSugarLv2, tvSugarPregnant, tvSugarSpecial, tvFatChild1, tvFatChild2, tvFatChild3, tvFatChild4, ivNext, tvSkip, ivUncertain, ivBloodPressure, ivBloodSugar, ivBloodFat);
    }
    // Turns the numeric id into its name, such as package:id/tv_sugar_lv1 in the case above, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced; callers get no binding
    // at all rather than a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
