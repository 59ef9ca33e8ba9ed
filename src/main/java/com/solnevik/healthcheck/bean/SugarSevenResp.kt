/*
 * Pairs an integer start and end time with a nullable SugarBody list.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarSevenResp(
    var startTime: Int,
    var endTime: Int,
    var sugarList: List<SugarBody>?
)
