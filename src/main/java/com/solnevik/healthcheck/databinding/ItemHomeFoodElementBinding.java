/*
 * Binds item_home_food_element, a LinearLayout root holding an ImageView, a TextSeekbar and two
 * TextViews. The inflate overloads and direct bind calls all end in bind, which finds the four
 * children by id in order and throws a NullPointerException naming the first one missing.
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
import com.solnevik.healthcheck.views.TextSeekbar;

public final class ItemHomeFoodElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVal;

  /**
   * The lookup's result is cast to TextSeekbar, so a view of a different class at text_seekbar
   * throws ClassCastException.
   */
  @NonNull
  public final TextSeekbar textSeekbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVal;

  private ItemHomeFoodElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVal,
      @NonNull TextSeekbar textSeekbar, @NonNull TextView tvName, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.ivVal = ivVal;
    this.textSeekbar = textSeekbar;
    this.tvName = tvName;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFoodElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFoodElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which is the argument
    // bind requires.
    View root = inflater.inflate(R.layout.item_home_food_element, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFoodElementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // id always names the most recent lookup, so on a break it identifies the missing child; with
    // iv_val present and text_seekbar absent, the message names text_seekbar.
    missingId: {
      id = R.id.iv_val;
      ImageView ivVal = ViewBindings.findChildViewById(rootView, id);
      if (ivVal == null) {
        break missingId;
      }

      id = R.id.text_seekbar;
      TextSeekbar textSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbar == null) {
        break missingId;
      }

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

      // Reached only with all four children found; the cast makes bind reject a root that is not a
      // LinearLayout.
      return new ItemHomeFoodElementBinding((LinearLayout) rootView, ivVal, textSeekbar, tvName,
          tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
