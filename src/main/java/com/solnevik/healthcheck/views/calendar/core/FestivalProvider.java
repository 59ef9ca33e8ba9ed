package com.solnevik.healthcheck.views.calendar.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Supplies the short text shown under a day, or null for none.
 */
public interface FestivalProvider {

    @Nullable
    String getFestival(@NonNull Date date);
}
