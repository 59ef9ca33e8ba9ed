/*
 * Holds a response with a nullable report flag, a string-to-string map named ad and a nullable
 * message.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AttributeRspData(
    var report: Boolean?,
    var ad: Map<String, String>,
    var message: String?
)
