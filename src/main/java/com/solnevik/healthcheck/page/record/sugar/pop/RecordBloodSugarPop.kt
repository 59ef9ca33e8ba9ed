/*
 * Shows a centered popup for adding one blood sugar entry, or editing one when sourceSugarBody is
 * given. onCreate runs in a fixed order: meal-slot configs fill commonBeans, initSlotAndValues
 * picks the slot and date and fills fields in edit mode, and then the time label, note toggle and
 * listeners are built from that state. mDate, slotBean and timeSlotPosition are shared state. The
 * tag layout and TimeSelectHandler update them, and SaveClickListener reads them to build the
 * SugarBody it uploads, toggling a loading indicator through BusUtils events.
 */
package com.solnevik.healthcheck.page.record.sugar.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.databinding.PopRecordBloodSugarBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.timepicker.CustomCalendarPicker
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.healthcheck.views.DecimalLimitWatcher
import com.solnevik.healthcheck.views.TipPopup
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import app.config.HealthConfig
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 血糖记录弹出窗口
 * 支持添加和编辑血糖记录
 */
class RecordBloodSugarPop(
    context: Context,
    var sourceSugarBody: SugarBody? = null,
    var selectTime: Long?
) : BaseCenterPopup(context) {

    /**
     * Assigned only in getBindingRoot; initSlotAndValues and the setup methods read views through
     * it, so it must be set before they run.
     */
    lateinit var mBinding: PopRecordBloodSugarBinding
    
    /**
     * Meal-slot configs whose list indices double as tag positions in the flow layout, so
     * timeSlotPosition and selection sets index into this list.
     */
    val commonBeans: MutableList<ConfigCommonBean> = mutableListOf()
    /**
     * Set by initSlotAndValues and replaced by TimeSelectHandler; its millis are sent as timeStamp
     * when saving.
     */
    var mDate: Date = TimeUtils.getNowDate()
    /**
     * Index into commonBeans to preselect; -1 means no tag is preselected.
     */
    var timeSlotPosition: Int = -1
    var hideNote: Boolean = true
    /**
     * Chosen slot; while null, saving stops with a prompt to choose a time slot.
     */
    var slotBean: ConfigCommonBean? = null

    // region 初始化方法
    override fun getBindingRoot(): View {
        mBinding = PopRecordBloodSugarBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        AnalyticsUtils.trackEvent("record_addGXT_IM")
        // Configs must be loaded before slots are matched, and mDate and timeSlotPosition must be
        // set before setupTimeField and setupListeners use them.
        loadMealTimeSlots()
        initSlotAndValues()
        setupTimeField()
        refreshNoteVisibility()
        setupListeners()
    }

    /**
     * 加载餐时名称配置
     */
    fun loadMealTimeSlots() {
        ConfigStore.getConfigList("meal_time_name")?.let { commonBeans.addAll(it) }
    }

    /**
     * 初始化时间段和血糖值
     * 根据传入的 SugarBody 判断是编辑还是新增：如果提供了 SugarBody 则为编辑模式，否则为新增模式
     */
    @SuppressLint("SetTextI18n")
    fun initSlotAndValues() {
        // With no configs nothing is set: mDate keeps its construction time even if selectTime is
        // given, and edit-mode fields stay empty.
        if (commonBeans.isEmpty()) return
        mDate.time = selectTime ?: System.currentTimeMillis()
        val sourceBody = sourceSugarBody
        if (sourceBody == null) {
            // 新增模式：根据当前时间自动选择餐时段
            val currentHour = DateTimeUtils.toHourFloat(mDate)
            // Bounds are inclusive and the last match wins; e.g. with slots 6–9 at index 0 and
            // 8–10 at index 1, an hour of 8.5 ends at index 1.
            for (i in commonBeans.indices) {
                val bean = commonBeans[i]
                if (currentHour >= bean.startPoint && currentHour <= bean.endPoint) {
                    timeSlotPosition = i
                }
            }
            // No slot covers the hour, so fall back to id 12; if no config has that id, slotBean
            // stays null and the position stays -1.
            if (timeSlotPosition == -1) {
                // 默认选择 id 为 12 的时间段
                slotBean = commonBeans.firstOrNull { it.id == 12 }
                timeSlotPosition = commonBeans.indexOfFirst { it.id == 12 }
                return
            }
            runCatching {
                slotBean = commonBeans[timeSlotPosition]
            }
            return
        }

        // 编辑模式：填充传入的数据
        mBinding.etBloodSugar.setText(sourceBody.sugarValue.toString())
        // An id missing from the configs gives position -1 and a null slotBean, so the user must
        // pick a slot before saving.
        timeSlotPosition = commonBeans.indexOfFirst { it.id == sourceBody.timeSlotId }
        slotBean = commonBeans.firstOrNull { it.id == sourceBody.timeSlotId }
        sourceBody.remarks?.takeIf { it.isNotEmpty() }?.let { mBinding.etNote.setText(it) }
        // In edit mode the stored time overrides selectTime.
        mDate.time = sourceBody.timeStamp
    }

    /**
     * 刷新备注区域显示/隐藏状态
     */
    private fun refreshNoteVisibility() {
        if (hideNote) {
            mBinding.ivShowOrHide.setImageResource(R.mipmap.hide_icon_et)
            mBinding.etNote.setGone()
        } else {
            mBinding.ivShowOrHide.setImageResource(R.mipmap.show_icon_et)
            mBinding.etNote.setVisible()
        }
    }

    /**
     * 设置时间显示和选择器
     */
    private fun setupTimeField() {
        mBinding.tvTime.text = DateTimeUtils.formatRelativeFullDate(mDate)
        mBinding.tvTime.setDebouncedClickListener {
            // In edit mode the picker opens at the stored timeStamp, not at a time picked since;
            // TimeSelectHandler writes each pick back into mDate and tvTime.
            PopupUtils.showPopupSimple(
                CustomCalendarPicker(context, if(sourceSugarBody == null) mDate.time else sourceSugarBody?.timeStamp,false, TimeSelectHandler(this))
            )
        }
    }

    /**
     * 设置各种事件监听器
     */
    private fun setupListeners() {
        mBinding.ivClose.setDebouncedClickListener { dismiss() }
        mBinding.ivShowOrHide.setOnClickListener { onToggleNoteClick(it) }
        KeyboardUtils.showSoftInput(mBinding.etBloodSugar)
        mBinding.etBloodSugar.addTextChangedListener(
            DecimalLimitWatcher(mBinding.etBloodSugar, 4, 1)
        )
        // SugarValueWatcher and NoteWatcher have empty callbacks, so only DecimalLimitWatcher acts
        // on input.
        mBinding.etBloodSugar.addTextChangedListener(SugarValueWatcher())
        mBinding.etNote.addTextChangedListener(NoteWatcher())

        // Single choice, so onSlotSelected gets a set of at most one index.
        mBinding.idFlowlayout.setMaxSelectCount(1)
        val mAdapter = object : TagAdapter<ConfigCommonBean>(commonBeans) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: ConfigCommonBean
            ): View {
                val tv = LayoutInflater.from(context).inflate(
                    R.layout.tv_layout,
                    mBinding.idFlowlayout,
                    false
                ) as TextView
                tv.text = t.name
                return tv
            }
        }
        if (timeSlotPosition != -1) {
            mAdapter.setSelectedList(timeSlotPosition)
        }
        mBinding.idFlowlayout.setAdapter(mAdapter)
        mBinding.idFlowlayout.setOnSelectListener { onSlotSelected(it) }

        // SaveClickListener reads this popup's state at click time, not when it is created.
        mBinding.ivSave.setDebouncedClickListener(block = SaveClickListener(mBinding, this))
    }
    // endregion

    private val keyId: Int?
        get() = sourceSugarBody?.id

    // region 事件处理方法
    /**
     * 切换备注显示/隐藏
     */
    private fun onToggleNoteClick(view: View) {
        hideNote = !hideNote
        refreshNoteVisibility()
    }

    /**
     * 餐时段选择回调
     */
    private fun onSlotSelected(set: Set<Int>) {
        // Deselecting the only tag gives an empty set and clears slotBean; runCatching swallows an
        // out-of-range index.
        runCatching {
            slotBean = if (set.isNotEmpty()) {
                commonBeans[set.first()]
            } else {
                null
            }
        }
    }
    // endregion

    /**
     * 保存点击事件：校验输入后提交血糖记录
     */
    private class SaveClickListener(
        private val binding: PopRecordBloodSugarBinding,
        private val pop: RecordBloodSugarPop,
    ) : (View) -> Unit {
        /**
         * Checks run in order (non-empty and non-zero value, range, chosen slot), and the first
         * failure shows a TipPopup and stops; value and note are read once, before the coroutine
         * starts.
         */
        override fun invoke(v: View) {
            val bloodSugar = binding.etBloodSugar.text.toString()
            val remarks = binding.etNote.text.toString()

            if (bloodSugar.isEmpty() || bloodSugar.toFloat() == 0f) {
                PopupUtils.showPopupSimple(TipPopup(pop.context, 1, "请输入血糖数据",{}))
                return
            }

            AnalyticsUtils.trackEvent("addGXT_save_CK")
            val sugarValue = bloodSugar.toFloat()
            // Values equal to HealthConfig.reminderCount or HealthConfig.waistLimit pass; only
            // values outside them are rejected.
            if (sugarValue < HealthConfig.reminderCount || bloodSugar.toFloat() > HealthConfig.waistLimit) {
                PopupUtils.showPopupSimple(TipPopup(pop.context, 1, "请输入正确的数据") {})
                return
            }
            if (pop.slotBean == null) {
                PopupUtils.showPopupSimple(TipPopup(pop.context, 1, "请选择要记录的时间段") {})
                return
            }
            pop.lifecycleScope.launchWhenCreated {
                // Without a user id the coroutine ends silently, before any loading indicator is
                // shown.
                val currentUserId = UserHelper.getUserId() ?: return@launchWhenCreated
                val userId = currentUserId.toInt()

                pop.slotBean?.let { bean ->
                    BusUtils.post("show_loading", true)
                    val response = withContext(Dispatchers.IO) {
                        val result = try {
                            // id comes from keyId: the source entry's id when editing, null when
                            // adding.
                            ApiStore.apiGateway.uploadSugarBodyV106(
                                SugarBody(
                                    id = pop.keyId,
                                    uid = userId,
                                    remarks = remarks,
                                    timeSlot = bean.name,
                                    timeSlotId = bean.id,
                                    sugarValue = bloodSugar.toFloat(),
                                    timeStamp = pop.mDate.time
                                )
                            )
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            // A thrown error becomes a response and skips the returnCode check
                            // below, ending in the failure toast.
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // 返回码既不是成功也不是失败时视为鉴权失效，取消当前协程
                        if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            // Switches to Main because this block runs on IO.
                            withContext(Dispatchers.Main) {
                                BusUtils.post("show_loading", false)
                                ToastUtils.showShort("记录失败")
                            }
                            // Ends the coroutine, so nothing after withContext runs and the popup
                            // stays open.
                            cancel()
                        }
                        result
                    }
                    // Reached on SUCCESS, ERROR and converted errors; the cancelled path already
                    // hid the indicator.
                    BusUtils.post("show_loading", false)

                    if (response.returnCode == "SUCCESS") {
                        UserHelper.setHemoglobinCurrent(response.data)
                        ToastUtils.showShort("记录成功")
                        BusUtils.post("refresh_sugar_show")
                        BusUtils.post("update_user_info")
                        pop.dismiss()
                    } else {
                        // Covers ERROR and converted exceptions; the popup stays open for another
                        // attempt.
                        ToastUtils.showShort("记录失败")
                    }
                }
            }
        }
    }
}
