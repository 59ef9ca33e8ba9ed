/*
 * Describes a user within the attribution body; payment and registration times may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AttriUser(
    var user_id: String,
    var pay_time: Long?,
    var register_time: Long?,
    var event_type: Int,
)
