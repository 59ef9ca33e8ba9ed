/*
 * Combines app, client, OS and timestamp strings with nested AttriUser and AttriDevice objects.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AttributeBody(
    var appid: String,
    var client: String,
    var os: String,
    var ts: String,
    var user: AttriUser,
    var device: AttriDevice
)
