/*
 * Shows a bottom date wheel that spans roughly the last hundred years up to today and preselects
 * defaultValuePs. On save, it passes the chosen year and month to func as a yyyy-MM string.
 * onCreate needs mBinding from getBindingRoot before setupPicker can configure the wheel.
 */
package com.solnevik.healthcheck.page.mine.pop

import com.solnevik.healthcheck.ext.sp2px
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.databinding.PopDatePickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import java.util.Calendar
import java.util.Date

class DatePickerPop(
    context: Context,
    var defaultValuePs: DateEntity?,
    var func: (String) -> Unit
) : BaseBottomPopup(context) {
    lateinit var mBinding: PopDatePickerBinding
    /**
     * Copied from defaultValuePs and handed to setRange as the initial selection. A null value is
     * passed through unchanged.
     */
    private var selectedValue: DateEntity? = null

    // 年份范围：从今年往前100年
    private val yearRange = 100

    private fun setupPicker() {
        try {
            selectedValue = defaultValuePs
        } catch (e: Throwable) {
        }

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3 for DateEntity.target.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // 使用动态年份范围
        val startDate = DateEntity.target(currentYear - yearRange, 1, 1)
        // The range ends today and starts on January 1 of the year that lies yearRange years
        // before the current one.
        val endDate = DateEntity.target(currentYear, currentMonth, currentDay)

        mBinding.calendarPickerBodyVertical.run {
            setIndicatorEnabled(false)
            setCurtainEnabled(false)
            setCurvedEnabled(false)

            // 设置可见项数量
            setVisibleItemCount(5)

            // 设置字体大小和颜色
            setSelectedTextSize(18f.sp2px())
            setSelectedTextColor(Color.parseColor("#333333"))
            setTextSize(18f.sp2px())
            setTextColor(Color.parseColor("#999999"))

            // 设置日期范围和默认选中日期
            setRange(startDate, endDate, selectedValue)

            // 设置日期选择模式
            setDateMode(1)

            // 设置日期格式化
            setDateFormatter(BirthdayFormatter())
        }
    }

    override fun getBindingRoot(): View {
        mBinding = PopDatePickerBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()

        setupPicker()

        mBinding.run {
            ivSave.setDebouncedClickListener {
                // Starts from the current moment, then overwrites year, month and day; the time of
                // day stays as it is now. The picker's month is 1-based, so the -1 converts it
                // back to Calendar's zero-based month.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, calendarPickerBodyVertical.selectedYear)
                    set(Calendar.MONTH, calendarPickerBodyVertical.selectedMonth - 1)
                    set(Calendar.DAY_OF_MONTH, calendarPickerBodyVertical.selectedDay)
                }
                // The pattern keeps only year and month, so the selected day is dropped. Any day
                // in month 3 yields the year followed by -03.
                val formatter = TimeUtils.date2String(Date(calendar.timeInMillis), "yyyy-MM")
                func(formatter)
                dismiss()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
