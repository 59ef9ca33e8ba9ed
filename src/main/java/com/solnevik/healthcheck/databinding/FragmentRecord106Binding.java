/*
 * Binds the fragment_record_106 layout, whose root is a NestedScrollView, to 21 public final view
 * fields. inflate builds the tree from the layout resource, adds it to the parent only on request,
 * and hands it to bind. bind resolves every child by id in a fixed sequence and calls the private
 * constructor only when all are found, so a returned binding never has a null field. The root is
 * kept private and reached through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.Miui9Calendar;
import com.necer.view.WeekBar;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Each field mirrors one id in the layout, and its declared type must match the view class the
 * layout uses for that id, or bind fails with a ClassCastException.
 */
public final class FragmentRecord106Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout llCenterContainer;

  @NonNull
  public final LinearLayout llContainerTime;

  @NonNull
  public final LinearLayout llTopCalendar;

  @NonNull
  public final ConstraintLayout llWeekContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rlHealth;

  @NonNull
  public final RecyclerView rlSpecial;

  @NonNull
  public final ConstraintLayout topCc;

  @NonNull
  public final FontTextView tvCurrentCalorieIn;

  @NonNull
  public final FontTextView tvCurrentGh;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final FontTextView tvCurrentSportConsume;

  @NonNull
  public final FontTextView tvTargetCalorieIn;

  @NonNull
  public final TextView tvTargetEnd;

  @NonNull
  public final FontTextView tvTargetGh;

  @NonNull
  public final FontTextView tvTargetSportConsume;

  @NonNull
  public final TextView tvTitleTarget;

  /**
   * Typed as LinearLayout, so code using this field gets container methods, not TextView text
   * methods.
   */
  @NonNull
  public final LinearLayout tvToday;

  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final Miui9Calendar weekCalendar;

  /**
   * Private, so instances come only from bind. Arguments follow the field order and are stored
   * without checks, relying on bind to pass only views it has already found.
   */
  private FragmentRecord106Binding(@NonNull NestedScrollView rootView, @NonNull ImageView ivNext,
      @NonNull ConstraintLayout llCenterContainer, @NonNull LinearLayout llContainerTime,
      @NonNull LinearLayout llTopCalendar, @NonNull ConstraintLayout llWeekContainer,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rlHealth,
      @NonNull RecyclerView rlSpecial, @NonNull ConstraintLayout topCc,
      @NonNull FontTextView tvCurrentCalorieIn, @NonNull FontTextView tvCurrentGh,
      @NonNull TextView tvCurrentMonth, @NonNull FontTextView tvCurrentSportConsume,
      @NonNull FontTextView tvTargetCalorieIn, @NonNull TextView tvTargetEnd,
      @NonNull FontTextView tvTargetGh, @NonNull FontTextView tvTargetSportConsume,
      @NonNull TextView tvTitleTarget, @NonNull LinearLayout tvToday, @NonNull WeekBar weekBar,
      @NonNull Miui9Calendar weekCalendar) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llCenterContainer = llCenterContainer;
    this.llContainerTime = llContainerTime;
    this.llTopCalendar = llTopCalendar;
    this.llWeekContainer = llWeekContainer;
    this.recyclerView = recyclerView;
    this.rlHealth = rlHealth;
    this.rlSpecial = rlSpecial;
    this.topCc = topCc;
    this.tvCurrentCalorieIn = tvCurrentCalorieIn;
    this.tvCurrentGh = tvCurrentGh;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvCurrentSportConsume = tvCurrentSportConsume;
    this.tvTargetCalorieIn = tvTargetCalorieIn;
    this.tvTargetEnd = tvTargetEnd;
    this.tvTargetGh = tvTargetGh;
    this.tvTargetSportConsume = tvTargetSportConsume;
    this.tvTitleTarget = tvTitleTarget;
    this.tvToday = tvToday;
    this.weekBar = weekBar;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecord106Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the resource are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecord106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attaching is deferred, so the inflater can build layout
    // params for the root from the parent's type. Whether addView runs is left to the caller's
    // flag.
    View root = inflater.inflate(R.layout.fragment_record_106, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecord106Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the return. id keeps the
    // value from the lookup that failed, and the code after the block reports it.
    missingId: {
      // Checks stop at the first null. If both iv_next and week_bar are absent, only iv_next is
      // named in the exception.
      id = R.id.iv_next;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is assigned straight to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_center_container;
      ConstraintLayout llCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCenterContainer == null) {
        break missingId;
      }

      id = R.id.ll_container_time;
      LinearLayout llContainerTime = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTime == null) {
        break missingId;
      }

      id = R.id.ll_top_calendar;
      LinearLayout llTopCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llTopCalendar == null) {
        break missingId;
      }

      id = R.id.ll_week_container;
      ConstraintLayout llWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeekContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_health;
      RecyclerView rlHealth = ViewBindings.findChildViewById(rootView, id);
      if (rlHealth == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RecyclerView rlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.top_cc;
      ConstraintLayout topCc = ViewBindings.findChildViewById(rootView, id);
      if (topCc == null) {
        break missingId;
      }

      // FontTextView is the app's own class from its views package. This lookup and the other
      // FontTextView lookups fail with ClassCastException if the layout declares a plain TextView
      // for the id.
      id = R.id.tv_current_calorie_in;
      FontTextView tvCurrentCalorieIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalorieIn == null) {
        break missingId;
      }

      id = R.id.tv_current_gh;
      FontTextView tvCurrentGh = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGh == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_current_sport_consume;
      FontTextView tvCurrentSportConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSportConsume == null) {
        break missingId;
      }

      id = R.id.tv_target_calorie_in;
      FontTextView tvTargetCalorieIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCalorieIn == null) {
        break missingId;
      }

      id = R.id.tv_target_end;
      TextView tvTargetEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetEnd == null) {
        break missingId;
      }

      id = R.id.tv_target_gh;
      FontTextView tvTargetGh = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetGh == null) {
        break missingId;
      }

      id = R.id.tv_target_sport_consume;
      FontTextView tvTargetSportConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSportConsume == null) {
        break missingId;
      }

      id = R.id.tv_title_target;
      TextView tvTitleTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTarget == null) {
        break missingId;
      }

      id = R.id.tv_today;
      LinearLayout tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // WeekBar and Miui9Calendar come from the com.necer calendar library, so the layout must
      // declare these classes or subclasses of them under these ids.
      id = R.id.week_bar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      Miui9Calendar weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // The root cast happens only after all 21 lookups succeed. A root that is not a
      // NestedScrollView but still holds every id throws ClassCastException at this point.
      return new FragmentRecord106Binding((NestedScrollView) rootView, ivNext, llCenterContainer,
          llContainerTime, llTopCalendar, llWeekContainer, recyclerView, rlHealth, rlSpecial, topCc,
          tvCurrentCalorieIn, tvCurrentGh, tvCurrentMonth, tvCurrentSportConsume, tvTargetCalorieIn,
          tvTargetEnd, tvTargetGh, tvTargetSportConsume, tvTitleTarget, tvToday, weekBar,
          weekCalendar);
    }
    // This point is reached only through a break. The name has the form package:type/entry, for
    // example "com.solnevik.healthcheck:id/week_bar" when week_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, since bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
