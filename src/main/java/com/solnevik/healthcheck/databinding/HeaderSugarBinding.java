/*
 * Gives typed access to the header_sugar layout: a LinearLayout root holding a CustomScatter
 * chart, a CardView and a TextView. Inflating always ends in bind, which finds the three children
 * by id in a fixed order. If all three are present it builds the holder; otherwise it throws,
 * naming the first id it could not find. The fields are final and are set once.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.page.record.chart.CustomScatter;

public final class HeaderSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CustomScatter, so the view found under chart must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final CustomScatter chart;

  @NonNull
  public final CardView sugarContainer;

  @NonNull
  public final TextView tvTime;

  private HeaderSugarBinding(@NonNull LinearLayout rootView, @NonNull CustomScatter chart,
      @NonNull CardView sugarContainer, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chart = chart;
    this.sugarContainer = sugarContainer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately, depending on
    // attachToParent.
    View root = inflater.inflate(R.layout.header_sugar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSugarBinding bind(@NonNull View rootView) {
    // Always holds the id last tried, which the error path turns into a resource name.
    int id;
    missingId: {
      id = R.id.chart;
      // A null here jumps straight to the throw; the later sugar_container and tv_time lookups are
      // not attempted.
      CustomScatter chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.sugar_container;
      CardView sugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sugarContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a LinearLayout.
      return new HeaderSugarBinding((LinearLayout) rootView, chart, sugarContainer, tvTime);
    }
    // Example: if chart and sugar_container resolve but tv_time does not, id equals R.id.tv_time
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
