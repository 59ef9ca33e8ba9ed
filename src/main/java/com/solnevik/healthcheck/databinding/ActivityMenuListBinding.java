/*
 * Gives typed access to the seven required views of the menu list layout, among them a
 * SmartRefreshLayout and a RecyclerView. Both inflate methods lead to bind, which looks up every
 * view by id and builds an instance only when all of them are found, so each public field of a
 * returned binding is non-null. The first missing view stops the process with a
 * NullPointerException that names its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.healthcheck.R;

public final class ActivityMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerMenus;

  /**
   * Looked up by the id refreshLayout, the only camel-case id among this layout's lookups, so the
   * layout file has to keep that exact spelling for bind to find it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMenusIntroduction;

  @NonNull
  public final TextView tvTitle;

  private ActivityMenuListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleContainer, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recyclerMenus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvMenusIntroduction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.llTopContainer = llTopContainer;
    this.recyclerMenus = recyclerMenus;
    this.refreshLayout = refreshLayout;
    this.tvMenusIntroduction = tvMenusIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only LayoutParams during inflation; attaching happens afterwards through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and the first null lookup skips all the others. If recycler_menus
   * and tv_title are both missing, the exception names only recycler_menus.
   */
  @NonNull
  public static ActivityMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_menus;
      RecyclerView recyclerMenus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenus == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_menus_introduction;
      TextView tvMenusIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMenusIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even after every child view was found.
      return new ActivityMenuListBinding((ConstraintLayout) rootView, ivBack, llTitleContainer,
          llTopContainer, recyclerMenus, refreshLayout, tvMenusIntroduction, tvTitle);
    }
    // Reached only through a break. The resource name, for example one ending in id/refreshLayout,
    // replaces the numeric id so the message can be read without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
