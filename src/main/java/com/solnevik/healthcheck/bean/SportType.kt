/*
 * Pairs a sport label id with its name.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SportType(
    var id:Int,
    var labelName:String
)
