/*
 * Holds login data; openId, nickName, headPic and modelInfo must be passed, while gender defaults
 * to 2, birthday to empty and numbers to 0.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class LoginBackBody(
    var openId: String,
    var nickName: String?,
    var headPic: String?,
    var gender: Int = 2,
    var birthday: String = "",
    var height: Int = 0,
    var weight: Int = 0,
    var loginType: Int = 0,
    var modelInfo: ModelInfoBody
)
