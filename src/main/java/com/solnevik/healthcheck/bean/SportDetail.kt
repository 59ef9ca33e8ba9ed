/*
 * Holds one sport's id, name, label id, calorie values and unit.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class SportDetail(
    var id:Int,
    var sportName:String,
    var labelId:Int,
    var calory:Int,
    var unitCalory:Int,
    var unit:String
)
