/*
 * Holds one nutrient entry: names, standard value, unit, sum and optional unit name.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class NrvInfo(
    var name: String,
    var nameEn: String,
    var standardvalue: Int,
    var unit: String,
    var sum: Float,
    var unitName: String?
)
