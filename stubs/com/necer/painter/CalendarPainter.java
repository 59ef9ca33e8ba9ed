/*
 * Stand-in for com.necer.painter.CalendarPainter (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: draws one day cell; the calendar calls one of these for every cell of the page
 * in onDraw, with the cell's rectangle and the list of selected days (empty or one day).
 * onDrawToday is used for today's cell, onDrawCurrentMonthOrWeek for the other days of the
 * page's month (or of the week), onDrawLastOrNextMonth for the leading and trailing days of a
 * month page. The stand-in calendars have no date limits, so onDrawDisableDate is never called.
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarPainter {

    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    default void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
    }

    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);
}
