/*
 * Gives typed access to the views of the fragment_recipe layout. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up nineteen children by id in a fixed order
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. Construction
 * succeeds only if every lookup finds a view of the declared class; otherwise bind throws, so a
 * caller never holds a binding with null fields.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.banner.BannerViewPager;

public final class FragmentRecipeBinding implements ViewBinding {
  /**
   * The inflated root, kept as a ConstraintLayout because bind casts it to that class before
   * construction; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBottomContainer;

  @NonNull
  public final CardView cardTopContainer;

  @NonNull
  public final ConstraintLayout clRecipeContainer;

  @NonNull
  public final ImageView ivNotVipLeft;

  @NonNull
  public final ImageView ivNotVipRight;

  @NonNull
  public final ImageView ivNotVipTop;

  @NonNull
  public final ImageView ivVipNotPlan;

  /**
   * Like the other fields, this container is only stored here; the binding sets no visibility or
   * content, so it keeps what the layout declares until a caller changes it.
   */
  @NonNull
  public final ConstraintLayout llNotVip;

  @NonNull
  public final ConstraintLayout llPlanBeing;

  @NonNull
  public final ConstraintLayout llPlanOvertime;

  @NonNull
  public final ConstraintLayout llVipNotPlan;

  /**
   * Declared with the app's BannerViewPager class, so the view under R.id.plan_meal_banner must be
   * of that class or bind fails on its lookup with ClassCastException.
   */
  @NonNull
  public final BannerViewPager planMealBanner;

  @NonNull
  public final RecyclerView recyclerRecipe;

  @NonNull
  public final TextView tvBottomSubTitle;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvIntegralRule;

  @NonNull
  public final TextView tvTopSubTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Uses the same R.id.view_line constant as the cook-book layout, but the lookup searches only
   * this binding's root, so each binding holds its own view.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so the only way in is bind, which has already confirmed all nineteen views exist; this
   * constructor just stores them.
   */
  private FragmentRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBottomContainer, @NonNull CardView cardTopContainer,
      @NonNull ConstraintLayout clRecipeContainer, @NonNull ImageView ivNotVipLeft,
      @NonNull ImageView ivNotVipRight, @NonNull ImageView ivNotVipTop,
      @NonNull ImageView ivVipNotPlan, @NonNull ConstraintLayout llNotVip,
      @NonNull ConstraintLayout llPlanBeing, @NonNull ConstraintLayout llPlanOvertime,
      @NonNull ConstraintLayout llVipNotPlan, @NonNull BannerViewPager planMealBanner,
      @NonNull RecyclerView recyclerRecipe, @NonNull TextView tvBottomSubTitle,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvIntegralRule,
      @NonNull TextView tvTopSubTitle, @NonNull TextView tvTopTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardBottomContainer = cardBottomContainer;
    this.cardTopContainer = cardTopContainer;
    this.clRecipeContainer = clRecipeContainer;
    this.ivNotVipLeft = ivNotVipLeft;
    this.ivNotVipRight = ivNotVipRight;
    this.ivNotVipTop = ivNotVipTop;
    this.ivVipNotPlan = ivVipNotPlan;
    this.llNotVip = llNotVip;
    this.llPlanBeing = llPlanBeing;
    this.llPlanOvertime = llPlanOvertime;
    this.llVipNotPlan = llVipNotPlan;
    this.planMealBanner = planMealBanner;
    this.recyclerRecipe = recyclerRecipe;
    this.tvBottomSubTitle = tvBottomSubTitle;
    this.tvBottomTitle = tvBottomTitle;
    this.tvIntegralRule = tvIntegralRule;
    this.tvTopSubTitle = tvTopSubTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object on every call; the ConstraintLayout return type narrows the
   * ViewBinding contract so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no layout params from a container and is not attached
   * anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater still returns the
    // layout's own root, which bind needs, while parent supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is appended after any
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child in lookup order, so fixing one reported id may uncover a
   * later one on the next run.
   */
  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view not found; for
      // example, if ll_not_vip is missing, the seven lookups before it succeed and id is
      // R.id.ll_not_vip at the break.
      id = R.id.card_bottom_container;
      // The lookup searches all descendants of rootView, not only direct children, and returns
      // null rather than throwing when nothing matches.
      CardView cardBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomContainer == null) {
        break missingId;
      }

      id = R.id.card_top_container;
      CardView cardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTopContainer == null) {
        break missingId;
      }

      id = R.id.cl_recipe_container;
      ConstraintLayout clRecipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRecipeContainer == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_left;
      ImageView ivNotVipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipLeft == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_right;
      ImageView ivNotVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipRight == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_top;
      ImageView ivNotVipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_not_plan;
      ImageView ivVipNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNotPlan == null) {
        break missingId;
      }

      id = R.id.ll_not_vip;
      ConstraintLayout llNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llNotVip == null) {
        break missingId;
      }

      id = R.id.ll_plan_being;
      ConstraintLayout llPlanBeing = ViewBindings.findChildViewById(rootView, id);
      if (llPlanBeing == null) {
        break missingId;
      }

      id = R.id.ll_plan_overtime;
      ConstraintLayout llPlanOvertime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanOvertime == null) {
        break missingId;
      }

      id = R.id.ll_vip_not_plan;
      ConstraintLayout llVipNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (llVipNotPlan == null) {
        break missingId;
      }

      id = R.id.plan_meal_banner;
      BannerViewPager planMealBanner = ViewBindings.findChildViewById(rootView, id);
      if (planMealBanner == null) {
        break missingId;
      }

      id = R.id.recycler_recipe;
      RecyclerView recyclerRecipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecipe == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sub_title;
      TextView tvBottomSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral_rule;
      TextView tvIntegralRule = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRule == null) {
        break missingId;
      }

      id = R.id.tv_top_sub_title;
      TextView tvTopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentRecipeBinding((ConstraintLayout) rootView, cardBottomContainer,
          cardTopContainer, clRecipeContainer, ivNotVipLeft, ivNotVipRight, ivNotVipTop,
          ivVipNotPlan, llNotVip, llPlanBeing, llPlanOvertime, llVipNotPlan, planMealBanner,
          recyclerRecipe, tvBottomSubTitle, tvBottomTitle, tvIntegralRule, tvTopSubTitle, tvTopTitle,
          viewLine);
    }
    // Runs only after a break, turning the numeric id into its full resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A thrown exception instead of a null result keeps callers from ever seeing a half-built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
