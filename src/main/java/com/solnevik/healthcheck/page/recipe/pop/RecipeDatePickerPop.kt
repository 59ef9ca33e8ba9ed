/*
 * Shows a centered popup with a vertical date wheel and reports the chosen day to the caller as
 * epoch milliseconds. getBindingRoot inflates the layout and stores the binding, which
 * setupCalendarPicker and onCreate later read, so it has to run first. onCreate styles the wheel,
 * preselects a date and wires the start button. That button logs an analytics event, builds a
 * Calendar from the wheel's year, month and day, passes its millis to func and closes the popup.
 */
package com.solnevik.healthcheck.page.recipe.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.sp2px
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.databinding.PopRecipeDatePickerBinding
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import java.util.Calendar

class RecipeDatePickerPop(
    context: Context,
    var recipeMenu: RecipeMenu?,
    var func: (Long) -> Unit
) : BaseCenterPopup(context) {
    /**
     * Assigned only in getBindingRoot; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopRecipeDatePickerBinding

    override fun getBindingRoot(): View {
        mBinding = PopRecipeDatePickerBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    /**
     * Sets the wheel's look and its selectable range; onCreate calls it before the click listener
     * is attached.
     */
    private fun setupCalendarPicker() {
        // 设置当前选中的日期：当前计划用其开始时间，否则用今天
        val selectDate = if (recipeMenu?.id == UserHelper.getUser()?.planId) {
            DateEntity.target(
                TimeUtils.millis2Date(
                    UserHelper.getUser()?.planStartTime ?: System.currentTimeMillis()
                )
            )
        } else {
            DateEntity.target(TimeUtils.millis2Date(System.currentTimeMillis()))
        }

        // 设置可选择的日期范围
        val minDate = DateEntity.target(1900, 1, 1)
        val maxDate = DateEntity.target(2100, 12, 31)

        // 竖向CalendarPicker配置
        mBinding.calendarPickerBodyVertical.setIndicatorEnabled(false) // 禁用指示器
        mBinding.calendarPickerBodyVertical.setCurtainEnabled(false)  // 禁用幕布
        mBinding.calendarPickerBodyVertical.setCurvedEnabled(false)  // 禁用曲线
        mBinding.calendarPickerBodyVertical.setVisibleItemCount(5)  // 显示5项

        // 设置字体大小和颜色
        mBinding.calendarPickerBodyVertical.setSelectedTextSize(18f.sp2px()) // 选中字体大小
        mBinding.calendarPickerBodyVertical.setSelectedTextColor(Color.parseColor("#333333")) // 选中字体颜色
        mBinding.calendarPickerBodyVertical.setTextSize(14f.sp2px()) // 普通字体大小
        mBinding.calendarPickerBodyVertical.setTextColor(Color.parseColor("#999999")) // 普通字体颜色

        mBinding.calendarPickerBodyVertical.setRange(
            minDate,
            maxDate,
            selectDate
        )
        mBinding.calendarPickerBodyVertical.setDateMode(0)
        mBinding.calendarPickerBodyVertical.setDateFormatter(BirthdayFormatter())
    }

    override fun onCreate() {
        super.onCreate()
        setupCalendarPicker()
        mBinding.tvStartPlan.setDebouncedClickListener {
            AnalyticsUtils.trackEvent(
                "plan_time_start_CK", mapOf(
                    "type" to recipeMenu?.menuName.toString()
                )
            )
            // Only year, month and day are overwritten, so the result keeps the current time of
            // day from getInstance.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, mBinding.calendarPickerBodyVertical.selectedYear)
            // Calendar.MONTH counts from zero, so a picker month of 3 becomes 2, which is
            // Calendar.MARCH.
            calendar.set(
                Calendar.MONTH,
                mBinding.calendarPickerBodyVertical.selectedMonth - 1
            )
            calendar.set(
                Calendar.DAY_OF_MONTH,
                mBinding.calendarPickerBodyVertical.selectedDay
            )
            // The callback runs before dismiss, while the popup is still showing.
            func.invoke(calendar.timeInMillis)
            dismiss()
        }
    }
}
