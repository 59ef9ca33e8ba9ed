/*
 * Groups three configuration lists: nutrient ranges, nutrient orders and drinking types.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class BasicConfig(
    var nutrientRanges: List<NutrientRange>,
    var nutrientOrders: List<NutritionSortBody>,
    var drinkingTypes: List<DrinkType>
)
