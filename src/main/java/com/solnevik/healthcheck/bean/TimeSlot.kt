/*
 * Named slot from timeStart to timeEnd, where weight and textGravity default to zero.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class TimeSlot(
    var name: String,
    var timeStart: Float,
    var timeEnd: Float,
    var keyId: Int,
    var weight: Int = 0,//权重值
    var textGravity: Int = 0,
)
