/*
 * Binds a LinearLayout root containing three text views (title, value, nrv) and a line view. The
 * inflate overloads build the tree and call bind. bind resolves the four ids in field order and
 * either constructs the holder or throws naming the first id it cannot find.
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
 * Holds the views of R.layout.item_food_details; every field is non-null once bind returns.
 */
public final class ItemFoodDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final TextView tvNrv;

  @NonNull
  public final View viewLine;

  private ItemFoodDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvVal, @NonNull TextView tvNrv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
    this.tvNrv = tvNrv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a requested attach is done by addView below on a parent
    // that must not be null.
    View root = inflater.inflate(R.layout.item_food_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup. For example, if tv_nrv is absent, tv_title and
    // tv_val resolve, id becomes R.id.tv_nrv, and control jumps to the throw.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.tv_nrv;
      TextView tvNrv = ViewBindings.findChildViewById(rootView, id);
      if (tvNrv == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is a plain View, so only a missing id fails here, never a type mismatch.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root.
      return new ItemFoodDetailsBinding((LinearLayout) rootView, tvTitle, tvVal, tvNrv, viewLine);
    }
    // getResourceName yields the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
