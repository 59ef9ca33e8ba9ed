/*
 * Wraps the views of R.layout.item_self_check, a LinearLayout row with a title, a description text
 * and an image. The inflate overloads inflate the row and pass its root to bind. bind looks up
 * title, description and image in turn. It builds the instance only when all three exist and
 * otherwise throws with the first missing id's resource name.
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
 * Holds the views of R.layout.item_self_check; every field is non-null once bind returns.
 */
public final class ItemSelfCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so each instance comes from bind with every view already checked.
   */
  private ItemSelfCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored, and the later container applies
    // its default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_self_check, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the report: with tv_desc and iv_image both missing, the block exits
      // holding R.id.tv_desc.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast.
      return new ItemSelfCheckBinding((LinearLayout) rootView, tvTitle, tvDesc, ivImage);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
