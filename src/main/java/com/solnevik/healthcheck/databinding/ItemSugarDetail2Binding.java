/*
 * Gives typed access to an inflated item_sugar_detail_2 layout: a ConstraintLayout root with an
 * ImageView, a LinearLayout, two TextViews and the custom FontTextView. inflate builds the tree
 * and hands it to bind. bind finds the five children in order, stops at the first missing one, and
 * builds the object only when all are found, so a returned instance never has a null field.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

public final class ItemSugarDetail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout sugarContainer;

  @NonNull
  public final TextView tvSugarLevel;

  @NonNull
  public final TextView tvSugarSlot;

  /**
   * Typed as FontTextView, so the view under tv_sugar_value in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final FontTextView tvSugarValue;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemSugarDetail2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout sugarContainer, @NonNull TextView tvSugarLevel,
      @NonNull TextView tvSugarSlot, @NonNull FontTextView tvSugarValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.sugarContainer = sugarContainer;
    this.tvSugarLevel = tvSugarLevel;
    this.tvSugarSlot = tvSugarSlot;
    this.tvSugarValue = tvSugarValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSugarDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSugarDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sugar_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSugarDetail2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sugar_container;
      LinearLayout sugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sugarContainer == null) {
        break missingId;
      }

      id = R.id.tv_sugar_level;
      TextView tvSugarLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarLevel == null) {
        break missingId;
      }

      id = R.id.tv_sugar_slot;
      TextView tvSugarSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarSlot == null) {
        break missingId;
      }

      id = R.id.tv_sugar_value;
      // The assignment casts the found view to FontTextView, so a plain TextView with this id
      // would throw ClassCastException rather than take the missing-view path.
      FontTextView tvSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarValue == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemSugarDetail2Binding((ConstraintLayout) rootView, ivIcon, sugarContainer,
          tvSugarLevel, tvSugarSlot, tvSugarValue);
    }
    // id still holds the lookup that failed. For example, it is sugar_container if the icon was
    // found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
