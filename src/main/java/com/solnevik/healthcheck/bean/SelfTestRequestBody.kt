package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 量表测试
 */
@Keep
data class SelfTestRequestBody(
    var selfTestId:Int,
    var map:HashMap<Int,String>
){

}
