/*
 * Nutrient values for one recipe record, all nullable strings except foodType, which defaults to 0
 * when omitted.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddRecipeRecordRequestBody(
  var foodid: String?,
  var name: String?,
  var weight: String?,
  var calory: String?,
  var fat: String?,
  var protein: String?,
  var carbohydrate: String?,
  var fiberDietary: String?,
  var natrium: String?,
  var cholesterol: String?,
  var foodType: Int = 0
)
