package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * What one day view shows: type 0 is a day of the month, type 1 an empty padding cell. The status
 * codes are those DayView understands (0 normal, 1 invalid, 2 inside a selected range, 3 range
 * start, 4 single selection, 5 range end, 6 stressed). Cells come from a small pool; obtain and
 * recycle them instead of constructing.
 */
public final class DayCell {
    private static final int MAX_POOL_SIZE = 64;
    private static final ArrayDeque<DayCell> POOL = new ArrayDeque<>();

    private int type;
    private int index;
    private String desc;
    private String note = "";
    private int status;
    private int valueStatus;
    private int descStatus;

    private DayCell() {
    }

    @NonNull
    public static DayCell obtain(int type, int index, @NonNull String desc) {
        DayCell cell;
        synchronized (POOL) {
            cell = POOL.poll();
        }
        if (cell == null) {
            cell = new DayCell();
        }
        cell.type = type;
        cell.index = index;
        cell.desc = desc;
        cell.note = "";
        cell.status = type == 1 ? 1 : 0;
        cell.valueStatus = cell.status;
        cell.descStatus = cell.status;
        return cell;
    }

    public void recycle() {
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE && !POOL.contains(this)) {
                POOL.push(this);
            }
        }
    }

    public DayCell status(int status) {
        this.status = status;
        return this;
    }

    public DayCell valueStatus(int valueStatus) {
        this.valueStatus = valueStatus;
        return this;
    }

    public DayCell descStatus(int descStatus) {
        this.descStatus = descStatus;
        return this;
    }

    public DayCell note(String note) {
        this.note = note == null ? "" : note;
        return this;
    }

    public int type() {
        return type;
    }

    public int status() {
        return status;
    }

    public int valueStatus() {
        return valueStatus;
    }

    public int descStatus() {
        return descStatus;
    }

    @NonNull
    public String note() {
        return note;
    }

    /**
     * The day index inside the month, -1 for padding.
     */
    public int intValue() {
        return index;
    }

    /**
     * The day of the month as text, empty for padding.
     */
    @NonNull
    public String value() {
        return type == 1 || index < 0 ? "" : String.valueOf(index + 1);
    }

    @NonNull
    public String desc() {
        return desc == null ? "" : desc;
    }
}
