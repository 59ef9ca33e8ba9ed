/*
 * Gives typed access to the sixteen child views of the pop_record_drink_water layout, among them
 * two WheelViews, a RuleView, a FontTextView and a RecyclerView. inflate creates the layout and
 * passes its root to bind. bind finds each child by id and stops at the first one absent;
 * otherwise it hands all of them, with the root, to the private constructor. getRoot returns that
 * root, the view to show or attach; every other field is final and is set only through this path.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;
import com.solnevik.healthcheck.views.RuleView;

public final class PopRecordDrinkWaterBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast by bind; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView calendarPickerHour;

  @NonNull
  public final WheelView calendarPickerMinute;

  @NonNull
  public final ConstraintLayout contentContaner;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final RelativeLayout dateTopRl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPickerContainer;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RuleView slidingRuleView;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final FontTextView tvCurrentValue;

  @NonNull
  public final TextView tvDateCancel;

  @NonNull
  public final TextView tvDateSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way an instance is created; it stores the references without
   * checking them.
   */
  private PopRecordDrinkWaterBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView calendarPickerHour, @NonNull WheelView calendarPickerMinute,
      @NonNull ConstraintLayout contentContaner, @NonNull RelativeLayout dateContaner,
      @NonNull RelativeLayout dateTopRl, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPickerContainer, @NonNull LinearLayout llRecordContainer,
      @NonNull RecyclerView recycler, @NonNull RuleView slidingRuleView,
      @NonNull RelativeLayout topRl, @NonNull FontTextView tvCurrentValue,
      @NonNull TextView tvDateCancel, @NonNull TextView tvDateSave, @NonNull TextView tvSave,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarPickerHour = calendarPickerHour;
    this.calendarPickerMinute = calendarPickerMinute;
    this.contentContaner = contentContaner;
    this.dateContaner = dateContaner;
    this.dateTopRl = dateTopRl;
    this.ivClose = ivClose;
    this.llPickerContainer = llPickerContainer;
    this.llRecordContainer = llRecordContainer;
    this.recycler = recycler;
    this.slidingRuleView = slidingRuleView;
    this.topRl = topRl;
    this.tvCurrentValue = tvCurrentValue;
    this.tvDateCancel = tvDateCancel;
    this.tvDateSave = tvDateSave;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecordDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout root have no container to build params
    // from; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; attaching, if asked for, is the addView call below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.pop_record_drink_water, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a lookup then fails the root is left inside parent even
      // though the exception reaches the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordDrinkWaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Sixteen lookups run in alphabetical order of id name, each storing its constant in id before
    // searching, so a break leaves id on the first missing view; with tv_date_save and tv_save
    // both absent, only tv_date_save is reported.
    missingId: {
      id = R.id.calendar_picker_hour;
      WheelView calendarPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerHour == null) {
        break missingId;
      }

      id = R.id.calendar_picker_minute;
      WheelView calendarPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerMinute == null) {
        break missingId;
      }

      id = R.id.content_contaner;
      ConstraintLayout contentContaner = ViewBindings.findChildViewById(rootView, id);
      if (contentContaner == null) {
        break missingId;
      }

      id = R.id.date_contaner;
      RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
      if (dateContaner == null) {
        break missingId;
      }

      id = R.id.date_top_rl;
      RelativeLayout dateTopRl = ViewBindings.findChildViewById(rootView, id);
      if (dateTopRl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_picker_container;
      LinearLayout llPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPickerContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_container;
      LinearLayout llRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.slidingRuleView;
      // The generic lookup result is cast to RuleView on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the break.
      RuleView slidingRuleView = ViewBindings.findChildViewById(rootView, id);
      if (slidingRuleView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      FontTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_date_cancel;
      TextView tvDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCancel == null) {
        break missingId;
      }

      id = R.id.tv_date_save;
      TextView tvDateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // four TextViews and three RelativeLayouts, so a swapped pair would still compile and bind
      // the wrong view.
      return new PopRecordDrinkWaterBinding((LinearLayout) rootView, calendarPickerHour,
          calendarPickerMinute, contentContaner, dateContaner, dateTopRl, ivClose,
          llPickerContainer, llRecordContainer, recycler, slidingRuleView, topRl, tvCurrentValue,
          tvDateCancel, tvDateSave, tvSave, tvTime);
    }
    // Turns the numeric id into its package:id/name form so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
