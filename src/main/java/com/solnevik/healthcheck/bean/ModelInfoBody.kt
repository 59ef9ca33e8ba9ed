/*
 * Holds device and app data: install and current version, channel, model, system type and an
 * optional uid.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ModelInfoBody(
    var uid: Int? = null,
    var uniqueCode: String = "",
    //操作系统类型
    var systemType: Int = 0,
    //设备安装版本
    var installVersion: String,
    //当前版本
    var currentVersion: String,
    //渠道号
    var installChannel: String,
    var model: String) {

}
