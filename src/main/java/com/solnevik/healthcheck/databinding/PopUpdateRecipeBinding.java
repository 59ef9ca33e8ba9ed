/*
 * Binds the pop_update_recipe layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the layout and then hands the root to bind.
 * Callers that already hold an inflated root can call bind directly. bind finds the three required
 * children and throws if any is absent; otherwise it wraps them with the root in a holder whose
 * fields never change.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class PopUpdateRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final TextView tvClockCount;

  private PopUpdateRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivChange, @NonNull TextView tvClockCount) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivChange = ivChange;
    this.tvClockCount = tvClockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply to the root. Attaching is done
    // by hand below, so the root is added once. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pop_update_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateRecipeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id last tried names the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tv_clock_count;
      TextView tvClockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClockCount == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout; any other root class fails here with
      // ClassCastException.
      return new PopUpdateRecipeBinding((ConstraintLayout) rootView, ivCancel, ivChange,
          tvClockCount);
    }
    // For example, if iv_change is absent, id still holds R.id.iv_change, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
