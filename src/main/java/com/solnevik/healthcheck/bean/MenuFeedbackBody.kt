/*
 * Groups a uid, a menuId and two required text fields, satisfaction and advice.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MenuFeedbackBody(
    var uid: Int,
    var menuId: Int,
    var satisfaction: String,
    var advice: String,
)
