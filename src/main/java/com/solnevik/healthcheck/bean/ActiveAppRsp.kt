/*
 * Six non-null ad attribution strings; @Keep stops shrinking from renaming them.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ActiveAppRsp(
    var adChannel: String,
    var adAccountId: String,
    var adGroupId: String,
    var adPlanId: String,
    var adCreativeId: String,
    var adDeviceId: String
)
