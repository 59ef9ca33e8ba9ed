/*
 * Response pairing the changed user with its basic config items; either may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import com.solnevik.healthcheck.store.User

@Keep
data class ChangeUserRecordRsp(
    var userInfo: User?,    //修改后的用户信息
    var cfgBasicInfos:List<ConfigCommonBean>? //基础信息配置项list
)
