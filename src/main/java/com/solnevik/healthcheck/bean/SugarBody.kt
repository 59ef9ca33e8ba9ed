/*
 * Holds one blood sugar reading for a user with its time slot, optional remarks and timestamp; the
 * id can be left null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SugarBody(
    /**
     * id ,可选
     */
    var id:Int?=null,
    var uid:Int,
    /**
     * 备注
     */
    var remarks:String?,
    /**
     * 时间节点
     */
    var timeSlot:String,
    var timeSlotId:Int,
    /**
     *  血糖（空腹，早餐后等）
     */
    var sugarValue:Float,
    var timeStamp:Long

)
