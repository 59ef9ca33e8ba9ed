/*
 * Shows a month-calendar popup for picking a drinking-water date, passing the chosen day to func
 * and closing. getBindingRoot must run before onCreate, because onCreate reads the lateinit
 * mBinding it fills. onCreate wires the buttons and the calendar, hands mDate and drinkWaterDays
 * to the day painter, and sets the title from mDate. Each page change rewrites the month and year
 * labels.
 */
package com.solnevik.healthcheck.page.record.timepicker

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.databinding.PopDrinkWaterTimePickerBinding
import com.solnevik.healthcheck.views.BasePartShadowPopup
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import java.util.Date

class CustomDrinkWaterTimePicker(
    cxt: Context,
    var invalidTimeStamp: Long? = null,
    var drinkWaterDays: List<Date>,
    var func: (Date) -> Unit
) : BasePartShadowPopup(cxt) {
    lateinit var mBinding: PopDrinkWaterTimePickerBinding
    var mDate: Date = TimeUtils.getNowDate()

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // This runs before the painter is built and the first title is set, so both use the given
        // timestamp instead of now.
        invalidTimeStamp?.let {
            mDate = Date(it)
        }
        mBinding.run {
            ivBack.setDebouncedClickListener {
                this@CustomDrinkWaterTimePicker.dismiss()
            }

            ivTime.setDebouncedClickListener {
                this@CustomDrinkWaterTimePicker.dismiss()
            }

            ivLast.setDebouncedClickListener {
                monthCalendar.toLastPager()
            }

            ivNext.setDebouncedClickListener {
                monthCalendar.toNextPager()
            }

            // This ignores mDate and the page on screen, and always reports the current moment.
            tvToday.setDebouncedClickListener {
                val today = TimeUtils.getNowDate()
                func(today)
                this@CustomDrinkWaterTimePicker.dismiss()
            }
        }

        mBinding.monthCalendar.apply {
            setCalendarPainter(
                WaterPickerDayPainter(
                    this@CustomDrinkWaterTimePicker.context,
                    mDate,
                    mBinding.monthCalendar,
                    drinkWaterDays
                )
            )
            setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
            setOnCalendarChangedListener { _, year, month, localDate, dateClick ->
                val cal: java.util.Calendar = java.util.Calendar.getInstance()
                // Day 0 resolves to the last day of the preceding Calendar month
                cal.set(year, month, 0)
                // For example, month 3 sets Calendar index 3 (April) with day 0, which gives 31
                // March, so the title reads 3月.
                val currentDate = cal.time
                updateTitle(currentDate)
                // CLICK_PAGE also counts, so a tap that flips the page still delivers the day.
                // func runs before dismiss.
                if ((dateClick == DateChangeBehavior.CLICK || dateClick == DateChangeBehavior.CLICK_PAGE) && localDate != null) {
                    val selectedDate = localDate.toDate()
                    func(selectedDate)
                    this@CustomDrinkWaterTimePicker.dismiss()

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
            // Calendar.MONTH is zero-based, hence the +1.
            tvCurrent.text = "${cal.get(java.util.Calendar.MONTH) + 1}月"
            tvYear.text = "${cal.get(java.util.Calendar.YEAR)}年"
        }
    }

    override fun getBindingRoot(): View {
        mBinding = PopDrinkWaterTimePickerBinding.inflate(
            LayoutInflater.from(context),
            attachPopupContainer,
            false
        )
        return mBinding.root
    }
}
