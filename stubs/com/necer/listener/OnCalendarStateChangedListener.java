/*
 * Stand-in for com.necer.listener.OnCalendarStateChangedListener (NCalendar 5.0.2, which no
 * registry serves).
 *
 * What it does: reports that a calendar switched between month and week view.
 */
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {

    void onCalendarStateChange(CalendarState calendarState);
}
