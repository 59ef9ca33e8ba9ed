package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarMonitors(
    var weekList: List<SugarWeekItem>?,
    var timeList: List<SugarTimeItem>?
)
