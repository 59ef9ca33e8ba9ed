/*
 * Wraps one inflated recipe-plan banner item, a ConstraintLayout root with seventeen child views,
 * and keeps typed references to them. Instances come only from bind, because the constructor is
 * private. inflate builds the tree from banner_item_home_recipe_plan and hands it to bind. bind
 * resolves every child by id, in a fixed order, and throws on the first one that is absent. Each
 * field is final and set once, so the lookups cost nothing after binding and the references cannot
 * be swapped.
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

public final class BannerItemHomeRecipePlanBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final ImageView ivSportIcon;

  @NonNull
  public final ImageView ivSportNoData;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final ConstraintLayout llPlus;

  @NonNull
  public final ConstraintLayout llSport;

  @NonNull
  public final ConstraintLayout llSportContainer;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final RecyclerView recyclerSport;

  @NonNull
  public final TextView tvPlusTitle;

  @NonNull
  public final TextView tvPlusVal;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all seventeen lookups returned non-null, so no argument is null
   * even though nothing is checked here.
   */
  private BannerItemHomeRecipePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlusIcon, @NonNull ImageView ivSportIcon,
      @NonNull ImageView ivSportNoData, @NonNull ImageView ivTopImage,
      @NonNull ConstraintLayout llPlus, @NonNull ConstraintLayout llSport,
      @NonNull ConstraintLayout llSportContainer, @NonNull RecyclerView recyclerFood,
      @NonNull RecyclerView recyclerSport, @NonNull TextView tvPlusTitle,
      @NonNull TextView tvPlusVal, @NonNull TextView tvSportTime, @NonNull TextView tvSportTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.ivSportIcon = ivSportIcon;
    this.ivSportNoData = ivSportNoData;
    this.ivTopImage = ivTopImage;
    this.llPlus = llPlus;
    this.llSport = llSport;
    this.llSportContainer = llSportContainer;
    this.recyclerFood = recyclerFood;
    this.recyclerSport = recyclerSport;
    this.tvPlusTitle = tvPlusTitle;
    this.tvPlusVal = tvPlusVal;
    this.tvSportTime = tvSportTime;
    this.tvSportTitle = tvSportTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * derived from a parent.
   */
  @NonNull
  public static BannerItemHomeRecipePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and adding the view afterwards keeps the returned root equal
   * to the layout's own root, which bind then casts. The parent is still passed so layout params
   * can be created from it. attachToParent true needs a non-null parent, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static BannerItemHomeRecipePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item_home_recipe_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its resource id into id before searching, so leaving the labeled block early
   * leaves id naming exactly the view that was not found.
   */
  @NonNull
  public static BannerItemHomeRecipePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Example: if iv_icon is found but iv_plus_icon is not, the block exits with id equal to
      // R.id.iv_plus_icon. The message then ends in id/iv_plus_icon, and the views after it are
      // never searched.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus_icon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.iv_sport_icon;
      ImageView ivSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIcon == null) {
        break missingId;
      }

      id = R.id.iv_sport_no_data;
      ImageView ivSportNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivSportNoData == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_plus;
      ConstraintLayout llPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPlus == null) {
        break missingId;
      }

      id = R.id.ll_sport;
      ConstraintLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }

      id = R.id.ll_sport_container;
      ConstraintLayout llSportContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSportContainer == null) {
        break missingId;
      }

      id = R.id.recycler_food;
      RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFood == null) {
        break missingId;
      }

      id = R.id.recycler_sport;
      RecyclerView recyclerSport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSport == null) {
        break missingId;
      }

      id = R.id.tv_plus_title;
      TextView tvPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTitle == null) {
        break missingId;
      }

      id = R.id.tv_plus_val;
      TextView tvPlusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusVal == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the layout root is not a ConstraintLayout,
      // this cast throws a ClassCastException instead of the missing-view error.
      return new BannerItemHomeRecipePlanBinding((ConstraintLayout) rootView, ivIcon, ivPlusIcon,
          ivSportIcon, ivSportNoData, ivTopImage, llPlus, llSport, llSportContainer, recyclerFood,
          recyclerSport, tvPlusTitle, tvPlusVal, tvSportTime, tvSportTitle, tvTime, tvTitle,
          viewLine);
    }
    // Only a break reaches this line. Turning the integer id into its full resource name, of the
    // form package:type/entry, makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means a caller never receives a partly filled binding when
    // the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
