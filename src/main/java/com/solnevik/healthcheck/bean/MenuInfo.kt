/*
 * Describes one cookbook entry with ids, text details and numeric values; every field except id
 * and typeId is nullable, so absent values stay null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class MenuInfo(
    var id: Int,
    var typeId: Int,
    var name: String?,
    var picUrl: String?,
    var tags: String?,
    var calory: String?,
    var introduction: String?,
    var food: String?,
    var banPeople: String?,
    var recommendPeople: String?,
    var gi: Int?,
    var gl: Int?,
    var purine: Int?,
    var carbohydrate: Float?,
    var protein: Float?,
    var fat: Float?,
    var cookWay: String?,
    var dietitianWords: String?,
)
