/*
 * Binds a LinearLayout root with a ConstraintLayout container and an image inside it. The inflate
 * overloads create the tree and call bind. bind finds ll_content_container and then iv_image,
 * throwing for whichever is first missing.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_exporle_experience; every field is non-null once bind returns.
 */
public final class ItemExporleExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final ImageView ivImage;

  private ItemExporleExperienceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout llContentContainer, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExporleExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExporleExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_exporle_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExporleExperienceBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so the code after the block can report exactly the one
    // that failed.
    missingId: {
      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Both children were found; an unexpected root type still fails at the LinearLayout cast.
      return new ItemExporleExperienceBinding((LinearLayout) rootView, llContentContainer, ivImage);
    }
    // getResourceName maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
