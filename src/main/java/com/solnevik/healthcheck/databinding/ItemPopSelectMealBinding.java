/*
 * Holds two TextViews (tv_title, tv_value) and two ImageViews (iv_pic, iv_arrow) found inside a
 * LinearLayout root. inflate creates the view tree and hands it to bind, which searches the ids in
 * that order and returns an instance only after all four are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_pop_select_meal; every field is non-null once bind returns.
 */
public final class ItemPopSelectMealBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot. bind's cast requires the view passed in to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivArrow;

  private ItemPopSelectMealBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull ImageView ivPic, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.ivPic = ivPic;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopSelectMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSelectMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent, if given, only shapes the root's LayoutParams.
    // The addView below attaches it, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_select_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopSelectMealBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with id
    // still set. For example, a missing iv_arrow is reported after the other three were found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new ItemPopSelectMealBinding((LinearLayout) rootView, tvTitle, tvValue, ivPic, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
