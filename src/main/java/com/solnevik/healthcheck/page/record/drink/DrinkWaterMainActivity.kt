/*
 * Shows one day's water-intake records for the signed-in user, lets the user add and delete
 * records and change the daily target, and keeps a summary of intake against that target. initData
 * sets selectTime from the launch intent, then loads that day's records into RecordAdapter and the
 * list of days that have records. refreshSummary works out every summary figure from the adapter's
 * current data and the target stored in UserHelper. Each network call runs on Dispatchers.IO
 * inside lifecycleScope and turns thrown errors into a response through ApiException; only SUCCESS
 * responses change local state. Changes made on today's date are posted through BusUtils.
 */
package com.solnevik.healthcheck.page.record.drink

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setNumWithAnimation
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
import com.solnevik.healthcheck.bean.DrinkWaterRecord
import com.solnevik.healthcheck.databinding.ActivityDrinkWaterMainBinding
import com.solnevik.healthcheck.databinding.ItemDrinkWaterBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.drink.pop.DeleteDrinkPop
import com.solnevik.healthcheck.page.record.drink.pop.RecordDrinkWaterPop
import com.solnevik.healthcheck.page.record.drink.pop.UpdateDrinkWaterTargetPop
import com.solnevik.healthcheck.page.record.timepicker.CustomDrinkWaterTimePicker
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.SharedElementLauncher
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.abs

class DrinkWaterMainActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra holding the epoch-millisecond time of the day to open; initData falls back
         * to the current time when it is absent.
         */
        val EXTRA_TIME_KEY = "PARAM.TIME"

        fun start(context: Context) {
            context.startActivity(Intent(context, DrinkWaterMainActivity::class.java))
        }

        /**
         * Runs the shared-element launch from view with value, then starts this screen with time
         * in EXTRA_TIME_KEY, so the caller chooses the opened day.
         */
        fun startWithTransition(
            context: Context, activity: Activity, view: View,
            value: Int, time: Long
        ) {
            val l = SharedElementLauncher.from(activity, view)
            l.withValue(value).go {
                val s = Intent(context, DrinkWaterMainActivity::class.java)
                s.putExtra(EXTRA_TIME_KEY, time)
                context.startActivity(s)
            }
        }
    }

    override fun bindingRoot(): View {
        // Sets a light status bar before handing the root to BaseActivity; binding is lazy, so the
        // layout is inflated on its first use.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    private val binding by lazy { ActivityDrinkWaterMainBinding.inflate(layoutInflater) }
    private val recordAdapter by lazy { RecordAdapter() }
    /**
     * Day currently shown; its full millisecond value, not a start-of-day value, is sent when
     * loading records.
     */
    var selectTime = TimeUtils.getNowDate()
    /**
     * Days that have records, rebuilt by loadWaterDrinkDays; the same list object is handed to the
     * time picker, so the picker sees its contents as they stand.
     */
    val selectedDays = mutableListOf<Date>()
    private fun updateTimeText() {
        binding.tvTime.setText(DateTimeUtils.formatRelativeMonthDot(selectTime))
    }

    private fun showTimePicker(binding: ActivityDrinkWaterMainBinding) {
        PopupUtils.showPopupAt(
            binding.timePickerFlag,
            CustomDrinkWaterTimePicker(
                context, selectTime.time, selectedDays,
                func = {
                    if (!DateTimeUtils.isSameDay(selectTime.time, it.time)) {
                        // Picking the day already shown does nothing; otherwise the label and
                        // records reload for the new day, while the marked days are kept because
                        // they do not depend on the selected day.
                        selectTime = it
                        updateTimeText()
                        loadWaterDrinkRecords()
                    }
                })
        )

    }


    /**
     * Handler for the show_loading bus tag, so a post with that tag can toggle this screen's
     * progress HUD.
     */
    @BusUtils.Bus(tag = "show_loading")
    fun loadingState(showLoading: Boolean) {
        if (showLoading)
            showHud(true)
        else
            showHud(false)
    }

    override fun initData() {
        // The getLongExtra default covers a missing extra and the elvis covers a null intent, so a
        // start via start() opens on the current time.
        selectTime = Date(intent?.getLongExtra(EXTRA_TIME_KEY, System.currentTimeMillis()) ?: System.currentTimeMillis())
        updateTimeText()
        loadWaterDrinkRecords()
        // Records and marked days load in separate coroutines with no set order between them.
        loadWaterDrinkDays()
    }

    /**
     * 变更饮水量目标
     */
    private fun changeDrinkTarget(drinkAmountTarget: Int) {
        // A missing user id ends the block before the HUD is shown, so nothing on screen changes.
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.changeDrinkTarget(userId.toInt(), drinkAmountTarget)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error becomes an error response instead of propagating, so the code
                    // after withContext still hides the HUD and redraws the summary.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // showHud is switched to Dispatchers.Main because this block runs on
                    // Dispatchers.IO.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                // Only a successful change updates the locally stored target that refreshSummary
                // reads; on failure the summary is redrawn with the old target.
                UserHelper.reDrinkAmountTarget(drinkAmountTarget)
                refreshSummary()
                if (TimeUtils.isToday(selectTime)) {
                    // Only a change made while today is shown is posted to other listeners.
                    BusUtils.post("refresh_drink_water_show")
                }
            } else {
                refreshSummary()
            }
        }
    }

    private fun deleteWaterDrinkRecord(id: Int) {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.delWaterDrinkRecord(userId.toInt(), id)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                // runCatching keeps an adapter error from skipping the summary refresh and the
                // reload of marked days.
                runCatching {
                    // Looks the record up by id in the current list; a record already gone (i ==
                    // -1) is skipped.
                    val i = recordAdapter.data.indexOfLast { it.id == id }
                    if (i != -1) {
                        recordAdapter.removeAt(i)
                        // When the removed row was the last one, the new last row is rebound so
                        // convert hides its divider; for example, removing index 3 of 4 leaves
                        // size 3 and rebinds index 2.
                        if (i > 0 && i == recordAdapter.data.size) {
                            recordAdapter.notifyItemChanged(i - 1)
                        }
                    }
                }
                refreshSummary()
                if (TimeUtils.isToday(selectTime)) {
                    BusUtils.post("refresh_drink_water_show")
                }
            } else {
                refreshSummary()
            }
            // Runs whatever the delete result, since removing a day's only record may drop that
            // day from the marked days.
            loadWaterDrinkDays()

        }
    }

    private fun loadWaterDrinkDays() {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getWaterDrinkDays(userId.toInt())
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }
            if (response.returnCode == "SUCCESS") {
                // The list is cleared only on success, so a failed request keeps the previously
                // marked days.
                selectedDays.clear()
                response.data?.forEach { item ->
                    val time = item.toLong() * 86400000L - 28800000
                    selectedDays.add(TimeUtils.millis2Date(time))
                }
            }

        }
    }

    private fun loadWaterDrinkRecords() {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getWaterDrinkRecord(userId.toInt(), selectTime.time)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                response.data?.let {
                    // setList replaces the whole list; a success with null data keeps the old
                    // rows.
                    recordAdapter.setList(it)
                }
            }
            // Runs on every outcome so the empty state, totals and count match whatever the
            // adapter holds.
            refreshSummary()
        }
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivAdd.setDebouncedClickListener {
            AnalyticsUtils.onEvent("water_add_CK")
            // after compares full timestamps, so an earlier time today is allowed, while a
            // selected time later than now shows a toast and no popup.
            if (selectTime.after(TimeUtils.getNowDate())) {
                ToastUtils.showShort("无法记录未来的日子")
                return@setDebouncedClickListener
            }
            PopupUtils.showPopupSimple(
                RecordDrinkWaterPop(context, selectTime,
                    func = { selectType, _ ->
                        if (TimeUtils.isToday(selectTime)) {
                            // A saved record is posted only when today is shown; both the list and
                            // the marked days then reload, since the new record may be the day's
                            // first.
                            BusUtils.post("refresh_drink_water_show")
                        }
                        loadWaterDrinkRecords()
                        loadWaterDrinkDays()
                    })
            )
        }
        binding.llOtherDayContainer.setDebouncedClickListener {
            AnalyticsUtils.onEvent("water_date_CK")
            showTimePicker(binding)
        }
        binding.llTargetContainer.setDebouncedClickListener {
            AnalyticsUtils.onEvent("water_goal_CK")
            // The popup starts from the stored target; a new value is applied only through
            // changeDrinkTarget's server call.
            PopupUtils.showPopupSimple(UpdateDrinkWaterTargetPop(
                context, UserHelper.getDrinkAmountTarget(), func = {
                    changeDrinkTarget(it)
                }
            ))
        }
        // Registers iv_del so that taps on it reach the child click listener below.
        recordAdapter.addChildClickViewIds(R.id.iv_del)
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = recordAdapter.getItem(position)

            when (view.id) {

                // The delete popup asks for confirmation first, and deletion then goes by the
                // record's id rather than its position.
                R.id.iv_del -> if (item != null) {
                    AnalyticsUtils.onEvent("water_delete_CK")
                    PopupUtils.showPopupSimple(
                        DeleteDrinkPop(this) {
                            deleteWaterDrinkRecord(item.id)
                        }
                    )
                }

            }

        }

        binding.recycler.setLayoutManager(LinearLayoutManager(this))
        binding.recycler.setAdapter(recordAdapter)
    }

    /**
     * 刷新饮水摘要 [tvResidualVal]/[tvResidualPre]:饮水余额
     * [tvTargetVal]:目标饮水量
     * [tvWaterWaveVal]：当前饮水量
     */
    private fun refreshSummary() {
        // Toggles between the empty text and the list based on the adapter's row count.
        if (recordAdapter.itemCount > 0) {
            binding.tvRecordEmpty.setGone()
            binding.recycler.setVisible()
        } else {
            binding.tvRecordEmpty.setVisible()
            binding.recycler.setGone()
        }
        // Total is the sum of drinkAmount over all loaded rows and residual is target minus total;
        // for example, target 2000 with rows of 300 and 500 shows 1200 still to drink, while a
        // total of 2300 gives −300, shown as 300 with the over-target label.
        val currentTotal = recordAdapter.data.map { it.drinkAmount }.sum()
        val residual = UserHelper.getDrinkAmountTarget() - currentTotal
        if (residual >= 0) {
            binding.tvResidualVal.setText("$residual")
            binding.tvResidualPre.setText("还需喝")
        } else {
            binding.tvResidualVal.setText("${abs(residual)}")
            binding.tvResidualPre.setText("多喝了")
        }
        binding.tvWaterWaveVal.setNumWithAnimation(currentTotal)
        // The wave view is filled from the total against the current target.
        binding.waterWaveView.setWaterLevel(currentTotal, UserHelper.getDrinkAmountTarget())
        binding.tvTargetVal.setText("${UserHelper.getDrinkAmountTarget()}")
        // The count in this label is the adapter's row count.
        binding.tvRecordCount.setText("今日记录（${recordAdapter.itemCount}次）")
    }

    inner class RecordAdapter : BaseQuickAdapter<DrinkWaterRecord, BaseViewHolder>(R.layout.item_drink_water) {
        override fun convert(holder: BaseViewHolder, item: DrinkWaterRecord) {
            // Views are bound again from the recycled itemView on each call instead of being
            // cached on the holder.
            val binding = ItemDrinkWaterBinding.bind(holder.itemView)
            binding.ivIcon.loadUrlImageSimple(item.picUrl)
            binding.tvTitle.setText(item.name)
            binding.tvTime
                .setText(TimeUtils.millis2String(item.timeStamp, "HH:mm"))
            binding.tvValue.setText("${item.drinkAmount}ml")
            // The divider shows under every row except the last, which is why
            // deleteWaterDrinkRecord rebinds the new last row.
            if (holder.layoutPosition < itemCount - 1) {
                binding.viewLine.setVisible()
            } else
                binding.viewLine.setGone()
        }

    }
}
