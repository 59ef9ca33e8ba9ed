/*
 * Holds the views of the pop_to_stay layout, a RelativeLayout root with a close ImageView and a
 * pay FontTextView. inflate builds the tree and passes its root to bind, which finds both children
 * by ID and either returns the immutable holder or throws, naming the missing view.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class PopToStayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FontTextView tvPay;

  private PopToStayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull FontTextView tvPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopToStayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopToStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root. Manual addView covers
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_to_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopToStayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      FontTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a RelativeLayout for this cast
      // to succeed.
      return new PopToStayBinding((RelativeLayout) rootView, ivClose, tvPay);
    }
    // id holds whichever lookup returned null. A missing iv_close means tv_pay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
