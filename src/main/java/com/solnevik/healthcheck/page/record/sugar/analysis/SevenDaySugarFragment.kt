/*
 * Shows a seven-day blood sugar summary: it fetches the user's records for the view model's time,
 * then on the IO dispatcher passes each record to three helpers before drawing the results.
 * classifySugar tallies normal, high and low counts overall and per meal group. addWaveEntry pairs
 * each before-meal reading with a later reading from the same day into one of three waves.
 * addToMaximum groups values by date. computeCounts runs after sugarList is replaced; it cancels
 * any earlier run and hands the finished results to bindStatistics on the main thread, which fills
 * the ring chart, counts, rates, wave band rows and per-day reach counts.
 */
package com.solnevik.healthcheck.page.record.sugar.analysis

import com.solnevik.healthcheck.ext.observeLifecycle
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config.HealthConfig
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.DayWaveBean
import com.solnevik.healthcheck.bean.SevenDayWave
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.SugarMaximum
import com.solnevik.healthcheck.databinding.FragmentSevenDaySugarBinding
import com.solnevik.healthcheck.ext.setNumWithAnimation
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.sugar.SugarViewModel
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SevenDaySugarFragment : BaseVBFragment<FragmentSevenDaySugarBinding>() {

    /**
     * Set in onViewBindingCreated; bindStatistics reads it through a local copy and skips drawing
     * while it is null.
     */
    var binding: FragmentSevenDaySugarBinding? = null

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * it; its time picks the week that is requested.
     */
    private var viewModel: SugarViewModel? = null

    /**
     * Replaced, not appended to, on each successful reply; addWaveEntry searches this field for
     * matching later readings.
     */
    private var sugarList: MutableList<SugarBody> = mutableListOf()
    /**
     * Filled only by loadMealTimes, in id order from 5 to 10.
     */
    private var mealTimeList: MutableList<ConfigCommonBean> =
        mutableListOf()
    /**
     * Holds the latest computeCounts coroutine so a new run can cancel the previous one before
     * that run binds older numbers.
     */
    private var computeJob: Job? = null


    @Keep
    class SevenDaySugar {
        var totalNormal: Int = 0
        var totalHigh: Int = 0
        var totalLow: Int = 0
        /**
         * Derived on each read, so it always equals the sum of its three counters.
         */
        val totalSize: Int
            get() {
                return totalHigh + totalNormal + totalLow
            }

        var emptyNormal: Int = 0
        var emptyHigh: Int = 0
        var emptyLow: Int = 0
        val emptySize: Int
            get() {
                return emptyNormal + emptyHigh + emptyLow
            }

        var threeNormal: Int = 0
        var threeHigh: Int = 0
        var threeLow: Int = 0
        val threeSize: Int
            get() {
                return threeNormal + threeHigh + threeLow
            }

        var slNormal: Int = 0
        var slHigh: Int = 0
        var slLow: Int = 0
        /**
         * A function rather than a property like the other sizes, but summed the same way.
         */
        fun getslSize(): Int {
            return slNormal + slHigh + slLow
        }
    }


    //时间轴
    private fun addWaveEntry(
        sugarBody: SugarBody,
        wave: SevenDayWave
    ) {
        // Only slots 5, 7 and 9 start an entry. Readings in slots 6, 8 and 10 appear only as the
        // second value of such an entry, and any other slot adds nothing to the waves.
        val value: Float = sugarBody.sugarValue
        when (sugarBody.timeSlotId) {
            5 -> {
                //空腹
                //寻找对应的点
                val filter = sugarList.find {
                    DateTimeUtils.isSameDay(
                        it.timeStamp,
                        sugarBody.timeStamp
                    ) && it.timeSlotId == 6
                }
                if (filter == null) {
                    wave.bWave.add(
                        DayWaveBean(
                            value,
                            null,
                            sugarBody.timeStamp,
                            null
                        )
                    )
                } else {
                    wave.bWave.add(
                        DayWaveBean(
                            value,
                            filter.sugarValue,
                            sugarBody.timeStamp,
                            filter.timeStamp
                        )
                    )
                }
            }

            7 -> {
                //午饭前
                //寻找对应的点
                val filter = sugarList.find {
                    DateTimeUtils.isSameDay(
                        it.timeStamp,
                        sugarBody.timeStamp
                    ) && it.timeSlotId == 8
                }

                if (filter == null) {
                    wave.lWave.add(
                        DayWaveBean(
                            value,
                            null,
                            sugarBody.timeStamp,
                            null
                        )
                    )
                } else {
                    wave.lWave.add(
                        DayWaveBean(
                            value,
                            filter.sugarValue,
                            sugarBody.timeStamp,
                            filter.timeStamp
                        )
                    )
                }
            }

            9 -> {
                //晚饭前
                //寻找对应的点
                val filter = sugarList.find {
                    DateTimeUtils.isSameDay(
                        it.timeStamp,
                        sugarBody.timeStamp
                    ) && it.timeSlotId == 10
                }

                if (filter == null) {
                    wave.sWave.add(
                        DayWaveBean(
                            value,
                            null,
                            sugarBody.timeStamp,
                            null
                        )
                    )
                } else {
                    wave.sWave.add(
                        DayWaveBean(
                            value,
                            filter.sugarValue,
                            sugarBody.timeStamp,
                            filter.timeStamp
                        )
                    )
                }
            }
        }
    }


    //区间断
    private fun classifySugar(
        sugarBody: SugarBody,
        sevenDaySugar: SevenDaySugar
    ) {
        // Each slot has its own range from ConfigStore. A slot with no rule is skipped, so its
        // reading adds to no count, not even the totals.
        val sugarRule = ConfigStore.getSugarRule(
            sugarBody.timeSlotId
        ) ?: return
        when {
            // Both bounds count as normal. With startPoint 4.4 and endPoint 7.0, the values 4.4
            // and 7.0 are normal, 7.1 is high and 4.3 is low.
            sugarBody.sugarValue > sugarRule.endPoint -> {//高血糖
                sevenDaySugar.totalHigh++
                if (sugarBody.timeSlotId == 5) {
                    sevenDaySugar.emptyHigh++
                }

                // Slots 7 and 9 feed the sl group, shown as before-meal. Slots 6, 8 and 10 feed
                // the three group, shown as after-meal.
                if (sugarBody.timeSlotId == 7 || sugarBody.timeSlotId == 9) {
                    sevenDaySugar.slHigh++
                }
                if (
                    sugarBody.timeSlotId == 6 || sugarBody.timeSlotId == 8
                    || sugarBody.timeSlotId == 10
                ) {
                    sevenDaySugar.threeHigh++
                }

            }

            sugarBody.sugarValue < sugarRule.startPoint -> {//低血糖
                sevenDaySugar.totalLow++
                if (sugarBody.timeSlotId == 5) {
                    sevenDaySugar.emptyLow++
                }
                if (sugarBody.timeSlotId == 7 || sugarBody.timeSlotId == 9) {
                    sevenDaySugar.slLow++
                }
                if (
                    sugarBody.timeSlotId == 6 || sugarBody.timeSlotId == 8
                    || sugarBody.timeSlotId == 10
                ) {
                    sevenDaySugar.threeLow++
                }
            }

            else -> {//正常血糖
                sevenDaySugar.totalNormal++
                if (sugarBody.timeSlotId == 5) {
                    sevenDaySugar.emptyNormal++
                }
                if (sugarBody.timeSlotId == 7 || sugarBody.timeSlotId == 9) {
                    sevenDaySugar.slNormal++
                }
                if (
                    sugarBody.timeSlotId == 6 || sugarBody.timeSlotId == 8
                    || sugarBody.timeSlotId == 10
                ) {
                    sevenDaySugar.threeNormal++
                }
            }
        }
    }

    /**
     * 添加到血糖最大值，一天的最大值，如果有多个就比较一下，利用map
     */
    private fun addToMaximum(
        sugarBody: SugarBody,
        map: MutableMap<String, SugarMaximum>
    ) {
        // Records are grouped by the formatted date string, so readings whose timestamps format to
        // the same key share one SugarMaximum. What it keeps from the added values is up to
        // SugarMaximum.add.
        val key = RecordChartHelper.formatDate(sugarBody.timeStamp)

        if (map.containsKey(key)) {
            map[key]?.add(sugarBody.sugarValue)
        } else {
            val maximum = SugarMaximum()
            maximum.add(sugarBody.sugarValue)
            map[key] = maximum
        }
    }

    override fun onViewBindingCreated(binding: FragmentSevenDaySugarBinding) {
        // Stored first because the fetch below ends in bindStatistics, which needs the binding.
        this.binding = binding
        //请求服务器数据
        requestSugarData()
    }


    private fun requestSugarData() {
        val lifeCycleOwner = lifeCycleOwner
        lifeCycleOwner.observeLifecycle()
        viewModel = ViewModelProvider(requireActivity()).get(SugarViewModel::class.java)
        val viewModel = viewModel ?: return
        // With no stored user id, nothing is requested and the screen keeps what it showed.
        val userId = UserHelper.getUserId() ?: return
        // lifecycleScope is tied to the fragment, and launchWhenCreated pauses the block while the
        // lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // The network call runs on the IO dispatcher. The HUD is shown before it and hidden
            // after it on the main thread, whether the call succeeded or not.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // userId.toInt() sits inside the try, so an id that is not a number is caught
                    // like a network error and turned into a failed response.
                    ApiStore.apiGateway.getSevenDaySugarRecord(
                        userId.toInt(),
                        viewModel.time
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Returns a failure response from the withContext block instead of throwing,
                    // so the code below handles every outcome through returnCode.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Such a status is not SUCCESS, so it is not treated as a normal reply and
                    // its message is shown below.
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                val list = response.data?.sugarList
                // A refresh replaces the list rather than adding to it;
                // an empty reply gives all-zero counts.
                val newList = mutableListOf<SugarBody>()
                if (!list.isNullOrEmpty()) {
                    //添加数据，添加到时间集合
                    newList.addAll(list)
                }
                sugarList = newList
                //计算结果
                computeCounts()

            } else {
                // Any failure, including converted exceptions, shows the response message as a
                // short toast and keeps the previous sugarList and figures.
                ToastUtils.showShort(response.msg)
            }
        }
    }


    /**
     * Appends a unit suffix to the count, so 3 gives "3次".
     */
    private fun formatCount(count: Int, subStr: String = "次"): String {
        return "$count" + subStr
    }

    private fun bindStatistics(
        sevenDaySugar: SevenDaySugar,
        pair: SevenDayWave,
        sugarMaximum: Map<String, SugarMaximum>
    ) {
        val binding = binding
        if (binding != null) {
            //1.组合图
            binding.sugarCircle.setData(
                RecordChartHelper.getLevelRatios(
                    sevenDaySugar.totalNormal,
                    sevenDaySugar.totalHigh,
                    sevenDaySugar.totalLow,
                    sevenDaySugar.totalSize
                )
            )
            binding.tvCountAll.setNumWithAnimation(sevenDaySugar.totalSize)
            binding.tvNormalCount.text = formatCount(sevenDaySugar.totalNormal)
            binding.tvHighCount.text = formatCount(sevenDaySugar.totalHigh)
            binding.tvLowCount.text = formatCount(sevenDaySugar.totalLow)
            // The percentage is truncated, not rounded: 7 normal out of 9 gives 77.7 and shows
            // 77%. With no records the division is 0f/0, which is NaN, and toInt turns NaN into 0,
            // so the view shows 0%.
            binding.tvRate.text = String.format(
                "%d%%",
                (sevenDaySugar.totalNormal.toFloat() / sevenDaySugar.totalSize * 100).toInt()
            )

            //空腹
            binding.tvCountEmpty.setNumWithAnimation(sevenDaySugar.emptySize)
            binding.tvNormalEmpty.text = formatCount(sevenDaySugar.emptyNormal)
            binding.tvHighEmpty.text = formatCount(sevenDaySugar.emptyHigh)
            binding.tvLowEmpty.text = formatCount(sevenDaySugar.emptyLow)
            binding.tvRateEmpty.text = String.format(
                "%d%%",
                (sevenDaySugar.emptyNormal.toFloat() / sevenDaySugar.emptySize * 100).toInt()
            )


            //餐前
            binding.tvCountBefore.setNumWithAnimation(sevenDaySugar.getslSize())
            binding.tvNormalBefore.text = formatCount(sevenDaySugar.slNormal)
            binding.tvHighBefore.text = formatCount(sevenDaySugar.slHigh)
            binding.tvLowBefore.text = formatCount(sevenDaySugar.slLow)
            binding.tvRateBefore.text = String.format(
                "%d%%",
                (sevenDaySugar.slNormal.toFloat() / sevenDaySugar.getslSize() * 100).toInt()
            )

            //餐后
            binding.tvCountAfter.setNumWithAnimation(sevenDaySugar.threeSize)
            binding.tvNormalAfter.text = formatCount(sevenDaySugar.threeNormal)
            binding.tvHighAfter.text = formatCount(sevenDaySugar.threeHigh)
            binding.tvLowAfter.text = formatCount(sevenDaySugar.threeLow)
            binding.tvRateAfter.text = String.format(
                "%d%%",
                (sevenDaySugar.threeNormal.toFloat() / sevenDaySugar.threeSize * 100).toInt()
            )


        }

        if (binding != null) {
            //2.折线图
            binding.bRow1.text =
                colorizeCount(pair.getCount(0F, HealthConfig.sugarLowThreshold, pair.bWave).toString())
            binding.bRow2.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarLowThreshold + 0.1f,
                    HealthConfig.sugarHighThreshold,
                    pair.bWave
                ).toString()
            )
            binding.bRow3.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarHighThreshold + 0.1f,
                    HealthConfig.waistLimit,
                    pair.bWave
                ).toString()
            )
            binding.lRow1.text =
                colorizeCount(pair.getCount(0F, HealthConfig.sugarLowThreshold, pair.lWave).toString())
            binding.lRow2.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarLowThreshold + 0.1f,
                    HealthConfig.sugarHighThreshold,
                    pair.lWave
                ).toString()
            )
            binding.lRow3.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarHighThreshold + 0.1f,
                    HealthConfig.waistLimit,
                    pair.lWave
                ).toString()
            )
            binding.sRow1.text =
                colorizeCount(pair.getCount(0F, HealthConfig.sugarLowThreshold, pair.sWave).toString())
            binding.sRow2.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarLowThreshold + 0.1f,
                    HealthConfig.sugarHighThreshold,
                    pair.sWave
                ).toString()
            )
            binding.sRow3.text = colorizeCount(
                pair.getCount(
                    HealthConfig.sugarHighThreshold + 0.1f,
                    HealthConfig.waistLimit,
                    pair.sWave
                ).toString()
            )
        }

        //3.达标率
        if (binding != null) {
            // Each day's SugarMaximum is checked twice on its own, so a day can add to both
            // counts, to one, or to neither, depending on isNormal and isOver.
            var maxLess = 0
            var maxMore = 0
            sugarMaximum.values.forEach {
                if (it.isNormal()) {
                    maxLess++
                }
                if (it.isOver()) {
                    maxMore++
                }
            }
            // Counts are days here, so the suffix is 天 instead of the default 次.
            binding.tvReachCount.text = colorizeCount(maxLess.toString(), "天")
            binding.tvUnReachCount.text = colorizeCount(maxMore.toString(), "天")
        }

    }

    /**
     * The span runs from 0 to length minus 1, leaving only the last character uncolored, so "12天"
     * colors "12". This works because both suffixes used are one character long.
     */
    private fun colorizeCount(count: String, subStr: String = "次"): SpannableString {
        val ss = SpannableString(count + subStr)
        ss.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.high_color)),
            0,
            ss.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Handler for the bus tag refresh_sugar_show; it repeats the whole fetch and recompute.
     */
    @BusUtils.Bus(tag = "refresh_sugar_show")
    fun refreshDataShow() {
        requestSugarData()
    }


    /**
     * Walks ids 5 through 10 in order and appends the config entry with each id, skipping ids that
     * are not present. A missing config list leaves mealTimeList unchanged.
     */
    fun loadMealTimes() {
        val mealTime = ConfigStore.getConfigList("meal_time_name")
        var index = 5
        if (mealTime == null) return
        while (true) {
            val selectIndex = mealTime.indexOfFirst {
                it.id == index
            }
            val otherIndex = mealTime.indexOfFirst {
                it.id == index
            }
            if (otherIndex != -1) mealTimeList.add(mealTime[selectIndex])
            index++
            if (index > 10) break
        }
    }

    /**
     * 计算结果
     */
    @SuppressLint("SetTextI18n")
    fun computeCounts() {
        // New accumulators are made for every run, so a cancelled run's partial counts never mix
        // into the next one.
        val sevenDaySugar = SevenDaySugar()
        val pair = SevenDayWave()
        //key value
        val sugarMaximum = mutableMapOf<String, SugarMaximum>()

        // Cancelling first means only the latest run reaches bindStatistics.
        computeJob?.cancel()
        // Captures the current list, so the loop keeps iterating this list even if sugarList is
        // replaced meanwhile.
        val list = sugarList
        computeJob = lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                //需要区间段，三个，和三条波形
                list.forEach { sugarBody ->
                    classifySugar(sugarBody, sevenDaySugar)
                    addWaveEntry(sugarBody, pair)
                    //最大值
                    addToMaximum(sugarBody, sugarMaximum)
                }
            }
            // Runs after withContext returns, back on lifecycleScope's main dispatcher, so the
            // views are changed on the main thread.
            bindStatistics(sevenDaySugar, pair, sugarMaximum)
        }
    }


}
