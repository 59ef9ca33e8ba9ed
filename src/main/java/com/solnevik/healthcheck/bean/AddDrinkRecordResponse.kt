/*
 * Reply listing a user's drink records for one meal type.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddDrinkRecordResponse(
    var uid: Int,
    var mealType: Int,
    var drinkList: List<AddDrinkRecordBody>
)
