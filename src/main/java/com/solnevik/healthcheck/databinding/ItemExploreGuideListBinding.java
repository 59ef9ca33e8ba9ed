/*
 * Holds a LinearLayout root and three text views: title, subtitle and tags. inflate builds the
 * tree and defers to bind. bind resolves the three ids in order and throws for the first one it
 * cannot find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_explore_guide_list; every field is non-null once bind returns.
 */
public final class ItemExploreGuideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTags;

  private ItemExploreGuideListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate plus the optional addView means a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_explore_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreGuideListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_title, tv_sub_title, tv_tags. For example, with tv_sub_title missing, id
    // holds R.id.tv_sub_title at the break and tv_tags is never looked up.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Only reached when all three views were found and the root casts to LinearLayout.
      return new ItemExploreGuideListBinding((LinearLayout) rootView, tvTitle, tvSubTitle, tvTags);
    }
    // The exception text names the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
