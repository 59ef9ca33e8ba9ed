/*
 * Shows the user's body figures and a pager of weekly weight charts. initData builds the weeks
 * back from the current one, gives the pager one empty chart per week, jumps to the week holding
 * the intent's time and loads it. Each week is fetched once, when its page is first selected;
 * loadedWeeks records that, and a failed load or a new weigh-in removes the mark so the week loads
 * again. showUserInfo derives BMI, its level and basal metabolism from the stored user and runs
 * again after each weigh-in.
 */
package com.solnevik.healthcheck.page.record.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.WeekDateInterval
import com.solnevik.healthcheck.bean.WeightChartBean
import com.solnevik.healthcheck.databinding.ActivityWeightMainBinding
import com.solnevik.healthcheck.databinding.ItemWeightChartBinding
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.chart.PicLineChartBean
import com.solnevik.healthcheck.page.record.weight.pop.BasicMetabolismDescPop
import com.solnevik.healthcheck.page.record.weight.pop.BmiDescPop
import com.solnevik.healthcheck.page.record.weight.pop.RecordWeightPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.SharedElementLauncher
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.roundToInt

/**
 * Weight overview: the user's weight, height, age, BMI with its level and basal metabolism, and a
 * pager of weekly weight charts that ends with the current week.
 */
class WeightMainActivity : BaseActivity() {

    companion object {
        /**
         * Key of the Long millisecond time whose week the pager opens on.
         */
        val EXTRA_TIME_KEY = "PARAM.TIME"

        // One year of weeks, the last page being the current week
        private const val WEEK_COUNT = 53

        fun startWithTransition(
            context: Context, activity: Activity, view: View,
            value: Int, time: Long
        ) {
            // The Intent is built and started in the block passed to go, after
            // SharedElementLauncher's transition from view with value.
            val l = SharedElementLauncher.from(activity, view)
            l.withValue(value).go {
                val s = Intent(context, WeightMainActivity::class.java)
                s.putExtra(EXTRA_TIME_KEY, time)
                context.startActivity(s)
            }
        }
    }

    private val binding by lazy { ActivityWeightMainBinding.inflate(layoutInflater) }
    private val chartAdapter by lazy { ChartAdapter() }
    /**
     * Week intervals oldest first; index i is page i of the pager and item i of chartAdapter.
     */
    private val weeks = mutableListOf<WeekDateInterval>()
    /**
     * Pages whose data has been requested and has not failed.
     */
    private val loadedWeeks = mutableSetOf<Int>()
    /**
     * Last record popup opened, kept so the photo bus result can reach it.
     */
    private var recordWeightPop: RecordWeightPop? = null

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivAdd.setDebouncedClickListener {
            // After a weigh-in its week is unmarked and loaded, directly when that page is
            // showing, otherwise by moving the pager, whose page callback then loads it.
            val pop = RecordWeightPop(context) { timeStamp ->
                showUserInfo()
                val position = weekPositionOf(Date(timeStamp))
                loadedWeeks.remove(position)
                if (binding.chartVp.currentItem == position) {
                    loadWeek(position)
                } else {
                    binding.chartVp.setCurrentItem(position, true)
                }
            }
            recordWeightPop = pop
            PopupUtils.showPopupSimple(pop)
        }
        binding.ivHistoryRecord.setDebouncedClickListener {
            WeightRecordActivity.start(context)
        }
        binding.ivBackToday.setDebouncedClickListener {
            // The last page is the current week.
            binding.chartVp.setCurrentItem(weeks.size - 1, true)
        }
        binding.ivBmi.setDebouncedClickListener {
            PopupUtils.showPopupSimple(BmiDescPop(context))
        }
        binding.ivBasicMetabolism.setDebouncedClickListener {
            PopupUtils.showPopupSimple(BasicMetabolismDescPop(context))
        }
        binding.chartVp.adapter = chartAdapter
        // Every page change, by swipe or setCurrentItem, goes through onWeekSelected.
        binding.chartVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onWeekSelected(position)
            }
        })
    }

    override fun initData() {
        // Without the extra, or without an intent, the pager opens on the current week.
        val selectTime = Date(intent?.getLongExtra(EXTRA_TIME_KEY, System.currentTimeMillis()) ?: System.currentTimeMillis())
        showUserInfo()
        weeks.clear()
        // Weeks are built backward from the week holding now, each step taking the interval before
        // the last one's start date; inserting at 0 keeps them oldest first, so 53 gives 52
        // earlier weeks plus the current one.
        var week = DateTimeUtils.getWeekDateInterval(TimeUtils.getNowDate())
        weeks.add(week)
        repeat(WEEK_COUNT - 1) {
            week = DateTimeUtils.getAdjacentWeekInterval(false, week.startDate)
            weeks.add(0, week)
        }
        chartAdapter.setList(weeks.map {
            WeightChartBean(
                RecordChartHelper.formatDate(it.startTime),
                RecordChartHelper.formatDate(it.endTime),
                mutableListOf()
            )
        })
        // setCurrentItem(position, false) may not fire onPageSelected when position is already
        // current, such as 0, so onWeekSelected is also called directly; loadedWeeks stops a
        // second load if both run.
        val position = weekPositionOf(selectTime)
        binding.chartVp.setCurrentItem(position, false)
        onWeekSelected(position)
    }

    /**
     * The photo taken or picked for a weigh-in goes to the open record popup.
     */
    @BusUtils.Bus(tag = "take_picture_result")
    fun onTakePictureResult(path: String) {
        recordWeightPop?.onPhotoSelected(path)
    }

    /**
     * Weeks outside the pager fall on its first or last page.
     */
    private fun weekPositionOf(date: Date): Int {
        // Both ends of a week are inclusive.
        val index = weeks.indexOfFirst { date.time >= it.startTime && date.time <= it.endTime }
        if (index != -1) return index
        // A date before the first week goes to page 0 and one after the current week to the last
        // page; an empty list gives -1.
        return if (weeks.isNotEmpty() && date.time < weeks[0].startTime) 0 else weeks.size - 1
    }

    private fun onWeekSelected(position: Int) {
        // A position with no chart item does nothing.
        val bean = chartAdapter.getItemOrNull(position) ?: return
        binding.tvChartTime.text = "${bean.startDateStr}-${bean.endDateStr}"
        // setInvisible rather than gone keeps the header layout the same on the last page.
        if (position == weeks.size - 1) {
            binding.ivBackToday.setInvisible()
        } else {
            binding.ivBackToday.setVisible()
        }
        if (!loadedWeeks.contains(position)) {
            loadWeek(position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo() {
        // Without a stored user nothing is shown or changed.
        val user = UserHelper.getUser() ?: return
        // Weight and height are stored as text; text that does not parse counts as missing.
        val weight = user.weight?.toFloatOrNull()
        val height = user.height?.toFloatOrNull()
        binding.tvWeightVal.text = user.weight ?: "--"
        binding.tvHeightVal.text = user.height ?: "--"
        binding.tvAgeVal.text = user.age?.toString() ?: "--"

        // The stored BMI is used when there is one; otherwise it is worked out from weight and height.
        val bmi = user.bmi ?: if (weight != null && height != null && height > 0) {
            // Height is taken in centimetres: 70 and 175 give 70 / (1.75 × 1.75) ≈ 22.9.
            weight / ((height / 100f) * (height / 100f))
        } else null
        binding.tvBmiVal.text = if (bmi == null) "--" else String.format("%.1f", bmi)
        val levelViews = listOf(binding.bmiViewLv1, binding.bmiViewLv2, binding.bmiViewLv3, binding.bmiViewLv4)
        // BMI levels: under 18.5 thin, under 24 normal, under 28 overweight, otherwise obese.
        val level = when {
            bmi == null -> -1
            bmi < 18.5f -> 0
            bmi < 24f -> 1
            bmi < 28f -> 2
            else -> 3
        }
        // The matching level view is fully opaque and the rest at 0.3; with no BMI all four are
        // dimmed.
        levelViews.forEachIndexed { index, view ->
            view.alpha = if (index == level) 1f else 0.3f
        }
        binding.tvHealthTitle.text = when (level) {
            0 -> "偏瘦"
            1 -> "正常"
            2 -> "超重"
            3 -> "肥胖"
            else -> "--"
        }

        // Basal metabolism by the Mifflin-St Jeor formula; gender 1 is female.
        val age = user.age
        // 70 kg, 175 cm, age 30 give 700 + 1093.75 − 150 = 1643.75, then +5 → 1649, or −161 → 1483
        // for gender 1.
        binding.tvCaloryVal.text = if (weight != null && height != null && age != null) {
            val base = 10f * weight + 6.25f * height - 5f * age
            (if (user.gender == 1) base - 161f else base + 5f).roundToInt().toString()
        } else "--"
    }

    private fun loadWeek(position: Int) {
        // A position outside weeks does nothing and marks nothing.
        val week = weeks.getOrNull(position) ?: return
        // Marked at once so a second selection of the page does not load it again.
        loadedWeeks.add(position)
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            // Same request handling as the other screens: a thrown error becomes an error
            // response, and an unexpected status cancels.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getWeekWeightList(userId.toInt(), week.startTime, week.endTime)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Hidden here because the showHud(false) after the request does not run once
                    // cancelled.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode != "SUCCESS") {
                // Unmarked on failure, so selecting the page again retries.
                loadedWeeks.remove(position)
            } else {
                // One point per day: the day's last weigh-in.
                val points = (response.data ?: emptyList())
                    .sortedBy { it.timeStamp }
                    .associateBy { it.dayFlag }
                    .values
                    .map { PicLineChartBean(it.weight, it.dayFlag, weightUrl = it.picUrl) }
                // After sortedBy, associateBy keeps the last entry per dayFlag, so weigh-ins at
                // 8:00 and 20:00 on one day leave the 20:00 one; the bean's list is refilled in
                // place and the page rebound.
                chartAdapter.getItemOrNull(position)?.let {
                    it.list.clear()
                    it.list.addAll(points)
                    chartAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    inner class ChartAdapter : BaseQuickAdapter<WeightChartBean, BaseViewHolder>(R.layout.item_weight_chart) {
        override fun convert(holder: BaseViewHolder, item: WeightChartBean) {
            // Each rebind hands the chart the bean's current list, which is empty until loadWeek
            // fills it.
            ItemWeightChartBinding.bind(holder.itemView).pictureLineChart.setData(item.list)
        }
    }
}
