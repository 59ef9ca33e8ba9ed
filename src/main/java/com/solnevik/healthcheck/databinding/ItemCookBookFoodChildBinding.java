/*
 * Holds an inflated LinearLayout together with two text views and a divider-like view found inside
 * it. The inflate overloads build the view tree and pass it to bind. bind resolves the three ids
 * in order and stops at the first one it cannot find.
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
 * Holds the views of R.layout.item_cook_book_food_child; every field is non-null once bind returns.
 */
public final class ItemCookBookFoodChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final View viewLine;

  private ItemCookBookFoodChildBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvVal, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvVal = tvVal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookBookFoodChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookBookFoodChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the detached root. The optional addView then
    // attaches it exactly once.
    View root = inflater.inflate(R.layout.item_cook_book_food_child, parent, false);
    // Only safe with a non-null parent; the null check is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookBookFoodChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so after any break it holds the id that failed. Views found
    // earlier are discarded.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view class carrying this id passes; only its
      // absence fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCookBookFoodChildBinding((LinearLayout) rootView, tvName, tvVal, viewLine);
    }
    // The message reports the missing id by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
