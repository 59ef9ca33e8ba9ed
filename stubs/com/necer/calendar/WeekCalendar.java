/*
 * Stand-in for com.necer.calendar.WeekCalendar (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: a BaseCalendar fixed in week view: one row of seven days, Sunday first, paged
 * week by week.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarState;

public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, CalendarState.WEEK);
    }
}
