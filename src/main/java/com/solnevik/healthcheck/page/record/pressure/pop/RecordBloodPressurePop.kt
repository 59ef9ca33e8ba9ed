/*
 * Shows a bottom popup for entering or editing a blood pressure record: systolic, diastolic and
 * heart rate are typed on an on-screen number pad, and a location and a posture can be picked from
 * horizontal chip lists. onCreate loads both lists from ConfigStore, then preselects chips from
 * the edited record or from the last saved choice, and wires the adapters, keyboard and time
 * picker. Saving validates the three fields, swaps the pressures if they are reversed, and uploads
 * a PressureBody on the IO dispatcher. On success it remembers the chosen chip ids in AppCache,
 * posts a refresh event and closes.
 */
package com.solnevik.healthcheck.page.record.pressure.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.databinding.ItemPressureTextBinding
import com.solnevik.healthcheck.databinding.PopRecordBloodPressureBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.timepicker.CustomCalendarPicker
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.SoftInputUtil
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.views.NumKeyboard
import com.solnevik.healthcheck.views.TipPopup
import com.solnevik.sweetie.store.ApiStore
import app.config.HealthConfig
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * pressureBody is non-null when an existing record is edited, and its id is then sent back with
 * the upload; selectTime, when given, overrides the record's time.
 */
class RecordBloodPressurePop(context: Context, var pressureBody: PressureBody? = null, var selectTime: Long?) : BaseBottomPopup(context) {

    /**
     * Set in getBindingRoot, so every use in onCreate and later relies on getBindingRoot having
     * run first.
     */
    lateinit var mBinding: PopRecordBloodPressureBinding
    /**
     * The field that number-pad digits and deletes go to. It starts at systolic and follows
     * whichever field last gained focus.
     */
    var currentEditText: EditText? = null

    // 当前选择的ConfigBean
    var currentPosBean: ConfigCommonBean? = null
    /**
     * At most one chip per list is selected, and this mirrors the bean whose haveSelect is true;
     * null sends an empty name and id 0.
     */
    var currentLocationBean: ConfigCommonBean? = null

    // 时间选择相关
    var mDate: Date = TimeUtils.getNowDate()

    // 配置数据
    var locationList: MutableList<ConfigCommonBean>? = mutableListOf()
    /**
     * Both lists hold copies of the ConfigStore beans, and their haveSelect flags drive chip
     * styling.
     */
    var posList: MutableList<ConfigCommonBean>? = mutableListOf()

    override fun getBindingRoot(): View {
        // Inflated without attaching; the base popup adds the returned root itself.
        mBinding = PopRecordBloodPressureBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        AnalyticsUtils.trackEvent("record_addGXY_IM")
        // Time precedence is the explicit selectTime, then the edited record's timestamp, then
        // now.
        mDate.time = selectTime ?: pressureBody?.timeStamp ?: System.currentTimeMillis()
        initTimePicker()
        // Must run before fillFromPressureBody and the AppCache restore below, since both search
        // these lists by id.
        loadConfigLists()
        currentEditText = mBinding.etHighPressure
        bindFocusHandler(mBinding.etHighPressure)
        bindFocusHandler(mBinding.etLowPressure)
        bindFocusHandler(mBinding.etHeartRate)
        if (pressureBody != null) {
            fillFromPressureBody()
        } else {

            // -1 means no stored choice; runCatching keeps a failing cache read from aborting
            // popup setup, leaving no chip selected.
            kotlin.runCatching {
                if (AppCache.getNewLastSelectLocation() != -1) {
                    val lastLocation = locationList?.find { it.id == AppCache.getNewLastSelectLocation() }
                    lastLocation?.haveSelect = true
                    currentLocationBean = lastLocation
                }
                if (AppCache.getNewLastSelectPos() != -1) {
                    val lastPos = posList?.find { it.id == AppCache.getNewLastSelectPos() }
                    lastPos?.haveSelect = true
                    currentPosBean = lastPos
                }
            }
        }
        mBinding.rlLocation.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = locationAdapter
        }
        mBinding.rlPos.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = posAdapter
        }
        locationAdapter.setList(locationList)
        // Toggle behaviour: tapping the selected chip clears it, and tapping another selects it
        // and clears the rest. Example: chip 1 selected, tap 1, and all are cleared so
        // currentLocationBean becomes null.
        locationAdapter.setOnItemClickListener { _, _, position ->
            locationList?.let { list ->
                list.forEachIndexed { index, b -> if (position == index) b.haveSelect = !b.haveSelect else b.haveSelect = false }
                currentLocationBean = if (list.get(position).haveSelect) list.get(position) else null
                // Resetting the same list makes the adapter rebind every chip so the colours match
                // the new flags.
                locationAdapter.setList(locationList)
            }
        }
        posAdapter.setList(posList)
        posAdapter.setOnItemClickListener { _, _, position ->
            posList?.let { list ->
                list.forEachIndexed { index, b -> if (position == index) b.haveSelect = !b.haveSelect else b.haveSelect = false }
                currentPosBean = if (list.get(position).haveSelect) list.get(position) else null
                posAdapter.setList(posList)
            }
        }
        mBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        mBinding.nbd.setOnKeyboardEvent(object : NumKeyboard.KeyboardEvent {
            // Focus is requested before appending so the digit lands in the tracked field even if
            // focus moved elsewhere.
            override fun onDigit(input: String) {
                currentEditText?.requestFocus()
                currentEditText?.append(input)
            }

            // Checks run in order systolic, diastolic, heart rate; each empty or out-of-range
            // field shows a tip and stops, so nothing is uploaded until all three pass.
            override fun onSave() {
                var tvHighP = mBinding.etHighPressure.text.toString()
                var tvLowP = mBinding.etLowPressure.text.toString()
                var tvRateP = mBinding.etHeartRate.text.toString()

                if (tvHighP.isEmpty()) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入收缩压数据") {
                    })
                    return
                }
                val highP = tvHighP.toInt()
                if (!((HealthConfig.minDiastolicLimit <= highP) && (highP <= HealthConfig.maxSystolicLimit))) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入正确的收缩压数据") {
                    })
                    return
                }
                if (tvLowP.isEmpty()) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入舒张压数据") {
                    })
                    return
                }
                val lowP = tvLowP.toInt()
                if (!((HealthConfig.minDiastolicLimit <= lowP) && (lowP <= HealthConfig.maxSystolicLimit))) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入正确的舒张压数据") {
                    })
                    return
                }
                if (tvRateP.isEmpty()) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入心率数据") {
                    })
                    return
                }
                val rateP = tvRateP.toInt()
                if (!((HealthConfig.minSystolicLimit <= rateP) && (rateP) <= HealthConfig.maxDiastolicLimit)) {
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "请输入正确的心率数据") {
                    })
                    return
                }
                AnalyticsUtils.trackEvent("addGXY_save_CK")
                // Reversed input is swapped rather than rejected: entering 70 systolic and 120
                // diastolic uploads high 120 and low 70, but only after the tip popup's callback
                // runs.
                if (tvHighP.toInt() < tvLowP.toInt()) {
                    val temp = tvLowP
                    tvLowP = tvHighP
                    tvHighP = temp
                    PopupUtils.showPopupSimple(TipPopup(context, 1, "注意！单次数据中收缩压＞舒张压") {
                        recordPressure(tvHighP, tvLowP, tvRateP)
                    })
                } else recordPressure(tvHighP, tvLowP, tvRateP)
            }

            override fun onDelete() {
                currentEditText?.apply {
                    // Deletes the character just before the cursor; with the cursor at 0 or an
                    // empty field nothing is removed.
                    val start = selectionStart
                    if (text.toString().isNotEmpty() && start != 0) {
                        text.delete(start - 1, start)
                    }
                    currentEditText?.requestFocus()
                    moveCursorToEnd()
                }
            }

            override fun dismiss() {
                // The qualified call closes the popup itself rather than recursing into this
                // keyboard callback.
                this@RecordBloodPressurePop.dismiss()
            }
        })
    }

    private fun bindFocusHandler(editText: EditText) {
        // Prepares the field for the custom number pad; typing then arrives through onDigit rather
        // than the system keyboard.
        SoftInputUtil.setupSoftInput(editText)
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentEditText = editText
                // Keeps new digits appending at the end rather than at a tapped cursor position.
                moveCursorToEnd()
            } else LogUtils.d("")
        }
    }

    private fun moveCursorToEnd() {
        currentEditText?.let {
            it.setSelection(it.text.length) // 将光标移到文本结尾
        }
    }

    // 从配置中加载位置和体位列表
    private fun loadConfigLists() {
        // 加载位置列表
        locationList?.clear()
        // The config keys are passed as they stand; a null result leaves the list empty and hides
        // nothing else.
        ConfigStore.getConfigList("pressure_seat")?.forEach { configBean ->
            locationList?.add(configBean.copy())
        }
        posList?.clear()
        ConfigStore.getConfigList("pressure_posture")?.forEach { configBean ->
            posList?.add(configBean.copy())
        }
    }

    /**
     * Lazy so each adapter is created on first use in onCreate and then reused by the click
     * handlers.
     */
    private val locationAdapter: PressureItemAdapter by lazy { PressureItemAdapter() }
    private val posAdapter: PressureItemAdapter by lazy { PressureItemAdapter() }

    class PressureItemAdapter : BaseQuickAdapter<ConfigCommonBean, BaseViewHolder>(R.layout.item_pressure_text) {
        override fun convert(holder: BaseViewHolder, item: ConfigCommonBean) {
            val itemBinding = ItemPressureTextBinding.bind(holder.itemView)
            itemBinding.tvValue.text = item.name
            // Selected chips get white text on the orange shape; others get grey text on the light
            // shape.
            if (item.haveSelect) {
                itemBinding.tvValue.setTextColor(Color.parseColor("#FFFFFF"))
                itemBinding.tvValue.setBackgroundResource(R.drawable.shape_round_fe743d_2dp)
            } else {
                itemBinding.tvValue.setTextColor(Color.parseColor("#999999"))
                itemBinding.tvValue.setBackgroundResource(R.drawable.shape_round_f6f8fb_2dp)
            }
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateTimeText(date: Date) {
        mBinding.tvTime.text = DateTimeUtils.formatRelativeDateTime(date)
    }

    // 记录血压数据
    private fun recordPressure(tvHighP: String, tvLowP: String, tvRateP: String) {
        // The upload runs in the popup's lifecycle scope; a missing user id ends it before the
        // loading indicator is shown.
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId()?.toInt() ?: return@launchWhenCreated
            BusUtils.post("show_loading", true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // Missing location or posture are sent as an empty name and id 0; heartRate
                    // falls back to 0 only when the text is empty.
                    ApiStore.apiGateway.uploadPressureBody(
                        PressureBody(
                            id = pressureBody?.id,
                            uid = userId,
                            position = this@RecordBloodPressurePop.currentLocationBean?.name ?: "",
                            sittingPosture = this@RecordBloodPressurePop.currentPosBean?.name ?: "",
                            highPressure = tvHighP.toInt(),
                            lowPressure = tvLowP.toInt(),
                            heartRate = if (tvRateP.isEmpty()) 0 else tvRateP.toInt(),
                            timeStamp = this@RecordBloodPressurePop.mDate.time,
                            positionId = this@RecordBloodPressurePop.currentLocationBean?.id ?: 0,
                            sittingPostureId = this@RecordBloodPressurePop.currentPosBean?.id ?: 0
                        )
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Network or parse failures are turned into a response object, so control
                    // still reaches the returnCode check below.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非错误时视为登录失效，取消当前协程
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { BusUtils.post("show_loading", false) }
                    cancel()
                }
                result
            }
            BusUtils.post("show_loading", false)
            // ERROR and converted exceptions both land in the failure toast and leave the popup
            // open for another try.
            if (response.returnCode == "SUCCESS") {
                // Stored ids let the next new record preselect the same chips through the restore
                // step in onCreate.
                this@RecordBloodPressurePop.currentLocationBean?.id?.let {
                    AppCache.setNewLastSelectLocation(it)
                }
                this@RecordBloodPressurePop.currentPosBean?.id?.let {
                    AppCache.setNewLastSelectPos(it)
                }
                ToastUtils.showShort("记录成功")
                BusUtils.post("refresh_pressure_show")
                dismiss()
            } else {
                ToastUtils.showShort("记录失败")
            }
        }
    }


    // 初始化时间选择器
    private fun initTimePicker() {
        updateTimeText(mDate)
        mBinding.tvTime.setDebouncedClickListener {
            // When editing, the picker opens at the record's stored timestamp; otherwise it opens
            // at the current mDate.
            PopupUtils.showPopupSimple(CustomCalendarPicker(context, pressureBody?.timeStamp
                ?: mDate.time, true, object : CustomCalendarPicker.TimeSelectCallback {
                @SuppressLint("SetTextI18n")
                override fun onSelect(date: Date) {
                    LogUtils.d("时间选择： $date")
                    // Only mDate changes here; the new time is read when the upload builds its
                    // PressureBody.
                    mDate = date
                    updateTimeText(mDate)
                }
            }))
        }
    }



    /**
     * Called from onCreate after the lists are loaded; it fills the three fields from the record
     * and marks the chips whose ids match.
     */
    @SuppressLint("SetTextI18n")
    fun fillFromPressureBody()  {
        pressureBody?.let {
            mBinding.etHighPressure.setText("" + it.highPressure)
            mBinding.etLowPressure.setText("" + it.lowPressure)
            mBinding.etHeartRate.setText("" + it.heartRate)
            // Every chip's flag is reassigned, so at most the matching id stays selected; with no
            // match the current bean stays null.
            locationList?.forEach { config ->
                config.haveSelect = it.positionId == config.id
                if (config.haveSelect) currentLocationBean = config
            }
            posList?.forEach { config ->
                config.haveSelect = it.sittingPostureId == config.id
                if (config.haveSelect) currentPosBean = config
            }
        }
    }
}
