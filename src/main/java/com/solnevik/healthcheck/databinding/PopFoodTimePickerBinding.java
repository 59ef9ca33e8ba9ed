/*
 * Holds typed references to the twelve child views of the pop_food_time_picker layout and to its
 * ConstraintLayout root, so callers can reach them without their own id lookups. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * each required child by id in a fixed order and either returns a fully populated instance or
 * throws an exception naming the first id it could not find. Every reference is final and is set
 * once in the private constructor, so bind is the only way an instance is created.
 */
package com.solnevik.healthcheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;
import com.solnevik.healthcheck.R;

public final class PopFoodTimePickerBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it stays private and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout dateContaner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ConstraintLayout llTopContainer;

    /**
     * The view found at month_calendar must be a Miui10Calendar or a subclass, because bind
     * assigns the generic lookup result straight to a variable of this type.
     */
    @NonNull
    public final Miui10Calendar monthCalendar;

    @NonNull
    public final RelativeLayout rlMonth;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final WeekBar weekBar;

    /**
     * Private, so callers cannot build a binding from arbitrary views; bind calls it only after
     * every lookup has returned non-null.
     */
    private PopFoodTimePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout dateContaner, @NonNull ImageView ivBack,
            @NonNull ImageView ivTime, @NonNull ConstraintLayout llTopContainer,
            @NonNull Miui10Calendar monthCalendar, @NonNull RelativeLayout rlMonth,
            @NonNull TextView tvCurrent, @NonNull TextView tvLast, @NonNull TextView tvPre,
            @NonNull TextView tvTitle, @NonNull TextView tvToday, @NonNull WeekBar weekBar) {
        this.rootView = rootView;
        this.dateContaner = dateContaner;
        this.ivBack = ivBack;
        this.ivTime = ivTime;
        this.llTopContainer = llTopContainer;
        this.monthCalendar = monthCalendar;
        this.rlMonth = rlMonth;
        this.tvCurrent = tvCurrent;
        this.tvLast = tvLast;
        this.tvPre = tvPre;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.weekBar = weekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFoodTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFoodTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, so the call returns the layout's own root rather than the
        // parent. The parent is still passed so that layout params can be built from it.
        View root = inflater.inflate(R.layout.pop_food_time_picker, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFoodTimePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The views are looked up in field order. When several are absent, only the first one in
        // this order is reported: with both iv_back and week_bar missing, the message names
        // iv_back.
        missingId: {
            id = R.id.date_contaner;
            RelativeLayout dateContaner = ViewBindings.findChildViewById(rootView, id);
            if (dateContaner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.month_calendar;
            Miui10Calendar monthCalendar = ViewBindings.findChildViewById(rootView, id);
            if (monthCalendar == null) {
                break missingId;
            }

            id = R.id.rl_month;
            RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlMonth == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_pre;
            TextView tvPre = ViewBindings.findChildViewById(rootView, id);
            if (tvPre == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.week_bar;
            WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
            if (weekBar == null) {
                break missingId;
            }

            return new PopFoodTimePickerBinding((ConstraintLayout) rootView, dateContaner, ivBack,
                    ivTime, llTopContainer, monthCalendar, rlMonth, tvCurrent, tvLast, tvPre,
                    tvTitle, tvToday, weekBar);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns that id into its package:type/entry form, such as one ending in id/week_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
