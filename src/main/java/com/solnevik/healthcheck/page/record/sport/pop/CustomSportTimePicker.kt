/*
 * Shows a month-calendar popup for picking a sport record date, passes the chosen date to func and
 * then dismisses itself. The starting date is now, or invalidTimeStamp when it is given. That date
 * goes with drinkWaterDays into SportDayPainter, which draws the days. Each calendar change
 * refreshes the month and year header through showYearMonth, but only a tapped day or the today
 * button delivers a date.
 */
package com.solnevik.healthcheck.page.record.sport.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.solnevik.healthcheck.databinding.PopSportTimePickerBinding
import com.solnevik.healthcheck.views.BasePartShadowPopup
import java.util.Calendar
import java.util.Date

class CustomSportTimePicker(
    cxt: Context,
    var invalidTimeStamp: Long? = null,
    var drinkWaterDays: List<Date>,
    var func: (Date) -> Unit
) : BasePartShadowPopup(cxt) {
    lateinit var mBinding: PopSportTimePickerBinding
    /**
     * Overwritten in onCreate when invalidTimeStamp is set, before the painter and the header use
     * it.
     */
    var mDate: Date = TimeUtils.getNowDate()


    @SuppressLint("SetTextI18n")
    private fun showYearMonth(date: Date) {
        val calendar = with(Calendar.getInstance()) {
            time = date;this
        }

        //上面显示的时间
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)

        mBinding.apply {
            // Calendar.MONTH counts from 0, hence the + 1 above, so March (2) is shown as 3.
            tvCurrent.text = "$month" + "月"
            tvYear.text = "$year" + "年"
        }
    }


    override fun getBindingRoot(): View {
        mBinding = PopSportTimePickerBinding.inflate(
            LayoutInflater.from(context), attachPopupContainer, false
        )
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        invalidTimeStamp?.let {
            // This has to happen before the painter below is built, because it is given mDate.
            mDate = Date(it)
        }

        mBinding.apply {
            ivBack.setDebouncedClickListener { dismiss() }

            ivTime.setDebouncedClickListener { dismiss() }

            //上个月
            ivLast.setDebouncedClickListener {
                monthCalendar.toLastPager()
            }
            //下个月
            ivNext.setDebouncedClickListener {
                monthCalendar.toNextPager()
            }

            // Passes the current moment, time of day included, without touching the calendar.
            tvToday.setDebouncedClickListener {
                val now = TimeUtils.getNowDate()
                func(now)
                dismiss()
            }

            monthCalendar.apply {
                calendarPainter = SportDayPainter(this@CustomSportTimePicker.context, mDate, monthCalendar, drinkWaterDays)

                setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)

                setOnCalendarChangedListener { view, year, month, localDate, dateChangeBehavior ->
                    val cal = Calendar.getInstance().apply {
                        set(year, month, 0)
                    }
                    // The calendar was set with day 0, which rolls back to the last day of the
                    // previous month, so month index 3 (April) gives March 31 and the header shows
                    // March.
                    showYearMonth(cal.time)

                    // Paging with the arrow buttons only updates the header; a date is delivered
                    // only when the change comes from a click.
                    if (dateChangeBehavior == DateChangeBehavior.CLICK || dateChangeBehavior == DateChangeBehavior.CLICK_PAGE) {
                        localDate?.let {
                            func(it.toDate())
                            dismiss()
                        }
                    }
                }
            }

            // Sets the header from mDate once, independent of the listener.
            showYearMonth(mDate)

        }


    }


}
