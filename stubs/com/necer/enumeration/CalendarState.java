/*
 * Stand-in for com.necer.enumeration.CalendarState (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: whether a calendar shows a whole month or a single week.
 */
package com.necer.enumeration;

public enum CalendarState {
    MONTH,
    WEEK
}
