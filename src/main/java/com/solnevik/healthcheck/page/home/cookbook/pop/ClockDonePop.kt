/*
 * Shows a centered pop that reports how many diet plan check-ins were completed, with the count
 * drawn in a highlight color, and a button that closes it. getBindingRoot inflates the layout into
 * mBinding, and onCreate then reads that binding to log an analytics event, build the text and
 * wire the button, so getBindingRoot must run before onCreate.
 */
package com.solnevik.healthcheck.page.home.cookbook.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopClockDoneBinding
import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup

class ClockDonePop(context: Context, var count: Int) : BaseCenterPopup(context) {
    override fun getMaxWidth(): Int {
        // The width is the value from ScreenUtils.getScreenWidth() less 90dp, the same limit the other cookbook pops
        // use.
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun getBindingRoot(): View {
        mBinding = PopClockDoneBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Assigned only in getBindingRoot, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopClockDoneBinding

    override fun onCreate() {
        super.onCreate()
        AnalyticsUtils.trackEvent("plan_followtimes_IM")
        mBinding.run {
            val spanStr = SpannableStringBuilder()
            spanStr.append("您已成功完成 ")
            // Only the count gets the color span, so for count 5 the text reads 您已成功完成 5 次饮食计划打卡！
            // with just the 5 colored, and EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto
            // the suffix appended after it.
            val colorByStr = SpannableString(count.toString())
            colorByStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF904A")),
                0,
                colorByStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.append(colorByStr)
            spanStr.append(" 次饮食计划打卡！")

            tvClockCount.run {
                movementMethod = LinkMovementMethod.getInstance()
                text = spanStr
            }
            ivYes.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
