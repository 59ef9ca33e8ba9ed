/*
 * Pairs a numeric id with the label name of one food type.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class FoodType(
    var id: Int,
    var labelName: String,
)
