package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * One recorded drink: which drink, how many ml, and when.
 */
@Keep
data class DrinkWaterRecord(
    var id: Int,
    var name: String?,
    var nameEn: String?,
    var picUrl: String?,
    var drinkAmount: Int,
    var timeStamp: Long,
)
