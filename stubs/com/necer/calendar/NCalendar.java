/*
 * Stand-in for com.necer.calendar.NCalendar (NCalendar 5.0.2, which no registry serves), the
 * common base of Miui9Calendar and Miui10Calendar.
 *
 * What it does: a BaseCalendar that starts in month view and can switch between month and week
 * view (toWeek shows the week of the page's selected day, or of today, or of the 1st; toMonth
 * shows the month of the week's selected day, or of today, or of its first day), telling the
 * OnCalendarStateChangedListener each time; it can paint a background behind month pages. The
 * switch is immediate (no folding animation or nested scrolling).
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

public abstract class NCalendar extends BaseCalendar {

    private OnCalendarStateChangedListener stateListener;

    NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs, CalendarState.MONTH);
    }

    public CalendarState getCalendarState() {
        return state;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setMonthCalendarBackground(CalendarBackground background) {
        this.monthBackground = background;
        invalidate();
    }

    public void toWeek() {
        switchTo(CalendarState.WEEK);
    }

    public void toMonth() {
        switchTo(CalendarState.MONTH);
    }

    private void switchTo(CalendarState target) {
        if (state == target) {
            return;
        }
        LocalDate anchor = pivotDate();
        state = target;
        showPageOf(anchor);
        if (stateListener != null) {
            stateListener.onCalendarStateChange(target);
        }
    }
}
