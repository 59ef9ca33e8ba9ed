/*
 * Pairs a float value with a FoodBean as a Parcelable whose write and read code the Parcelize
 * plugin generates.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddFoodToSearchEventBody(
  var value: Float,
  var detailFoodBean: FoodBean
) : Parcelable
