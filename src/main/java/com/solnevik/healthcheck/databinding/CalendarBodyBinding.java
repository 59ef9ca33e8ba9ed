/*
 * Gives typed access to the calendar body layout, a LinearLayout root holding a RecyclerView and a
 * GridView. inflate builds the tree from calendar_body without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind resolves both children by id and throws if either
 * is absent. A returned binding therefore always has both fields set.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class CalendarBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarBodyContent;

  @NonNull
  public final GridView calendarBodyWeek;

  private CalendarBodyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView calendarBodyContent, @NonNull GridView calendarBodyWeek) {
    this.rootView = rootView;
    this.calendarBodyContent = calendarBodyContent;
    this.calendarBodyWeek = calendarBodyWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBodyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // calendar_body_content is checked before calendar_body_week. If both are missing, only
      // calendar_body_content is reported.
      id = R.id.calendar_body_content;
      RecyclerView calendarBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyContent == null) {
        break missingId;
      }

      id = R.id.calendar_body_week;
      GridView calendarBodyWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyWeek == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws a ClassCastException after both
      // lookups succeed.
      return new CalendarBodyBinding((LinearLayout) rootView, calendarBodyContent, calendarBodyWeek);
    }
    // Reached only through the break, with id still holding the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
