/*
 * Mutable data holder pairing a level name with an Int image value, a status note and four color
 * strings; @Keep keeps shrinking from removing or renaming it.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class LevelInfo(
    var name: String,
    var mipmap: Int,
    var colorString: String,
    var textColor: String,
    var textBgColor: String,
    var statusNote: Int,
    var circleColor: String
)
