/*
 * Gives typed, non-null references to the root ConstraintLayout and six child views of the
 * item_weight_record layout. Callers either inflate that layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id and then builds the object through the private constructor. The fields are final and
 * set once, so a binding stays tied to one view tree for its whole life.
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

public final class ItemWeightRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemWeightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvNoImage, @NonNull TextView tvTime,
      @NonNull TextView tvWeight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvNoImage = tvNoImage;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, so the inflater returns the layout root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_weight_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_noImage;
      TextView tvNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemWeightRecordBinding((ConstraintLayout) rootView, ivImage, ivSelect, tvNoImage,
          tvTime, tvWeight, viewLine);
    }
    // If iv_image and iv_select are found but tv_noImage is not, id still holds R.id.tv_noImage
    // here, so that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
