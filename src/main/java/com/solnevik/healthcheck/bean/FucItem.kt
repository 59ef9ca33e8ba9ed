/*
 * Pairs an id with optional record page data, which is null by default.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class FucItem(
    var id: Int,
    var data: RecordPageData? = null,
)
