/*
 * Maps the fragment_home tree to thirty-five typed fields plus the LinearLayout root, so a screen
 * can reach its views without searching by id. inflate builds the tree, optionally appends it to a
 * parent, then relies on bind. bind resolves the ids in declaration order and throws at the first
 * one missing, so a returned instance refers only to views of one inflated tree. The
 * three-argument inflate has the exact shape BaseVBFragment.bindingRoot looks up by reflection,
 * which is how a BaseVBFragment<FragmentHomeBinding> would get its view.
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
import com.necer.calendar.WeekCalendar;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.banner.BannerViewPager;

/**
 * Holds the views of R.layout.fragment_home; every field is non-null once bind returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdImage;

  @NonNull
  public final TextView tvGhTargetTitleVal;

  @NonNull
  public final TextView tvGhPreVal;

  @NonNull
  public final TextView tvGhNewVal;

  @NonNull
  public final TextView tvGhTargetVal;

  @NonNull
  public final TextView tvHqContent;

  @NonNull
  public final TextView tvAnswerOne;

  @NonNull
  public final TextView tvAnswerTwo;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final ImageView ivSeeDetails;

  /**
   * BannerViewPager comes from this app's views.banner package; the plan_meal_banner element must
   * be that class or a subclass.
   */
  @NonNull
  public final BannerViewPager planMealBanner;

  /**
   * These four ConstraintLayouts are separate containers in one tree; the binding only holds them
   * and sets no visibility on any of them.
   */
  @NonNull
  public final ConstraintLayout llNotVip;

  @NonNull
  public final ConstraintLayout llVipNotPlan;

  @NonNull
  public final ConstraintLayout llPlanBeing;

  @NonNull
  public final ConstraintLayout llPlanOvertime;

  @NonNull
  public final ImageView ivVipNotPlan;

  @NonNull
  public final ImageView ivNotVipTop;

  @NonNull
  public final ImageView ivNotVipLeft;

  @NonNull
  public final ImageView ivNotVipCenter;

  @NonNull
  public final ImageView ivNotVipRight;

  @NonNull
  public final LinearLayout llHqContainer;

  @NonNull
  public final ImageView ivEditInformation;

  /**
   * WeekCalendar comes from the com.necer.calendar package; the week_calendar element must be one.
   */
  @NonNull
  public final WeekCalendar weekCalendar;

  /**
   * A plain View, so any element with id view_week satisfies the lookup.
   */
  @NonNull
  public final View viewWeek;

  @NonNull
  public final LinearLayout llRecipe1Container;

  @NonNull
  public final TextView tvSetPlan;

  /**
   * Only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerRecipe;

  @NonNull
  public final TextView tvRecipeMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView ivScanFood;

  @NonNull
  public final ImageView ivFoodRank;

  @NonNull
  public final ImageView ivRecipe;

  @NonNull
  public final ImageView ivExperience;

  @NonNull
  public final LinearLayout llRecipeContainer;

  @NonNull
  public final ConstraintLayout llAdContainer;

  /**
   * Takes the root and the thirty-five views in field order; bind is its only caller.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdImage, @NonNull TextView tvGhTargetTitleVal, @NonNull TextView tvGhPreVal, @NonNull TextView tvGhNewVal, @NonNull TextView tvGhTargetVal, @NonNull TextView tvHqContent, @NonNull TextView tvAnswerOne, @NonNull TextView tvAnswerTwo, @NonNull LinearLayout llAnswerContainer, @NonNull ImageView ivSeeDetails, @NonNull BannerViewPager planMealBanner, @NonNull ConstraintLayout llNotVip, @NonNull ConstraintLayout llVipNotPlan, @NonNull ConstraintLayout llPlanBeing, @NonNull ConstraintLayout llPlanOvertime, @NonNull ImageView ivVipNotPlan, @NonNull ImageView ivNotVipTop, @NonNull ImageView ivNotVipLeft, @NonNull ImageView ivNotVipCenter, @NonNull ImageView ivNotVipRight, @NonNull LinearLayout llHqContainer, @NonNull ImageView ivEditInformation, @NonNull WeekCalendar weekCalendar, @NonNull View viewWeek, @NonNull LinearLayout llRecipe1Container, @NonNull TextView tvSetPlan, @NonNull RecyclerView recyclerRecipe, @NonNull TextView tvRecipeMore, @NonNull TextView tvSearch, @NonNull ImageView ivScanFood, @NonNull ImageView ivFoodRank, @NonNull ImageView ivRecipe, @NonNull ImageView ivExperience, @NonNull LinearLayout llRecipeContainer, @NonNull ConstraintLayout llAdContainer) {
    // Stores references only; the views stay owned by the tree rooted at rootView.
    this.rootView = rootView;
    this.ivAdImage = ivAdImage;
    this.tvGhTargetTitleVal = tvGhTargetTitleVal;
    this.tvGhPreVal = tvGhPreVal;
    this.tvGhNewVal = tvGhNewVal;
    this.tvGhTargetVal = tvGhTargetVal;
    this.tvHqContent = tvHqContent;
    this.tvAnswerOne = tvAnswerOne;
    this.tvAnswerTwo = tvAnswerTwo;
    this.llAnswerContainer = llAnswerContainer;
    this.ivSeeDetails = ivSeeDetails;
    this.planMealBanner = planMealBanner;
    this.llNotVip = llNotVip;
    this.llVipNotPlan = llVipNotPlan;
    this.llPlanBeing = llPlanBeing;
    this.llPlanOvertime = llPlanOvertime;
    this.ivVipNotPlan = ivVipNotPlan;
    this.ivNotVipTop = ivNotVipTop;
    this.ivNotVipLeft = ivNotVipLeft;
    this.ivNotVipCenter = ivNotVipCenter;
    this.ivNotVipRight = ivNotVipRight;
    this.llHqContainer = llHqContainer;
    this.ivEditInformation = ivEditInformation;
    this.weekCalendar = weekCalendar;
    this.viewWeek = viewWeek;
    this.llRecipe1Container = llRecipe1Container;
    this.tvSetPlan = tvSetPlan;
    this.recyclerRecipe = recyclerRecipe;
    this.tvRecipeMore = tvRecipeMore;
    this.tvSearch = tvSearch;
    this.ivScanFood = ivScanFood;
    this.ivFoodRank = ivFoodRank;
    this.ivRecipe = ivRecipe;
    this.ivExperience = ivExperience;
    this.llRecipeContainer = llRecipeContainer;
    this.llAdContainer = llAdContainer;
  }

  /**
   * Returns the same object passed to bind, so every field's view lies beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into
    // LayoutParams; a container that adds it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams of the parent's type, but attach stays
    // false. BaseFragment.onCreateView always hands bindingRoot a false attach, so for fragments
    // the fragment manager does the adding.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true; a null parent then throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id, looks the view up under the root and breaks on null; nothing after a
    // break is looked up.
    missingId: {
      id = R.id.iv_ad_image;
      // The search starts at the root's children, so the root itself is never matched.
      ImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        // A break here, on the first lookup, leaves id as R.id.iv_ad_image.
        break missingId;
      }

      id = R.id.tv_gh_target_title_val;
      TextView tvGhTargetTitleVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGhTargetTitleVal == null) {
        break missingId;
      }

      id = R.id.tv_gh_pre_val;
      TextView tvGhPreVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGhPreVal == null) {
        break missingId;
      }

      id = R.id.tv_gh_new_val;
      TextView tvGhNewVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGhNewVal == null) {
        break missingId;
      }

      id = R.id.tv_gh_target_val;
      TextView tvGhTargetVal = ViewBindings.findChildViewById(rootView, id);
      if (tvGhTargetVal == null) {
        break missingId;
      }

      id = R.id.tv_hq_content;
      TextView tvHqContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHqContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_one;
      TextView tvAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOne == null) {
        break missingId;
      }

      id = R.id.tv_answer_two;
      TextView tvAnswerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTwo == null) {
        break missingId;
      }

      id = R.id.ll_answer_container;
      LinearLayout llAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.iv_see_details;
      ImageView ivSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeDetails == null) {
        break missingId;
      }

      id = R.id.plan_meal_banner;
      // The assignment casts to BannerViewPager; a plan_meal_banner element of another class
      // throws ClassCastException rather than reaching the null check.
      BannerViewPager planMealBanner = ViewBindings.findChildViewById(rootView, id);
      if (planMealBanner == null) {
        break missingId;
      }

      id = R.id.ll_not_vip;
      // Example: if ll_not_vip is absent, the eleven lookups above succeed, id is left as
      // R.id.ll_not_vip, and the twenty-three lookups after it are skipped.
      ConstraintLayout llNotVip = ViewBindings.findChildViewById(rootView, id);
      if (llNotVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_not_plan;
      ConstraintLayout llVipNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (llVipNotPlan == null) {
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

      id = R.id.iv_vip_not_plan;
      ImageView ivVipNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivVipNotPlan == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_top;
      ImageView ivNotVipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipTop == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_left;
      ImageView ivNotVipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipLeft == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_center;
      ImageView ivNotVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipCenter == null) {
        break missingId;
      }

      id = R.id.iv_not_vip_right;
      ImageView ivNotVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNotVipRight == null) {
        break missingId;
      }

      id = R.id.ll_hq_container;
      LinearLayout llHqContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHqContainer == null) {
        break missingId;
      }

      id = R.id.iv_edit_information;
      ImageView ivEditInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivEditInformation == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      // The cast at this assignment requires the week_calendar element to be a WeekCalendar or a
      // subclass.
      WeekCalendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.view_week;
      // Any element type passes here, so this check only confirms the id exists under the root.
      View viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      id = R.id.ll_recipe1_container;
      LinearLayout llRecipe1Container = ViewBindings.findChildViewById(rootView, id);
      if (llRecipe1Container == null) {
        break missingId;
      }

      id = R.id.tv_set_plan;
      TextView tvSetPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPlan == null) {
        break missingId;
      }

      id = R.id.recycler_recipe;
      RecyclerView recyclerRecipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecipe == null) {
        break missingId;
      }

      id = R.id.tv_recipe_more;
      TextView tvRecipeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan_food;
      ImageView ivScanFood = ViewBindings.findChildViewById(rootView, id);
      if (ivScanFood == null) {
        break missingId;
      }

      id = R.id.iv_food_rank;
      ImageView ivFoodRank = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodRank == null) {
        break missingId;
      }

      id = R.id.iv_recipe;
      ImageView ivRecipe = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipe == null) {
        break missingId;
      }

      id = R.id.iv_experience;
      ImageView ivExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivExperience == null) {
        break missingId;
      }

      id = R.id.ll_recipe_container;
      LinearLayout llRecipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecipeContainer == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      // Last lookup; a new field needs its own step here and a constructor argument in the
      // matching position.
      ConstraintLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned a view. The root is cast to
      // LinearLayout, which throws ClassCastException if fragment_home's top element is any other
      // type.
      return new FragmentHomeBinding((LinearLayout) rootView, ivAdImage, tvGhTargetTitleVal, tvGhPreVal, tvGhNewVal, tvGhTargetVal, tvHqContent, tvAnswerOne, tvAnswerTwo, llAnswerContainer, ivSeeDetails, planMealBanner, llNotVip, llVipNotPlan, llPlanBeing, llPlanOvertime, ivVipNotPlan, ivNotVipTop, ivNotVipLeft, ivNotVipCenter, ivNotVipRight, llHqContainer, ivEditInformation, weekCalendar, viewWeek, llRecipe1Container, tvSetPlan, recyclerRecipe, tvRecipeMore, tvSearch, ivScanFood, ivFoodRank, ivRecipe, ivExperience, llRecipeContainer, llAdContainer);
    }
    // Resolves the id left by the failed step to its full name, such as package:id/ll_not_vip in
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying that name; no binding is returned, so no caller
    // ever sees a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
