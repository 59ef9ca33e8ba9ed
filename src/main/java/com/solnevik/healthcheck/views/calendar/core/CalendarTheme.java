/*
 * Supplies fixed colours for the month grid and its days. They are grouped as normal, invalid,
 * selected and stress states, each with a text and a background colour, plus a drawable for
 * selected text. Nothing is cached: every call parses or returns its constant again.
 */
package com.solnevik.healthcheck.views.calendar.core;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.solnevik.healthcheck.R;

/**
 * Colours of the month grid and its days, in the app's orange and brown.
 */
public class CalendarTheme {

    @ColorInt
    public int monthBackgroundColor() {
        return Color.WHITE;
    }

    @ColorInt
    public int monthDividerColor() {
        return Color.parseColor("#F3F3F3");
    }

    @ColorInt
    public int dayNormalTextColor() {
        return Color.parseColor("#333333");
    }

    @ColorInt
    public int dayInvalidTextColor() {
        return Color.parseColor("#CCCCCC");
    }

    @ColorInt
    public int daySelectTextColor() {
        return Color.WHITE;
    }

    @ColorInt
    public int dayStressTextColor() {
        return Color.parseColor("#986331");
    }

    @ColorInt
    public int dayNormalBackgroundColor() {
        return Color.WHITE;
    }

    @ColorInt
    public int dayInvalidBackgroundColor() {
        return Color.WHITE;
    }

    @ColorInt
    public int daySelectBackgroundColor() {
        return Color.parseColor("#FFF2D7");
    }

    @ColorInt
    public int dayStressBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Returns a drawable resource id, not a colour.
     */
    @DrawableRes
    public int getTextSelectBackgroundDrawable() {
        // CalendarAdapter uses only dayNormalTextColor for its month titles; the other getters are
        // read wherever the theme is passed, such as MonthView.bind.
        return R.drawable.shape_bg_ff8374_line_986331_r23dp;
    }
}
