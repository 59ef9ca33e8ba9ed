package com.solnevik.healthcheck.views.calendar.core;

/**
 * An inclusive range of whole numbers: day keys (yyyyMMdd) for a range of dates, or day indexes
 * inside one month. A negative start or a start after the end is the empty range.
 */
public final class DateRange {
    private final int start;
    private final int end;

    private DateRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static DateRange of(int start, int end) {
        return new DateRange(start, end);
    }

    public static DateRange empty() {
        return new DateRange(-1, -1);
    }

    public boolean isValid() {
        return start >= 0 && start <= end;
    }

    public boolean contains(int value) {
        return isValid() && value >= start && value <= end;
    }

    public int start() {
        return start;
    }

    public int end() {
        return end;
    }
}
