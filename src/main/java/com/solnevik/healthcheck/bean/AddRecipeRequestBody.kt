/*
 * Bundles uid, meal type, menu id and timestamp with a list of AddRecipeRecordRequestBody entries.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddRecipeRequestBody(
  var uid: Int,
  var mealType: Int,
  var menuId: Int,
  var timeStamp: Long,
  var drinkRecords: List<AddRecipeRecordRequestBody>
)
