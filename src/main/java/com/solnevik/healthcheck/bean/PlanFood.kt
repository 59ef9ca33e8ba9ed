/*
 * Holds one meal of a plan by day and time slot, listing its foods as strings.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PlanFood(
    var timeSlot: String,
    var mealName: String,
    var mealPic: String,
    var dayNum: String,
    var foodList: List<String>
)
