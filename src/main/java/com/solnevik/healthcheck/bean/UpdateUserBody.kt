/*
 * Parcelable user update body in which every measurement is held as a string and gender defaults
 * to 2.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel serialization from the constructor properties.
 */
@Keep
@Parcelize
data class UpdateUserBody(
    var gender: Int = 2,
    var birthday: String = "",
    var height: String = "",
    var weight: String = "",
    var pressureReq: String = "",
    var sugarReq: String = "",
    var fatReq: String = "",
) : Parcelable
