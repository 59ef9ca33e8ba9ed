/*
 * Shows a bottom popup for picking a day in the last 200 days up to today and, optionally, an hour
 * and minute, and hands the combined Date to onSelectCallback. onCreate sets mDate from
 * invalidTimeStamp or now, and sets mHour and mMinute from it. It then builds the calendar and the
 * time wheel. Calendar picks update mDate and reapply the time limits, and time-wheel changes
 * update mHour and mMinute. Confirm merges these three fields into one Date.
 */
package com.solnevik.healthcheck.page.record.timepicker

import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.databinding.PopCalendarPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.views.calendar.core.OnCalendarSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CustomCalendarPicker(
    cxt: Context,
    var invalidTimeStamp: Long? = null,
    var showHm: Boolean = true,
    var onSelectCallback: TimeSelectCallback
) : BaseBottomPopup(cxt) {

    lateinit var mBinding: PopCalendarPickerBinding

    /**
     * Selected day. On confirm, its hour and minute are replaced by mHour and mMinute.
     */
    var mDate: Date = TimeUtils.getNowDate()

    /**
     * Hour and minute applied on confirm. They are set from mDate in onCreate and changed
     * afterwards only by onTimeChanged.
     */
    var mHour: Int = 0
    var mMinute: Int = 0


    override fun getBindingRoot(): View {
        mBinding = PopCalendarPickerBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    /**
     * Both pickers read mDate, so onCreate calls this only after applying invalidTimeStamp.
     */
    private fun setupPickers() {
        // 选择日期
        setupCalendar()

        // 选择时
        setupTimePicker()
    }

    private fun setupCalendar() {
        // The window starts 200 × 86,400,000 ms = 17,280,000,000 ms before now and ends today, so
        // future days cannot be picked.
        val startDate = Date(System.currentTimeMillis() - 200L * 24 * 60 * 60 * 1000)
        val endDate = TimeUtils.getNowDate()
        mBinding.calendarPickerBodyVertical.adapter.setRangeMode(false)
            .setSingleMode(true)
            .setDateRange(startDate, endDate)
            .setSelectableRange(startDate, endDate)
            .setSelectedRange(mDate, mDate)
            .refresh()
        mBinding.calendarPickerBodyVertical.adapter.setOnCalendarSelectedListener(object : OnCalendarSelectedListener {
            @SuppressLint("SimpleDateFormat")
            override fun onDateSelected(date: Date) {
                // mHour and mMinute keep the earlier time of day. Only the date label and the time
                // limits change here.
                mDate = date
                mBinding.rbYear.text = TimeUtils.date2String(mDate, SimpleDateFormat("yyyy年MM月dd日"))

                // 日期变化后更新可选时间范围
                applyTimeLimits()
            }

            override fun onRangeSelected(start: Date, end: Date) {
            }
        })
        postScrollToToday()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun setupTimePicker() {
        mBinding.rbHour.text = TimeUtils.date2String(mDate, SimpleDateFormat("HH:mm"))
        mBinding.rbYear.text = TimeUtils.date2String(mDate, SimpleDateFormat("yyyy年MM月dd日"))
        mBinding.customTime.setResetWhenLinkage(false)
        applyTimeLimits()
        mBinding.customTime.setOnTimeSelectedListener { hour, minute ->
            onTimeChanged(hour, minute)
        }
    }

    /**
     * This is reapplied on each date change. The last argument is always built from the current
     * time. The first two are set only when TimeUtils.isToday accepts mDate, and are null otherwise.
     */
    private fun applyTimeLimits() {
        if (TimeUtils.isToday(mDate)) {
            mBinding.customTime.applyRange(
                TimeEntity.target(0, 0, 0),
                TimeEntity.target(TimeUtils.getNowDate()),
                TimeEntity.target(TimeUtils.getNowDate())
            )
        } else {
            mBinding.customTime.applyRange(
                null,
                null,
                TimeEntity.target(TimeUtils.getNowDate())
            )
        }
    }

    /**
     * Receives each time-wheel change. It updates the fields used on confirm and the label, with
     * each part passed through padTwoDigits.
     */
    private fun onTimeChanged(hour: Int, minute: Int) {
        mHour = hour
        mMinute = minute
        mBinding.rbHour.text = "${
            with(DateTimeUtils) { hour.padTwoDigits() }
        }:${
            with(DateTimeUtils) { minute.padTwoDigits() }
        }"
    }

    fun postScrollToToday() {
        // Posted to the view's message queue, so the scroll runs after the current setup pass
        // instead of during it.
        mBinding.calendarPickerBodyVertical.post {
            scrollToToday()
        }
    }

    private fun scrollToToday() {
        val adapter = mBinding.calendarPickerBodyVertical.adapter
        // 确保索引有效
        val index = adapter.positionOf(TimeUtils.getNowDate())
                .coerceAtLeast(0) // 确保索引不小于0
                .coerceAtMost(adapter.itemCount - 1) // 确保索引不超过最后一个有效索引
                // Offset 0 puts today's row at the top of the visible list.
                mBinding.calendarPickerBodyVertical.layoutManager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Keep stops code shrinking from removing or renaming this interface. Because it is a fun
     * interface, callers can pass a lambda for onSelectCallback.
     */
    @Keep
    fun interface TimeSelectCallback{
        fun onSelect(date: Date)
    }

    override fun onCreate() {
        super.onCreate()
        // 设置初始时间
        invalidTimeStamp?.let {
            // A given timestamp replaces now as the starting date and time.
            mDate = Date(it)
        }
        Calendar.getInstance().apply { time = mDate }.let {
            mHour = it.get(Calendar.HOUR_OF_DAY)
            mMinute = it.get(Calendar.MINUTE)
        }
        setupPickers()

        with(mBinding) {

            // When showHm is false the hour button is hidden, yet confirm still applies mHour and
            // mMinute, so the starting time of day is kept.
            if (showHm) {
                rbHour.setVisible()
            } else {
                rbHour.setInvisible()
            }
            rbYear.isChecked = true

            // 切换时间选择器
            rbYear.setDebouncedClickListener {
                dateContaner.setVisible()
                timeContainer.setGone()
            }
            rbHour.setDebouncedClickListener {
                dateContaner.setGone()
                timeContainer.setVisible()
            }

            tvConfirm.setDebouncedClickListener {
                // Only hour and minute are overwritten. Seconds and milliseconds stay as they are
                // in mDate, e.g. the seconds of now when no timestamp was given.
                val calendar = Calendar.getInstance()
                calendar.time = mDate
                calendar.set(Calendar.HOUR_OF_DAY, mHour)
                calendar.set(Calendar.MINUTE, mMinute)
                onSelectCallback.onSelect(calendar.time)
                dismiss()
            }
        }
    }
}
