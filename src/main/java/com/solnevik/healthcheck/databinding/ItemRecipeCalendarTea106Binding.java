/*
 * Wraps the views of R.layout.item_recipe_calendar_tea_106, a LinearLayout with an icon image and
 * three texts. Both inflate overloads pass the new root to bind. bind resolves the four children
 * in declaration order and stops at the first gap by breaking out of its labeled block. Its
 * exception then reports that id, so a partial binding is never returned.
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
 * Holds the views of R.layout.item_recipe_calendar_tea_106; every field is non-null once bind returns.
 */
public final class ItemRecipeCalendarTea106Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeaIcon;

  @NonNull
  public final TextView tvTeaTitle;

  @NonNull
  public final TextView tvTea;

  @NonNull
  public final TextView tvNoice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRecipeCalendarTea106Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeaIcon, @NonNull TextView tvTeaTitle, @NonNull TextView tvTea, @NonNull TextView tvNoice) {
    this.rootView = rootView;
    this.ivTeaIcon = ivTeaIcon;
    this.tvTeaTitle = tvTeaTitle;
    this.tvTea = tvTea;
    this.tvNoice = tvNoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCalendarTea106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCalendarTea106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row, so the attachToParent branch below is the
    // only place the row gets added.
    View root = inflater.inflate(R.layout.item_recipe_calendar_tea_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCalendarTea106Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: with tv_tea and tv_noice both absent, the block exits
      // at the third lookup with id = R.id.tv_tea, and tv_noice is never checked.
      id = R.id.iv_tea_icon;
      ImageView ivTeaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaIcon == null) {
        break missingId;
      }

      id = R.id.tv_tea_title;
      TextView tvTeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaTitle == null) {
        break missingId;
      }

      id = R.id.tv_tea;
      TextView tvTea = ViewBindings.findChildViewById(rootView, id);
      if (tvTea == null) {
        break missingId;
      }

      id = R.id.tv_noice;
      TextView tvNoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoice == null) {
        break missingId;
      }

      return new ItemRecipeCalendarTea106Binding((LinearLayout) rootView, ivTeaIcon, tvTeaTitle, tvTea, tvNoice);
    }
    // Runs only after a break; a successful pass returns inside the block and never reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
