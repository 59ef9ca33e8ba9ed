/*
 * Wraps one Boolean record flag, kept intact through code shrinking.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarReachItem(
    var record: Boolean
)
