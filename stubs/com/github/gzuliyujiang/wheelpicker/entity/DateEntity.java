/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.entity.DateEntity (AndroidPicker 4.1.11,
 * which no registry serves).
 *
 * What it does: a calendar day (year, month 1-12, day of month) made from numbers or from a
 * java.util.Date in the default time zone.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;
import java.util.Date;

public class DateEntity {

    private final int year;
    private final int month;
    private final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Month is 1-12. */
    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity target(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new DateEntity(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Start of this day in the default time zone. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
