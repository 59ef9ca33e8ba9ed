/*
 * Shows today's blood-pressure readings from the activity-scoped PressureViewModel as two line
 * charts, or an empty state with add buttons when there are no readings. One chart plots systolic
 * and diastolic pressure and the other plots heart rate, with at most eight readings. Each
 * emission of the view model's today list is copied and reversed, then passed to updateEmptyState.
 * That method toggles visibility and, when there is data, restyles both charts before rebuilding
 * their entries. X positions start at 1 and map to reading timestamps through timeStampMap, which
 * the x-axis formatter turns into clock times.
 */
package com.solnevik.healthcheck.page.record.pressure.chart

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.databinding.FragmentChartPressureBinding
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.pressure.PressureViewModel
import com.solnevik.healthcheck.page.record.pressure.pop.RecordBloodPressurePop
import com.solnevik.healthcheck.utils.PopupUtils
import app.config.HealthConfig
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat

class PressureChartFragmentToday : BaseVBFragment<FragmentChartPressureBinding>() {

    /**
     * Copy of the latest emission; null until the first one arrives, then truncated and reordered
     * in place by updateChartData.
     */
    private var pressureBodies: MutableList<PressureBody>? = null
    private var viewModel: PressureViewModel? = null

    /**
     * 图表数据相关
     */
    private val highPressureEntries = mutableListOf<Entry>()
    private val lowPressureEntries = mutableListOf<Entry>()
    private val heartRateEntries = mutableListOf<Entry>()
    /**
     * Maps each 1-based chart x position to its reading's timestamp so the x-axis formatter can
     * label points; positions without a key, such as 0 and the padded maximum, get an empty label.
     */
    var timeStampMap: MutableMap<Int, Long> = mutableMapOf()

    /**
     * Formats timestamps as 24-hour hours and minutes for the x-axis labels.
     */
    @SuppressLint("SimpleDateFormat")
    var timeFormat = SimpleDateFormat("HH:mm")

    companion object {
        // Cap on plotted readings, and the x-axis maximum once there are more readings than this.
        const val MAX_ENTRY_COUNT = 8
        // More readings than this rotates the x labels by -60 degrees.
        const val LABEL_SKIP_THRESHOLD = 5
    }

    /**
     * Kept from onViewBindingCreated so later callbacks, such as LiveData updates, can reach the
     * views; every use goes through a null check.
     */
    var binding: FragmentChartPressureBinding? = null
    override fun onViewBindingCreated(binding: FragmentChartPressureBinding) {
        // Taken from the activity's provider, so every fragment of that activity that asks for
        // PressureViewModel gets this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(PressureViewModel::class.java)
        this.binding = binding
        /**
         * 空状态的添加按钮
         */
        binding.emptyAddPressure.setDebouncedClickListener {
            openRecordPop()
        }

        binding.emptyAddHeart.setDebouncedClickListener {
            openRecordPop()
        }

        // Same action as both empty-state buttons; this button is shown only while readings exist.
        binding.ivRecordBtn.setDebouncedClickListener {
            openRecordPop()
        }


    }

    private fun openRecordPop() {
        // Nothing happens when the view model is null.
        viewModel?.run {
            // The view model's timestamp is compared with the current time in milliseconds; a
            // later time shows a toast instead of the popup.
            if (timestamp > System.currentTimeMillis()) {
                ToastUtils.showShort("无法记录未来的日子！")
            } else {
                PopupUtils.showPopupSimple(
                    RecordBloodPressurePop(
                        requireContext(),
                        null,
                        viewModel?.timestamp
                    )
                )
            }
        }
    }

    override fun initData(context: Context) {
        super.initData(context)
        // Runs before observing, while pressureBodies is still null, so the empty state shows
        // until the first emission.
        updateEmptyState()
        observeViewModel()
    }

    /**
     * 更新空状态
     */
    private fun updateEmptyState() {
        // Null and empty lists both count as no data.
        if (pressureBodies.isNullOrEmpty()) {
            /**
             * 显示空状态
             */
            binding?.run {
                pressureEmptyContainer.setVisible()
                heartEmptyContainer.setVisible()
                lineChart.setInvisible()
                heartChart.setInvisible()
                ivRecordBtn.setInvisible()
                flag1.setInvisible()
                flag2.setInvisible()
            }
        } else {
            /**
             * 隐藏空状态
             */
            binding?.run {
                ivRecordBtn.setVisible()
                pressureEmptyContainer.setInvisible()
                heartEmptyContainer.setInvisible()
                lineChart.setVisible()
                heartChart.setVisible()
                flag1.setVisible()
                flag2.setVisible()
            }
            // 初始化图表样式
            setupCharts()
            // 更新图表数据
            updateChartData()
        }
    }


    /**
     * 更新图表数据
     */
    private fun updateChartData() {
        // 截取
        if (pressureBodies.isNullOrEmpty().not() && pressureBodies!!.size > MAX_ENTRY_COUNT) {
            // The observer delivers readings reversed, so taking the first eight and reversing
            // them back keeps the last eight in their emitted order; for ten readings A to J this
            // leaves C to J, with C at x 1.
            pressureBodies = pressureBodies!!.subList(0, MAX_ENTRY_COUNT)
        }
        pressureBodies?.reverse()
        // 清空之前的数据
        highPressureEntries.clear()
        // Lists are rebuilt from scratch on each update so points from a longer previous list
        // don't remain.
        lowPressureEntries.clear()
        heartRateEntries.clear()
        timeStampMap.clear()
        // Index 0 becomes x 1, leaving x 0 as the empty start of the axis; the same x keys the
        // timestamp used for the label.
        pressureBodies?.forEachIndexed { index, pressureBody ->
            highPressureEntries.add(Entry((index + 1).toFloat(), pressureBody.highPressure.toFloat()))
            lowPressureEntries.add(Entry((index + 1).toFloat(), pressureBody.lowPressure.toFloat()))
            heartRateEntries.add(Entry((index + 1).toFloat(), pressureBody.heartRate.toFloat()))
            timeStampMap[(index + 1)] = pressureBody.timeStamp
        }
        // 更新图表
        binding?.let {
            // Both charts read the entry lists filled above.
            updateHeartChart(it.heartChart)
            updatePressureChart(it.lineChart)
        }
    }

    /**
     * 更新心率图表
     */
    private fun updateHeartChart(chart: LineChart) {
        // An existing data set is refilled with the new entries; otherwise one styled set is
        // created, so repeated updates never add extra sets.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val dataSet = chart.data.getDataSetByIndex(0) as LineDataSet
            dataSet.setValues(heartRateEntries)
            // The data first recalculates its min and max, then the chart recalculates its axes
            // and legend from them.
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val dataSet = LineDataSet(heartRateEntries, "心率").apply {
                RecordChartHelper.styleDataSet(this, "#3AD099")
            }
            val lineData = LineData(dataSet).apply {
                setValueTextColor(Color.WHITE)
                setValueTextSize(9f)
            }
            chart.data = lineData
        }
    }


    /**
     * 更新血压图表
     */
    private fun updatePressureChart(chart: LineChart) {
        // Reuse assumes set 0 is systolic and set 1 is diastolic, the order the else branch
        // builds.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val systolicSet = chart.data.getDataSetByIndex(0) as LineDataSet
            val diastolicSet = chart.data.getDataSetByIndex(1) as LineDataSet
            systolicSet.setValues(highPressureEntries)
            diastolicSet.setValues(lowPressureEntries)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val systolicSet = LineDataSet(highPressureEntries, "收缩压").apply {
                RecordChartHelper.styleDataSet(this, "#FF4C38")
            }
            val diastolicSet = LineDataSet(lowPressureEntries, "舒张压").apply {
                RecordChartHelper.styleDataSet(this, "#3AD099")
            }


            // The argument order fixes the indexes the reuse branch reads.
            val lineData = LineData(systolicSet, diastolicSet).apply {
                setValueTextColor(Color.WHITE)
                setValueTextSize(9f)
            }
            chart.data = lineData
        }
    }

    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a null emission
        // leaves pressureBodies null and shows the empty state.
        viewModel?.today?.observe(viewLifecycleOwner) {
            // 更新数据
            pressureBodies = it?.toMutableList()
            // Reversed here so the truncation in updateChartData keeps the end of the emitted
            // list.
            pressureBodies?.reverse()
            // 更新UI状态
            updateEmptyState()
        }
    }

    /**
     * 初始化图表
     */
    private fun setupCharts() {
        // Runs on every data update and before updateChartData truncates, so axis sizing sees the
        // full reading count.
        binding?.let {
            styleChart(it.lineChart, HealthConfig.minDiastolicLimit, HealthConfig.maxSystolicLimit, 8)

            styleChart(it.heartChart, HealthConfig.minSystolicLimit, HealthConfig.maxDiastolicLimit, 6)

            RecordChartHelper.styleLineChart(it.lineChart)
        }
    }

    private fun styleChart(chart: LineChart, yMinial: Float, yMax: Float, yLabelCount: Int) {
        RecordChartHelper.styleLineChart(chart)

        // 设置 X 轴
        chart.xAxis.apply {
            // Cleared first because styleChart runs on every update; otherwise each update would
            // add another pair of limit lines.
            removeAllLimitLines()
            pressureBodies?.let {
                if (it.size > LABEL_SKIP_THRESHOLD) {
                    setLabelRotationAngle(-60F)
                }

                /**
                 * x轴步长为8 ，最大值用来扩宽
                 */
                val count = if (it.size > MAX_ENTRY_COUNT) {
                    MAX_ENTRY_COUNT
                } else {
                    it.size + 1
                }
                // With 3 readings the axis spans 0 to 4 with 4 labels, so points 1 to 3 sit
                // inside; with more than 8 it spans 0 to 8 and the points fill 1 to 8 with no
                // padding on the right.
                setAxisMaximum(count.toFloat())
                setAxisMinimum(0F)
                setLabelCount(count)
            }
            // Lines go at x 0 and at the axisMaximum just set; if pressureBodies is null the axis
            // keeps whatever bounds it had before.
            RecordChartHelper.addHighLimitLine(this, 0F)
            RecordChartHelper.addHighlightLimitLine(this, axisMaximum)
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The float x is truncated to an int to find the timestamp; any position
                    // without one gets an empty label.
                    return timeStampMap[value.toInt()]?.let { timestamp ->
                        timeFormat.format(TimeUtils.millis2Date(timestamp))
                    } ?: ""
                }
            })

        }

        chart.axisLeft.apply {
            removeAllLimitLines()
            setAxisMaximum(yMax)
            setAxisMinimum(yMinial)
            setLabelCount(yLabelCount)
            // Same pair of limit lines as on the x axis, placed at this chart's lower and upper y
            // bounds.
            RecordChartHelper.addHighLimitLine(this, yMinial)
            RecordChartHelper.addHighlightLimitLine(this, yMax)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears only this fragment's own ViewModelStore; the PressureViewModel lives in the
        // activity's store and is not cleared here.
        viewModelStore.clear()
        // pressureBodies was copied in the observer, so clearing it leaves the view model's list
        // untouched.
        pressureBodies?.clear()
    }
}
