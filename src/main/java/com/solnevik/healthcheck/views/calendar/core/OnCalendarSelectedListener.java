package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Hears the day picked in single mode, or both ends once a range is complete in range mode.
 */
public interface OnCalendarSelectedListener {

    void onDateSelected(@NonNull Date date);

    void onRangeSelected(@NonNull Date start, @NonNull Date end);
}
