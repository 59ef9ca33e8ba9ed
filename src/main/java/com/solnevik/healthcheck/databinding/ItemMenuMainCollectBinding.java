/*
 * Resolves a ConstraintLayout container, a title TextView and an ImageView inside a LinearLayout
 * root and keeps them as final fields. inflate builds the tree and hands it to bind. bind checks
 * the three ids in order and throws on the first one absent, so a returned instance is always
 * complete.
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
 * Holds the views of R.layout.item_menu_main_collect; every field is non-null once bind returns.
 */
public final class ItemMenuMainCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivImage;

  private ItemMenuMainCollectBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout llContentContainer, @NonNull TextView tvTitle, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMainCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. With no container, the inflater does not turn the root's XML
    // layout_width and layout_height into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMainCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_main_collect, parent, false);
    // Attaching after inflation, rather than through attachToRoot, lets the method return the
    // inflated root itself; inflate with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMainCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemMenuMainCollectBinding((LinearLayout) rootView, llContentContainer, tvTitle, ivImage);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // number into a package:type/entry name for the message, so a missing iv_image is reported by
    // name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
