/*
 * Wraps a response whose code is typed Any, so readers must check its runtime type.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AttributeRsp(
    var code: Any,
    var msg: String,
    var data: AttributeRspData
)
