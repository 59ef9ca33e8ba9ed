/*
 * Wraps the menu_tag_recommend_people layout, which consists of one TextView that serves as both
 * the root and tvValue. Both inflate overloads end in bind. bind only checks for null and casts,
 * so the binding holds a single view under two names.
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

public final class MenuTagRecommendPeopleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private MenuTagRecommendPeopleBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTagRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTagRecommendPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_tag_recommend_people, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTagRecommendPeopleBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull, because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvValue = (TextView) rootView;

    return new MenuTagRecommendPeopleBinding((TextView) rootView, tvValue);
  }
}
