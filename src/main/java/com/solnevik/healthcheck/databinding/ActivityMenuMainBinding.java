/*
 * Binds the six required child views of the main menu layout, among them the two RecyclerViews
 * recyclerCollect and recyclerMenus, to final fields. Both inflate methods reach bind, which
 * either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first absent id.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ActivityMenuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerCollect;

  @NonNull
  public final RecyclerView recyclerMenus;

  @NonNull
  public final TextView tvMenusTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMenuMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recyclerCollect,
      @NonNull RecyclerView recyclerMenus, @NonNull TextView tvMenusTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTopContainer = llTopContainer;
    this.recyclerCollect = recyclerCollect;
    this.recyclerMenus = recyclerMenus;
    this.tvMenusTitle = tvMenusTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment, so the root gets
   * no LayoutParams from a parent when it is inflated.
   */
  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_back, ll_top_container, recycler_collect, recycler_menus,
   * tv_menus_title, tv_title. A null result at any step skips the remaining lookups and the
   * constructor call.
   */
  @NonNull
  public static ActivityMenuMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      // recyclerCollect and recyclerMenus are only checked for presence here; this class attaches
      // no adapter or layout manager to either of them.
      id = R.id.recycler_collect;
      RecyclerView recyclerCollect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollect == null) {
        break missingId;
      }

      id = R.id.recycler_menus;
      RecyclerView recyclerMenus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenus == null) {
        break missingId;
      }

      id = R.id.tv_menus_title;
      TextView tvMenusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenusTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMenuMainBinding((ConstraintLayout) rootView, ivBack, llTopContainer,
          recyclerCollect, recyclerMenus, tvMenusTitle, tvTitle);
    }
    // Reached only through a break, when id holds the id whose lookup failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
