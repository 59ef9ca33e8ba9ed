/*
 * Turns the inflated R.layout.tool_bar_layout tree into four typed child views plus the
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up tv_right, iv_back, ll_top_container and title in that order and throws for the first
 * that is absent, so a returned instance holds all four.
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
 * Holds the views of R.layout.tool_bar_layout; every field is non-null once bind returns.
 */
public final class ToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout that bind finds by id below the root, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView title;

  private ToolBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRight, @NonNull ImageView ivBack, @NonNull LinearLayout llTopContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.tvRight = tvRight;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards so that bind receives this layout's root,
    // not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ToolBarLayoutBinding((LinearLayout) rootView, tvRight, ivBack, llTopContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
