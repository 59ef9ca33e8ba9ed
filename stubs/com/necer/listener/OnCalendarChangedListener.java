/*
 * Stand-in for com.necer.listener.OnCalendarChangedListener (NCalendar 5.0.2, which no registry
 * serves).
 *
 * What it does: reports the calendar's page (year, month 1-12) and selected day (null when no
 * day of the page is selected) after every change, with the reason.
 */
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {

    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate,
                          DateChangeBehavior dateChangeBehavior);
}
