package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * One article of a guide topic.
 */
@Keep
data class DiscoverGuideList(
    var id: Int,
    var title: String?,
    var subtitle: String?,
    var tag: String?,
    var htmlUrl: String?,
)
