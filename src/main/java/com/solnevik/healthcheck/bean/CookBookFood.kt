/*
 * Describes one food and its weight, both as strings, parcelable through generated code.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CookBookFood constructor(
    var foodName: String,
    var foodWeight: String
) : Parcelable
