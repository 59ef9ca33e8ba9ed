/*
 * Pairs a list of food labels with a list of food items.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class CommonFoodResult(
    var labelList: List<FoodType>,
    var foodList: List<FoodBean>
)
