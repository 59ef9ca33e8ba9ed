/*
 * Summarises blood pressure readings as systolic and diastolic maximums and averages; every value
 * may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PressureAnalysis(
    var maxHighPressure: Int?,//最高收缩压
    var maxLowPressure: Int?,//最高舒张压
    var averageHighPressure: Int?,//平均收缩压
    var averageLowPressure: Int?//平均舒张压
)
