/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: three NumberWheelViews side by side (year, month, day; built in code, no
 * layout resource). setRange(start, end, selected) limits the wheels to that span and selects
 * a day in it; picking a year narrows the month wheel to the months of that year inside the
 * span, and picking a month narrows the day wheel the same way, keeping the previous choice
 * when it still fits and clamping it otherwise. Date modes: -1 hides all wheels, 0 shows year,
 * month and day, 1 shows year and month, 2 shows month and day. getSelectedYear/Month/Day give
 * the current choice (month 1-12).
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps the chosen year, month and day in fields and rebuilds the later wheels from them: setRange
 * clamps the choice and runs fillMonths then fillDays, and a pick on one wheel refills only the
 * wheels after it. The filling flag drops the onWheelSelected callbacks that setDefaultValue fires
 * during a refill, and callbacks before setRange are dropped too. For a span 2020-03-15 to
 * 2021-02-10, picking 2021 with month 3 leaves months 1-2, clamps to 2 and gives days 1-10.
 */
public class DateWheelLayout extends BaseWheelLayout {

    private NumberWheelView yearWheel;
    private NumberWheelView monthWheel;
    private NumberWheelView dayWheel;

    private DateEntity startValue;
    private DateEntity endValue;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean filling;

    public DateWheelLayout(Context context) {
        super(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int provideLayoutRes() {
        // Returns 0, so nothing is inflated and onInit builds the wheels in code; the library's
        // DateWheelLayout inflates its own layout holding the wheels and label views for year,
        // month and day.
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = new NumberWheelView(context);
        monthWheel = new NumberWheelView(context);
        dayWheel = new NumberWheelView(context);
        for (NumberWheelView wheel : new NumberWheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setId(View.generateViewId());
            addView(wheel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.<WheelView>asList(yearWheel, monthWheel, dayWheel);
    }

    /**
     * Null start or end means today; a null selection means today, clamped into the span.
     * Throws IllegalArgumentException when end is before start.
     */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        DateEntity today = DateEntity.target(new Date());
        if (startValue == null) startValue = today;
        if (endValue == null) endValue = today;
        if (endValue.toTimeInMillis() < startValue.toTimeInMillis()) {
            throw new IllegalArgumentException("The end date must not be before the start date");
        }
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity selected = defaultValue == null ? today : defaultValue;
        if (selected.toTimeInMillis() < startValue.toTimeInMillis()) selected = startValue;
        if (selected.toTimeInMillis() > endValue.toTimeInMillis()) selected = endValue;
        selectedYear = selected.getYear();
        selectedMonth = selected.getMonth();
        selectedDay = selected.getDay();

        filling = true;
        try {
            yearWheel.setRange(startValue.getYear(), endValue.getYear(), 1);
            yearWheel.setDefaultValue(selectedYear);
            fillMonths();
        } finally {
            filling = false;
        }
    }

    private void fillMonths() {
        int min = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int max = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        selectedMonth = Math.max(min, Math.min(max, selectedMonth));
        monthWheel.setRange(min, max, 1);
        monthWheel.setDefaultValue(selectedMonth);
        fillDays();
    }

    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        int min = 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth()) {
            min = startValue.getDay();
        }
        if (selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth()) {
            max = Math.min(max, endValue.getDay());
        }
        selectedDay = Math.max(min, Math.min(max, selectedDay));
        dayWheel.setRange(min, max, 1);
        dayWheel.setDefaultValue(selectedDay);
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (filling || startValue == null) {
            return;
        }
        Object item = view.getItem(position);
        if (!(item instanceof Integer)) {
            return;
        }
        filling = true;
        try {
            if (view == yearWheel) {
                selectedYear = (Integer) item;
                fillMonths();
            } else if (view == monthWheel) {
                selectedMonth = (Integer) item;
                fillDays();
            } else if (view == dayWheel) {
                selectedDay = (Integer) item;
            }
        } finally {
            filling = false;
        }
    }

    /** -1 none, 0 year-month-day, 1 year-month, 2 month-day. */
    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 0 || dateMode == 1 ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(dateMode == -1 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == 0 || dateMode == 2 ? View.VISIBLE : View.GONE);
    }

    public void setDateFormatter(final DateFormatter formatter) {
        if (formatter == null) {
            return;
        }
        yearWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return formatter.formatYear((Integer) item);
            }
        });
        monthWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return formatter.formatMonth((Integer) item);
            }
        });
        dayWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object item) {
                return formatter.formatDay((Integer) item);
            }
        });
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }
}
