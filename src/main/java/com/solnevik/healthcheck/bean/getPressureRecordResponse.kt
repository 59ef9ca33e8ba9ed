/*
 * Pairs an integer time with its list of PressureBody readings.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class getPressureRecordResponse(
    // 时间
    var time: Int,
    // 数据
    var list: List<PressureBody>
)
