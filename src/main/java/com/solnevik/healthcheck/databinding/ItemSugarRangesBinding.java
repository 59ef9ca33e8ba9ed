/*
 * Gives typed access to the four TextViews of an inflated item_sugar_ranges layout, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind. bind finds
 * tv_1, tv_1_divider, tv_1_end and tv_1_start in that order and builds the object only when all
 * four exist.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemSugarRangesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Divider;

  @NonNull
  public final TextView tv1End;

  @NonNull
  public final TextView tv1Start;

  /**
   * Private, so the only way in is through bind's checks.
   */
  private ItemSugarRangesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv1Divider, @NonNull TextView tv1End, @NonNull TextView tv1Start) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv1Divider = tv1Divider;
    this.tv1End = tv1End;
    this.tv1Start = tv1Start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugarRangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugarRangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Adding the root to the parent happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sugar_ranges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugarRangesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only if tv_1 was found; a miss here leaves id at tv_1_divider for the message.
      id = R.id.tv_1_divider;
      TextView tv1Divider = ViewBindings.findChildViewById(rootView, id);
      if (tv1Divider == null) {
        break missingId;
      }

      id = R.id.tv_1_end;
      TextView tv1End = ViewBindings.findChildViewById(rootView, id);
      if (tv1End == null) {
        break missingId;
      }

      id = R.id.tv_1_start;
      TextView tv1Start = ViewBindings.findChildViewById(rootView, id);
      if (tv1Start == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any layout other than ConstraintLayout.
      return new ItemSugarRangesBinding((ConstraintLayout) rootView, tv1, tv1Divider, tv1End,
          tv1Start);
    }
    // getResourceName gives the full name of the failed id, which is joined to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
