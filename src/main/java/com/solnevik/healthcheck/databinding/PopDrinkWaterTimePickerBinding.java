/*
 * Binds the pop_drink_water_time_picker layout, giving typed access to a Miui10Calendar, three
 * ImageViews, a FontTextView and three TextViews under a LinearLayout root. inflate produces the
 * layout root and passes it to bind. bind looks up all eight ids in a fixed order, from
 * month_calendar to tv_year. It stops at the first one missing with a NullPointerException naming
 * it, so a returned binding holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.necer.calendar.Miui10Calendar;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Holds the views of R.layout.pop_drink_water_time_picker; every field is non-null once bind returns.
 */
public final class PopDrinkWaterTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Miui10Calendar monthCalendar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so an instance only comes from bind after all eight lookups have succeeded.
   */
  private PopDrinkWaterTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Miui10Calendar monthCalendar, @NonNull ImageView ivBack, @NonNull ImageView ivTime, @NonNull ImageView ivLast, @NonNull FontTextView ivNext, @NonNull TextView tvToday, @NonNull TextView tvCurrent, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.monthCalendar = monthCalendar;
    this.ivBack = ivBack;
    this.ivTime = ivTime;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.tvToday = tvToday;
    this.tvCurrent = tvCurrent;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDrinkWaterTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDrinkWaterTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind to cast, not the
    // parent.
    View root = inflater.inflate(R.layout.pop_drink_water_time_picker, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDrinkWaterTimePickerBinding bind(@NonNull View rootView) {
    // Reset before every lookup so that the error path reports the id that actually failed.
    int id;
    // A break from this block skips the constructor call, so no binding is built with a view
    // missing.
    missingId: {
      id = R.id.month_calendar;
      // findChildViewById searches under rootView and returns null when the id is absent. Its
      // result is cast to Miui10Calendar by the assignment, so a view of another class here throws
      // ClassCastException.
      Miui10Calendar monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      // Typed as the app's FontTextView, so the view under iv_next must be that class or a
      // subclass of it.
      FontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_year;
      // Last in the order. If every view is missing, the error names month_calendar, since each
      // earlier lookup stops the sequence before reaching this one.
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new PopDrinkWaterTimePickerBinding((LinearLayout) rootView, monthCalendar, ivBack, ivTime, ivLast, ivNext, tvToday, tvCurrent, tvYear);
    }
    // For example, if month_calendar through tv_today are all present but tv_current is missing,
    // id is R.id.tv_current and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
