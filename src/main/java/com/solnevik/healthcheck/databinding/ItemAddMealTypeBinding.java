/*
 * Binds the item_add_meal_type layout, whose ConstraintLayout root is exposed both through getRoot
 * and as a named field, plus a single TextView. inflate creates the tree, attaches it only on
 * request, and hands it to bind. bind casts the root first, then resolves tv_title, and throws if
 * that child is absent.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemAddMealTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemAddMealTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContentContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the parent contributes layout params only, and the code below
    // handles attachment.
    View root = inflater.inflate(R.layout.item_add_meal_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMealTypeBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when tv_title exists.
    ConstraintLayout llContentContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAddMealTypeBinding((ConstraintLayout) rootView, llContentContainer, tvTitle);
    }
    // Reached only when tv_title is missing, so id is always R.id.tv_title and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
