/*
 * Parcelable record holding an id with an optional picture URL and an optional page URL.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiscoverExperience(
    var id: Int,
    var picUrl: String?,
    var htmlUrl: String?,
) : Parcelable
