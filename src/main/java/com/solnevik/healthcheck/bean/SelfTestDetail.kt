package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 自查测试详情
 */
@Keep
data class SelfTestDetail (
    var title:String?,
    var question :String?,
    var chooseFlag:Int,
    var style :Int,
    var selftestId :Int,
    var id :Int,
    var selectIndex:MutableList<Int> = mutableListOf()//所选的答案下标


)
