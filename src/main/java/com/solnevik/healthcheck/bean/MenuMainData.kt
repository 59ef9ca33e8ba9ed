/*
 * Pairs a list of MenuCollect labels with a list of MenuInfo entries; either list may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MenuMainData(
    var labelInfos: List<MenuCollect>?,
    var cookbookInfos: List<MenuInfo>?
)
