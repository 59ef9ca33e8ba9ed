/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.entity.TimeEntity (AndroidPicker 4.1.11,
 * which no registry serves).
 *
 * What it does: a time of day (hour 0-23, minute, second) made from numbers, from a
 * java.util.Date or from the current clock.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;
import java.util.Date;

public class TimeEntity {

    private final int hour;
    private final int minute;
    private final int second;

    private TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }

    public static TimeEntity target(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new TimeEntity(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND));
    }

    public static TimeEntity now() {
        return target(new Date());
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /** This time of day on today's date, in the default time zone. */
    public long toTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
