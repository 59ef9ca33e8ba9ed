/*
 * Collects five child views of a LinearLayout row: two ImageViews (iv_icon, iv_vip) and three
 * TextViews (tv_title, tv_introduction, tv_going). inflate produces the view tree and calls bind.
 * bind searches each id in that order and either builds the instance from all five or throws, so
 * callers can use every field without null checks.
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
 * Holds the views of R.layout.item_menus_item; every field is non-null once bind returns.
 */
public final class ItemMenusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvGoing;

  private ItemMenusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvIntroduction, @NonNull ImageView ivVip, @NonNull TextView tvGoing) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvIntroduction = tvIntroduction;
    this.ivVip = ivVip;
    this.tvGoing = tvGoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the root's XML layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the return value the
    // root itself, which bind then searches.
    View root = inflater.inflate(R.layout.item_menus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenusItemBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups, each of which sets id first, so a break carries the id that failed.
    // For example, a missing tv_going leaves id equal to R.id.tv_going after the first four
    // succeeded.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_going;
      TextView tvGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoing == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ItemMenusItemBinding((LinearLayout) rootView, ivIcon, tvTitle, tvIntroduction, ivVip, tvGoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
