/*
 * Splits sport types into two lists, upSports and downSports.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class GetSportLabelsRsp(
    var upSports: List<SportType>,
    var downSports: List<SportType>
)
