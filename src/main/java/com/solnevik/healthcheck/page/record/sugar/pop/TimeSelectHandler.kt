/*
 * Receives the date picked in CustomCalendarPicker and writes it back into the popup: it replaces
 * pop.mDate, which saving sends as timeStamp, and refreshes tvTime with the formatter
 * setupTimeField uses.
 */
package com.solnevik.healthcheck.page.record.sugar.pop

import android.annotation.SuppressLint
import com.blankj.utilcode.util.LogUtils
import com.solnevik.healthcheck.page.record.timepicker.CustomCalendarPicker
import com.solnevik.healthcheck.utils.DateTimeUtils
import java.util.Date

/**
 * 时间选择回调处理类
 * 专门处理时间选择后的逻辑
 */
class TimeSelectHandler(private val pop: RecordBloodSugarPop) : CustomCalendarPicker.TimeSelectCallback {

    @SuppressLint("SetTextI18n")
    override fun onSelect(date: Date) {
        LogUtils.d("时间选择： $date")
        pop.mDate = date
        pop.mBinding.tvTime.text = DateTimeUtils.formatRelativeFullDate(date)
    }
}
