/*
 * Groups three device identifier strings, none of which is nullable in this type.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class DeviceInfo(var imei: String, var oaid: String, var androidId: String)
