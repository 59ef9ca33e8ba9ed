/*
 * Collects the user's birth year and month during onboarding and passes it on. The UpdateUserBody
 * from the gender step arrives as an intent extra. setupCalendar fills the wheel picker with a
 * range from 1900-01-01 to today, preselecting a stored birthday when one parses. The next and
 * skip buttons both read the picker, write a yyyy-MM string into that body and open
 * GuideWHeightActivity with it. The PARAM_BACK flag decides whether the back icon shows and
 * whether system back works.
 */
package com.solnevik.healthcheck.page.guide

import com.solnevik.healthcheck.ext.sp2px
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideBirthdayBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import java.util.Calendar
import java.util.Date

/**
 * 生日年月选择页。
 */
class GuideBirthdayActivity : BaseActivity() {

    /**
     * Lazily inflated so that bindingRoot and every later view access share one binding instance.
     */
    private val binding: ActivityGuideBirthdayBinding by lazy {
        ActivityGuideBirthdayBinding.inflate(layoutInflater)
    }

    /**
     * Extra keys shared by start and initView; if one side is renamed without the other, initView
     * falls back to a null body and to allowing back.
     */
    companion object {
        const val PARAM_DATA = "param_data"
        const val PARAM_BACK = "param_back"

        /**
         * 启动生日年月选择页。
         *
         * @param context 上下文。
         * @param body 用户更新参数。
         * @param isBack 是否允许返回。
         */
        fun start(context: Context, body: UpdateUserBody, isBack: Boolean = true) {
            // isBack defaults to true, so callers that omit it get a visible back icon and working
            // system back.
            val intent = Intent(context, GuideBirthdayActivity::class.java)
            intent.putExtra(PARAM_DATA, body)
            intent.putExtra(PARAM_BACK, isBack)
            context.startActivity(intent)
        }
    }

    private val requestCode = 100
    /**
     * Stays null when the extra is missing; next and skip then do nothing, because their writes
     * sit inside userBody?.let.
     */
    var userBody: UpdateUserBody? = null
    var isBack: Boolean = true

    /**
     * Initial picker selection: a stored birthday if one parses, otherwise filled with a default
     * in setupCalendar.
     */
    private var selDate: DateEntity? = null

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        setupCalendar()
    }

    override fun initView() {
        AnalyticsUtils.trackEvent("guide_birthday_IM")
        userBody = intent?.getParcelableExtra(PARAM_DATA)
        // A missing extra and a null intent both yield true.
        isBack = intent?.getBooleanExtra(PARAM_BACK, true) ?: true

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        if (isBack) {
            binding.ivBack.setVisible()
        } else {
            binding.ivBack.setInvisible()
        }

        binding.ivNext.setDebouncedClickListener {
            // The picker month is 1-based and Calendar.MONTH is 0-based, hence the minus one:
            // March 1990 gives MONTH 2 and formats as 1990-03. Only year and month survive the
            // yyyy-MM pattern, so the day serves only to build the date.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, binding.calendarPickerBodyVertical.selectedYear)
            calendar.set(Calendar.MONTH, binding.calendarPickerBodyVertical.selectedMonth - 1)
            calendar.set(Calendar.DAY_OF_MONTH, binding.calendarPickerBodyVertical.selectedDay)
            val dataStr = TimeUtils.date2String(Date(calendar.timeInMillis), "yyyy-MM")

            // The same body object created on the gender step carries the gender plus this
            // birthday into the next step.
            userBody?.let {
                it.birthday = dataStr
                GuideWHeightActivity.start(this@GuideBirthdayActivity, it)
            }
        }
        binding.tvSkip.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("guide_skip_CK", mapOf("type" to "1"))
            // Skip does not clear the birthday. Like next, it stores whatever the picker currently
            // shows and differs only in the analytics event it sends.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, binding.calendarPickerBodyVertical.selectedYear)
            calendar.set(Calendar.MONTH, binding.calendarPickerBodyVertical.selectedMonth - 1)
            calendar.set(Calendar.DAY_OF_MONTH, binding.calendarPickerBodyVertical.selectedDay)
            val dataStr = TimeUtils.date2String(Date(calendar.timeInMillis), "yyyy-MM")

            userBody?.let {
                it.birthday = dataStr
                GuideWHeightActivity.start(this@GuideBirthdayActivity, it)
            }
        }
    }

    /**
     * When back is disallowed the press is swallowed, so the page can be left only through next or
     * skip.
     */
    override fun onBackPressed() {
        if (isBack) {
            super.onBackPressed()
        }
    }

    private fun setupCalendar() {
        // runCatching absorbs a failed user lookup or an unparsable birthday string; either way
        // selDate stays null and the default below applies.
        runCatching {
            val user = UserHelper.getUser(false)
            val birth = user?.birthday
            if (birth != null) {
                selDate = DateEntity.target(TimeUtils.string2Date(birth, "yyyy-MM"))
            }
        }
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Converted to 1-based because the DateEntity calls here take months as 1..12, unlike
        // Calendar.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        var currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val minCalendar = DateEntity.target(1900, 1, 1)
        if (selDate == null) {
            // The default is 1990 with today's month and day; on June 15, for example, the wheel
            // opens at 1990-06-15.
            selDate = DateEntity.target(1990, currentMonth, currentDay)
        }

        // The upper bound is today, so future birth dates cannot be picked.
        val maxCalendar = DateEntity.target(currentYear, currentMonth, currentDay)

        binding.calendarPickerBodyVertical.setDateMode(1)
        binding.calendarPickerBodyVertical.setIndicatorEnabled(false)
        binding.calendarPickerBodyVertical.setCurtainEnabled(false)
        binding.calendarPickerBodyVertical.setCurvedEnabled(false)
        binding.calendarPickerBodyVertical.setVisibleItemCount(5)
        binding.calendarPickerBodyVertical.setSelectedTextSize(18f.sp2px())
        binding.calendarPickerBodyVertical.setSelectedTextColor(Color.parseColor("#333333"))
        binding.calendarPickerBodyVertical.setTextSize(18f.sp2px())
        binding.calendarPickerBodyVertical.setTextColor(Color.parseColor("#999999"))
        // A stored birthday parsed with yyyy-MM has no day, so it becomes the first of that month
        // within the 1900-01-01..today range.
        binding.calendarPickerBodyVertical.setRange(minCalendar, maxCalendar, selDate)
        binding.calendarPickerBodyVertical.setDateFormatter(BirthdayFormatter())
    }
}
