/*
 * Holds one food entry's name, weights, note, id and nutrient values, all as nullable strings
 * except the nullable integer drink id.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuDayFoodChild (
    var drinkId: Int?,
    var foodName:String?,
    var foodWeight:String?,
    var weight:String?,
    var notice:String?,
    var foodid:String?,
    var fiberDietary:String?,
    var natrium:String?,
    var cholesterol:String?,
    var calory: String?,
    var protein: String?,
    var fat:String?,
    var carbohydrate:String?
)
