package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 血糖监测
 */

@Keep
data class SugarWeekItem(var weekday: String,var idList:MutableList<Int>?)
