/*
 * Binds R.layout.item_fuc_info, a ConstraintLayout with an image, a SwitchCompat and a text view,
 * to typed final fields. The inflate overloads create the tree and pass its root to bind, which
 * finds the three children and hands them to the private constructor. bind can also wrap a view
 * that was inflated elsewhere.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemFucInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to ConstraintLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final SwitchCompat switchSc;

  @NonNull
  public final TextView tvName;

  private ItemFucInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDrag,
      @NonNull SwitchCompat switchSc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.switchSc = switchSc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFucInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFucInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which is what bind needs. parent
    // only lends layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fuc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFucInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      // The id is stored before each lookup so that after a break it names the missing view. If
      // ivDrag is found but the switch is not, the message names R.id.switch_sc.
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.switch_sc;
      SwitchCompat switchSc = ViewBindings.findChildViewById(rootView, id);
      if (switchSc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFucInfoBinding((ConstraintLayout) rootView, ivDrag, switchSc, tvName);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
