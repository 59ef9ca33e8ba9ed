/*
 * Named entry with an enable flag; canMove is true when omitted.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class FucSettingInfo(
    var id: Int,
    var name: String,
    var enable: Boolean,
    var canMove: Boolean = true,
)
