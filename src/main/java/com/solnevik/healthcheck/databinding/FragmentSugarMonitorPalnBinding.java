/*
 * Gives typed access to the fragment_sugar_monitor_paln layout: its LinearLayout root, the
 * LinearLayout llStartContainer and two RecyclerViews, rlTimes and rlPlans. inflate creates the
 * view tree and delegates to bind. bind resolves the three children by id in declaration order and
 * either builds the holder or throws a NullPointerException naming the first absent id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.fragment_sugar_monitor_paln; every field is non-null once bind returns.
 */
public final class FragmentSugarMonitorPalnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStartContainer;

  @NonNull
  public final RecyclerView rlTimes;

  @NonNull
  public final RecyclerView rlPlans;

  /**
   * Private, so instances only come from bind after all three lookups returned non-null views.
   */
  private FragmentSugarMonitorPalnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStartContainer, @NonNull RecyclerView rlTimes, @NonNull RecyclerView rlPlans) {
    this.rootView = rootView;
    this.llStartContainer = llStartContainer;
    this.rlTimes = rlTimes;
    this.rlPlans = rlPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSugarMonitorPalnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSugarMonitorPalnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means the root is
    // attached at most once, and only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_sugar_monitor_paln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSugarMonitorPalnBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup. For instance, a layout lacking rl_plans
    // passes the first two checks and breaks with id equal to R.id.rl_plans.
    missingId: {
      id = R.id.ll_start_container;
      LinearLayout llStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStartContainer == null) {
        break missingId;
      }

      id = R.id.rl_times;
      RecyclerView rlTimes = ViewBindings.findChildViewById(rootView, id);
      if (rlTimes == null) {
        break missingId;
      }

      id = R.id.rl_plans;
      RecyclerView rlPlans = ViewBindings.findChildViewById(rootView, id);
      if (rlPlans == null) {
        break missingId;
      }

      return new FragmentSugarMonitorPalnBinding((LinearLayout) rootView, llStartContainer, rlTimes, rlPlans);
    }
    // Runs only after a break and converts that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
