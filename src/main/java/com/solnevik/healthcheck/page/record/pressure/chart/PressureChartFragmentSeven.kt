/*
 * Shows a seven-day view of blood pressure and heart rate readings as two line charts, driven by
 * the activity-scoped PressureViewModel's sevenDay data. Each update stores the readings, sets the
 * week-range headers, and lets updateEmptyState choose between the empty placeholders and the
 * charts. When there are readings, axes are configured first and the entries are filled after; the
 * x-axis formatter reads the timeStamps map when the chart draws, so it shows dates filled in
 * later. Every record button opens the same popup, which is refused for a future timestamp.
 */
package com.solnevik.healthcheck.page.record.pressure.chart

import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.config.HealthConfig
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.databinding.FragmentChartPressureSevenBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.pressure.PressureViewModel
import com.solnevik.healthcheck.page.record.pressure.pop.RecordBloodPressurePop
import com.solnevik.healthcheck.utils.PopupUtils
import java.text.SimpleDateFormat
import com.github.mikephil.charting.formatter.ValueFormatter

class PressureChartFragmentSeven : BaseVBFragment<FragmentChartPressureSevenBinding>() {
    private var viewModel: PressureViewModel? = null
    var pressureList: List<PressureBody>? = null
    private val highPressureEntries = mutableListOf<Entry>()
    private val lowPressureEntries = mutableListOf<Entry>()
    private val heartRateEntries = mutableListOf<Entry>()
    /**
     * Keys are chart x positions starting at 1, values are reading timestamps; the x-axis
     * formatter reads from this map.
     */
    var timeStamps: MutableMap<Int, Long> = mutableMapOf()
    var binding: FragmentChartPressureSevenBinding? = null
    @SuppressLint("SimpleDateFormat")
    var dateFormat = SimpleDateFormat("MM/dd")
    override fun onViewBindingCreated(binding: FragmentChartPressureSevenBinding) {
        this.binding = binding
        // Scoped to the activity, so this fragment shares the ViewModel instance with its host
        // activity.
        viewModel = ViewModelProvider(requireActivity())[PressureViewModel::class.java]

        // Placeholder week labels shown until the first sevenDay value arrives.
        binding.time1.text = RecordChartHelper.getCurrentWeekRange()
        binding.time2.text = RecordChartHelper.getCurrentWeekRange()

        binding.emptyAddPressure.setDebouncedClickListener { showRecordPopup() }
        binding.emptyAddHeart.setDebouncedClickListener { showRecordPopup() }
        binding.ivRecordBtn.setDebouncedClickListener { showRecordPopup() }
    }

    override fun initData(context: Context) {
        super.initData(context)

        // Runs before observing, while pressureList is still null, so the empty placeholders show
        // first.
        updateEmptyState()
        // 观察ViewModel中的数据
        observeViewModel()

    }

    private fun observeViewModel() {
        // Bound to the view lifecycle so each recreated view registers only its own observer.
        viewModel?.sevenDay?.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                binding?.apply {
                    // This local shadows the timeStamps field; the field is not touched here.
                    val timeStamps = RecordChartHelper.getStartTimeMillis(response.endTime)
                    val timeString = RecordChartHelper.getWeekRange(timeStamps)
                    time1.text = timeString
                    time2.text = timeString
                }
            }

            // toList makes a separate list, so the truncation in fillChartData does not change the
            // response; a null response clears the list and leads to the empty state.
            pressureList = response?.pressureList?.toList()

            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        if (pressureList.isNullOrEmpty()) {
            binding?.apply {
                pressureEmptyContainer.setVisible()
                heartEmptyContainer.setVisible()
                lineChart.setInvisible()
                heartChart.setInvisible()
                ivRecordBtn.setInvisible()
                flag1.setInvisible()
                flag2.setInvisible()
            }
        } else {
            binding?.apply {
                ivRecordBtn.setVisible()
                pressureEmptyContainer.setInvisible()
                heartEmptyContainer.setInvisible()
                lineChart.setVisible()
                heartChart.setVisible()
                flag1.setVisible()
                flag2.setVisible()
            }
            // Axis setup must come first because it sizes the x-axis from pressureList before
            // fillChartData truncates it.
            setupCharts()
            fillChartData()
        }
    }


    private fun setupCharts() {
        binding?.apply {
            // The pressure chart's y range runs from minDiastolicLimit to maxSystolicLimit with 8
            // labels; the heart chart uses minSystolicLimit to maxDiastolicLimit with 6.
            configureChart(lineChart, HealthConfig.minDiastolicLimit, HealthConfig.maxSystolicLimit,8)
            configureChart(heartChart, HealthConfig.minSystolicLimit, HealthConfig.maxDiastolicLimit,6)
            RecordChartHelper.styleLineChart(lineChart)
        }
    }

    private fun configureChart(chart: LineChart, minLimit: Float, maxLimit: Float, labelCount: Int) {
        RecordChartHelper.styleLineChart(chart)

        // 获取并配置X轴
        val xAxis = chart.xAxis
        pressureList?.let { data ->
            if (data.size > 5) {
                xAxis.setLabelRotationAngle(-60F)
            }
            xAxis.apply {
                // One slot is added past the last point, e.g. 3 readings give max 4 with points at
                // 1 to 3; above 8 readings the axis is capped at 8.
                val max = if (data.size > 8) 8 else data.size + 1
                setAxisMaximum(max.toFloat())
                setAxisMinimum(0f)
                setLabelCount(max)

            }
        }
        // This runs on every data update, so old lines are cleared first to keep them from piling
        // up.
        xAxis.removeAllLimitLines()
        RecordChartHelper.addHighLimitLine(xAxis, 0f)
        // Uses the maximum set above, so the line sits at the right edge of the axis range.
        RecordChartHelper.addHighlightLimitLine(xAxis, xAxis.axisMaximum)
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(f: Float): String {
                // The x value is truncated to an Int key, e.g. 2.0 gives the second reading's date
                // as MM/dd; positions with no reading, such as 0, get an empty label.
                return timeStamps[f.toInt()]?.let { timestamp ->
                    dateFormat.format(TimeUtils.millis2Date(timestamp))
                } ?: ""
            }
        })
        // 配置左侧Y轴
        val leftAxis = chart.axisLeft
        // Cleared for the same reason as the x-axis lines before the fixed range is applied.
        leftAxis.removeAllLimitLines()
        leftAxis.setAxisMaximum(maxLimit)
        leftAxis.setAxisMinimum(minLimit)
        RecordChartHelper.addHighLimitLine(leftAxis, minLimit)
        RecordChartHelper.addHighlightLimitLine(leftAxis, maxLimit)
        leftAxis.apply {
            setLabelCount(labelCount)
        }
    }

    private fun fillChartData() {
        val dataToRender = pressureList

        // 数据超过8个点时只保留前8个
        if (dataToRender != null && dataToRender.size > 8) {
            // The field itself is replaced, so the charts and timeStamps only ever see the first 8
            // readings.
            pressureList = dataToRender.subList(0, 8)
        }

        // 清空旧数据
        highPressureEntries.clear()
        lowPressureEntries.clear()
        heartRateEntries.clear()
        timeStamps.clear()
        // 重新填充数据
        pressureList?.forEachIndexed { index, body ->
            val xValue = (index + 1).toFloat()
            highPressureEntries.add(Entry(xValue, body.highPressure.toFloat()))
            lowPressureEntries.add(Entry(xValue, body.lowPressure.toFloat()))
            heartRateEntries.add(Entry(xValue, body.heartRate.toFloat()))
            timeStamps[index + 1] = body.timeStamp
        }

        binding?.apply {
            updateHeartChart(heartChart)
            updatePressureChart(lineChart)
        }
    }

    private fun updateHeartChart(chart: LineChart) {
        // An existing data set is updated in place, and both the data and the chart are notified
        // so the bounds are recalculated.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            (chart.data.getDataSetByIndex(0) as LineDataSet).setValues(heartRateEntries)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // On first use, a single green data set is built.
            val heartSet = LineDataSet(heartRateEntries, "心率").apply {
                RecordChartHelper.styleDataSet(this, "#3AD099")
            }
            chart.data = LineData(heartSet).apply {
                setValueTextColor(Color.WHITE)
                setValueTextSize(9f)
            }
        }
    }
    private fun updatePressureChart(chart: LineChart) {
        if (chart.data != null && chart.data.dataSetCount > 0) {
            (chart.data.getDataSetByIndex(0) as LineDataSet).setValues(lowPressureEntries)
            (chart.data.getDataSetByIndex(1) as LineDataSet).setValues(highPressureEntries)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val lowSet = LineDataSet(lowPressureEntries, "舒张压").apply {
                RecordChartHelper.styleDataSet(this, "#3AD099")
            }
            val highSet = LineDataSet(highPressureEntries, "收缩压").apply {
                RecordChartHelper.styleDataSet(this, "#FF4C38")
            }
            chart.data = LineData(lowSet,highSet).apply {
                setValueTextColor(Color.WHITE)
                setValueTextSize(9f)
            }
        }
    }

    private fun showRecordPopup() {
        // Does nothing before the ViewModel has been obtained in onViewBindingCreated.
        val model = viewModel ?: return
        // A timestamp later than now shows a toast refusing to record a future day; otherwise the
        // popup gets the ViewModel's timestamp.
        if (model.timestamp > System.currentTimeMillis()) {
            ToastUtils.showShort("无法记录未来的日子！")
        } else {
            PopupUtils.showPopupSimple(
                RecordBloodPressurePop(requireContext(), null, viewModel?.timestamp)
            )
        }
    }
}
