/*
 * Holds a picture's URL, id and flag; @Keep stops code shrinking from removing or renaming it.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PicBasicInfo(
    var flag: String,
    var picUrl: String,
    var id: String
)
