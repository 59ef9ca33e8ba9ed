/*
 * Holds the nine child views of the pop_calendar_picker layout, including a CalendarView and a
 * TimeWheelLayoutCustom, in final fields. inflate creates the view tree and hands its root to
 * bind; bind checks nine ids in a fixed order and builds the binding only when all nine resolve. A
 * missing view stops the lookups at once and surfaces as a NullPointerException naming that view's
 * id, so callers get either a full binding or an exception.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.calendar.core.CalendarView;
import com.solnevik.healthcheck.views.calendar.time.TimeWheelLayoutCustom;

public final class PopCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarPickerBodyVertical;

  @NonNull
  public final TimeWheelLayoutCustom customTime;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so whatever view class carries view_divider in the layout is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the one path that constructs it, and only with non-null views.
   */
  private PopCalendarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarPickerBodyVertical,
      @NonNull TimeWheelLayoutCustom customTime, @NonNull RelativeLayout dateContaner,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbYear,
      @NonNull RelativeLayout timeContainer, @NonNull RelativeLayout topContainer,
      @NonNull TextView tvConfirm, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.calendarPickerBodyVertical = calendarPickerBodyVertical;
    this.customTime = customTime;
    this.dateContaner = dateContaner;
    this.rbHour = rbHour;
    this.rbYear = rbYear;
    this.timeContainer = timeContainer;
    this.topContainer = topContainer;
    this.tvConfirm = tvConfirm;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding to the parent is done separately so bind always sees the
    // layout's own root, and attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalendarPickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw; for example, if
    // rb_hour were missing, id would still equal R.id.rb_hour and the later ids would never be
    // looked up.
    missingId: {
      id = R.id.calendar_picker_body_vertical;
      // findChildViewById is generic, so if a view with this id exists but is not a CalendarView,
      // the assignment throws ClassCastException rather than reporting a missing view.
      CalendarView calendarPickerBodyVertical = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerBodyVertical == null) {
        break missingId;
      }

      id = R.id.custom_time;
      TimeWheelLayoutCustom customTime = ViewBindings.findChildViewById(rootView, id);
      if (customTime == null) {
        break missingId;
      }

      id = R.id.date_contaner;
      RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
      if (dateContaner == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = ViewBindings.findChildViewById(rootView, id);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.time_container;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PopCalendarPickerBinding((ConstraintLayout) rootView, calendarPickerBodyVertical,
          customTime, dateContaner, rbHour, rbYear, timeContainer, topContainer, tvConfirm,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
