/*
 * Resolves seven child views of a LinearLayout item: five TextViews (tv_product_name,
 * tv_copywriting, tv_price, tv_old_price, tv_tag_view_small), an ImageView iv_tag and a
 * ConstraintLayout ll_content_container. inflate produces the tree and calls bind, which searches
 * the ids in their constructor order. bind builds the instance only once every lookup succeeds;
 * otherwise it throws with the first missing id.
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

/**
 * Holds the views of R.layout.item_purchase_members; every field is non-null once bind returns.
 */
public final class ItemPurchaseMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvCopywriting;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final ImageView ivTag;

  /**
   * Typed as ConstraintLayout, so a view with this id of another class makes bind throw
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final TextView tvTagViewSmall;

  private ItemPurchaseMembersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProductName, @NonNull TextView tvCopywriting, @NonNull TextView tvPrice, @NonNull TextView tvOldPrice, @NonNull ImageView ivTag, @NonNull ConstraintLayout llContentContainer, @NonNull TextView tvTagViewSmall) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvCopywriting = tvCopywriting;
    this.tvPrice = tvPrice;
    this.tvOldPrice = tvOldPrice;
    this.ivTag = ivTag;
    this.llContentContainer = llContentContainer;
    this.tvTagViewSmall = tvTagViewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's XML layout attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape LayoutParams while the call still
    // returns the root. The addView below then attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseMembersBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the message: a root missing both tv_price and iv_tag reports
    // tv_price, because the block is left at the first null and id keeps that value.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_copywriting;
      TextView tvCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywriting == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_tag_view_small;
      TextView tvTagViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTagViewSmall == null) {
        break missingId;
      }

      // Reached only after all seven are found; the cast requires the root to be a LinearLayout.
      return new ItemPurchaseMembersBinding((LinearLayout) rootView, tvProductName, tvCopywriting, tvPrice, tvOldPrice, ivTag, llContentContainer, tvTagViewSmall);
    }
    // getResourceName converts the int id to a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
