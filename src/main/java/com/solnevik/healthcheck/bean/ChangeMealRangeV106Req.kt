/*
 * Request data with config items, a user ID and two hemoglobin values; any field may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ChangeMealRangeV106Req(
    var infos: List<ConfigCommonBean>?,           //主要营养配置项list
    var uid: Int?,                  //用户ID
    var hemoglobinBefore: Float?,     //糖化前血糖
    var hemoglobinTarget: Float?      //糖化目标血糖
)
