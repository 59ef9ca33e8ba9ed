/*
 * Shows one day's exercise records with calorie and minute totals, and lets the user delete
 * records, switch to another day or open the add screen. initData reads the day from the intent,
 * then loadSportRecords fills RecordAdapter and loadSportDays fills sportDays for the calendar
 * popup. refreshSummary derives every figure from the adapter's rows, so it follows each change to
 * them: a new day, a load or a delete. selectTime and sportDays are the shared state, and the bus
 * handler refreshSportShow reloads both when records are saved elsewhere.
 */
package com.solnevik.healthcheck.page.record.sport

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SportRecord
import com.solnevik.healthcheck.databinding.ActivitySportMainBinding
import com.solnevik.healthcheck.databinding.ItemDrinkWaterBinding
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.sport.pop.CustomSportTimePicker
import com.solnevik.healthcheck.page.record.sport.pop.DeleteSportPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.SharedElementLauncher
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.abs

/**
 * One day's exercise: calories burnt and minutes against the daily target, the list of records
 * with delete, another day through the sport calendar, and adding through SportSearchActivity.
 */
class SportMainActivity : BaseActivity() {

    companion object {
        /**
         * Key of the Long millisecond time of the day to show; SportSearchActivity uses the same
         * string under its own private constant.
         */
        val EXTRA_TIME_KEY = "PARAM.TIME"

        fun startWithTransition(
            context: Context, activity: Activity, view: View,
            value: Int, time: Long
        ) {
            // The Intent is built and started inside the block passed to go, so the screen opens
            // only through SharedElementLauncher's transition from view with value.
            val l = SharedElementLauncher.from(activity, view)
            l.withValue(value).go {
                val s = Intent(context, SportMainActivity::class.java)
                s.putExtra(EXTRA_TIME_KEY, time)
                context.startActivity(s)
            }
        }
    }

    private val binding by lazy { ActivitySportMainBinding.inflate(layoutInflater) }
    private val recordAdapter by lazy { RecordAdapter() }
    /**
     * Moment of the day on screen; it starts as now and is replaced from the intent in initData
     * and by the calendar popup.
     */
    var selectTime = TimeUtils.getNowDate()
    /**
     * Start instants of days that have records, handed to CustomSportTimePicker as marks; only
     * loadSportDays fills it, clearing it first.
     */
    val sportDays = mutableListOf<Date>()

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    private fun updateTimeText() {
        binding.tvTime.text = DateTimeUtils.formatRelativeMonthDot(selectTime)
    }

    private fun showTimePicker() {
        PopupUtils.showPopupAt(
            binding.timePickerFlag,
            CustomSportTimePicker(context, selectTime.time, sportDays) {
                // Picking the day already shown does nothing; otherwise the old rows are dropped
                // and the summary reset before the new day's load, so old totals never show under
                // the new date.
                if (!DateTimeUtils.isSameDay(selectTime.time, it.time)) {
                    selectTime = it
                    recordAdapter.setList(emptyList())
                    refreshSummary()
                    updateTimeText()
                    loadSportRecords()
                }
            }
        )
    }

    /**
     * The search screen posts this after it saved new records.
     */
    @BusUtils.Bus(tag = "refresh_sport_show")
    fun refreshSportShow() {
        // Both the rows and the calendar marks are reloaded, since a new record may mark a day
        // that had none.
        loadSportRecords()
        loadSportDays()
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivAdd.setDebouncedClickListener {
            // Days after the current moment cannot receive a record.
            if (selectTime.after(TimeUtils.getNowDate())) {
                ToastUtils.showShort("无法记录未来的日子")
                return@setDebouncedClickListener
            }
            SportSearchActivity.start(context, selectTime.time)
        }
        binding.llOtherDayContainer.setDebouncedClickListener {
            showTimePicker()
        }
        // iv_del has to be registered as a child click view before setOnItemChildClickListener
        // gets its taps.
        recordAdapter.addChildClickViewIds(R.id.iv_del)
        recordAdapter.setOnItemChildClickListener { _, view, position ->
            val item = recordAdapter.getItemOrNull(position)
            if (view.id == R.id.iv_del && item != null) {
                // The record id is captured now, so the confirmed popup deletes that record by id
                // whatever position it has by then.
                PopupUtils.showPopupSimple(DeleteSportPop(context) {
                    deleteSportRecord(item.id)
                })
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = recordAdapter
    }

    override fun initData() {
        // Without the extra, or without an intent at all, the day defaults to now.
        selectTime = Date(intent?.getLongExtra(EXTRA_TIME_KEY, System.currentTimeMillis()) ?: System.currentTimeMillis())
        updateTimeText()
        loadSportRecords()
        loadSportDays()
    }

    private fun loadSportRecords() {
        lifecycleScope.launchWhenCreated {
            // Without a user id nothing is requested and the HUD never shows.
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = try {
                withContext(Dispatchers.IO) {
                // A thrown error becomes an error response rather than escaping, so the checks
                // below always see a returnCode.
                val result = try {
                    ApiStore.apiGateway.getSportRecords(userId.toInt(), selectTime.time)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // cancel() makes withContext end with a CancellationException, so nothing
                    // after the try runs; the finally still hides the HUD.
                    cancel()
                }
                result
                }
            } finally {
                // Runs on success, error and cancellation alike, so the HUD never stays up.
                showHud(false)
            }
            if (response.returnCode == "SUCCESS") {
                // A null list on success shows an empty day; on failure the adapter keeps the rows
                // it had.
                recordAdapter.setList(response.data ?: emptyList())
            }
            // Runs after a failed load too, so the empty view and counts match whatever the
            // adapter holds.
            refreshSummary()
        }
    }

    /**
     * Days with records, marked in the sport calendar. The server counts them in days since the
     * epoch at UTC+8.
     */
    private fun loadSportDays() {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            // Same request handling as loadSportRecords but with no HUD, so it can run beside that
            // load.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getSportsDays(userId.toInt())
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }
            if (response.returnCode == "SUCCESS") {
                // Cleared only on success, so a failed reload keeps the previous marks.
                sportDays.clear()
                // Each item is a day count since the epoch; day 1 gives 1 × 86400000 − 28800000 =
                // 57600000 ms, the start of that day at UTC+8 in epoch milliseconds.
                response.data?.forEach { item ->
                    sportDays.add(TimeUtils.millis2Date(item.toLong() * 86400000L - 28800000))
                }
            }
        }
    }

    private fun deleteSportRecord(id: Int) {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = try {
                withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.delSportRecord(userId.toInt(), id)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
                }
            } finally {
                showHud(false)
            }
            if (response.returnCode == "SUCCESS") {
                // The row is found by id rather than by position; -1 means it is no longer in the
                // list, and then only the summary and marks refresh.
                val i = recordAdapter.data.indexOfLast { it.id == id }
                if (i != -1) {
                    recordAdapter.removeAt(i)
                }
                refreshSummary()
                // The day may have lost its last record, so the calendar marks are reloaded.
                loadSportDays()
                // Only a delete on today posts refresh_sport_show, the same tag the search screen
                // posts after saving.
                if (TimeUtils.isToday(selectTime)) {
                    BusUtils.post("refresh_sport_show")
                }
            } else {
                // The server message is shown when present, otherwise a fixed failure text.
                ToastUtils.showShort(response.msg ?: "删除失败")
            }
        }
    }

    /**
     * Totals come from the rows in the adapter, so this runs after every change to it.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshSummary() {
        if (recordAdapter.itemCount > 0) {
            binding.tvRecordEmpty.setGone()
            binding.recycler.setVisible()
        } else {
            binding.tvRecordEmpty.setVisible()
            binding.recycler.setGone()
        }
        // Totals are plain sums over all rows; rows of 120 and 80 kcal give 200.
        val totalCalory = recordAdapter.data.sumOf { it.calory }
        val totalTime = recordAdapter.data.sumOf { it.sportTime }
        val target = UserHelper.getStandardSportCalory()
        binding.arcStepCalory.text = "$totalCalory"
        binding.arcStepTime.text = "${totalTime}分钟"
        binding.tvTargetVal.text = target?.toString() ?: "--"
        // With no target, or a target of zero or less, the arc is not updated, the reached badge
        // is hidden and the residual shows the placeholder.
        if (target != null && target > 0) {
            binding.arcStep.setMaxValue(target.toFloat())
            binding.arcStep.setValue(totalCalory.toFloat())
            // With target 300 and 200 burnt, residual is 100 and shows under the still-to-burn
            // label; with 350 burnt it is −50, and abs shows 50 under the extra-burnt label.
            val residual = target - totalCalory
            if (residual > 0) {
                binding.llReachStandardContainer.setGone()
                binding.llResidualContainer.setVisible()
                binding.tvResidualPre.text = "还需消耗"
                binding.tvResidualVal.text = "$residual"
            } else {
                binding.llReachStandardContainer.setVisible()
                binding.tvResidualPre.text = "多消耗了"
                binding.tvResidualVal.text = "${abs(residual)}"
            }
        } else {
            binding.llReachStandardContainer.setGone()
            binding.tvResidualVal.text = "--"
        }
        // The count comes from the adapter, so it counts the rows of whichever day is shown.
        binding.tvRecordCount.text = "今日记录（${recordAdapter.itemCount}次）"
    }

    /**
     * Reuses the water-record row layout; binding hides its icon and swaps the delete image for
     * the sport one.
     */
    inner class RecordAdapter : BaseQuickAdapter<SportRecord, BaseViewHolder>(R.layout.item_drink_water) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SportRecord) {
            val binding = ItemDrinkWaterBinding.bind(holder.itemView)
            binding.ivIcon.setGone()
            binding.ivDel.setImageResource(R.mipmap.del_sport_icon)
            binding.tvTitle.text = item.sportName
            binding.tvTime.text = "${item.sportTime}分钟"
            binding.tvValue.text = "${item.calory}千卡"
            // The divider shows under every row except the last.
            if (holder.layoutPosition < itemCount - 1) {
                binding.viewLine.setVisible()
            } else {
                binding.viewLine.setGone()
            }
        }
    }
}
