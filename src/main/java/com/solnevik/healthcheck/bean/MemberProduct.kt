/*
 * Holds a product's id, name, current and earlier price, copy text and an Int discount flag.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MemberProduct(
    var id: String,
    var productName: String,
    var price: Double,
    var prePrice: Double,
    var copywriting: String,
    var discountFlag: Int
)
