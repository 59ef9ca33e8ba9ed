/*
 * Binds the fragment_explore layout: a ConstraintLayout root holding a Guideline, two ImageViews,
 * three nested ConstraintLayouts and two RecyclerViews, each exposed as a public final field.
 * Callers either inflate through an overload that defers to bind, or call bind on a view tree they
 * already have. bind resolves the eight ids in a fixed order and stops at the first one that is
 * absent, so a returned binding never has a null field.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; bind finds it by id like any other child, so the
   * layout must keep that id on it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSearchDrug;

  @NonNull
  public final ImageView ivSelfTest;

  /**
   * Three fields are ConstraintLayouts nested under the root; the layout's view classes must match
   * these declared types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSearchDrug;

  @NonNull
  public final ConstraintLayout llSelfTest;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerGuide;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivSearchDrug, @NonNull ImageView ivSelfTest,
      @NonNull ConstraintLayout llSearchDrug, @NonNull ConstraintLayout llSelfTest,
      @NonNull ConstraintLayout llTopContainer, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerGuide) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivSearchDrug = ivSearchDrug;
    this.ivSelfTest = ivSelfTest;
    this.llSearchDrug = llSearchDrug;
    this.llSelfTest = llSelfTest;
    this.llTopContainer = llTopContainer;
    this.recycler = recycler;
    this.recyclerGuide = recyclerGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // The root is added by hand after inflating with attach false, so the returned binding wraps
    // the layout's root even when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of the block with id still set to that lookup's id; for example, if
    // only recycler_guide is missing, seven lookups pass and the exception names recycler_guide.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_search_drug;
      ImageView ivSearchDrug = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDrug == null) {
        break missingId;
      }

      id = R.id.iv_self_test;
      ImageView ivSelfTest = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfTest == null) {
        break missingId;
      }

      id = R.id.ll_search_drug;
      ConstraintLayout llSearchDrug = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDrug == null) {
        break missingId;
      }

      id = R.id.ll_self_test;
      ConstraintLayout llSelfTest = ViewBindings.findChildViewById(rootView, id);
      if (llSelfTest == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_guide;
      RecyclerView recyclerGuide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuide == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; the eight found views are
      // passed in field order.
      return new FragmentExploreBinding((ConstraintLayout) rootView, guideline, ivSearchDrug,
          ivSelfTest, llSearchDrug, llSelfTest, llTopContainer, recycler, recyclerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
