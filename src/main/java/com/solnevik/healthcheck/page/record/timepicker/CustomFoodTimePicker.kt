/*
 * Shows a month-calendar popup for choosing a food-record date, reporting the chosen day through
 * onSelectCallback and closing. getBindingRoot inflates the layout into mBinding and has to run
 * before onCreate reads that lateinit binding. onCreate replaces mDate with invalidTimeStamp when
 * present, gives it to DayMarkPainter, wires the buttons and fills the labels from mDate. Each
 * page change relabels the header and its two neighbour buttons through updateTitle. Only a plain
 * CLICK on a day delivers a date.
 */
package com.solnevik.healthcheck.page.record.timepicker

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.databinding.PopFoodTimePickerBinding
import com.solnevik.healthcheck.views.BasePartShadowPopup
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import java.util.Date

class CustomFoodTimePicker(
    cxt: Context,
    var invalidTimeStamp: Long? = null,
    var onSelectCallback: CustomCalendarPicker.TimeSelectCallback
) : BasePartShadowPopup(cxt) {
    lateinit var mBinding: PopFoodTimePickerBinding
    var mDate: Date = TimeUtils.getNowDate()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        invalidTimeStamp?.let {
            mDate = Date(it)
        }
        mBinding.run {
            ivBack.setDebouncedClickListener {
                this@CustomFoodTimePicker.dismiss()
            }

            ivTime.setDebouncedClickListener {
                this@CustomFoodTimePicker.dismiss()
            }

            tvToday.setDebouncedClickListener {
                // The popup is dismissed before the callback runs, both here and for a clicked
                // day.
                this@CustomFoodTimePicker.dismiss()
                val today = TimeUtils.getNowDate()
                onSelectCallback.onSelect(today)
            }

            tvLast.setDebouncedClickListener {
                monthCalendar.toLastPager()
            }

            // tvPre moves the calendar forward, and updateTitle labels it with the following
            // month.
            tvPre.setDebouncedClickListener {
                monthCalendar.toNextPager()
            }
        }

        mBinding.monthCalendar.apply {
            setCalendarPainter(DayMarkPainter(this@CustomFoodTimePicker.context, mDate, mBinding.monthCalendar))
            setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
            setOnCalendarChangedListener { _, year, month, localDate, dateClick ->
                val cal: java.util.Calendar = java.util.Calendar.getInstance()
                // Day 0 resolves to the last day of the preceding Calendar month
                cal.set(year, month, 0)
                val currentDate = cal.time
                updateTitle(currentDate)
                // A CLICK_PAGE change is not treated as a selection, so it only updates the
                // titles.
                if (dateClick == DateChangeBehavior.CLICK && localDate != null) {
                    this@CustomFoodTimePicker.dismiss()
                    val selectedDate = localDate.toDate()
                    onSelectCallback.onSelect(selectedDate)
                }
            }
        }
        updateTitle(mDate)
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(date: Date) {
        mBinding.run {
            val cal: java.util.Calendar = java.util.Calendar.getInstance()
            cal.time = date
            tvCurrent.text =
                "${cal.get(java.util.Calendar.YEAR)}年${cal.get(java.util.Calendar.MONTH) + 1}月"

            // The same Calendar is shifted by -1 and then by +2, so tvLast shows the previous
            // month and tvPre the next. Calendar carries the year over, so a January date labels
            // tvLast with December of the prior year and tvPre with February.
            cal.add(java.util.Calendar.MONTH, -1)
            tvLast.text =
                "${cal.get(java.util.Calendar.YEAR)}年${cal.get(java.util.Calendar.MONTH) + 1}月"

            cal.add(java.util.Calendar.MONTH, 2)
            tvPre.text =
                "${cal.get(java.util.Calendar.YEAR)}年${cal.get(java.util.Calendar.MONTH) + 1}月"
        }
    }

    override fun getBindingRoot(): View {
        mBinding = PopFoodTimePickerBinding.inflate(
            LayoutInflater.from(context),
            attachPopupContainer,
            false
        )
        return mBinding.root
    }
}
