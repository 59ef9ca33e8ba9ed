/*
 * Holds a banner type code with optional food, plus and sport day entries.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ProgressPlanBanner(
    var type: Int,
    var food: RecipeMenuDayFood?,
    var plus: RecipeMenuDayFood?,
    var sport: RecipeMenuDayFood?
)
