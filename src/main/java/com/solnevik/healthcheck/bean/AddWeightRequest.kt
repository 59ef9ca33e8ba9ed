/*
 * Carries one weight entry for a user at a timestamp; id and picUrl default to empty strings.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddWeightRequest(
    var id: String = "",
    var uid: Int,
    var weight: String,
    var picUrl: String = "",
    var timeStamp: Long
) {

}
