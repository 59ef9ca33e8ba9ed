/*
 * Groups three device identifiers, each nullable, so any may be missing.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AttriDevice(
    var imei: String?,
    var oaid: String?,
    var androidId: String?
)
