/*
 * Bundles start and end date strings with a mutable list of PicLineChartBean entries.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import com.solnevik.healthcheck.page.record.chart.PicLineChartBean

@Keep
data class WeightChartBean(
    var startDateStr: String,
    var endDateStr: String,
    var list: MutableList<PicLineChartBean>
)
