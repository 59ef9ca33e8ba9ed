/*
 * Gives typed access to the sixteen child views of the item_recipe_calendar_meal_106 layout, so
 * callers read fields instead of searching by id each time. Both inflate overloads create the view
 * tree and hand its root to bind. bind resolves the ids one after another and either builds the
 * holder or throws, naming the first id that was not found. bind casts the root to
 * ConstraintLayout, and getRoot later returns that same object. Every field is final and set once
 * in the private constructor.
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

/**
 * Each lookup is done once in bind, so later field reads cost nothing and return the same view
 * objects.
 */
public final class ItemRecipeCalendarMeal106Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null, because bind calls the constructor only after every
   * lookup has succeeded.
   */
  @NonNull
  public final CardView cardTopContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final ConstraintLayout llFoodContainer;

  @NonNull
  public final LinearLayout llMealContainer;

  @NonNull
  public final ConstraintLayout llPlusContainer;

  @NonNull
  public final RecyclerView recyclerFood;

  @NonNull
  public final RecyclerView recyclerPlusFood;

  @NonNull
  public final TextView tvPlusTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSlogan;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, after checking each view, so the constructor just stores the references
   * without checks of its own.
   */
  private ItemRecipeCalendarMeal106Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTopContainer, @NonNull ImageView ivHeader, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPlusIcon, @NonNull ImageView ivTopImage,
      @NonNull ConstraintLayout llFoodContainer, @NonNull LinearLayout llMealContainer,
      @NonNull ConstraintLayout llPlusContainer, @NonNull RecyclerView recyclerFood,
      @NonNull RecyclerView recyclerPlusFood, @NonNull TextView tvPlusTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTopSlogan,
      @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cardTopContainer = cardTopContainer;
    this.ivHeader = ivHeader;
    this.ivIcon = ivIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.ivTopImage = ivTopImage;
    this.llFoodContainer = llFoodContainer;
    this.llMealContainer = llMealContainer;
    this.llPlusContainer = llPlusContainer;
    this.recyclerFood = recyclerFood;
    this.recyclerPlusFood = recyclerPlusFood;
    this.tvPlusTime = tvPlusTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopSlogan = tvTopSlogan;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeCalendarMeal106Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeCalendarMeal106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for it. Attaching is left to the next
    // step, because inflate with attach set to true would return the parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_recipe_calendar_meal_106, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeCalendarMeal106Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The success path returns from inside this block, so execution gets past it only through a
    // break, which makes the code after it the failure path.
    missingId: {
      id = R.id.card_top_container;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // gives null when no view there has the id.
      CardView cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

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

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_food_container;
      ConstraintLayout llFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoodContainer == null) {
        break missingId;
      }

      id = R.id.ll_meal_container;
      LinearLayout llMealContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMealContainer == null) {
        break missingId;
      }

      id = R.id.ll_plus_container;
      ConstraintLayout llPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlusContainer == null) {
        break missingId;
      }

      id = R.id.recycler_food;
      RecyclerView recyclerFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFood == null) {
        break missingId;
      }

      id = R.id.recycler_plus_food;
      RecyclerView recyclerPlusFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlusFood == null) {
        break missingId;
      }

      id = R.id.tv_plus_time;
      TextView tvPlusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusTime == null) {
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

      id = R.id.tv_top_slogan;
      TextView tvTopSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSlogan == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type, even when all
      // sixteen children were found.
      return new ItemRecipeCalendarMeal106Binding((ConstraintLayout) rootView, cardTopContainer,
          ivHeader, ivIcon, ivPlusIcon, ivTopImage, llFoodContainer, llMealContainer,
          llPlusContainer, recyclerFood, recyclerPlusFood, tvPlusTime, tvTime, tvTitle,
          tvTopSlogan, viewLine, viewSpace);
    }
    // Gives the full name, e.g. "com.solnevik.healthcheck:id/iv_header" when only ivHeader is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial holder keeps the NonNull promise on every
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
