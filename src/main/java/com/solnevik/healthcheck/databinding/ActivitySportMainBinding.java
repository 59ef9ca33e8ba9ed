/*
 * Gives typed access to the views of the activity_sport_main layout, so callers can use fields
 * instead of looking views up by id. Both inflate overloads end in bind, and bind is the only
 * place the private constructor is called. bind finds all 22 child views first and builds the
 * object only when every one is present. The final fields are set once, so each binding object
 * belongs to exactly one inflated view tree, whose ConstraintLayout root getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.ArcStepView;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Immutable holder for one inflated activity_sport_main tree. Build it only through inflate or
 * bind, never by hand.
 */
public final class ActivitySportMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcStepView arcStep;

  @NonNull
  public final FontTextView arcStepCalory;

  @NonNull
  public final TextView arcStepCaloryUnit;

  @NonNull
  public final TextView arcStepTime;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOtherDayContainer;

  @NonNull
  public final ConstraintLayout llReachStandardContainer;

  @NonNull
  public final ConstraintLayout llResidualContainer;

  @NonNull
  public final ConstraintLayout llTargetContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View timePickerFlag;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordEmpty;

  @NonNull
  public final TextView tvResidualPre;

  @NonNull
  public final TextView tvResidualVal;

  @NonNull
  public final TextView tvTargetPre;

  @NonNull
  public final TextView tvTargetUnit;

  @NonNull
  public final TextView tvTargetVal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewCenter;

  /**
   * Private and free of checks: it only copies references. It depends on bind having already
   * confirmed that every argument is non-null.
   */
  private ActivitySportMainBinding(@NonNull ConstraintLayout rootView, @NonNull ArcStepView arcStep,
      @NonNull FontTextView arcStepCalory, @NonNull TextView arcStepCaloryUnit,
      @NonNull TextView arcStepTime, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOtherDayContainer,
      @NonNull ConstraintLayout llReachStandardContainer,
      @NonNull ConstraintLayout llResidualContainer, @NonNull ConstraintLayout llTargetContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recycler,
      @NonNull View timePickerFlag, @NonNull TextView tvRecordCount, @NonNull TextView tvRecordEmpty,
      @NonNull TextView tvResidualPre, @NonNull TextView tvResidualVal,
      @NonNull TextView tvTargetPre, @NonNull TextView tvTargetUnit, @NonNull TextView tvTargetVal,
      @NonNull TextView tvTime, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.arcStep = arcStep;
    this.arcStepCalory = arcStepCalory;
    this.arcStepCaloryUnit = arcStepCaloryUnit;
    this.arcStepTime = arcStepTime;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llOtherDayContainer = llOtherDayContainer;
    this.llReachStandardContainer = llReachStandardContainer;
    this.llResidualContainer = llResidualContainer;
    this.llTargetContainer = llTargetContainer;
    this.llTopContainer = llTopContainer;
    this.recycler = recycler;
    this.timePickerFlag = timePickerFlag;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvResidualPre = tvResidualPre;
    this.tvResidualVal = tvResidualVal;
    this.tvTargetPre = tvTargetPre;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetVal = tvTargetVal;
    this.tvTime = tvTime;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, not a copy or a re-inflated view.
    return rootView;
  }

  @NonNull
  public static ActivitySportMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root.
    // attachToParent is always false here, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sport_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same lookup as callers who inflate the view themselves, so a
    // missing view fails here just as it would in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySportMainBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. If the block below is left early, this names
    // the view that was not found.
    int id;
    // Every lookup that finds nothing jumps past the return to the error path below. The lookups
    // run in field order, so only the first missing id is reported. For example, if arc_step is
    // found but arc_step_calory is not, id still holds R.id.arc_step_calory when the exception is
    // built.
    missingId: {
      id = R.id.arc_step;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // nothing there has the id. The result is assigned straight to the declared type, so a view
      // of a different class with this id would fail with a ClassCastException.
      ArcStepView arcStep = ViewBindings.findChildViewById(rootView, id);
      if (arcStep == null) {
        break missingId;
      }

      id = R.id.arc_step_calory;
      FontTextView arcStepCalory = ViewBindings.findChildViewById(rootView, id);
      if (arcStepCalory == null) {
        break missingId;
      }

      id = R.id.arc_step_calory_unit;
      TextView arcStepCaloryUnit = ViewBindings.findChildViewById(rootView, id);
      if (arcStepCaloryUnit == null) {
        break missingId;
      }

      id = R.id.arc_step_time;
      TextView arcStepTime = ViewBindings.findChildViewById(rootView, id);
      if (arcStepTime == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_other_day_container;
      LinearLayout llOtherDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_reach_standard_container;
      ConstraintLayout llReachStandardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReachStandardContainer == null) {
        break missingId;
      }

      id = R.id.ll_residual_container;
      ConstraintLayout llResidualContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResidualContainer == null) {
        break missingId;
      }

      id = R.id.ll_target_container;
      ConstraintLayout llTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTargetContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.time_picker_flag;
      View timePickerFlag = ViewBindings.findChildViewById(rootView, id);
      if (timePickerFlag == null) {
        break missingId;
      }

      id = R.id.tv_record_count;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_record_empty;
      TextView tvRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEmpty == null) {
        break missingId;
      }

      id = R.id.tv_residual_pre;
      TextView tvResidualPre = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualPre == null) {
        break missingId;
      }

      id = R.id.tv_residual_val;
      TextView tvResidualVal = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualVal == null) {
        break missingId;
      }

      id = R.id.tv_target_pre;
      TextView tvTargetPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPre == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_val;
      TextView tvTargetVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetVal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_center;
      // The last required lookup. Reaching the return below means all 22 views were found.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child id was found.
      return new ActivitySportMainBinding((ConstraintLayout) rootView, arcStep, arcStepCalory,
          arcStepCaloryUnit, arcStepTime, ivAdd, ivBack, llOtherDayContainer,
          llReachStandardContainer, llResidualContainer, llTargetContainer, llTopContainer,
          recycler, timePickerFlag, tvRecordCount, tvRecordEmpty, tvResidualPre, tvResidualVal,
          tvTargetPre, tvTargetUnit, tvTargetVal, tvTime, viewCenter);
    }
    // Turns the int id into its resource name, in package:type/entry form, so the message shows
    // which view was missing, such as one ending in id/arc_step_calory.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the view tree does not match this layout's required views. Nothing is
    // created and nothing partly filled is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
