/*
 * Binds a title TextView, an ImageView and a TagFlowLayout from an external flow-layout library
 * inside a LinearLayout root. inflate creates the view tree and delegates to bind, which resolves
 * the ids in the order tv_title, iv_image, tag_recommend and returns only when all three are
 * found.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.item_menu_main_list; every field is non-null once bind returns.
 */
public final class ItemMenuMainListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to LinearLayout, so passing any
   * other root fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TagFlowLayout tagRecommend;

  private ItemMenuMainListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivImage, @NonNull TagFlowLayout tagRecommend) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivImage = ivImage;
    this.tagRecommend = tagRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuMainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // findChildViewById is generic, so if tag_recommend names a view of a different class, the
      // assignment throws ClassCastException instead of breaking out with a missing-id message.
      id = R.id.tag_recommend;
      TagFlowLayout tagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tagRecommend == null) {
        break missingId;
      }

      return new ItemMenuMainListBinding((LinearLayout) rootView, tvTitle, ivImage, tagRecommend);
    }
    // Only the first absent id is reported: a root lacking both iv_image and tag_recommend yields
    // a message naming iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
