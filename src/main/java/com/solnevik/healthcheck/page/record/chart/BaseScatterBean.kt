/*
 * Mutable holder for one scatter point's coordinates, color, values and valuePosition.
 */
package com.solnevik.healthcheck.page.record.chart

import androidx.annotation.Keep

@Keep
class BaseScatterBean(
    var x: Float,
    var y: Float,
    var color: Int,
    var xValue: Float,
    var yValue: Float,
    var valuePosition: Int
)
