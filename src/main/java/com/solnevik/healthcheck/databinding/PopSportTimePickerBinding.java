/*
 * Binds the pop_sport_time_picker layout to typed fields for its ConstraintLayout root and
 * thirteen views inside it: image controls, text fields, containers, a Miui10Calendar and a
 * WeekBar. inflate creates the tree and always ends in bind, which looks up each child by ID in a
 * fixed order. bind either returns a holder in which every field is set or throws. The holder is
 * immutable, and getRoot gives the view that must be displayed for the bound children to appear.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;
import com.solnevik.healthcheck.R;

public final class PopSportTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final Miui10Calendar monthCalendar;

  @NonNull
  public final ConstraintLayout rlMonth;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final WeekBar weekBar;

  /**
   * The constructor is private, so bind is the only way in, and it calls this only after all
   * thirteen lookups have returned non-null views.
   */
  private PopSportTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dateContaner, @NonNull ImageView ivBack, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull ImageView ivTime,
      @NonNull ConstraintLayout llTopContainer, @NonNull Miui10Calendar monthCalendar,
      @NonNull ConstraintLayout rlMonth, @NonNull TextView tvCurrent, @NonNull TextView tvTitle,
      @NonNull TextView tvToday, @NonNull TextView tvYear, @NonNull WeekBar weekBar) {
    this.rootView = rootView;
    this.dateContaner = dateContaner;
    this.ivBack = ivBack;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivTime = ivTime;
    this.llTopContainer = llTopContainer;
    this.monthCalendar = monthCalendar;
    this.rlMonth = rlMonth;
    this.tvCurrent = tvCurrent;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSportTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no layout parameters for the root, so the root's
    // sizing attributes from the layout take effect only after the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSportTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind needs, instead of the
    // parent. When attachToParent is true, the root is added manually, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_sport_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSportTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips construction and goes straight to the error path,
    // with id left at the lookup that failed. The lookups after it never run.
    missingId: {
      id = R.id.date_contaner;
      RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
      if (dateContaner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.month_calendar;
      // findChildViewById is generic and takes its type from this variable. A view of another
      // class with this ID fails the cast here with a ClassCastException, not with the
      // missing-view error.
      Miui10Calendar monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.rl_month;
      ConstraintLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.week_bar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind accepts only a root of that type. Any other
      // root throws a ClassCastException after all the lookups have succeeded.
      return new PopSportTimePickerBinding((ConstraintLayout) rootView, dateContaner, ivBack,
          ivLast, ivNext, ivTime, llTopContainer, monthCalendar, rlMonth, tvCurrent, tvTitle,
          tvToday, tvYear, weekBar);
    }
    // Example: if date_contaner, iv_back and iv_last are found but iv_next is not, id equals
    // R.id.iv_next. getResourceName then turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
