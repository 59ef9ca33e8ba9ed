/*
 * Holds typed references to the eight child views of the header_food_main layout, rooted in a
 * LinearLayout. The inflate overloads create the tree and both end in bind; bind can also be
 * called on a root inflated elsewhere. bind resolves every child by id in a fixed sequence and
 * builds the holder only if none is missing. A missing child aborts binding with a
 * NullPointerException whose message carries the resource name of the first absent id. The fields
 * are final and set once in the private constructor.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleProgressView;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Created only by bind, so every field is non-null and fixed for the object's lifetime.
 */
public final class HeaderFoodMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final CircleProgressView foodCircle;

  @NonNull
  public final FrameLayout foodContainer;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final LinearLayout rlTopCenter;

  @NonNull
  public final TextView tvEatTitle;

  @NonNull
  public final FontTextView tvLeaveEat;

  @NonNull
  public final TextView tvReconEat;

  private HeaderFoodMainBinding(@NonNull LinearLayout rootView, @NonNull View dashDivider,
      @NonNull CircleProgressView foodCircle, @NonNull FrameLayout foodContainer,
      @NonNull RecyclerView rl, @NonNull LinearLayout rlTopCenter, @NonNull TextView tvEatTitle,
      @NonNull FontTextView tvLeaveEat, @NonNull TextView tvReconEat) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.foodCircle = foodCircle;
    this.foodContainer = foodContainer;
    this.rl = rl;
    this.rlTopCenter = rlTopCenter;
    this.tvEatTitle = tvEatTitle;
    this.tvLeaveEat = tvLeaveEat;
    this.tvReconEat = tvReconEat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFoodMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attachment, and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFoodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that adding to the parent is controlled only by
    // attachToParent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.header_food_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFoodMainBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; the error path after the labeled block reads it to
    // report which view was missing.
    int id;
    missingId: {
      id = R.id.dash_divider;
      // On the first null result, control jumps past the constructor call, and any lookups still
      // pending are skipped.
      View dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.food_circle;
      CircleProgressView foodCircle = ViewBindings.findChildViewById(rootView, id);
      if (foodCircle == null) {
        break missingId;
      }

      id = R.id.food_container;
      FrameLayout foodContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_top_center;
      LinearLayout rlTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_eat_title;
      TextView tvEatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEatTitle == null) {
        break missingId;
      }

      id = R.id.tv_leave_eat;
      FontTextView tvLeaveEat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveEat == null) {
        break missingId;
      }

      id = R.id.tv_recon_eat;
      TextView tvReconEat = ViewBindings.findChildViewById(rootView, id);
      if (tvReconEat == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new HeaderFoodMainBinding((LinearLayout) rootView, dashDivider, foodCircle,
          foodContainer, rl, rlTopCenter, tvEatTitle, tvLeaveEat, tvReconEat);
    }
    // Example: if the first six lookups succeed but tv_leave_eat is absent, id is
    // R.id.tv_leave_eat and the message reads "Missing required view with ID: " followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
