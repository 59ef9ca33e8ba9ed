/*
 * Groups three non-null lists of day food entries for a progress plan.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ProgressPlanFood(
    var list1: List<RecipeMenuDayFood>,
    var list2: List<RecipeMenuDayFood>,
    var list3: List<RecipeMenuDayFood>,
)
