/*
 * Binds the views of the fragment_record layout to typed, final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_record and hands the root to bind. bind looks up each required child id in a
 * fixed order and, only when every one is found, passes them all with the root to the private
 * constructor. A missing id stops the lookup at that point and ends in a NullPointerException
 * naming the resource, so a binding object exists only when all 49 views were found. The instance
 * holds no other state, and getRoot returns the same root that bind received.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleArcView;
import com.solnevik.healthcheck.views.CircleProgressView;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Holds the view that bind was given; it stays private and is exposed only through getRoot. bind
   * casts it to ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout b2;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout circlContainer;

  @NonNull
  public final RelativeLayout circlContainerSugar;

  /**
   * Typed with classes from the app's views package, so bind needs the views at circle_pressure
   * and sugar_circle to be CircleArcView instances and the one at cl_progress to be a
   * CircleProgressView.
   */
  @NonNull
  public final CircleArcView circlePressure;

  @NonNull
  public final ConstraintLayout clHigh;

  @NonNull
  public final ConstraintLayout clPressureContainer;

  @NonNull
  public final CircleProgressView clProgress;

  @NonNull
  public final ConstraintLayout clSugarContainer;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ImageView ivP1;

  @NonNull
  public final ImageView ivP2;

  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final LinearLayout numContainer;

  @NonNull
  public final LinearLayout numContainerSugar;

  @NonNull
  public final CardView slPressureContainer;

  @NonNull
  public final CardView slSugarContainer;

  @NonNull
  public final CircleArcView sugarCircle;

  @NonNull
  public final TextView titleLow2x;

  @NonNull
  public final TextView titlePressure;

  @NonNull
  public final TextView titleSugar;

  @NonNull
  public final TextView titleSugar2x;

  @NonNull
  public final TextView titleX2;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout topContainerP;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView ttLow2;

  @NonNull
  public final TextView ttPressure1;

  @NonNull
  public final TextView ttPressure2;

  @NonNull
  public final TextView ttSugar1;

  @NonNull
  public final TextView ttSugar2;

  @NonNull
  public final TextView tvDiastolicP;

  @NonNull
  public final TextView tvDiastolicValue;

  @NonNull
  public final TextView tvDiastolicValueNomal;

  @NonNull
  public final TextView tvLevelSugar;

  @NonNull
  public final TextView tvNumPressure;

  @NonNull
  public final TextView tvNumSugar;

  @NonNull
  public final TextView tvPressureTime;

  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView tvPulseValue;

  @NonNull
  public final TextView tvPulseValueNomal;

  @NonNull
  public final TextView tvSuagerValue;

  @NonNull
  public final TextView tvSugarPressure;

  @NonNull
  public final TextView tvSugarSugar;

  @NonNull
  public final TextView tvSugarTime;

  @NonNull
  public final TextView tvSugarTimeX2;

  @NonNull
  public final TextView tvSystolicP;

  @NonNull
  public final TextView tvSystolicValue;

  @NonNull
  public final TextView tvSystolicValueNomal;

  /**
   * The constructor is private so that instances come only from bind, which guarantees every
   * argument is non-null. The parameter order must match both the field list and the argument list
   * in bind, because many parameters share the TextView type and a swapped pair would compile yet
   * bind views to the wrong fields.
   */
  private FragmentRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout b2,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout circlContainer,
      @NonNull RelativeLayout circlContainerSugar, @NonNull CircleArcView circlePressure,
      @NonNull ConstraintLayout clHigh, @NonNull ConstraintLayout clPressureContainer,
      @NonNull CircleProgressView clProgress, @NonNull ConstraintLayout clSugarContainer,
      @NonNull ConstraintLayout container3, @NonNull ImageView ivP1, @NonNull ImageView ivP2,
      @NonNull ImageButton ivRecordBtn, @NonNull LinearLayout numContainer,
      @NonNull LinearLayout numContainerSugar, @NonNull CardView slPressureContainer,
      @NonNull CardView slSugarContainer, @NonNull CircleArcView sugarCircle,
      @NonNull TextView titleLow2x, @NonNull TextView titlePressure, @NonNull TextView titleSugar,
      @NonNull TextView titleSugar2x, @NonNull TextView titleX2,
      @NonNull LinearLayout topContainer, @NonNull LinearLayout topContainerP,
      @NonNull RelativeLayout topRl, @NonNull TextView ttLow2, @NonNull TextView ttPressure1,
      @NonNull TextView ttPressure2, @NonNull TextView ttSugar1, @NonNull TextView ttSugar2,
      @NonNull TextView tvDiastolicP, @NonNull TextView tvDiastolicValue,
      @NonNull TextView tvDiastolicValueNomal, @NonNull TextView tvLevelSugar,
      @NonNull TextView tvNumPressure, @NonNull TextView tvNumSugar,
      @NonNull TextView tvPressureTime, @NonNull TextView tvPulse, @NonNull TextView tvPulseValue,
      @NonNull TextView tvPulseValueNomal, @NonNull TextView tvSuagerValue,
      @NonNull TextView tvSugarPressure, @NonNull TextView tvSugarSugar,
      @NonNull TextView tvSugarTime, @NonNull TextView tvSugarTimeX2,
      @NonNull TextView tvSystolicP, @NonNull TextView tvSystolicValue,
      @NonNull TextView tvSystolicValueNomal) {
    // These are plain assignments with no copying or checks. The views stay part of the layout's
    // view tree, and the binding only keeps references to them.
    this.rootView = rootView;
    this.b2 = b2;
    this.bottomContainer = bottomContainer;
    this.circlContainer = circlContainer;
    this.circlContainerSugar = circlContainerSugar;
    this.circlePressure = circlePressure;
    this.clHigh = clHigh;
    this.clPressureContainer = clPressureContainer;
    this.clProgress = clProgress;
    this.clSugarContainer = clSugarContainer;
    this.container3 = container3;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivRecordBtn = ivRecordBtn;
    this.numContainer = numContainer;
    this.numContainerSugar = numContainerSugar;
    this.slPressureContainer = slPressureContainer;
    this.slSugarContainer = slSugarContainer;
    this.sugarCircle = sugarCircle;
    this.titleLow2x = titleLow2x;
    this.titlePressure = titlePressure;
    this.titleSugar = titleSugar;
    this.titleSugar2x = titleSugar2x;
    this.titleX2 = titleX2;
    this.topContainer = topContainer;
    this.topContainerP = topContainerP;
    this.topRl = topRl;
    this.ttLow2 = ttLow2;
    this.ttPressure1 = ttPressure1;
    this.ttPressure2 = ttPressure2;
    this.ttSugar1 = ttSugar1;
    this.ttSugar2 = ttSugar2;
    this.tvDiastolicP = tvDiastolicP;
    this.tvDiastolicValue = tvDiastolicValue;
    this.tvDiastolicValueNomal = tvDiastolicValueNomal;
    this.tvLevelSugar = tvLevelSugar;
    this.tvNumPressure = tvNumPressure;
    this.tvNumSugar = tvNumSugar;
    this.tvPressureTime = tvPressureTime;
    this.tvPulse = tvPulse;
    this.tvPulseValue = tvPulseValue;
    this.tvPulseValueNomal = tvPulseValueNomal;
    this.tvSuagerValue = tvSuagerValue;
    this.tvSugarPressure = tvSugarPressure;
    this.tvSugarSugar = tvSugarSugar;
    this.tvSugarTime = tvSugarTime;
    this.tvSugarTimeX2 = tvSugarTimeX2;
    this.tvSystolicP = tvSystolicP;
    this.tvSystolicValue = tvSystolicValue;
    this.tvSystolicValueNomal = tvSystolicValueNomal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as stored, typed as ConstraintLayout, which narrows the View return
    // type declared by ViewBinding.
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater cannot build layout params for
   * the root, so the root's layout_ attributes from the XML are not turned into layout params on
   * the returned view.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the given parent so that LayoutInflater can build layout params of the parent's
   * type for the root, but attaching is done by hand afterwards. When attachToParent is true,
   * parent has to be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own top view. With true, LayoutInflater
    // would return parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // The root is added before bind runs, so if bind throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and null checks happen in bind, so both inflate paths and callers that inflate
    // the layout themselves share the same checks and the same failure message.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, as long as its root is a ConstraintLayout and it contains
   * every id looked up below.
   */
  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block replaces nested ifs. Every lookup that returns null jumps past the
    // constructor call to the throw below, while the success path returns from inside the block,
    // so reaching the code after the block always means a view was missing.
    missingId: {
      // For example, if b_2 is found but bottom_container is not, id has just been set to
      // R.id.bottom_container when the break runs. The message then names that resource and no
      // later id is looked up, so only the first missing view is ever reported.
      id = R.id.b_2;
      // The result type is taken from the variable it is assigned to, so a found view of the wrong
      // class fails here with a ClassCastException, not with the missing-view message.
      ConstraintLayout b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.circl_container;
      RelativeLayout circlContainer = ViewBindings.findChildViewById(rootView, id);
      if (circlContainer == null) {
        break missingId;
      }

      id = R.id.circl_container_sugar;
      RelativeLayout circlContainerSugar = ViewBindings.findChildViewById(rootView, id);
      if (circlContainerSugar == null) {
        break missingId;
      }

      id = R.id.circle_pressure;
      CircleArcView circlePressure = ViewBindings.findChildViewById(rootView, id);
      if (circlePressure == null) {
        break missingId;
      }

      id = R.id.cl_high;
      ConstraintLayout clHigh = ViewBindings.findChildViewById(rootView, id);
      if (clHigh == null) {
        break missingId;
      }

      id = R.id.cl_pressure_container;
      ConstraintLayout clPressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPressureContainer == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      CircleProgressView clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_sugar_container;
      ConstraintLayout clSugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSugarContainer == null) {
        break missingId;
      }

      id = R.id.container_3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // The lookup order follows the field order and decides which id is reported when several are
      // absent. With both iv_P1 and tv_pulse missing, iv_P1 is named because it is checked first.
      id = R.id.iv_P1;
      ImageView ivP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivP1 == null) {
        break missingId;
      }

      id = R.id.iv_P2;
      ImageView ivP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivP2 == null) {
        break missingId;
      }

      // Like every other id here, iv_record_btn is required. The class has no nullable fields, so
      // a layout variant that omits any of these views cannot be bound at all.
      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.num_container;
      LinearLayout numContainer = ViewBindings.findChildViewById(rootView, id);
      if (numContainer == null) {
        break missingId;
      }

      id = R.id.num_container_sugar;
      LinearLayout numContainerSugar = ViewBindings.findChildViewById(rootView, id);
      if (numContainerSugar == null) {
        break missingId;
      }

      id = R.id.sl_pressure_container;
      CardView slPressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (slPressureContainer == null) {
        break missingId;
      }

      id = R.id.sl_sugar_container;
      CardView slSugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (slSugarContainer == null) {
        break missingId;
      }

      id = R.id.sugar_circle;
      CircleArcView sugarCircle = ViewBindings.findChildViewById(rootView, id);
      if (sugarCircle == null) {
        break missingId;
      }

      id = R.id.title_low_2x;
      TextView titleLow2x = ViewBindings.findChildViewById(rootView, id);
      if (titleLow2x == null) {
        break missingId;
      }

      id = R.id.title_pressure;
      TextView titlePressure = ViewBindings.findChildViewById(rootView, id);
      if (titlePressure == null) {
        break missingId;
      }

      id = R.id.title_sugar;
      TextView titleSugar = ViewBindings.findChildViewById(rootView, id);
      if (titleSugar == null) {
        break missingId;
      }

      id = R.id.title_sugar_2x;
      TextView titleSugar2x = ViewBindings.findChildViewById(rootView, id);
      if (titleSugar2x == null) {
        break missingId;
      }

      id = R.id.title_x2;
      TextView titleX2 = ViewBindings.findChildViewById(rootView, id);
      if (titleX2 == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container_p;
      LinearLayout topContainerP = ViewBindings.findChildViewById(rootView, id);
      if (topContainerP == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tt_low_2;
      TextView ttLow2 = ViewBindings.findChildViewById(rootView, id);
      if (ttLow2 == null) {
        break missingId;
      }

      id = R.id.tt_pressure_1;
      TextView ttPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (ttPressure1 == null) {
        break missingId;
      }

      id = R.id.tt_pressure_2;
      TextView ttPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (ttPressure2 == null) {
        break missingId;
      }

      id = R.id.tt_sugar_1;
      TextView ttSugar1 = ViewBindings.findChildViewById(rootView, id);
      if (ttSugar1 == null) {
        break missingId;
      }

      id = R.id.tt_sugar_2;
      TextView ttSugar2 = ViewBindings.findChildViewById(rootView, id);
      if (ttSugar2 == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_p;
      TextView tvDiastolicP = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicP == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_value;
      TextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValue == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_value_nomal;
      TextView tvDiastolicValueNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicValueNomal == null) {
        break missingId;
      }

      id = R.id.tv_level_sugar;
      TextView tvLevelSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSugar == null) {
        break missingId;
      }

      id = R.id.tv_num_pressure;
      TextView tvNumPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPressure == null) {
        break missingId;
      }

      id = R.id.tv_num_sugar;
      TextView tvNumSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvNumSugar == null) {
        break missingId;
      }

      id = R.id.tv_pressure_time;
      TextView tvPressureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTime == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value;
      TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValue == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value_nomal;
      TextView tvPulseValueNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValueNomal == null) {
        break missingId;
      }

      id = R.id.tv_suager_value;
      TextView tvSuagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuagerValue == null) {
        break missingId;
      }

      id = R.id.tv_sugar_pressure;
      TextView tvSugarPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPressure == null) {
        break missingId;
      }

      id = R.id.tv_sugar_sugar;
      TextView tvSugarSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSugar == null) {
        break missingId;
      }

      id = R.id.tv_sugar_time;
      TextView tvSugarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTime == null) {
        break missingId;
      }

      id = R.id.tv_sugar_time_x2;
      TextView tvSugarTimeX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarTimeX2 == null) {
        break missingId;
      }

      id = R.id.tv_systolic_p;
      TextView tvSystolicP = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicP == null) {
        break missingId;
      }

      id = R.id.tv_systolic_value;
      TextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicValue == null) {
        break missingId;
      }

      // This is the last lookup. A layout change that adds or removes an id must keep this chain,
      // the constructor parameters and the field list in step.
      id = R.id.tv_systolic_value_nomal;
      TextView tvSystolicValueNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicValueNomal == null) {
        break missingId;
      }

      // Reached only after all 49 lookups succeeded. The cast of rootView is the single place its
      // type is checked, and the argument order must line up with the constructor's parameters.
      return new FragmentRecordBinding((ConstraintLayout) rootView, b2, bottomContainer,
          circlContainer, circlContainerSugar, circlePressure, clHigh, clPressureContainer,
          clProgress, clSugarContainer, container3, ivP1, ivP2, ivRecordBtn, numContainer,
          numContainerSugar, slPressureContainer, slSugarContainer, sugarCircle, titleLow2x,
          titlePressure, titleSugar, titleSugar2x, titleX2, topContainer, topContainerP, topRl,
          ttLow2, ttPressure1, ttPressure2, ttSugar1, ttSugar2, tvDiastolicP, tvDiastolicValue,
          tvDiastolicValueNomal, tvLevelSugar, tvNumPressure, tvNumSugar, tvPressureTime, tvPulse,
          tvPulseValue, tvPulseValueNomal, tvSuagerValue, tvSugarPressure, tvSugarSugar,
          tvSugarTime, tvSugarTimeX2, tvSystolicP, tvSystolicValue, tvSystolicValueNomal);
    }
    // id still holds the value that failed, so getResourceName turns it into the
    // package:type/entry form for the message. If the id is unknown to the resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding and need no
    // null check on the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
