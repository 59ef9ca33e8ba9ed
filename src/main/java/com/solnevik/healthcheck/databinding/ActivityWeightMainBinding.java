/*
 * Binds the child views of the weight main layout to typed final fields, so callers can reach them
 * without repeated id lookups. An instance comes either from inflate, which inflates the layout
 * and then calls bind, or from bind on a root that is already inflated. bind looks up the 32
 * required children by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. If all are present, it hands the views to the private constructor,
 * and the instance then holds only these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.healthcheck.R;

/**
 * ActivityWeightMainBinding.java
 * 体重 主页面
 */
public final class ActivityWeightMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
     * top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four bmi_view_lv fields are bound as plain View, so only View members are reachable on
     * them without a cast.
     */
    @NonNull
    public final View bmiViewLv1;

    @NonNull
    public final View bmiViewLv2;

    @NonNull
    public final View bmiViewLv3;

    @NonNull
    public final View bmiViewLv4;

    @NonNull
    public final LinearLayout cardBmi;

    /**
     * Typed as ViewPager2, so the chart_vp element in the layout must be a ViewPager2 or one of
     * its subclasses, or bind fails with a cast error.
     */
    @NonNull
    public final ViewPager2 chartVp;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackToday;

    @NonNull
    public final ImageView ivBasicMetabolism;

    @NonNull
    public final ImageView ivBmi;

    @NonNull
    public final ImageView ivHistoryRecord;

    /**
     * The ll-prefixed containers are ConstraintLayout, not LinearLayout. Field types follow the
     * layout's elements, not the prefix.
     */
    @NonNull
    public final ConstraintLayout llAgeContainer;

    @NonNull
    public final ConstraintLayout llHeightContainer;

    @NonNull
    public final ConstraintLayout llTopContainer;

    @NonNull
    public final ConstraintLayout llWeightContainer;

    @NonNull
    public final TextView tvAgeTitle;

    @NonNull
    public final TextView tvAgeUnit;

    @NonNull
    public final TextView tvAgeVal;

    @NonNull
    public final TextView tvBmiTitle;

    @NonNull
    public final TextView tvBmiVal;

    @NonNull
    public final TextView tvCaloryTitle;

    @NonNull
    public final TextView tvCaloryUnit;

    @NonNull
    public final TextView tvCaloryVal;

    @NonNull
    public final TextView tvChartTime;

    @NonNull
    public final TextView tvHealthTitle;

    @NonNull
    public final TextView tvHeightTitle;

    @NonNull
    public final TextView tvHeightUnit;

    @NonNull
    public final TextView tvHeightVal;

    @NonNull
    public final TextView tvWeightTitle;

    @NonNull
    public final TextView tvWeightUnit;

    @NonNull
    public final TextView tvWeightVal;

    private ActivityWeightMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bmiViewLv1,
            @NonNull View bmiViewLv2, @NonNull View bmiViewLv3, @NonNull View bmiViewLv4,
            @NonNull LinearLayout cardBmi, @NonNull ViewPager2 chartVp, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBack, @NonNull ImageView ivBackToday,
            @NonNull ImageView ivBasicMetabolism, @NonNull ImageView ivBmi,
            @NonNull ImageView ivHistoryRecord, @NonNull ConstraintLayout llAgeContainer,
            @NonNull ConstraintLayout llHeightContainer, @NonNull ConstraintLayout llTopContainer,
            @NonNull ConstraintLayout llWeightContainer, @NonNull TextView tvAgeTitle,
            @NonNull TextView tvAgeUnit, @NonNull TextView tvAgeVal, @NonNull TextView tvBmiTitle,
            @NonNull TextView tvBmiVal, @NonNull TextView tvCaloryTitle,
            @NonNull TextView tvCaloryUnit, @NonNull TextView tvCaloryVal,
            @NonNull TextView tvChartTime, @NonNull TextView tvHealthTitle,
            @NonNull TextView tvHeightTitle, @NonNull TextView tvHeightUnit,
            @NonNull TextView tvHeightVal, @NonNull TextView tvWeightTitle,
            @NonNull TextView tvWeightUnit, @NonNull TextView tvWeightVal) {
        this.rootView = rootView;
        this.bmiViewLv1 = bmiViewLv1;
        this.bmiViewLv2 = bmiViewLv2;
        this.bmiViewLv3 = bmiViewLv3;
        this.bmiViewLv4 = bmiViewLv4;
        this.cardBmi = cardBmi;
        this.chartVp = chartVp;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivBackToday = ivBackToday;
        this.ivBasicMetabolism = ivBasicMetabolism;
        this.ivBmi = ivBmi;
        this.ivHistoryRecord = ivHistoryRecord;
        this.llAgeContainer = llAgeContainer;
        this.llHeightContainer = llHeightContainer;
        this.llTopContainer = llTopContainer;
        this.llWeightContainer = llWeightContainer;
        this.tvAgeTitle = tvAgeTitle;
        this.tvAgeUnit = tvAgeUnit;
        this.tvAgeVal = tvAgeVal;
        this.tvBmiTitle = tvBmiTitle;
        this.tvBmiVal = tvBmiVal;
        this.tvCaloryTitle = tvCaloryTitle;
        this.tvCaloryUnit = tvCaloryUnit;
        this.tvCaloryVal = tvCaloryVal;
        this.tvChartTime = tvChartTime;
        this.tvHealthTitle = tvHealthTitle;
        this.tvHeightTitle = tvHeightTitle;
        this.tvHeightUnit = tvHeightUnit;
        this.tvHeightVal = tvHeightVal;
        this.tvWeightTitle = tvWeightTitle;
        this.tvWeightUnit = tvWeightUnit;
        this.tvWeightVal = tvWeightVal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, already typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Passes no parent and does not attach. Because there is no parent, the root element's layout_
     * attributes have no parent to generate LayoutParams from.
     */
    @NonNull
    public static ActivityWeightMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand afterwards. With
        // attach set to true, LayoutInflater returns the parent instead of the inflated root. The
        // parent is still passed so that it can generate the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_weight_main, parent, false);
        // Passing attachToParent as true with a null parent makes addView throw a
        // NullPointerException, so callers must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs. If a child is missing, bind throws,
        // but the root stays attached.
        return bind(root);
    }

    /**
     * When several views are missing, the one reported is the first in this lookup order. For
     * example, if iv_add and tv_weight_val are both absent, iv_add is named because it is checked
     * earlier.
     */
    @NonNull
    public static ActivityWeightMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls through to the error path,
        // with id still holding the id of the lookup that failed.
        missingId: {
            id = R.id.bmi_view_lv1;
            // The search runs below rootView, among its descendants. The generic result is cast to
            // the declared variable type, so an element of the wrong class fails here with a
            // ClassCastException rather than a null.
            View bmiViewLv1 = ViewBindings.findChildViewById(rootView, id);
            if (bmiViewLv1 == null) {
                break missingId;
            }

            id = R.id.bmi_view_lv2;
            View bmiViewLv2 = ViewBindings.findChildViewById(rootView, id);
            if (bmiViewLv2 == null) {
                break missingId;
            }

            id = R.id.bmi_view_lv3;
            View bmiViewLv3 = ViewBindings.findChildViewById(rootView, id);
            if (bmiViewLv3 == null) {
                break missingId;
            }

            id = R.id.bmi_view_lv4;
            View bmiViewLv4 = ViewBindings.findChildViewById(rootView, id);
            if (bmiViewLv4 == null) {
                break missingId;
            }

            id = R.id.card_bmi;
            // card_bmi must be a LinearLayout in the layout, because the inferred cast to the
            // variable type happens at this assignment.
            LinearLayout cardBmi = ViewBindings.findChildViewById(rootView, id);
            if (cardBmi == null) {
                break missingId;
            }

            id = R.id.chart_vp;
            ViewPager2 chartVp = ViewBindings.findChildViewById(rootView, id);
            if (chartVp == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_today;
            ImageView ivBackToday = ViewBindings.findChildViewById(rootView, id);
            if (ivBackToday == null) {
                break missingId;
            }

            id = R.id.iv_basic_metabolism;
            ImageView ivBasicMetabolism = ViewBindings.findChildViewById(rootView, id);
            if (ivBasicMetabolism == null) {
                break missingId;
            }

            id = R.id.iv_bmi;
            ImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
            if (ivBmi == null) {
                break missingId;
            }

            id = R.id.iv_history_record;
            ImageView ivHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryRecord == null) {
                break missingId;
            }

            // Declared as ConstraintLayout in spite of the ll prefix. Changing the layout
            // element's class requires changing this type and the field's type together.
            id = R.id.ll_age_container;
            ConstraintLayout llAgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAgeContainer == null) {
                break missingId;
            }

            id = R.id.ll_height_container;
            ConstraintLayout llHeightContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeightContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.ll_weight_container;
            ConstraintLayout llWeightContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWeightContainer == null) {
                break missingId;
            }

            id = R.id.tv_age_title;
            TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_age_unit;
            TextView tvAgeUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeUnit == null) {
                break missingId;
            }

            id = R.id.tv_age_val;
            TextView tvAgeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeVal == null) {
                break missingId;
            }

            id = R.id.tv_bmi_title;
            TextView tvBmiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiTitle == null) {
                break missingId;
            }

            id = R.id.tv_bmi_val;
            TextView tvBmiVal = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiVal == null) {
                break missingId;
            }

            id = R.id.tv_calory_title;
            TextView tvCaloryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloryTitle == null) {
                break missingId;
            }

            id = R.id.tv_calory_unit;
            TextView tvCaloryUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloryUnit == null) {
                break missingId;
            }

            id = R.id.tv_calory_val;
            TextView tvCaloryVal = ViewBindings.findChildViewById(rootView, id);
            if (tvCaloryVal == null) {
                break missingId;
            }

            id = R.id.tv_chart_time;
            TextView tvChartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChartTime == null) {
                break missingId;
            }

            id = R.id.tv_health_title;
            TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHealthTitle == null) {
                break missingId;
            }

            id = R.id.tv_height_title;
            TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightTitle == null) {
                break missingId;
            }

            id = R.id.tv_height_unit;
            TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_height_val;
            TextView tvHeightVal = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightVal == null) {
                break missingId;
            }

            id = R.id.tv_weight_title;
            TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            // This is the last check. Reaching the return below means all 32 children were found.
            id = R.id.tv_weight_val;
            TextView tvWeightVal = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightVal == null) {
                break missingId;
            }

            // The root is cast only after all the children have been found. A root of any other
            // class throws a ClassCastException here and not the missing-view error.
            return new ActivityWeightMainBinding((ConstraintLayout) rootView, bmiViewLv1,
                    bmiViewLv2, bmiViewLv3, bmiViewLv4, cardBmi, chartVp, ivAdd, ivBack,
                    ivBackToday, ivBasicMetabolism, ivBmi, ivHistoryRecord, llAgeContainer,
                    llHeightContainer, llTopContainer, llWeightContainer, tvAgeTitle, tvAgeUnit,
                    tvAgeVal, tvBmiTitle, tvBmiVal, tvCaloryTitle, tvCaloryUnit, tvCaloryVal,
                    tvChartTime, tvHealthTitle, tvHeightTitle, tvHeightUnit, tvHeightVal,
                    tvWeightTitle, tvWeightUnit, tvWeightVal);
        }
        // getResourceName returns the full "package:type/entry" form, for example
        // "com.solnevik.healthcheck:id/iv_add" when the add button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException whose message carries the full
        // resource name, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
