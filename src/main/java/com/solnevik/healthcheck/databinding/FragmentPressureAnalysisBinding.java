/*
 * Binds the views of the fragment_pressure_analysis layout to typed final fields, so callers reach
 * each view without repeated lookups. Callers get an instance from one of the two inflate methods,
 * or from bind on a view that is already inflated; both inflate methods end in bind. bind looks up
 * all 22 child ids in a fixed order. It either builds the binding or throws, naming the first id
 * it could not find. The fields are final, so each one holds the same view object for the whole
 * life of the binding.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class FragmentPressureAnalysisBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root view to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FontTextView and TextView fields are looked up the same way. findChildViewById returns a
   * generic type, so each assignment in bind takes its static type from the variable it is stored
   * in.
   */
  @NonNull
  public final FontTextView averageSs;

  @NonNull
  public final TextView averageSs1;

  @NonNull
  public final TextView averageSs1Unit;

  @NonNull
  public final FontTextView averageSz;

  @NonNull
  public final TextView averageSz1;

  @NonNull
  public final TextView averageSzUnit;

  /**
   * A chart view whose data is filled in by callers; this class only locates it.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llChartEmpty;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final FontTextView top1;

  @NonNull
  public final FontTextView top2;

  @NonNull
  public final FontTextView tvMaxSs;

  @NonNull
  public final TextView tvMaxSs2;

  @NonNull
  public final TextView tvMaxSsUnit;

  @NonNull
  public final FontTextView tvMaxSz;

  @NonNull
  public final TextView tvMaxSz2;

  @NonNull
  public final TextView tvMaxSzUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only caller. It runs only after every lookup has succeeded, which is
   * what makes each field non-null.
   */
  private FragmentPressureAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView averageSs, @NonNull TextView averageSs1,
      @NonNull TextView averageSs1Unit, @NonNull FontTextView averageSz,
      @NonNull TextView averageSz1, @NonNull TextView averageSzUnit, @NonNull LineChart lineChart,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llChartEmpty,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull FontTextView top1,
      @NonNull FontTextView top2, @NonNull FontTextView tvMaxSs, @NonNull TextView tvMaxSs2,
      @NonNull TextView tvMaxSsUnit, @NonNull FontTextView tvMaxSz, @NonNull TextView tvMaxSz2,
      @NonNull TextView tvMaxSzUnit, @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.averageSs = averageSs;
    this.averageSs1 = averageSs1;
    this.averageSs1Unit = averageSs1Unit;
    this.averageSz = averageSz;
    this.averageSz1 = averageSz1;
    this.averageSzUnit = averageSzUnit;
    this.lineChart = lineChart;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llChartEmpty = llChartEmpty;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.top1 = top1;
    this.top2 = top2;
    this.tvMaxSs = tvMaxSs;
    this.tvMaxSs2 = tvMaxSs2;
    this.tvMaxSsUnit = tvMaxSsUnit;
    this.tvMaxSz = tvMaxSz;
    this.tvMaxSz2 = tvMaxSz2;
    this.tvMaxSzUnit = tvMaxSzUnit;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, and the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentPressureAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Android then ignores the root element's layout_ attributes, because
    // no parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so inflate returns the layout's own root rather than
    // the parent. The parent, when given, still supplies the layout params, and any attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.fragment_pressure_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw below. The block can't finish
    // normally, because its last statement returns.
    missingId: {
      id = R.id.average_ss;
      // Lookups run in declaration order, so when several ids are absent the message names the
      // earliest. For example, if line_chart and tv_time are both missing, the break happens at
      // line_chart, and id holds that value.
      FontTextView averageSs = ViewBindings.findChildViewById(rootView, id);
      if (averageSs == null) {
        break missingId;
      }

      id = R.id.average_ss_1;
      TextView averageSs1 = ViewBindings.findChildViewById(rootView, id);
      if (averageSs1 == null) {
        break missingId;
      }

      id = R.id.average_ss_1_unit;
      TextView averageSs1Unit = ViewBindings.findChildViewById(rootView, id);
      if (averageSs1Unit == null) {
        break missingId;
      }

      id = R.id.average_sz;
      FontTextView averageSz = ViewBindings.findChildViewById(rootView, id);
      if (averageSz == null) {
        break missingId;
      }

      id = R.id.average_sz_1;
      TextView averageSz1 = ViewBindings.findChildViewById(rootView, id);
      if (averageSz1 == null) {
        break missingId;
      }

      id = R.id.average_sz_unit;
      TextView averageSzUnit = ViewBindings.findChildViewById(rootView, id);
      if (averageSzUnit == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_chart_empty;
      LinearLayout llChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llChartEmpty == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.top_1;
      FontTextView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top_2;
      FontTextView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tv_max_ss;
      FontTextView tvMaxSs = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSs == null) {
        break missingId;
      }

      id = R.id.tv_max_ss_2;
      TextView tvMaxSs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSs2 == null) {
        break missingId;
      }

      id = R.id.tv_max_ss_unit;
      TextView tvMaxSsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSsUnit == null) {
        break missingId;
      }

      id = R.id.tv_max_sz;
      FontTextView tvMaxSz = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSz == null) {
        break missingId;
      }

      id = R.id.tv_max_sz_2;
      TextView tvMaxSz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSz2 == null) {
        break missingId;
      }

      id = R.id.tv_max_sz_unit;
      TextView tvMaxSzUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSzUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned views. The cast is the last check left.
      return new FragmentPressureAnalysisBinding((ConstraintLayout) rootView, averageSs,
          averageSs1, averageSs1Unit, averageSz, averageSz1, averageSzUnit, lineChart, ll1, ll2,
          llChartEmpty, rl1, rl2, top1, top2, tvMaxSs, tvMaxSs2, tvMaxSsUnit, tvMaxSz, tvMaxSz2,
          tvMaxSzUnit, tvTime, tvUnit);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.solnevik.healthcheck:id/tv_unit, so the message names the layout id and not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
