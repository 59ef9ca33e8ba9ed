/*
 * Gives callers typed references to the thirteen child views of the layout
 * R.layout.activity_food_main, plus its ConstraintLayout root, so no id lookups are needed after
 * setup. Both inflate overloads build the view tree and hand it to bind. bind resolves every child
 * by id and returns a binding only when all thirteen are present; otherwise it throws. bind can
 * also be called on a tree that was inflated elsewhere. Every field is final and is set once, so a
 * binding never switches to other views.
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

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.TIIView;

public final class ActivityFoodMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llOtherDayContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final RecyclerView rlEat;

  @NonNull
  public final View tagView;

  @NonNull
  public final TIIView tiAdd;

  @NonNull
  public final TIIView tiBreakfast;

  @NonNull
  public final TIIView tiLaunch;

  @NonNull
  public final TIIView tiSupper;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityFoodMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTime, @NonNull LinearLayout llOtherDayContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull LinearLayout midContainer,
      @NonNull RecyclerView rlEat, @NonNull View tagView, @NonNull TIIView tiAdd,
      @NonNull TIIView tiBreakfast, @NonNull TIIView tiLaunch, @NonNull TIIView tiSupper,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTime = ivTime;
    this.llOtherDayContainer = llOtherDayContainer;
    this.llTopContainer = llTopContainer;
    this.midContainer = midContainer;
    this.rlEat = rlEat;
    this.tagView = tagView;
    this.tiAdd = tiAdd;
    this.tiBreakfast = tiBreakfast;
    this.tiLaunch = tiLaunch;
    this.tiSupper = tiSupper;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which matches the cast made in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root, and
    // attachToRoot is always false. With true, inflate would return the parent instead of the
    // layout's root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_food_main, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup writes id before it searches, so after a break id names exactly the absent view.
    // For example, if iv_back and iv_time are found but ll_other_day_container is not, id holds
    // R.id.ll_other_day_container and the remaining ten lookups never run.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic. A view with this id that is not an ImageView causes a
      // ClassCastException here instead of a break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_other_day_container;
      LinearLayout llOtherDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDayContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.mid_container;
      LinearLayout midContainer = ViewBindings.findChildViewById(rootView, id);
      if (midContainer == null) {
        break missingId;
      }

      id = R.id.rl_eat;
      RecyclerView rlEat = ViewBindings.findChildViewById(rootView, id);
      if (rlEat == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.ti_add;
      TIIView tiAdd = ViewBindings.findChildViewById(rootView, id);
      if (tiAdd == null) {
        break missingId;
      }

      id = R.id.ti_breakfast;
      TIIView tiBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tiBreakfast == null) {
        break missingId;
      }

      id = R.id.ti_launch;
      TIIView tiLaunch = ViewBindings.findChildViewById(rootView, id);
      if (tiLaunch == null) {
        break missingId;
      }

      id = R.id.ti_supper;
      TIIView tiSupper = ViewBindings.findChildViewById(rootView, id);
      if (tiSupper == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityFoodMainBinding((ConstraintLayout) rootView, ivBack, ivTime,
          llOtherDayContainer, llTopContainer, midContainer, rlEat, tagView, tiAdd, tiBreakfast,
          tiLaunch, tiSupper, tvTime, tvTitle);
    }
    // Converts the integer id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
