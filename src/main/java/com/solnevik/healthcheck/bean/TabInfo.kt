/*
 * Mutable data record holding a tab's index, name and resSelect integer.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class TabInfo(

    var index: Int,
    var name: String,
    var resSelect: Int,
)
