/*
 * Mutable data class of nullable profile fields, so any field may be left unset; @Keep stops code
 * shrinking from removing it.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class UserBasicInfoReq(
    var nickName: String?,
    var gender: Int?,
    var birthday: String?,
    var height: String?,
    var weight: String?,
    var pressureFlag: String?,
    var sugarFlag: String?,
    var fatFlag: String?,
    var labourIntensity: Int?
)
