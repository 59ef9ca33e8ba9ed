/*
 * Binds the pop_date_picker layout, which holds a DateWheelLayout, a RelativeLayout, two
 * ImageViews and a TextView under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind; bind resolves the five ids in order and builds the binding only if none is missing,
 * otherwise it throws naming the first absent id. The id calendar_picker_body_vertical is also
 * used by PopCalendarPickerBinding, where it is read as a CalendarView; each binding searches only
 * under its own root, so the two do not conflict.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.solnevik.healthcheck.R;

public final class PopDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateWheelLayout calendarPickerBodyVertical;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvTitle;

  private PopDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateWheelLayout calendarPickerBodyVertical, @NonNull RelativeLayout dateContaner,
      @NonNull ImageView ivClose, @NonNull ImageView ivSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarPickerBodyVertical = calendarPickerBodyVertical;
    this.dateContaner = dateContaner;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's own root for bind; with
    // attachToParent true the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDatePickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from here skips the return and goes to the throw, leaving id at the failing lookup,
    // for example R.id.iv_close if that view is absent.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new PopDatePickerBinding((ConstraintLayout) rootView, calendarPickerBodyVertical,
          dateContaner, ivClose, ivSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
