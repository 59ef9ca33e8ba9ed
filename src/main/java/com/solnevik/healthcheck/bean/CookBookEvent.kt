/*
 * Bundles a cookbook response with its day number, held as text.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class CookBookEvent constructor(
    var data: CookBookResponse,
    var dayNum: String
)
