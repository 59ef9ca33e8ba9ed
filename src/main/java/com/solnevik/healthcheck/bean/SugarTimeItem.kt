/*
 * Pairs an integer cfgId with its timeSlot string, kept from shrinking.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarTimeItem(
    var cfgId: Int,
    var timeSlot: String
)
