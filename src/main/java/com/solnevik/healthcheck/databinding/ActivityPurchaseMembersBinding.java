/*
 * Binds the activity_purchase_members layout, whose root is a ConstraintLayout, to nine typed
 * child references: three TextViews, an ImageView, a RecyclerView, a LinearLayout, two
 * ConstraintLayouts and one plain View. A caller gets an instance either from inflate, which
 * creates the layout and then calls bind, or from bind on a root inflated elsewhere. bind finds
 * the nine views in a fixed order and builds the instance only when all exist, so every public
 * field is non-null and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityPurchaseMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so any widget class carrying the view_space id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private ActivityPurchaseMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull ConstraintLayout clBannerContainer,
      @NonNull ImageView ivPay, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout llContentContainer, @NonNull RecyclerView recycler,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.clBannerContainer = clBannerContainer;
    this.ivPay = ivPay;
    this.llContainer = llContainer;
    this.llContentContainer = llContentContainer;
    this.recycler = recycler;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself. The separate addView below
    // does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseMembersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.accept_tv;
      // findChildViewById infers its type from the assignment, so a view with this id of another
      // class fails with ClassCastException rather than null.
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.cl_banner_container;
      ConstraintLayout clBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      // If iv_pay is absent, accept_tv and cl_banner_container were already found and id now holds
      // R.id.iv_pay. The break then skips the remaining six lookups and the return.
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new ActivityPurchaseMembersBinding((ConstraintLayout) rootView, acceptTv,
          clBannerContainer, ivPay, llContainer, llContentContainer, recycler, tvDesc, tvTitle,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
