/*
 * Records one sport session for a user: sport, duration, calories and timestamp.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SportRecord(
    var uid:Int,
    var id:Int,
    var sportId:Int,
    var sportName:String,
    var sportTime:Int,
    var calory:Int,
    var timeStamp:Long,
)
