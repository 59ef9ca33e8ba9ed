/*
 * Groups three non-null mutable Int values: score, planNum and recordNum.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class UserScore(
    var score: Int,
    var planNum: Int,
    var recordNum: Int
)
