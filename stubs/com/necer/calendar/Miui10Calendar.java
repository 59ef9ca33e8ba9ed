/*
 * Stand-in for com.necer.calendar.Miui10Calendar (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: a month/week calendar (see NCalendar and BaseCalendar) that starts in month
 * view; the Miui-style folding animation of the real view is not reproduced.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui10Calendar extends NCalendar {

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
