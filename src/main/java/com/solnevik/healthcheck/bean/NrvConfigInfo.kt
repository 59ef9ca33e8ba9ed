/*
 * Pairs an English name with a color string and consult name.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class NrvConfigInfo(
    var nameEn: String,
    var colorString: String,
    var consultName: String
)
