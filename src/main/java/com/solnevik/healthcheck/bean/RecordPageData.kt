package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 记录页数值数据
 */
@Keep
data class RecordPageData(
    var pressureInfos:MutableList<PressureBody>?,
    var sugarInfos:MutableList<SugarBody>?,
    var nrvList:MutableList<NrvInfo>?,
    var mealTypes:MutableList<Int>?,
    var weight:Double?,
    var weightTime:Long?,
    var needDrinkWaterAmount:Int?,
    var drinkWaterTime:Long?,
    var useCalory:Int?,
    var sportTime:Long?,
    var sportTotalTime:Int?,
    var sugarReachNum:Int?,
    var sugarTargetNum:Int?)
