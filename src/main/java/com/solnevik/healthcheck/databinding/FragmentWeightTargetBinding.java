/*
 * Wraps the fragment_weight_target layout so callers get its six inner views as typed final fields
 * instead of looking them up repeatedly. Either inflate overload creates the view tree and passes
 * it to bind, or a caller that already has the inflated root calls bind directly. bind checks each
 * required child in a fixed order and builds the holder only when all are present; otherwise it
 * throws, naming the first absent id. After construction an instance holds no mutable state.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

/**
 * The constructor is private, so instances come only from bind, and every public field therefore
 * refers to a view already checked as present.
 */
public final class FragmentWeightTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBeforeContainer;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llStartContainer;

  @NonNull
  public final LinearLayout llTargetContainer;

  @NonNull
  public final TextView tvBeforeWeight;

  @NonNull
  public final TextView tvTargetWeight;

  private FragmentWeightTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBeforeContainer, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llStartContainer, @NonNull LinearLayout llTargetContainer,
      @NonNull TextView tvBeforeWeight, @NonNull TextView tvTargetWeight) {
    this.rootView = rootView;
    this.llBeforeContainer = llBeforeContainer;
    this.llContainer = llContainer;
    this.llStartContainer = llStartContainer;
    this.llTargetContainer = llTargetContainer;
    this.tvBeforeWeight = tvBeforeWeight;
    this.tvTargetWeight = tvTargetWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, typed as ConstraintLayout because bind casts
    // it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentWeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent without adding the view; attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_weight_target, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightTargetBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried resource id, so after a break it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.ll_before_container;
      // Each lookup searches beneath the root; the order of these lookups decides which id is
      // reported when several are absent.
      LinearLayout llBeforeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_container;
      LinearLayout llStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStartContainer == null) {
        break missingId;
      }

      id = R.id.ll_target_container;
      LinearLayout llTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTargetContainer == null) {
        break missingId;
      }

      id = R.id.tv_before_weight;
      TextView tvBeforeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeWeight == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout; llContainer
      // is a separate child found by id, not the root.
      return new FragmentWeightTargetBinding((ConstraintLayout) rootView, llBeforeContainer,
          llContainer, llStartContainer, llTargetContainer, tvBeforeWeight, tvTargetWeight);
    }
    // Reached only through a break. For example, if ll_before_container and ll_container exist but
    // ll_start_container does not, id equals R.id.ll_start_container and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
