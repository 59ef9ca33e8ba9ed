/*
 * Styles MPAndroidChart line charts and data sets, adds limit lines, builds date and week-range
 * text, and maps sugar values to level entries from HealthConfig.getLevelInfos() by index 0 to 3.
 * styleLineChart sets up the chart and its left axis, and styleDataSet then binds each series to
 * that axis. All date text goes through the one shared dateFormat.
 */
package com.solnevik.healthcheck.page.record

import android.annotation.SuppressLint
import android.graphics.Color
import app.config.HealthConfig
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.LevelInfo
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.store.ConfigStore
import java.text.SimpleDateFormat
import java.util.Calendar

object RecordChartHelper {

    /**
     * Shared by formatDate, getWeekRange and getCurrentWeekRange, so reassigning it changes the
     * text all three produce.
     */
    @SuppressLint("SimpleDateFormat")
    var dateFormat = SimpleDateFormat("yyyy/MM/dd")

    /**
     * Each share is its count divided by all in float arithmetic, e.g. normal 3 of all 12 gives
     * 0.25; an all of zero yields NaN or infinity, and entries with the same color string
     * overwrite one key.
     */
    fun getLevelRatios(normal: Int, high: Int, low: Int, all: Int): MutableMap<String, Float> {
        val map = mutableMapOf<String, Float>()
        map[HealthConfig.getLevelInfos()[0].colorString] =
            normal.toFloat() / all.toFloat()
        map[HealthConfig.getLevelInfos()[1].colorString] =
            high.toFloat() / all.toFloat()
        map[HealthConfig.getLevelInfos()[2].colorString] =
            low.toFloat() / all.toFloat()
        return map
    }

    fun styleLineChart(lineChart: LineChart) {
        lineChart.apply {
            description.isEnabled = false
            setTouchEnabled(false)
            dragDecelerationFrictionCoef = 0.9f
            isDragEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(true)
            setGridBackgroundColor(Color.parseColor("#EEFDF6"))
            setPinchZoom(true)
            isHighlightPerDragEnabled = true
            setBackgroundColor(Color.WHITE)
            animateX(1000)
            legend.isEnabled = false
            xAxis.apply {
                setTextSize(11f)
                position = XAxis.XAxisPosition.BOTTOM
                textColor = Color.parseColor("#999999")
                setDrawGridLines(true)
                setDrawAxisLine(true)
                setAxisLineColor(ColorUtils.getColor(R.color.xy_line_color))
                setAxisLineWidth(1.5f)
                setGridColor(ColorUtils.getColor(R.color.grid_line_color))
                setGridLineWidth(1.0f)
                enableGridDashedLine(10.0f, 5.0f, 0.0f)
            }
            // Only the left axis stays enabled, matching the LEFT dependency that styleDataSet
            // sets on each series.
            axisRight.isEnabled = false
            axisLeft.apply {
                textColor = Color.parseColor("#999999")
                setAxisLineColor(ColorUtils.getColor(R.color.xy_line_color))
                setAxisLineWidth(1.5f)
                setGridColor(ColorUtils.getColor(R.color.grid_line_color))
                setGridLineWidth(1.0f)
                enableGridDashedLine(10.0f, 5.0f, 0.0f)
                setDrawGridLines(true)
                setDrawAxisLine(true)
                setGranularityEnabled(true)
            }
        }
    }

    /**
     * The color string goes through Color.parseColor, so it must be in a form that method accepts,
     * such as "#RRGGBB".
     */
    fun styleDataSet(lineDataSet: LineDataSet, color: String) {
        lineDataSet.apply {
            axisDependency = YAxis.AxisDependency.LEFT
            setColor(Color.parseColor(color))
            setLineWidth(1.6f)
            setCircleColor(Color.parseColor(color))
            setCircleRadius(3.2f)
            setDrawValues(false)
            setDrawCircleHole(false)
        }
    }

    fun formatDate(timestamp: Long): String {
        return dateFormat.format(TimeUtils.millis2Date(timestamp))
    }

    /**
     * Multiplies timeSub by the day length from HealthConfig and subtracts getEightHours(), e.g.
     * timeSub 3 gives three day lengths less that offset.
     */
    fun getStartTimeMillis(timeSub: Int): Long {
        return timeSub * HealthConfig.getDayMills() - HealthConfig.getEightHours()
    }

    /**
     * Formats the end date, steps back six days and formats again, giving a seven-day span written
     * earlier date first, joined by a hyphen.
     */
    fun getWeekRange(endTimeP: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTimeP
        val format1 = dateFormat.format(calendar.time)
        calendar.add(Calendar.DATE, -6)
        val format2 = dateFormat.format(calendar.time)
        return "$format2-$format1"
    }

    /**
     * Same span as getWeekRange, but it ends at the current time.
     */
    fun getCurrentWeekRange(): String {
        val calendar = Calendar.getInstance()
        val format1 = dateFormat.format(calendar.time)
        calendar.add(Calendar.DATE, -6)
        val format2 = dateFormat.format(calendar.time)
        return "$format2-$format1"
    }

    /**
     * Below getSugarUnitFactor() gives index 2 and above getTimerMinutes() gives index 1; anything
     * else, equal values included, gives index 0.
     */
    fun getLevelByValue(acValue: Float): LevelInfo {
        return if (acValue < HealthConfig.getSugarUnitFactor()) HealthConfig.getLevelInfos()[2]
        else if (acValue > HealthConfig.getTimerMinutes()) HealthConfig.getLevelInfos()[1]
        else HealthConfig.getLevelInfos()[0]
    }

    /**
     * Bounds come from the time-slot config for timeSlotId, with both ends inclusive for index 0;
     * a missing config gives index 3 with no range check.
     */
    fun getLevelByBody(acValue: SugarBody): LevelInfo {
        return ConfigStore.getTimeSlotConfig(acValue.timeSlotId)?.let {
            if (acValue.sugarValue < it.startPoint) HealthConfig.getLevelInfos()[2]
            else if (acValue.sugarValue > it.endPoint) HealthConfig.getLevelInfos()[1]
            else HealthConfig.getLevelInfos()[0]
        } ?: HealthConfig.getLevelInfos()[3]
    }

    /**
     * Subtracts only the day-of-month fields, e.g. day 10 and day 7 give 3.
     */
    fun getDayDiff(endTimeP: Long, startTimeP: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = endTimeP
        val endDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.timeInMillis = startTimeP
        val startDay = calendar.get(Calendar.DAY_OF_MONTH)
        return endDay - startDay
    }

    /**
     * Places the line at highValue on whichever axis is passed, drawn in the axis-line color.
     */
    fun addHighLimitLine(xAxis: AxisBase, highValue: Float) {
        val highLimitLine = LimitLine(highValue)
        highLimitLine.lineColor = ColorUtils.getColor(R.color.xy_line_color)
        highLimitLine.lineWidth = 1.5f
        xAxis.addLimitLine(highLimitLine)
    }

    /**
     * Uses the same color as the grid background set in styleLineChart.
     */
    fun addHighlightLimitLine(xAxis: AxisBase, highValue: Float) {
        val highLimitLine = LimitLine(highValue)
        highLimitLine.lineColor = Color.parseColor("#EEFDF6")
        highLimitLine.lineWidth = 1.5f
        xAxis.addLimitLine(highLimitLine)
    }

    /**
     * 0, 1 and 2 give the breakfast, lunch and dinner labels; any other value, negatives included,
     * gives the extra-meal label.
     */
    fun getMealName(mealType: Int): String {
        return when (mealType) {
            0 -> {
                "早餐"
            }
            1 -> {
                "午餐"
            }
            2 -> {
                "晚餐"
            }
            else -> {
                "加餐"
            }
        }
    }
}
