/*
 * Carries what one month needs to draw. obtain takes an instance from a shared pool or makes a new
 * one, then stores the month as CalendarUtils.firstDayOfMonth returns it, the valid and selected
 * DateRanges, the single-selection flag, the Note texts and an optional FestivalProvider. recycle
 * hands the instance back to the pool, and each pool access locks the pool itself. A caller must
 * stop using an instance once it is recycled, because the next obtain can give the same object out
 * with new contents.
 */
package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Date;

/**
 * What one MonthView shows: the month, the selectable and the selected day-key ranges, the mode
 * and the texts. Instances come from a small pool; MonthView recycles the one it replaces.
 */
public final class MonthData {
    public static final int MAX_DAYS_OF_MONTH = 31;
    /**
     * Six rows of seven give 42 cells, enough for 31 days even when the 1st falls in the last
     * column: 6 padding cells plus 31 days make 37, more than the 35 cells of five rows.
     */
    public static final int MAX_HORIZONTAL_LINES = 6;
    public static final int WEEK_DAYS = 7;
    public static final String STR_TODAY = "今天";

    /**
     * Caps how many idle instances the pool keeps; recycle drops any instance past twelve.
     */
    private static final int MAX_POOL_SIZE = 12;
    private static final ArrayDeque<MonthData> POOL = new ArrayDeque<>();

    /**
     * The texts written under the first and the last day of a selection.
     */
    public static final class Note {
        private final String startNote;
        private final String endNote;

        public Note(@NonNull String startNote, @NonNull String endNote) {
            this.startNote = startNote;
            this.endNote = endNote;
        }

        @NonNull
        public String startNote() {
            return startNote;
        }

        @NonNull
        public String endNote() {
            return endNote;
        }
    }

    private Date date;
    private DateRange valid;
    private DateRange select;
    private boolean singleMode;
    private Note note;
    private FestivalProvider festivalProvider;

    private MonthData() {
    }

    @NonNull
    public static MonthData obtain(@NonNull Date month, @NonNull DateRange valid, @NonNull DateRange select,
                                   boolean singleMode, @NonNull Note note, @Nullable FestivalProvider festivalProvider) {
        MonthData data;
        synchronized (POOL) {
            data = POOL.poll();
        }
        if (data == null) {
            data = new MonthData();
        }
        data.date = CalendarUtils.firstDayOfMonth(month);
        data.valid = valid;
        data.select = select;
        data.singleMode = singleMode;
        data.note = note;
        data.festivalProvider = festivalProvider;
        return data;
    }

    /**
     * Only the festival provider is cleared before pooling. The contains check stops one object
     * from being pooled twice, which would let two obtain calls share it.
     */
    public void recycle() {
        festivalProvider = null;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE && !POOL.contains(this)) {
                POOL.push(this);
            }
        }
    }

    /**
     * The 1st of the month.
     */
    @NonNull
    public Date date() {
        return date;
    }

    @NonNull
    public DateRange valid() {
        return valid;
    }

    @NonNull
    public DateRange select() {
        return select;
    }

    public boolean singleMode() {
        return singleMode;
    }

    @NonNull
    public Note note() {
        return note;
    }

    @Nullable
    public FestivalProvider festivalProvider() {
        return festivalProvider;
    }
}
