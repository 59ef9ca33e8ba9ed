/*
 * Holds a meal's name, foods, picture and time slots, all as nullable strings.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuDayMeal (
    var mealName:String?,
    var addFood:String?,
    var mealFood:String?,
    var mealPic:String?,
    var timeSlot:String?,
    var addTimeSlot:String?
)
