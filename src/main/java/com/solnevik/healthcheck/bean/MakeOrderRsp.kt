/*
 * Holds a url together with an order number as one value.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MakeOrderRsp(
    var url: String,
    var mhtOrderNo: String
)
