package com.solnevik.healthcheck.views.statistical

/**
 * One slice of a [CircleStatisticsView]: its value (share of the total), colours and label.
 */
data class StatisticalItem(
    val value: Float,
    val color: Int,
    val textColor: Int,
    val label: String,
    val percentText: String,
)
