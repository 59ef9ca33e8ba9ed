/*
 * Describes one meal within a day's foodList; only mealName is non-null, and foodList nests its
 * child items.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuDayFood(
    var mealName: String,
    var timeSlot: String?,
    var mealPic: String?,
    var notice: String?,
    var foodList: List<RecipeMenuDayFoodChild>?
)
