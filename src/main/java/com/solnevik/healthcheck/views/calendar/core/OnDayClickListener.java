package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Hears a click on a valid day of a month grid.
 */
public interface OnDayClickListener {

    void onDayClick(@NonNull Date date);
}
