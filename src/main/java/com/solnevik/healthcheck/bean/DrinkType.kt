package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * A kind of drink offered when recording water (from the basic config loaded at start).
 */
@Keep
data class DrinkType(
    var name: String,
    var nameEn: String,
    var picUrl: String?,
)
