package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * id defaults to null, so a record can be built before one is assigned.
 */
@Keep
data class PressureBody(
    var id: Int? = null,
    var uid: Int,//用户id
    var position: String,//测量体位
    var sittingPosture: String,//测量姿势
    var highPressure: Int,//收缩压SP
    var lowPressure: Int,//舒张压DP
    var heartRate: Int,//心率
    var timeStamp: Long,//数据时间戳
    var positionId: Int,//测量体位
    var sittingPostureId: Int //测量姿势
)
