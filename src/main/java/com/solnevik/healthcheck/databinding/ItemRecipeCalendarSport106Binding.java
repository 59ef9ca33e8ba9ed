/*
 * Gives typed access to the eight child views of the item_recipe_calendar_sport_106 layout. The
 * inflate overloads build the tree and end in bind, which looks up the ids in a fixed order. bind
 * throws with the resource name of the first id not found; otherwise it hands every view, along
 * with the root cast to ConstraintLayout, to the private constructor. getRoot returns that root,
 * and every field is final and non-null once the holder is built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;

public final class ItemRecipeCalendarSport106Binding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor and non-null, since bind builds the holder only when every lookup
   * has found a view.
   */
  @NonNull
  public final CardView cardTopContainer;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final ConstraintLayout llContentContainer;

  @NonNull
  public final LinearLayout llSportContainer;

  @NonNull
  public final RecyclerView recyclerSport;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportTitle;

  /**
   * Reachable only from bind, so each argument has already been checked as present.
   */
  private ItemRecipeCalendarSport106Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTopContainer, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSportIcon, @NonNull ConstraintLayout llContentContainer,
      @NonNull LinearLayout llSportContainer, @NonNull RecyclerView recyclerSport,
      @NonNull TextView tvSportTime, @NonNull TextView tvSportTitle) {
    this.rootView = rootView;
    this.cardTopContainer = cardTopContainer;
    this.ivNoData = ivNoData;
    this.ivSportIcon = ivSportIcon;
    this.llContentContainer = llContentContainer;
    this.llSportContainer = llSportContainer;
    this.recyclerSport = recyclerSport;
    this.tvSportTime = tvSportTime;
    this.tvSportTitle = tvSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCalendarSport106Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root, and its layout params come
    // from wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCalendarSport106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_recipe_calendar_sport_106, parent, false);
    // With this flag true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCalendarSport106Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The success path returns within this block, so leaving it by a break always means a view was
    // missing.
    missingId: {
      id = R.id.card_top_container;
      // The search covers only the descendants of rootView; a root whose own id matches does not
      // count.
      CardView cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      ConstraintLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_sport_container;
      LinearLayout llSportContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSportContainer == null) {
        break missingId;
      }

      id = R.id.recycler_sport;
      RecyclerView recyclerSport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSport == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      TextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, the cast throws ClassCastException even with all
      // eight children present.
      return new ItemRecipeCalendarSport106Binding((ConstraintLayout) rootView, cardTopContainer,
          ivNoData, ivSportIcon, llContentContainer, llSportContainer, recyclerSport, tvSportTime,
          tvSportTitle);
    }
    // Turns the int id into a readable name for the message, such as
    // "com.solnevik.healthcheck:id/tv_sport_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
