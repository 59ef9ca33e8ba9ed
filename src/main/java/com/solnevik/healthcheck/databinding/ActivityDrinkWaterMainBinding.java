/*
 * Holds direct references to the views of the activity_drink_water_main layout so callers can
 * reach them without their own id lookups. The inflate overloads turn the layout resource into a
 * view tree and hand its root to bind, which finds each required child by id in a fixed order and
 * builds the instance through the private constructor. bind can also be called on a tree inflated
 * elsewhere. The root and every child reference are set once there and never change, so an
 * instance stays tied to that one tree.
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
import com.solnevik.healthcheck.views.DrinkWaterWaveView;

public final class ActivityDrinkWaterMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdorn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTempBg;

  @NonNull
  public final LinearLayout llOtherDayContainer;

  @NonNull
  public final LinearLayout llRecordContainer;

  /**
   * Though named like the two LinearLayout fields above, this field and the next three are
   * declared ConstraintLayout, and bind's lookup expects exactly that class under their ids.
   */
  @NonNull
  public final ConstraintLayout llResidualContainer;

  @NonNull
  public final ConstraintLayout llTargetContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llWaterAnimeContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Held as a plain View, like viewCenter, so a view of any class under this id satisfies the
   * lookup.
   */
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
  public final TextView tvWaterWaveVal;

  @NonNull
  public final View viewCenter;

  /**
   * Declared as the app's DrinkWaterWaveView, so the view with id water_wave_view must be that
   * class or a subclass of it.
   */
  @NonNull
  public final DrinkWaterWaveView waterWaveView;

  /**
   * Only stores references and does no lookups or checks; it is private and reached only from
   * bind, after every view has been found.
   */
  private ActivityDrinkWaterMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAdorn, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivTempBg, @NonNull LinearLayout llOtherDayContainer,
      @NonNull LinearLayout llRecordContainer, @NonNull ConstraintLayout llResidualContainer,
      @NonNull ConstraintLayout llTargetContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull ConstraintLayout llWaterAnimeContainer, @NonNull RecyclerView recycler,
      @NonNull View timePickerFlag, @NonNull TextView tvRecordCount,
      @NonNull TextView tvRecordEmpty, @NonNull TextView tvResidualPre,
      @NonNull TextView tvResidualVal, @NonNull TextView tvTargetPre, @NonNull TextView tvTargetUnit,
      @NonNull TextView tvTargetVal, @NonNull TextView tvTime, @NonNull TextView tvWaterWaveVal,
      @NonNull View viewCenter, @NonNull DrinkWaterWaveView waterWaveView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAdorn = ivAdorn;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTempBg = ivTempBg;
    this.llOtherDayContainer = llOtherDayContainer;
    this.llRecordContainer = llRecordContainer;
    this.llResidualContainer = llResidualContainer;
    this.llTargetContainer = llTargetContainer;
    this.llTopContainer = llTopContainer;
    this.llWaterAnimeContainer = llWaterAnimeContainer;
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
    this.tvWaterWaveVal = tvWaterWaveVal;
    this.viewCenter = viewCenter;
    this.waterWaveView = waterWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrinkWaterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkWaterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent only supplies layout params, and attaching is done separately
    // below so that bind receives the root.
    View root = inflater.inflate(R.layout.activity_drink_water_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkWaterMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that
    // failed; when all lookups succeed, the return inside the block means the code after it never
    // runs.
    missingId: {
      id = R.id.iv_add;
      // The search runs under rootView, so ids reused by other layouts, such as iv_back or
      // recycler, resolve to this tree's views. The local's declared type fixes the class the
      // result is cast to, so a view of a different class under this id fails with a
      // ClassCastException instead of the missing-id message.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Order decides which id is reported: if iv_add exists but iv_adorn and tv_time are both
      // missing, the break happens here with id set to R.id.iv_adorn, and tv_time is never
      // checked.
      id = R.id.iv_adorn;
      ImageView ivAdorn = ViewBindings.findChildViewById(rootView, id);
      if (ivAdorn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_temp_bg;
      ImageView ivTempBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBg == null) {
        break missingId;
      }

      id = R.id.ll_other_day_container;
      LinearLayout llOtherDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_container;
      LinearLayout llRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordContainer == null) {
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

      id = R.id.ll_water_anime_container;
      ConstraintLayout llWaterAnimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWaterAnimeContainer == null) {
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

      id = R.id.tv_water_wave_val;
      TextView tvWaterWaveVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterWaveVal == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.water_wave_view;
      DrinkWaterWaveView waterWaveView = ViewBindings.findChildViewById(rootView, id);
      if (waterWaveView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all children were found; a root of another
      // class then throws a ClassCastException.
      return new ActivityDrinkWaterMainBinding((ConstraintLayout) rootView, ivAdd, ivAdorn, ivBack,
          ivBg, ivTempBg, llOtherDayContainer, llRecordContainer, llResidualContainer,
          llTargetContainer, llTopContainer, llWaterAnimeContainer, recycler, timePickerFlag,
          tvRecordCount, tvRecordEmpty, tvResidualPre, tvResidualVal, tvTargetPre, tvTargetUnit,
          tvTargetVal, tvTime, tvWaterWaveVal, viewCenter, waterWaveView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the case above
    // the message ends in id/iv_adorn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes both inflate overloads, since each of them ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
