package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 体重记录
 */
@Keep
data class WeightRecord(
    var id: Int,
    var uid: Int,
    var weight: Double,
    var picUrl: String = "",
    var dayFlag: String = "",
    var timeStamp: Long
)
