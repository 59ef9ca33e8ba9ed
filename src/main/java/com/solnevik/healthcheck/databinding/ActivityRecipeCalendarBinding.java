/*
 * Wraps the views of the R.layout.activity_recipe_calendar layout in one object that has a final
 * field per view, so callers read fields instead of looking views up by id. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attach) to bind(root). The layout is inflated,
 * optionally added to a parent, and then each of twenty-five required ids is looked up under the
 * root in a fixed order. Only when every lookup succeeds does bind call the private constructor,
 * so an instance never holds a null view. Otherwise bind throws, naming the first id it could not
 * find.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.WeekCalendar;
import com.necer.view.WeekBar;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.ExpandableView;
import com.solnevik.healthcheck.views.statistical.CircleStatisticsView;

public final class ActivityRecipeCalendarBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; it is typed ConstraintLayout because
   * bind casts the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from the views bind found, so
   * it cannot be re-pointed to another view later.
   */
  @NonNull
  public final CircleStatisticsView csvStructure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llBtnContainer;

  @NonNull
  public final NestedScrollView llContentContainer;

  @NonNull
  public final LinearLayout llEmptyContainer;

  @NonNull
  public final LinearLayout llOnekeyRecord;

  @NonNull
  public final LinearLayout llSayContainer;

  @NonNull
  public final ConstraintLayout llStructureContainer;

  @NonNull
  public final LinearLayout llSuggestContainer;

  @NonNull
  public final ConstraintLayout llSuggestionTitleContainer;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llWeekContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerSuggestion;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvJumpToday;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final ExpandableView tvSayContent;

  @NonNull
  public final TextView tvSayTitle;

  @NonNull
  public final TextView tvSetPlan;

  @NonNull
  public final TextView tvStructureTitle;

  @NonNull
  public final TextView tvTopUpdate;

  @NonNull
  public final TextView tvUpdateRecord;

  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final WeekCalendar weekCalendar;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this call only after all
   * twenty-five lookups returned non-null views.
   */
  private ActivityRecipeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleStatisticsView csvStructure, @NonNull ImageView ivBack,
      @NonNull FrameLayout llBtnContainer, @NonNull NestedScrollView llContentContainer,
      @NonNull LinearLayout llEmptyContainer, @NonNull LinearLayout llOnekeyRecord,
      @NonNull LinearLayout llSayContainer, @NonNull ConstraintLayout llStructureContainer,
      @NonNull LinearLayout llSuggestContainer,
      @NonNull ConstraintLayout llSuggestionTitleContainer,
      @NonNull ConstraintLayout llTopContainer, @NonNull ConstraintLayout llWeekContainer,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerSuggestion,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvJumpToday,
      @NonNull TextView tvPageTitle, @NonNull ExpandableView tvSayContent,
      @NonNull TextView tvSayTitle, @NonNull TextView tvSetPlan,
      @NonNull TextView tvStructureTitle, @NonNull TextView tvTopUpdate,
      @NonNull TextView tvUpdateRecord, @NonNull WeekBar weekBar,
      @NonNull WeekCalendar weekCalendar) {
    this.rootView = rootView;
    this.csvStructure = csvStructure;
    this.ivBack = ivBack;
    this.llBtnContainer = llBtnContainer;
    this.llContentContainer = llContentContainer;
    this.llEmptyContainer = llEmptyContainer;
    this.llOnekeyRecord = llOnekeyRecord;
    this.llSayContainer = llSayContainer;
    this.llStructureContainer = llStructureContainer;
    this.llSuggestContainer = llSuggestContainer;
    this.llSuggestionTitleContainer = llSuggestionTitleContainer;
    this.llTopContainer = llTopContainer;
    this.llWeekContainer = llWeekContainer;
    this.recycler = recycler;
    this.recyclerSuggestion = recyclerSuggestion;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvJumpToday = tvJumpToday;
    this.tvPageTitle = tvPageTitle;
    this.tvSayContent = tvSayContent;
    this.tvSayTitle = tvSayTitle;
    this.tvSetPlan = tvSetPlan;
    this.tvStructureTitle = tvStructureTitle;
    this.tvTopUpdate = tvTopUpdate;
    this.tvUpdateRecord = tvUpdateRecord;
    this.weekBar = weekBar;
    this.weekCalendar = weekCalendar;
  }

  /**
   * Returns the same root view that bind received, which the caller typically passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityRecipeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityRecipeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view.
    // Passing the parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.activity_recipe_calendar, parent, false);
    // Attaching is done here by hand after inflation, so the returned binding wraps the layout's
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, provided its root is a
   * ConstraintLayout and it holds every required id.
   */
  @NonNull
  public static ActivityRecipeCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id still
    // holding the lookup that failed. For example, if csv_structure is found but iv_back is not,
    // the block exits with id equal to R.id.iv_back and only that id is reported.
    missingId: {
      id = R.id.csv_structure;
      // findChildViewById is generic, so the result is cast to the declared variable type; a view
      // with this id but of another class fails here with ClassCastException rather than being
      // reported as missing.
      CircleStatisticsView csvStructure = ViewBindings.findChildViewById(rootView, id);
      if (csvStructure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      FrameLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      NestedScrollView llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_container;
      LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.ll_onekey_record;
      LinearLayout llOnekeyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOnekeyRecord == null) {
        break missingId;
      }

      id = R.id.ll_say_container;
      LinearLayout llSayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSayContainer == null) {
        break missingId;
      }

      id = R.id.ll_structure_container;
      ConstraintLayout llStructureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStructureContainer == null) {
        break missingId;
      }

      id = R.id.ll_suggest_container;
      LinearLayout llSuggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestContainer == null) {
        break missingId;
      }

      id = R.id.ll_suggestion_title_container;
      ConstraintLayout llSuggestionTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_week_container;
      ConstraintLayout llWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeekContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_suggestion;
      RecyclerView recyclerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_jump_today;
      TextView tvJumpToday = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToday == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_say_content;
      ExpandableView tvSayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSayContent == null) {
        break missingId;
      }

      id = R.id.tv_say_title;
      TextView tvSayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSayTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_plan;
      TextView tvSetPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPlan == null) {
        break missingId;
      }

      id = R.id.tv_structure_title;
      TextView tvStructureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_update;
      TextView tvTopUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_record;
      TextView tvUpdateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRecord == null) {
        break missingId;
      }

      id = R.id.week_bar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      WeekCalendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child lookup has succeeded.
      return new ActivityRecipeCalendarBinding((ConstraintLayout) rootView, csvStructure, ivBack,
          llBtnContainer, llContentContainer, llEmptyContainer, llOnekeyRecord, llSayContainer,
          llStructureContainer, llSuggestContainer, llSuggestionTitleContainer, llTopContainer,
          llWeekContainer, recycler, recyclerSuggestion, tvCurrentMonth, tvJumpToday, tvPageTitle,
          tvSayContent, tvSayTitle, tvSetPlan, tvStructureTitle, tvTopUpdate, tvUpdateRecord,
          weekBar, weekCalendar);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, so the
    // exception text points at the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
