/*
 * One named meal with optional time slot, picture and notice, plus its food list, all parcelable.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CookBookMeal(
    var mealName: String,
    var timeSlot: String?,
    var mealPic: String?,
    var notice: String?,
    var foodList: ArrayList<CookBookFood>
) : Parcelable
