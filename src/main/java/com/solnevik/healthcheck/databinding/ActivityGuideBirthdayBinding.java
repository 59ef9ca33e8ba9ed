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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Binds the layout R.layout.activity_guide_birthday, whose root is a ConstraintLayout and whose
 * nine required children include a DateWheelLayout date picker. Either inflate overload creates
 * the tree and passes it to bind. bind looks up each child in a fixed order and builds the binding
 * only when every one exists. The first id that is absent is reported by name in a
 * NullPointerException.
 */
public final class ActivityGuideBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateWheelLayout calendarPickerBodyVertical;

  @NonNull
  public final RelativeLayout dateContaner;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as FontTextView, so bind requires the view with id iv_next to be that class.
   */
  @NonNull
  public final FontTextView ivNext;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only after all nine lookups in bind have succeeded.
   */
  private ActivityGuideBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateWheelLayout calendarPickerBodyVertical, @NonNull RelativeLayout dateContaner,
      @NonNull ImageView ivBack, @NonNull FontTextView ivNext,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llTopContainer,
      @NonNull TextView tvSkip, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarPickerBodyVertical = calendarPickerBodyVertical;
    this.dateContaner = dateContaner;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.llBottomContainer = llBottomContainer;
    this.llTopContainer = llTopContainer;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation, so the return
    // value stays this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_guide_birthday, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBirthdayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Because id is reassigned just before each search, its value at a break identifies the
    // failing lookup. For example, a tree containing every view except tv_sub_title passes the
    // first seven checks, then breaks with id equal to R.id.tv_sub_title. tv_title is then never
    // searched.
    missingId: {
      id = R.id.calendar_picker_body_vertical;
      // The generic return is cast to DateWheelLayout here, so a view with this id of any other
      // class throws ClassCastException instead of being reported as missing.
      DateWheelLayout calendarPickerBodyVertical = ViewBindings.findChildViewById(rootView, id);
      if (calendarPickerBodyVertical == null) {
        break missingId;
      }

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

      id = R.id.iv_next;
      FontTextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityGuideBirthdayBinding((ConstraintLayout) rootView, calendarPickerBodyVertical,
          dateContaner, ivBack, ivNext, llBottomContainer, llTopContainer, tvSkip, tvSubTitle,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of id so the error names the view. A
    // NullPointerException is then thrown rather than null being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
