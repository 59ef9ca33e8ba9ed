/*
 * Pairs a main food with an extra food, both defaulting to null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuDayFoodShow(
    var food: RecipeMenuDayFood? = null,
    var plusFood: RecipeMenuDayFood? = null)
