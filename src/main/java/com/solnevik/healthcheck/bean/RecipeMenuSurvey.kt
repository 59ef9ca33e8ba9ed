/*
 * Groups one day's meals under a required day number string; the meal list may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuSurvey (
    var dayNum:String,
    var list:List<RecipeMenuDayMeal>?
)
