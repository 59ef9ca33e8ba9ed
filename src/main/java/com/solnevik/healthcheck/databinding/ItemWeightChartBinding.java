/*
 * Gives typed access to the PictureLineChart inside an inflated item_weight_chart layout with a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the chart
 * and throws if it is absent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.page.record.chart.PictureLineChart;

public final class ItemWeightChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under picture_line_chart must be a PictureLineChart or a subclass, since bind's
   * assignment casts it.
   */
  @NonNull
  public final PictureLineChart pictureLineChart;

  private ItemWeightChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull PictureLineChart pictureLineChart) {
    this.rootView = rootView;
    this.pictureLineChart = pictureLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent leads to the addView below, which throws
    // NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_weight_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.picture_line_chart;
      PictureLineChart pictureLineChart = ViewBindings.findChildViewById(rootView, id);
      if (pictureLineChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWeightChartBinding((ConstraintLayout) rootView, pictureLineChart);
    }
    // Only a missing chart reaches here, so the message always names picture_line_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
