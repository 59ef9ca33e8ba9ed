/*
 * Holds two nullable Float weights, beforeWeight and targetWeight; either may be absent.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class WeightInfo(
    var beforeWeight: Float?,
    var targetWeight: Float?
)
