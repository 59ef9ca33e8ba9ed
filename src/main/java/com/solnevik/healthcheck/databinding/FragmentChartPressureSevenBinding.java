/*
 * Holds typed references to the fourteen views of the fragment_chart_pressure_seven layout, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves every required id beneath that root and passes the
 * results to the private constructor. A missing id stops the process with a NullPointerException
 * that names it, so a returned instance has every field set.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solnevik.healthcheck.R;

public final class FragmentChartPressureSevenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and read through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyAddHeart;

  @NonNull
  public final ImageView emptyAddPressure;

  @NonNull
  public final LinearLayout flag1;

  @NonNull
  public final LinearLayout flag2;

  /**
   * The two LineChart fields come from the MPAndroidChart library and are looked up like the
   * platform widgets, so the layout must declare these ids with that view class or the assignment
   * in bind fails at runtime.
   */
  @NonNull
  public final LineChart heartChart;

  @NonNull
  public final FrameLayout heartContainer;

  @NonNull
  public final LinearLayout heartEmptyContainer;

  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout pressureChartContainer;

  @NonNull
  public final FrameLayout pressureContainer;

  @NonNull
  public final LinearLayout pressureEmptyContainer;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  /**
   * Only bind calls this constructor, and only after every argument has been found, so the fields
   * need no null checks later.
   */
  private FragmentChartPressureSevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyAddHeart, @NonNull ImageView emptyAddPressure,
      @NonNull LinearLayout flag1, @NonNull LinearLayout flag2, @NonNull LineChart heartChart,
      @NonNull FrameLayout heartContainer, @NonNull LinearLayout heartEmptyContainer,
      @NonNull ImageButton ivRecordBtn, @NonNull LineChart lineChart,
      @NonNull LinearLayout pressureChartContainer, @NonNull FrameLayout pressureContainer,
      @NonNull LinearLayout pressureEmptyContainer, @NonNull TextView time1,
      @NonNull TextView time2) {
    this.rootView = rootView;
    this.emptyAddHeart = emptyAddHeart;
    this.emptyAddPressure = emptyAddPressure;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.heartChart = heartChart;
    this.heartContainer = heartContainer;
    this.heartEmptyContainer = heartEmptyContainer;
    this.ivRecordBtn = ivRecordBtn;
    this.lineChart = lineChart;
    this.pressureChartContainer = pressureChartContainer;
    this.pressureContainer = pressureContainer;
    this.pressureEmptyContainer = pressureEmptyContainer;
    this.time1 = time1;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPressureSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPressureSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand afterwards, so the inflater can
    // still use parent for layout parameters while bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_chart_pressure_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartPressureSevenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the first view not
    // found; the lookup order decides which id is reported when several views are missing.
    missingId: {
      id = R.id.empty_add_heart;
      ImageView emptyAddHeart = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddHeart == null) {
        break missingId;
      }

      id = R.id.empty_add_pressure;
      ImageView emptyAddPressure = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddPressure == null) {
        break missingId;
      }

      id = R.id.flag_1;
      LinearLayout flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.flag_2;
      LinearLayout flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.heart_chart;
      LineChart heartChart = ViewBindings.findChildViewById(rootView, id);
      if (heartChart == null) {
        break missingId;
      }

      id = R.id.heart_container;
      FrameLayout heartContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartContainer == null) {
        break missingId;
      }

      id = R.id.heart_empty_container;
      LinearLayout heartEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (heartEmptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pressure_chart_container;
      LinearLayout pressureChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureChartContainer == null) {
        break missingId;
      }

      id = R.id.pressure_container;
      FrameLayout pressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureContainer == null) {
        break missingId;
      }

      id = R.id.pressure_empty_container;
      LinearLayout pressureEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressureEmptyContainer == null) {
        break missingId;
      }

      id = R.id.time_1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChartPressureSevenBinding((ConstraintLayout) rootView, emptyAddHeart,
          emptyAddPressure, flag1, flag2, heartChart, heartContainer, heartEmptyContainer,
          ivRecordBtn, lineChart, pressureChartContainer, pressureContainer, pressureEmptyContainer,
          time1, time2);
    }
    // Example: if flag_1 is absent, the first two lookups pass, id holds R.id.flag_1 at the break,
    // and getResourceName gives a name of the form package:id/flag_1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
