/*
 * Holds one weight reading for a picture line chart: its date, plotted position, and optional
 * image and bounds.
 */
package com.solnevik.healthcheck.page.record.chart

import android.graphics.Bitmap
import android.graphics.RectF

import androidx.annotation.Keep

import com.blankj.utilcode.util.TimeUtils

import date.DateStrProvider

@Keep
data class PicLineChartBean(
    var weightVal: Double,
    var dateStr: String,
    var xAxis: Float = 0f,
    var yAxis: Float = 0f,
    var weightUrl: String? = null,
    var weightBitmap: Bitmap? = null,
    var rectF: RectF? = null,
) {
    /**
     * Equality and hashing use only dateStr, so hash-based collections keep a single bean per date
     * string.
     */
    override fun equals(other: Any?): Boolean {
        return other is PicLineChartBean && (this === other || dateStr == other.dateStr)
    }

    override fun hashCode(): Int {
        return dateStr.hashCode()
    }

    /**
     * 是否今天
     * @return Boolean
     */
    fun isToday(): Boolean {
        return TimeUtils.isToday(dateStr, DateStrProvider.today())
    }
}
