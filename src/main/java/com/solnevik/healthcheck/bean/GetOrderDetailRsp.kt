/*
 * Holds one order's pay type, product id and name, and its price as a Double.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class GetOrderDetailRsp(var payType: Int, var productId: String, var productName: String, var price: Double)
