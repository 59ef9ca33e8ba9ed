/*
 * Wraps the views of R.layout.item_ranking_eat_type, a LinearLayout row with a title text and a
 * ConstraintLayout container. Both inflate overloads pass the new root to bind. bind resolves the
 * two children in a fixed order and either returns a filled instance or throws, naming the first
 * id it could not find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.healthcheck.R;

/**
 * Holds the views of R.layout.item_ranking_eat_type; every field is non-null once bind returns.
 */
public final class ItemRankingEatTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under ll_content_container must really be a ConstraintLayout, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContentContainer;

  private ItemRankingEatTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ConstraintLayout llContentContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llContentContainer = llContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingEatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingEatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params generated
    // by parent without adding it; any adding happens only in the branch below.
    View root = inflater.inflate(R.layout.item_ranking_eat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingEatTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRankingEatTypeBinding((LinearLayout) rootView, tvTitle, llContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
