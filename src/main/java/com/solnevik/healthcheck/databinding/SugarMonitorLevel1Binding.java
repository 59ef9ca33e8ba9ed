/*
 * Binds the sugar_monitor_level_1 layout: a LinearLayout root holding a required RecyclerView and
 * TextView. inflate creates the tree and delegates to bind, which looks up both children by ID and
 * throws if either is absent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class SugarMonitorLevel1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlItem;

  @NonNull
  public final TextView tvTime;

  private SugarMonitorLevel1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlItem,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SugarMonitorLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: default layout params, root not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SugarMonitorLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives proper layout params while leaving
    // attachment to addView.
    View root = inflater.inflate(R.layout.sugar_monitor_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SugarMonitorLevel1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If rl_item is missing, id is still R.id.rl_item at the break, so tv_time is never searched
    // and the message names rl_item.
    missingId: {
      id = R.id.rl_item;
      RecyclerView rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SugarMonitorLevel1Binding((LinearLayout) rootView, rlItem, tvTime);
    }
    // getResourceName yields the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
