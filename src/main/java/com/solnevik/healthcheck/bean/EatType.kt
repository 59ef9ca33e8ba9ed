/*
 * Pairs an integer eating-type code with its display title.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class EatType(
    var eatType: Int,
    var title: String
)
