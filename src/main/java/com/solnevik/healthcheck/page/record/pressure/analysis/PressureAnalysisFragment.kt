/*
 * Shows a week of blood pressure statistics: a line chart of daily pressure differences, plus
 * average and maximum summary values. Chart data arrives through the shared PressureViewModel's
 * sevenDay LiveData. onSevenDayResult rebuilds the date labels, then updateChartData turns each
 * record into an entry, configures the chart and pushes the entries into it. The summary numbers
 * come separately from requestAnalysis, which calls PressureApiCall in a coroutine and then fills
 * or blanks the four value views. Date labels and getXIndex both depend on labelEndMillis, so
 * fillDateLabels must run before entries are built.
 */
package com.solnevik.healthcheck.page.record.pressure.analysis

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setNumWithAnimation
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.PressureAnalysis
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.bean.PressureSevenResp
import com.solnevik.healthcheck.databinding.FragmentPressureAnalysisBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.pressure.PressureViewModel
import com.solnevik.healthcheck.store.UserHelper
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 血压-统计
 */
class PressureAnalysisFragment :
    BaseVBFragment<FragmentPressureAnalysisBinding>() {

    companion object {
        /**
         * 获取单例
         */
        val instance by lazy {
            // A single lazily created fragment, shared by every caller of instance.
            PressureAnalysisFragment()
        }
    }

    /**
     * 视图绑定实例
     */
    var binding: FragmentPressureAnalysisBinding? = null

    /**
     * 视图模型
     */
    private var viewModel: PressureViewModel? = null

    /**
     * 日期显示格式
     */
    @SuppressLint("SimpleDateFormat")
    var dateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd")

    /**
     * 日期列表
     */
    var dateLabels: MutableList<String> = mutableListOf()

    /**
     * 日期列表最后一天的时间
     */
    private var labelEndMillis: Long = TimeUtils.getNowMills()

    /**
     * 曲线点位
     */
    private val entries = mutableListOf<Entry>()

    /**
     * 显示天数
     */
    private val dayCount = 6

    /**
     * 更新曲线
     */
    private fun updateChart() {
        // Sorts by x because LineDataSet expects entries in ascending x order; a list of zero or
        // one entries is already ordered.
        if (entries.size > 1) {
            entries.sortWith(EntryXComparator())
        }

        binding?.run {
            // When the chart already has data, the first data set is reused: the entries list is
            // swapped in and both the data and the chart are notified so ranges are recomputed.
            // Otherwise a styled data set is built and attached.
            if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
                val set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
                set1.values = entries
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()
            } else {
                val set1 = LineDataSet(entries, "压差")
                RecordChartHelper.styleDataSet(set1, "#3AD099")

                // create a data object with the data sets
                val data = LineData(set1)
                data.setValueTextColor(Color.WHITE)
                data.setValueTextSize(9f)

                // set data
                lineChart.data = data
            }
        }
    }

    /**
     * 更新曲线数据
     */
    private fun updateChartData(list: List<PressureBody>?) {
        // Entries are cleared first, so an empty or null list leaves the chart with no points and
        // shows the empty placeholder instead.
        entries.clear()
        if (list.isNullOrEmpty()) {
            binding?.run {
                lineChart.setInvisible()
                tvUnit.setInvisible()
                llChartEmpty.setVisible()
            }
        } else {
            binding?.run {
                lineChart.setVisible()
                tvUnit.setVisible()
                llChartEmpty.setInvisible()
            }
            list.forEach {
                // Y is the gap between high and low pressure, e.g. 130 and 85 give 45; x comes
                // from the record's day relative to labelEndMillis.
                val pressureDifference: Int = it.highPressure - it.lowPressure
                entries.add(
                    Entry(
                        getXIndex(it.timeStamp).toFloat(), pressureDifference.toFloat()
                    )
                )
            }
        }
        // Axes are configured before the data is applied, on every call including the empty case.
        setupChart()
        updateChart()
    }

    /**
     * 显示汇总数据
     */
    private fun showAnalysis(analysis: PressureAnalysis?) {
        binding?.run {
            // Only maxLowPressure decides the branch: a null analysis or a null maxLowPressure
            // shows dashes and hides every value and unit view.
            if (analysis?.maxLowPressure == null) {
                averageSs1.text = "- -"
                averageSs1Unit.setGone()
                averageSs.setGone()
                averageSz1.text = "- -"
                averageSzUnit.setGone()
                averageSz.setGone()
                tvMaxSs2.text = "- -"
                tvMaxSsUnit.setGone()
                tvMaxSs.setGone()
                tvMaxSz2.text = "- -"
                tvMaxSzUnit.setGone()
                tvMaxSz.setGone()
            } else {
                averageSs1.text = resources.getString(R.string.sou_suo_ya)
                averageSz1.text = resources.getString(R.string.su_zhang_ya)
                tvMaxSs2.text = resources.getString(R.string.sou_suo_ya)
                tvMaxSz2.text = resources.getString(R.string.su_zhang_ya)
                averageSs1Unit.setVisible()
                averageSs.setVisible()
                averageSzUnit.setVisible()
                averageSz.setVisible()
                tvMaxSsUnit.setVisible()
                tvMaxSs.setVisible()
                tvMaxSzUnit.setVisible()
                tvMaxSz.setVisible()
                // Values animate into the four number views once their labels and units are
                // visible.
                averageSs.setNumWithAnimation(analysis.averageHighPressure)
                averageSz.setNumWithAnimation(analysis.averageLowPressure)
                tvMaxSs.setNumWithAnimation(analysis.maxHighPressure)
                tvMaxSz.setNumWithAnimation(analysis.maxLowPressure)
            }
        }
    }

    /**
     * 获取x轴位置
     */
    private fun getXIndex(timestamp: Long): Int {
        // Maps a record's day to an odd x so it lands on a date label. With dayCount 6 and a day
        // difference d, x = (7 - d) * 2 - 1. So d 0 gives 13, which shows dateLabels[6], the
        // labelEndMillis date, and d 6 gives 1, which shows dateLabels[0].
        return (dayCount + 1 - RecordChartHelper.getDayDiff(
            labelEndMillis, timestamp
        )) * 2 - 1
    }

    /**
     * 添加限制线
     */
    private fun addLimitLines(yAxis: YAxis) {
        var ll = LimitLine(40f, "")
        ll.lineColor = Color.parseColor("#4ED5A3")
        ll.lineWidth = 1f
        ll.enableDashedLine(
            10f,
            5f,
            0f
        )

        yAxis.addLimitLine(ll)


        // setupChart sets axisMaximum to 120 before calling this, so the highlight line sits at
        // the top of the axis.
        RecordChartHelper.addHighlightLimitLine(yAxis, yAxis.axisMaximum)

        // A solid line at 0 in the axis-line color serves as the baseline.
        ll = LimitLine(0f)
        ll.lineColor = ColorUtils.getColor(R.color.xy_line_color)
        ll.lineWidth = 1f
        yAxis.addLimitLine(ll)
    }

    /**
     * 填充日期
     */
    private fun fillDateLabels(timestamp: Long) {
        // Builds dayCount + 1 labels ending at timestamp. The end day is added first, then
        // dayCount earlier days, stepping back one calendar day each, and the list is reversed so
        // index 0 is the oldest; an end of 03/07 gives labels 03/01 through 03/07.
        dateLabels.clear()
        // Stored so getXIndex measures day differences from the same end day the labels were built
        // from.
        labelEndMillis = timestamp
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        var date = calendar.time
        dateLabels.add(dateFormat.format(date))
        for (i in 0 until dayCount) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            date = calendar.time
            dateLabels.add(dateFormat.format(date))
        }
        dateLabels.reverse()
    }

    /**
     * 七天统计返回
     */
    private fun onSevenDayResult(resp: PressureSevenResp?) {
        // A null response clears the chart but leaves the title and date labels unchanged.
        if (resp == null) {
            updateChartData(arrayListOf())
        } else {
            // The title and the date labels are both derived from the same start-time value of
            // resp.endTime, which keeps them aligned with the entries' x positions.
            binding?.tvTime?.text = RecordChartHelper.getWeekRange(
                RecordChartHelper.getStartTimeMillis(resp.endTime)
            )
            // Labels must be rebuilt before updateChartData, since getXIndex reads the
            // labelEndMillis set here.
            fillDateLabels(RecordChartHelper.getStartTimeMillis(resp.endTime))
            updateChartData(resp.pressureList)
        }
    }

    /**
     * 曲线设置
     */
    private fun setupChart() {
        binding?.run {
            RecordChartHelper.styleLineChart(lineChart)

            val xAxis = lineChart.xAxis
            // X runs from 0 to 14 with 14 labels, two slots per day, so each day sits on an odd
            // position and the even positions stay blank.
            xAxis.axisMaximum = (dayCount + 1) * 2f
            xAxis.axisMinimum = 0f
            xAxis.setLabelCount((dayCount + 1) * 2)

            // 奇数位置显示日期，其余留空
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    var ret = ""
                    // runCatching turns an out-of-range label index into an empty label instead of
                    // an exception.
                    kotlin.runCatching {
                        // Position 1 gives index 0, which shows dateLabels[0], and 13 gives
                        // dateLabels[6]. Even positions give odd indexes and stay blank. Position
                        // 0 gives -1, whose remainder is -1 in Kotlin, so it is blank too.
                        val index = value.toInt() - 1
                        if (index % 2 == 0) {
                            ret = dateLabels[index / 2]
                        }
                    }
                    return ret
                }
            }

            xAxis.labelRotationAngle = -60f
            xAxis.setDrawGridLines(false)

            val leftAxis = lineChart.axisLeft
            // The y axis is fixed at 0 to 120, whatever the data holds.
            leftAxis.axisMaximum = 120f
            leftAxis.axisMinimum = 0f
            leftAxis.setLabelCount(6)

            // Limit lines read axisMaximum, so they are added only after the y range is set.
            addLimitLines(leftAxis)
        }
    }

    /**
     * viewModel is assigned in onViewBindingCreated; if it is still null when this runs, no
     * sevenDay observer is registered.
     */
    override fun initData(context: Context) {
        super.initData(context)
        // Bound to the view lifecycle so each recreated view registers only its own observer.
        viewModel?.sevenDay?.observe(viewLifecycleOwner, this::onSevenDayResult)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewBindingCreated(binding: FragmentPressureAnalysisBinding) {
        // The ViewModel is scoped to the activity, so it is shared with any other code that
        // requests PressureViewModel from the same activity.
        viewModel = ViewModelProvider(requireActivity())[PressureViewModel::class.java]
        lifeCycleOwner.observeLifecycle()
        // The binding is stored before the helpers below run, because they all reach their views
        // through it.
        this.binding = binding
        dateLabels.clear()

        binding.tvTime.text = RecordChartHelper.getCurrentWeekRange()
        // 时间
        fillDateLabels(TimeUtils.getNowMills())
        // 清空展示数据
        showAnalysis(null)
        // Starts from a blank state, with an empty chart and a dashed summary, until sevenDay and
        // the request deliver data.
        updateChartData(arrayListOf())
        requestAnalysis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later observer callbacks and the request coroutine skip all
        // view updates.
        binding = null
    }

    fun requestAnalysis() {
        // Runs once the lifecycle reaches CREATED. A missing viewModel or user id ends the
        // coroutine without touching the current display.
        lifecycleScope.launchWhenCreated {
            val vm = viewModel ?: return@launchWhenCreated
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            val response = PressureApiCall(userId.toInt(), vm)
            // Any other returnCode blanks the summary, including error responses built from
            // exceptions.
            if (response.returnCode == "SUCCESS") {
                showAnalysis(response.data)
            } else {
                showAnalysis(null)
            }
        }
    }

    /**
     * A BusUtils post with this tag calls this method, which re-requests only the summary numbers
     * and not the seven-day chart.
     */
    @BusUtils.Bus(tag = "refresh_pressure_show")
    fun refreshDataShow() {
        // 刷新界面
        requestAnalysis()
    }
}
