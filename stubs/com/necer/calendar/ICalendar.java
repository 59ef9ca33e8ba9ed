/*
 * Stand-in for com.necer.calendar.ICalendar (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: what every calendar offers: the day painter, the check model, the change
 * listener, paging (today, previous, next) and the days of the current page.
 */
package com.necer.calendar;

import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

public interface ICalendar {

    void setCalendarPainter(CalendarPainter calendarPainter);

    CalendarPainter getCalendarPainter();

    void setCheckMode(CheckModel checkModel);

    void setOnCalendarChangedListener(OnCalendarChangedListener listener);

    /** Shows the page holding today and selects today. */
    void toToday();

    void toLastPager();

    void toNextPager();

    /** Every day drawn on the current page, in order. */
    List<LocalDate> getCurrPagerDateList();
}
