/*
 * Carries drink records and NRV entries together; either list may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class GetDrinkRecord(
    var drinkList: List<AddDrinkRecordResponse>?, var nrvList: List<NrvInfo>?
)
