package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the month grid. Weeks start on Sunday; day indexes count from 0 for the
 * 1st of the month; day keys are yyyyMMdd numbers, which keep the order of the dates.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Midnight of the 1st of the date's month.
     */
    @NonNull
    public static Date firstDayOfMonth(@NonNull Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Empty cells before the 1st: 0 when the month starts on a Sunday, 6 on a Saturday.
     */
    public static int firstWeekdayOf(@NonNull Date month) {
        Calendar calendar = calendarOf(firstDayOfMonth(month));
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public static int daysInMonthOf(@NonNull Date month) {
        return calendarOf(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today's index inside the month, or -1 when today is in another month.
     */
    public static int todayIndexOf(@NonNull Date month) {
        Calendar today = Calendar.getInstance();
        Calendar calendar = calendarOf(month);
        if (today.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                || today.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
            return -1;
        }
        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Midnight of the day at the given index of the month.
     */
    @NonNull
    public static Date dateOfDay(@NonNull Date month, int index) {
        Calendar calendar = calendarOf(firstDayOfMonth(month));
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return calendar.getTime();
    }

    public static int dayKeyOf(@NonNull Date date) {
        Calendar calendar = calendarOf(date);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A range of day keys as day indexes of the month, cut to the month; the empty range when
     * they do not meet.
     */
    @NonNull
    public static DateRange rangeOf(@NonNull Date month, @NonNull DateRange range) {
        if (!range.isValid()) {
            return DateRange.empty();
        }
        int firstKey = dayKeyOf(firstDayOfMonth(month));
        int lastKey = firstKey + daysInMonthOf(month) - 1;
        int start = Math.max(range.start(), firstKey);
        int end = Math.min(range.end(), lastKey);
        if (start > end) {
            return DateRange.empty();
        }
        return DateRange.of(start - firstKey, end - firstKey);
    }

    /**
     * Months from the month of start to the month of end, both counted.
     */
    public static int monthsBetween(@NonNull Date start, @NonNull Date end) {
        Calendar from = calendarOf(start);
        Calendar to = calendarOf(end);
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
    }

    /**
     * The 1st of the month that is the given number of months after the month of start.
     */
    @NonNull
    public static Date addMonths(@NonNull Date start, int months) {
        Calendar calendar = calendarOf(firstDayOfMonth(start));
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
