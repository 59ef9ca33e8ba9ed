/*
 * Holds a nullable mutable week list and time list together.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarMonitors(
    var weekList: MutableList<SugarWeekItem>?,
    var timeList: MutableList<SugarTimeItem>?
)
