/*
 * Wraps pressure readings with Int start and end times; the list may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PressureSevenResp(
    var startTime: Int,
    var endTime: Int,
    var pressureList: MutableList<PressureBody>?
)
