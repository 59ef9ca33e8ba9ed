/*
 * Binds the menu_tag_ban_people layout, whose root is itself a TextView. The same view object is
 * stored both as rootView and as tvValue. bind does no child lookup, so any TextView root is
 * accepted. inflate attaches the root to the parent when asked and then goes through bind.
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

public final class MenuTagBanPeopleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private MenuTagBanPeopleBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTagBanPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTagBanPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_tag_ban_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTagBanPeopleBinding bind(@NonNull View rootView) {
    // The check turns a null argument into a NullPointerException named rootView before the cast.
    // The @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvValue = (TextView) rootView;

    return new MenuTagBanPeopleBinding((TextView) rootView, tvValue);
  }
}
