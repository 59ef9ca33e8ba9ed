/*
 * Holds one advice question with its answer, made parcelable by generated code.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CookBookAdvice(
    var adviceQuestion: String,
    var adviceAnswer: String
) : Parcelable
