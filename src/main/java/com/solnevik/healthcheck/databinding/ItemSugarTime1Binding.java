/*
 * Gives typed access to an inflated item_sugar_time_1 layout: under a ConstraintLayout root it
 * exposes an ImageView, a RecyclerView, a FrameLayout and a TextView. inflate builds the tree and
 * passes it to bind. bind looks up the four children in order and either returns a fully filled
 * object or throws naming the first missing id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemSugarTime1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Exposed as is; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rlSugarItem;

  @NonNull
  public final FrameLayout slSugarContainer;

  @NonNull
  public final TextView tvTime;

  private ItemSugarTime1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rlSugarItem, @NonNull FrameLayout slSugarContainer,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlSugarItem = rlSugarItem;
    this.slSugarContainer = slSugarContainer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugarTime1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugarTime1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment waits for the addView below.
    View root = inflater.inflate(R.layout.item_sugar_time_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugarTime1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids such as iv_icon and tv_time also appear in other layouts. The search only covers views
      // under rootView, so only this layout's copies are matched.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_sugar_item;
      RecyclerView rlSugarItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSugarItem == null) {
        break missingId;
      }

      id = R.id.sl_sugar_container;
      FrameLayout slSugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (slSugarContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSugarTime1Binding((ConstraintLayout) rootView, ivIcon, rlSugarItem,
          slSugarContainer, tvTime);
    }
    // Only a failed lookup gets here, with id holding that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
