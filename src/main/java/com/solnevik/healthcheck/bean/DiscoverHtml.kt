package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * The Explore tab's content: the guide topics and the experience stories.
 */
@Keep
data class DiscoverHtml(
    var labelInfos: List<DiscoverGuide>?,
    var experienceList: List<DiscoverExperience>?,
)
