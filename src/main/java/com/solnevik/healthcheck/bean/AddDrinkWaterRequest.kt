/*
 * Holds one drink-water entry as mutable properties; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddDrinkWaterRequest(
  var uid: Int,
  var nameEn: String,
  var name: String,
  var drinkAmount: Int,
  var timeStamp: Long,
  var picUrl: String,
  var id: String
)
