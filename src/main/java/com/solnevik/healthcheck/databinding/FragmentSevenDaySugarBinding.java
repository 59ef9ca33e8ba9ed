/*
 * Gives typed access to the views of layout fragment_seven_day_sugar, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout without attaching it, optionally add
 * it to a parent, and then call bind. bind walks a fixed list of ids, takes each view from beneath
 * the root, and stops at the first id it cannot find by throwing an exception naming that
 * resource. When every lookup succeeds, the found views and the root go to the private
 * constructor. From then on the binding is a set of final references that callers read directly.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.CircleArcView;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and an instance only
 * exists when all of its views were found.
 */
public final class FragmentSevenDaySugarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the other public fields are final and set once in the constructor, so each keeps
   * pointing at the view found by bind for the whole life of this binding.
   */
  @NonNull
  public final TextView bRow1;

  @NonNull
  public final TextView bRow2;

  @NonNull
  public final TextView bRow3;

  /**
   * Found by id like the text fields; bind does not treat containers differently from leaf views.
   */
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final TextView lRow1;

  @NonNull
  public final TextView lRow2;

  @NonNull
  public final TextView lRow3;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final TextView sRow1;

  @NonNull
  public final TextView sRow2;

  @NonNull
  public final TextView sRow3;

  /**
   * Declared with the app's own view type, so the layout must hold a CircleArcView under
   * sugar_circle. Otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleArcView sugarCircle;

  @NonNull
  public final TextView tvAllFlag;

  /**
   * The FontTextView fields are declared with the subclass type, so the layout must use that class
   * for these ids; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final FontTextView tvCountAfter;

  @NonNull
  public final FontTextView tvCountAll;

  @NonNull
  public final FontTextView tvCountBefore;

  @NonNull
  public final FontTextView tvCountEmpty;

  @NonNull
  public final FontTextView tvHighAfter;

  @NonNull
  public final FontTextView tvHighBefore;

  @NonNull
  public final FontTextView tvHighCount;

  @NonNull
  public final FontTextView tvHighEmpty;

  @NonNull
  public final FontTextView tvLowAfter;

  @NonNull
  public final FontTextView tvLowBefore;

  @NonNull
  public final FontTextView tvLowCount;

  @NonNull
  public final FontTextView tvLowEmpty;

  @NonNull
  public final FontTextView tvNormalAfter;

  @NonNull
  public final FontTextView tvNormalBefore;

  @NonNull
  public final FontTextView tvNormalCount;

  @NonNull
  public final FontTextView tvNormalEmpty;

  /**
   * Declared as plain TextView, so any TextView or subclass in the layout is accepted for these
   * ids.
   */
  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateAfter;

  @NonNull
  public final TextView tvRateBefore;

  @NonNull
  public final TextView tvRateEmpty;

  @NonNull
  public final TextView tvReachCount;

  @NonNull
  public final TextView tvUnReachCount;

  /**
   * Copies each argument into its field without any null check; bind guarantees every argument is
   * non-null before calling this.
   */
  private FragmentSevenDaySugarBinding(@NonNull NestedScrollView rootView, @NonNull TextView bRow1,
      @NonNull TextView bRow2, @NonNull TextView bRow3, @NonNull RelativeLayout container1,
      @NonNull RelativeLayout container2, @NonNull TextView lRow1, @NonNull TextView lRow2,
      @NonNull TextView lRow3, @NonNull LinearLayout llContainer1, @NonNull TextView sRow1,
      @NonNull TextView sRow2, @NonNull TextView sRow3, @NonNull CircleArcView sugarCircle,
      @NonNull TextView tvAllFlag, @NonNull FontTextView tvCountAfter,
      @NonNull FontTextView tvCountAll, @NonNull FontTextView tvCountBefore,
      @NonNull FontTextView tvCountEmpty, @NonNull FontTextView tvHighAfter,
      @NonNull FontTextView tvHighBefore, @NonNull FontTextView tvHighCount,
      @NonNull FontTextView tvHighEmpty, @NonNull FontTextView tvLowAfter,
      @NonNull FontTextView tvLowBefore, @NonNull FontTextView tvLowCount,
      @NonNull FontTextView tvLowEmpty, @NonNull FontTextView tvNormalAfter,
      @NonNull FontTextView tvNormalBefore, @NonNull FontTextView tvNormalCount,
      @NonNull FontTextView tvNormalEmpty, @NonNull TextView tvRate, @NonNull TextView tvRateAfter,
      @NonNull TextView tvRateBefore, @NonNull TextView tvRateEmpty,
      @NonNull TextView tvReachCount, @NonNull TextView tvUnReachCount) {
    this.rootView = rootView;
    this.bRow1 = bRow1;
    this.bRow2 = bRow2;
    this.bRow3 = bRow3;
    this.container1 = container1;
    this.container2 = container2;
    this.lRow1 = lRow1;
    this.lRow2 = lRow2;
    this.lRow3 = lRow3;
    this.llContainer1 = llContainer1;
    this.sRow1 = sRow1;
    this.sRow2 = sRow2;
    this.sRow3 = sRow3;
    this.sugarCircle = sugarCircle;
    this.tvAllFlag = tvAllFlag;
    this.tvCountAfter = tvCountAfter;
    this.tvCountAll = tvCountAll;
    this.tvCountBefore = tvCountBefore;
    this.tvCountEmpty = tvCountEmpty;
    this.tvHighAfter = tvHighAfter;
    this.tvHighBefore = tvHighBefore;
    this.tvHighCount = tvHighCount;
    this.tvHighEmpty = tvHighEmpty;
    this.tvLowAfter = tvLowAfter;
    this.tvLowBefore = tvLowBefore;
    this.tvLowCount = tvLowCount;
    this.tvLowEmpty = tvLowEmpty;
    this.tvNormalAfter = tvNormalAfter;
    this.tvNormalBefore = tvNormalBefore;
    this.tvNormalCount = tvNormalCount;
    this.tvNormalEmpty = tvNormalEmpty;
    this.tvRate = tvRate;
    this.tvRateAfter = tvRateAfter;
    this.tvRateBefore = tvRateBefore;
    this.tvRateEmpty = tvRateEmpty;
    this.tvReachCount = tvReachCount;
    this.tvUnReachCount = tvUnReachCount;
  }

  /**
   * Returns the same NestedScrollView on every call, the one bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSevenDaySugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSevenDaySugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater use the parent to build the root's
    // layout params. The inflater then still returns the inflated root, not the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_seven_day_sugar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so inflate fails in the same way when the
    // layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static FragmentSevenDaySugarBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is then reported as missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent, since
      // bind stops at the first failure.
      id = R.id.b_row_1;
      TextView bRow1 = ViewBindings.findChildViewById(rootView, id);
      if (bRow1 == null) {
        break missingId;
      }

      id = R.id.b_row_2;
      TextView bRow2 = ViewBindings.findChildViewById(rootView, id);
      if (bRow2 == null) {
        break missingId;
      }

      id = R.id.b_row_3;
      TextView bRow3 = ViewBindings.findChildViewById(rootView, id);
      if (bRow3 == null) {
        break missingId;
      }

      id = R.id.container_1;
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.l_row_1;
      TextView lRow1 = ViewBindings.findChildViewById(rootView, id);
      if (lRow1 == null) {
        break missingId;
      }

      id = R.id.l_row_2;
      TextView lRow2 = ViewBindings.findChildViewById(rootView, id);
      if (lRow2 == null) {
        break missingId;
      }

      id = R.id.l_row_3;
      TextView lRow3 = ViewBindings.findChildViewById(rootView, id);
      if (lRow3 == null) {
        break missingId;
      }

      // Found by id like every other view here; unlike the root, it is a descendant and not the
      // view passed in.
      id = R.id.ll_container_1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.s_row_1;
      TextView sRow1 = ViewBindings.findChildViewById(rootView, id);
      if (sRow1 == null) {
        break missingId;
      }

      id = R.id.s_row_2;
      TextView sRow2 = ViewBindings.findChildViewById(rootView, id);
      if (sRow2 == null) {
        break missingId;
      }

      id = R.id.s_row_3;
      TextView sRow3 = ViewBindings.findChildViewById(rootView, id);
      if (sRow3 == null) {
        break missingId;
      }

      // The local's declared type sets the cast applied to the generic lookup result, so a wrong
      // class in the layout surfaces here as ClassCastException rather than as a missing id.
      id = R.id.sugar_circle;
      CircleArcView sugarCircle = ViewBindings.findChildViewById(rootView, id);
      if (sugarCircle == null) {
        break missingId;
      }

      id = R.id.tv_all_flag;
      TextView tvAllFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFlag == null) {
        break missingId;
      }

      // The count, high, low, normal and rate groups are each looked up in their listed order, so
      // reordering them changes only which id is named when more than one is missing.
      id = R.id.tv_count_after;
      FontTextView tvCountAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAfter == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      FontTextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_count_before;
      FontTextView tvCountBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBefore == null) {
        break missingId;
      }

      id = R.id.tv_count_empty;
      FontTextView tvCountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCountEmpty == null) {
        break missingId;
      }

      id = R.id.tv_high_after;
      FontTextView tvHighAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvHighAfter == null) {
        break missingId;
      }

      id = R.id.tv_high_before;
      FontTextView tvHighBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBefore == null) {
        break missingId;
      }

      id = R.id.tv_high_count;
      FontTextView tvHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighCount == null) {
        break missingId;
      }

      id = R.id.tv_high_empty;
      FontTextView tvHighEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHighEmpty == null) {
        break missingId;
      }

      id = R.id.tv_low_after;
      FontTextView tvLowAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvLowAfter == null) {
        break missingId;
      }

      id = R.id.tv_low_before;
      FontTextView tvLowBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBefore == null) {
        break missingId;
      }

      id = R.id.tv_low_count;
      FontTextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tv_low_empty;
      FontTextView tvLowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLowEmpty == null) {
        break missingId;
      }

      id = R.id.tv_normal_after;
      FontTextView tvNormalAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAfter == null) {
        break missingId;
      }

      id = R.id.tv_normal_before;
      FontTextView tvNormalBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBefore == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      FontTextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_empty;
      FontTextView tvNormalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalEmpty == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_after;
      TextView tvRateAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRateAfter == null) {
        break missingId;
      }

      id = R.id.tv_rate_before;
      TextView tvRateBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvRateBefore == null) {
        break missingId;
      }

      id = R.id.tv_rate_empty;
      TextView tvRateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRateEmpty == null) {
        break missingId;
      }

      id = R.id.tv_reach_count;
      TextView tvReachCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReachCount == null) {
        break missingId;
      }

      // Resource ids are matched exactly, including the capital letter in tv_unReach_count, so the
      // layout id must use the same spelling.
      id = R.id.tv_unReach_count;
      TextView tvUnReachCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReachCount == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView. A layout with a different root type fails here with
      // ClassCastException, after all the child lookups have already succeeded.
      return new FragmentSevenDaySugarBinding((NestedScrollView) rootView, bRow1, bRow2, bRow3,
          container1, container2, lRow1, lRow2, lRow3, llContainer1, sRow1, sRow2, sRow3,
          sugarCircle, tvAllFlag, tvCountAfter, tvCountAll, tvCountBefore, tvCountEmpty,
          tvHighAfter, tvHighBefore, tvHighCount, tvHighEmpty, tvLowAfter, tvLowBefore, tvLowCount,
          tvLowEmpty, tvNormalAfter, tvNormalBefore, tvNormalCount, tvNormalEmpty, tvRate,
          tvRateAfter, tvRateBefore, tvRateEmpty, tvReachCount, tvUnReachCount);
    }
    // id still holds the value set just before the lookup that failed. For example, if
    // tv_rate_before is absent while every earlier id was found, the message names tv_rate_before.
    String missingId =
        rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name, so the message names the exact view that
    // was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
