/*
 * Stand-in for com.necer.utils.CalendarUtil (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: gives the public-holiday and make-up-workday dates ("yyyy-MM-dd") that
 * painters mark. The stand-in ships no holiday table, so both lists are empty (new lists on
 * every call).
 */
package com.necer.utils;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static List<String> getHolidayList() {
        return new ArrayList<>();
    }

    public static List<String> getWorkdayList() {
        return new ArrayList<>();
    }
}
