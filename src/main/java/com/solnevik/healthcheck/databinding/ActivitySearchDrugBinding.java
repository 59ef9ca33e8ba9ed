/*
 * Binds the activity_search_drug layout to fourteen typed view references plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves every required id in a fixed order and calls the private constructor only when all
 * fourteen views were found. The first absent id aborts bind with a NullPointerException that
 * names it. Each view is held in a public final field, assigned once and never changed.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.healthcheck.R;

public final class ActivitySearchDrugBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearchKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ConstraintLayout llCategoryResult;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final ConstraintLayout llSearchResult;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerDrug;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayoutCategory;

  @NonNull
  public final SmartRefreshLayout refreshLayoutSearch;

  private ActivitySearchDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearchKey, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCategory, @NonNull ConstraintLayout llCategoryResult,
      @NonNull ConstraintLayout llContentContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull ConstraintLayout llSearchResult, @NonNull ConstraintLayout llTopContainer,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerDrug,
      @NonNull RecyclerView recyclerSearch, @NonNull SmartRefreshLayout refreshLayoutCategory,
      @NonNull SmartRefreshLayout refreshLayoutSearch) {
    this.rootView = rootView;
    this.edtSearchKey = edtSearchKey;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llCategory = llCategory;
    this.llCategoryResult = llCategoryResult;
    this.llContentContainer = llContentContainer;
    this.llSearchContainer = llSearchContainer;
    this.llSearchResult = llSearchResult;
    this.llTopContainer = llTopContainer;
    this.recyclerCategory = recyclerCategory;
    this.recyclerDrug = recyclerDrug;
    this.recyclerSearch = recyclerSearch;
    this.refreshLayoutCategory = refreshLayoutCategory;
    this.refreshLayoutSearch = refreshLayoutSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root is
   * detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; a null parent there makes parent.addView
   * throw a NullPointerException before any binding happens.
   */
  @NonNull
  public static ActivitySearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: attaching inside inflate would make it return the parent instead
    // of the layout's own root, which bind needs. Supplying parent still lets its layout params
    // apply to the root.
    View root = inflater.inflate(R.layout.activity_search_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failed lookup breaks out of the labelled block with id still holding that view's id,
   * skipping the constructor and landing on the throw. findChildViewById searches only below the
   * root, so a root that is not a ViewGroup fails at the first lookup, edt_search_key. A view of
   * the wrong class under a listed id surfaces as a ClassCastException on assignment, not as a
   * missing view.
   */
  @NonNull
  public static ActivitySearchDrugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_search_key;
      EditText edtSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_result;
      ConstraintLayout llCategoryResult = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryResult == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      ConstraintLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_drug;
      RecyclerView recyclerDrug = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrug == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayoutCategory;
      SmartRefreshLayout refreshLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutCategory == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSearch;
      SmartRefreshLayout refreshLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSearch == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded and throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivitySearchDrugBinding((ConstraintLayout) rootView, edtSearchKey, ivBack,
          ivSearch, llCategory, llCategoryResult, llContentContainer, llSearchContainer,
          llSearchResult, llTopContainer, recyclerCategory, recyclerDrug, recyclerSearch,
          refreshLayoutCategory, refreshLayoutSearch);
    }
    // Reached only through a break. Example: edt_search_key found but iv_back absent leaves id at
    // R.id.iv_back, so the message ends with its full resource name, in the form
    // package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
