/*
 * Groups a type id with a meal type and up to four optional RecipeMenuDayFood entries, each
 * defaulting to null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MealMultiItem(
    var typeId: Int,
    var mealType: Int = 0,
    var food: RecipeMenuDayFood? = null,
    var plusFood: RecipeMenuDayFood? = null,
    var sport: RecipeMenuDayFood? = null,
    var tea: RecipeMenuDayFood? = null
)
