package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A guide topic on the Explore tab; handed to ExploreGuideActivity, which lists its articles.
 */
@Keep
@Parcelize
data class DiscoverGuide(
    var id: Int,
    var labelName: String?,
    var icon: String?,
    var picUrl: String?,
) : Parcelable
