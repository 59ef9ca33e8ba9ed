/*
 * Pairs start and end Long values with start and end Date objects.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import java.util.Date

@Keep
data class WeekDateInterval(var startTime: Long, var endTime: Long, var startDate: Date,var endDate: Date)
