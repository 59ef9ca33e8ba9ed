/*
 * Binds the pop_recipe_date_picker layout: a ConstraintLayout root holding a DateWheelLayout from
 * the wheelpicker library, a RelativeLayout field named dateContaner and two TextViews. Both
 * inflate overloads end in bind. bind resolves the four children in order and constructs the
 * binding only once all are found, so the public fields are never null on a returned instance.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.solnevik.healthcheck.R;

public final class PopRecipeDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DateWheelLayout, so the layout view with this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DateWheelLayout calendarPickerBodyVertical;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final TextView tvStartPlan;

  @NonNull
  public final TextView tvTitle;

  private PopRecipeDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateWheelLayout calendarPickerBodyVertical,
      @NonNull RelativeLayout dateContaner, @NonNull TextView tvStartPlan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarPickerBodyVertical = calendarPickerBodyVertical;
    this.dateContaner = dateContaner;
    this.tvStartPlan = tvStartPlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecipeDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecipeDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only sets up layout params; this
    // keeps the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.pop_recipe_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecipeDatePickerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.calendar_picker_body_vertical;
      DateWheelLayout calendarPickerBodyVertical = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerBodyVertical == null) {
        break missingId;
      }

      id = R.id.date_contaner;
      RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
      if (dateContaner == null) {
        break missingId;
      }

      id = R.id.tv_start_plan;
      TextView tvStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found at this point. The unchecked cast means a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new PopRecipeDatePickerBinding((ConstraintLayout) rootView,
          calendarPickerBodyVertical, dateContaner, tvStartPlan, tvTitle);
    }
    // The resource name, such as one ending in id/tv_title, is appended to the message so the
    // failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
