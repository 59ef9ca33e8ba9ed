/*
 * Binds the pop_time_ranges_select layout to a holder for its ConstraintLayout root and seven
 * children: a NumberWheelView and a WheelView, two RelativeLayout containers, cancel and confirm
 * FontTextViews, and a divider view. inflate creates the tree and always finishes through bind.
 * bind looks up every child by ID, stops at the first one that is missing, and otherwise returns a
 * holder whose fields are all non-null. Code using the holder reads the wheels and buttons from
 * these public fields and displays getRoot.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class PopTimeRangesSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberWheelView numBig;

  @NonNull
  public final WheelView numSmall;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final View viewDivider;

  private PopTimeRangesSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberWheelView numBig, @NonNull WheelView numSmall,
      @NonNull RelativeLayout timeContainer, @NonNull RelativeLayout topContainer,
      @NonNull FontTextView tvCancel, @NonNull FontTextView tvConfirm, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.numBig = numBig;
    this.numSmall = numSmall;
    this.timeContainer = timeContainer;
    this.topContainer = topContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeRangesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, leaving the caller to
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeRangesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs to search. A true
    // attachToParent then attaches it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_time_ranges_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeRangesSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.num_big;
      // num_big must resolve to a NumberWheelView. num_small below needs only a WheelView, so the
      // two wheels are typed differently, and a view of the wrong class fails with a
      // ClassCastException at the assignment.
      NumberWheelView numBig = ViewBindings.findChildViewById(rootView, id);
      if (numBig == null) {
        break missingId;
      }

      id = R.id.num_small;
      WheelView numSmall = ViewBindings.findChildViewById(rootView, id);
      if (numSmall == null) {
        break missingId;
      }

      id = R.id.time_container;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is typed as plain View, so any view class with this ID satisfies the lookup.
      // Only its absence fails.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after all seven lookups
      // have passed.
      return new PopTimeRangesSelectBinding((ConstraintLayout) rootView, numBig, numSmall,
          timeContainer, topContainer, tvCancel, tvConfirm, viewDivider);
    }
    // Example: if time_container is missing, the lookups for num_big and num_small have passed, id
    // equals R.id.time_container, and the message names it. The remaining four views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
