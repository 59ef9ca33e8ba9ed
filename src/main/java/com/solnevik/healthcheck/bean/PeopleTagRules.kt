/*
 * Pairs a nameEn key with a Double value and an int equalsFlag.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PeopleTagRules(
        var nameEn: String,
        var value: Double,
        var equalsFlag: Int
)
