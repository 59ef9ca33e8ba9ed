/*
 * Binds the pop_ranges_select layout under a ConstraintLayout root. It holds two wheel widgets,
 * numBig and numSmall, along with two RelativeLayout containers, two FontTextViews and a plain
 * divider View. inflate produces the view tree, and bind resolves all seven children by id, in
 * declaration order, before the private constructor stores them. Once built, the binding always
 * refers to the same seven views.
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

public final class PopRangesSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NumberWheelView, while numSmall below is the more general WheelView. The layout must
   * declare compatible types, or the assignment in bind throws ClassCastException.
   */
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

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  private PopRangesSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static PopRangesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRangesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, is done by parent.addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_ranges_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRangesSelectBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Seven lookups share one exit: whichever check fails first breaks out with id set to that
    // child, and later children are never looked up.
    missingId: {
      id = R.id.num_big;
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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PopRangesSelectBinding((ConstraintLayout) rootView, numBig, numSmall, timeContainer,
          topContainer, tvCancel, tvConfirm, viewDivider);
    }
    // For example, if top_container is absent, the first three lookups pass, the fourth breaks
    // out, and the message names top_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
