/*
 * Stand-in for com.necer.painter.CalendarBackground (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: supplies the drawable painted behind a month page. The stand-in calendars do
 * not animate folding, so currentDistance always equals totalDistance (the view height).
 */
package com.necer.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public interface CalendarBackground {

    Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance);
}
