/*
 * Binds the sugar_monitor_level_2 layout: a RelativeLayout root with two required LinearLayout
 * children. inflate builds the tree and passes the root to bind, which resolves both by ID and
 * throws, naming the first one missing.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class SugarMonitorLevel2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final LinearLayout viewBg;

  private SugarMonitorLevel2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectView, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SugarMonitorLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: default layout params, root not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SugarMonitorLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sugar_monitor_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SugarMonitorLevel2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // With select_view found but view_bg missing, id holds R.id.view_bg when the block is left and
    // the message names view_bg.
    missingId: {
      id = R.id.select_view;
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SugarMonitorLevel2Binding((RelativeLayout) rootView, selectView, viewBg);
    }
    // Converts the failed int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
