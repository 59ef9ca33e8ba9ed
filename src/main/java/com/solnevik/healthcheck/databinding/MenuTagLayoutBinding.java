/*
 * Exposes the menu_tag_layout layout, a single TextView, through getRoot and tvValue, which both
 * point to that one view. inflate uses the parent only for layout params, attaches the root when
 * asked, and then calls bind, which only checks for null and casts the root.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnevik.healthcheck.R;

public final class MenuTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private MenuTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView itself. With true it would return
    // the parent, a ViewGroup, which the cast in bind cannot accept.
    View root = inflater.inflate(R.layout.menu_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTagLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call is needed because tvValue is the root. The cast throws
    // ClassCastException for any other view type.
    TextView tvValue = (TextView) rootView;

    return new MenuTagLayoutBinding((TextView) rootView, tvValue);
  }
}
