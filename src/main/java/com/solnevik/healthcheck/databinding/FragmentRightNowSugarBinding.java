/*
 * Gives typed access to the views of layout fragment_right_now_sugar_. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind. Both routes
 * end in bind, which finds each required view by id under the root and passes them, with the root,
 * to the private constructor. After that the binding only hands back the references it captured
 * and never searches the view tree again.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.page.record.chart.CustomScatter;
import com.solnevik.healthcheck.views.CustomToolBar;
import com.solnevik.healthcheck.views.FontTextView;

/**
 * Instances can only come from bind, because the constructor is private, so every field of a built
 * binding refers to a view that was actually found.
 */
public final class FragmentRightNowSugarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final CustomScatter chart;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageButton ivRecordBtn;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * This is the root view itself, not a child: bind casts rootView instead of looking up an id, so
   * llContainer and getRoot() always return the same object.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final CustomToolBar navBar;

  @NonNull
  public final FrameLayout sugarContainer;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChangeTarget;

  @NonNull
  public final TextView tvSugarPj;

  @NonNull
  public final FontTextView tvSugarStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FontTextView tvValue;

  /**
   * Stores the references without checking them; bind has already rejected any null before calling
   * this.
   */
  private FragmentRightNowSugarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerCard, @NonNull CustomScatter chart, @NonNull ImageView ivBanner,
      @NonNull ImageButton ivRecordBtn, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llTag, @NonNull CustomToolBar navBar,
      @NonNull FrameLayout sugarContainer, @NonNull CardView topCard, @NonNull TextView tvAll,
      @NonNull TextView tvChangeTarget, @NonNull TextView tvSugarPj,
      @NonNull FontTextView tvSugarStatus, @NonNull TextView tvTime,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.chart = chart;
    this.ivBanner = ivBanner;
    this.ivRecordBtn = ivRecordBtn;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llContainer = llContainer;
    this.llTag = llTag;
    this.navBar = navBar;
    this.sugarContainer = sugarContainer;
    this.topCard = topCard;
    this.tvAll = tvAll;
    this.tvChangeTarget = tvChangeTarget;
    this.tvSugarPj = tvSugarPj;
    this.tvSugarStatus = tvSugarStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightNowSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightNowSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because LayoutInflater
    // returns the parent rather than the new root when it attaches. Adding the view by hand keeps
    // root pointing at the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.fragment_right_now_sugar_, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightNowSugarBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which is then reported as missing.
    int id;
    missingId: {
      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.chart;
      CustomScatter chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_record_btn;
      ImageButton ivRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBtn == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      // No lookup here, so this step can never break to missingId; a layout whose root is not a
      // ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      CustomToolBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.sugar_container;
      FrameLayout sugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sugarContainer == null) {
        break missingId;
      }

      id = R.id.top_card;
      CardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_change_target;
      TextView tvChangeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTarget == null) {
        break missingId;
      }

      id = R.id.tv_sugar_pj;
      TextView tvSugarPj = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPj == null) {
        break missingId;
      }

      id = R.id.tv_sugar_status;
      FontTextView tvSugarStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentRightNowSugarBinding((ConstraintLayout) rootView, bannerCard, chart,
          ivBanner, ivRecordBtn, ll1, ll2, ll3, llContainer, llTag, navBar, sugarContainer, topCard,
          tvAll, tvChangeTarget, tvSugarPj, tvSugarStatus, tvTime, tvValue);
    }
    // Because id is reassigned just before each lookup, it holds the first id that failed in
    // lookup order. For example, if ll_1 is found but ll_2 is absent, the message names ll_2 even
    // when tv_value is missing as well.
    String missingId =
        rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a resource exception, so a layout without a required view
    // fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
