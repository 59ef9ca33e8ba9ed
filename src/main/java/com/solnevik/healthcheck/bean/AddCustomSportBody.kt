/*
 * uid, sportName and unitCalory are required; id may be null, and labelId and unit have defaults.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddCustomSportBody(
    var id: Int? = null,
    var uid: Int,
    var labelId: Int = 22,
    var sportName: String,
    var unitCalory: Int,
    var unit: String = "千卡/60分钟"
)
