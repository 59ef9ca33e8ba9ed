/*
 * Groups an integer res with integer start and end values.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class TvBean(
    var res: Int,
    var start: Int,
    var end: Int
)
