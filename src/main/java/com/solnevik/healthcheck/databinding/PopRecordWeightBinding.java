/*
 * Binds the views of the pop_record_weight layout to typed final fields. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves sixteen child views by ID, among
 * them three WheelView pickers and a NumKeyboard, then builds the binding through the private
 * constructor. Construction is all-or-nothing: the first ID that cannot be found stops the lookups
 * and raises an exception naming it, so no partially filled binding can reach callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.NumKeyboard;

public final class PopRecordWeightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and typed LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * calendarPickerDay, calendarPickerHour and calendarPickerMinute are WheelView instances from
   * the external wheel library, one per picker ID. The binding holds them but sets no data or
   * listeners on them.
   */
  @NonNull
  public final WheelView calendarPickerDay;

  @NonNull
  public final WheelView calendarPickerHour;

  @NonNull
  public final WheelView calendarPickerMinute;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final RelativeLayout dateTopRl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llPickerContainer;

  @NonNull
  public final LinearLayout llRecordContainer;

  /**
   * NumKeyboard found under the nbd ID. Like every field here, it is stored as found and not
   * configured.
   */
  @NonNull
  public final NumKeyboard nbd;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming all sixteen lookups succeeded, so every argument is
   * non-null.
   */
  private PopRecordWeightBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView calendarPickerDay, @NonNull WheelView calendarPickerHour,
      @NonNull WheelView calendarPickerMinute, @NonNull RelativeLayout dateContaner,
      @NonNull RelativeLayout dateTopRl, @NonNull ImageView ivClose, @NonNull ImageView ivDel,
      @NonNull ImageView ivImage, @NonNull ImageView ivSave,
      @NonNull LinearLayout llPickerContainer, @NonNull LinearLayout llRecordContainer,
      @NonNull NumKeyboard nbd, @NonNull RelativeLayout topRl, @NonNull TextView tvDateTime,
      @NonNull TextView tvInput, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarPickerDay = calendarPickerDay;
    this.calendarPickerHour = calendarPickerHour;
    this.calendarPickerMinute = calendarPickerMinute;
    this.dateContaner = dateContaner;
    this.dateTopRl = dateTopRl;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivSave = ivSave;
    this.llPickerContainer = llPickerContainer;
    this.llRecordContainer = llRecordContainer;
    this.nbd = nbd;
    this.topRl = topRl;
    this.tvDateTime = tvDateTime;
    this.tvInput = tvInput;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same LinearLayout that was passed to bind, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static PopRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters have nothing to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root. Passing true would
    // make LayoutInflater return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.pop_record_weight, parent, false);
    if (attachToParent) {
      // Manual attachment runs only when asked for, and then a non-null parent is required.
      parent.addView(root);
    }
    // Child lookups happen after attachment, so a layout mismatch throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static PopRecordWeightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this block past the return. id is reassigned before every
    // lookup, so it holds the ID of the first lookup that returned null.
    missingId: {
      // The order here decides which ID is reported when several are missing. For example, if both
      // iv_del and nbd were absent, the message would name iv_del.
      id = R.id.calendar_picker_day;
      WheelView calendarPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerDay == null) {
        break missingId;
      }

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

      // iv_close is also an ID in the sport record layout. The search covers only this rootView's
      // descendants, so the shared name does not cross between the two layouts.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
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

      id = R.id.nbd;
      NumKeyboard nbd = ViewBindings.findChildViewById(rootView, id);
      if (nbd == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout. A different root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new PopRecordWeightBinding((LinearLayout) rootView, calendarPickerDay,
          calendarPickerHour, calendarPickerMinute, dateContaner, dateTopRl, ivClose, ivDel,
          ivImage, ivSave, llPickerContainer, llRecordContainer, nbd, topRl, tvDateTime, tvInput,
          tvTime);
    }
    // Converts the failing numeric ID into its readable package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type every binding in this package throws for an
    // absent required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
