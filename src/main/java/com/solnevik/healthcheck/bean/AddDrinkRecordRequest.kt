/*
 * Upload payload grouping drink records under one user and meal type.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddDrinkRecordRequest(
    var uid: Int,
    var mealType: Int,
    var drinkRecords: List<AddDrinkRecordBody>
)
