/*
 * Stateless helpers that turn timestamps and Dates into display strings, hour or month.day floats,
 * and Monday-to-Sunday week ranges, all read through Calendar.getInstance() in the device's
 * default time zone and locale. Week ranges come from two pieces of arithmetic. The current week
 * moves a Sunday back one day and then steps to Monday. An adjacent week maps Monday..Sunday to
 * 1..7 and shifts by seven days. Each piece of arithmetic is repeated for Date, millisecond and
 * WeekDateInterval results. The formatters pick a "今天" form when TimeUtils.isToday matches and
 * otherwise a full pattern, building their SimpleDateFormat inside each call. Nothing is shared
 * between calls, so they can run in any order.
 */
package com.solnevik.healthcheck.utils

import android.annotation.SuppressLint
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.healthcheck.bean.WeekDateInterval
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    /**
     * Returns local midnight of the current day by zeroing the time fields of "now".
     * formatRelativeDayIso uses it as the start of its one-day "today" window.
     */
    private fun getStartOfDayMillis(): Long {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun formatDateTimeShort(timestamp: Long): String {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Delegates to formatWithPattern, so an instant at 14:07 on 5 March renders as "03.05
        // 14:07".
        return formatWithPattern(timestamp, SimpleDateFormat("MM.dd HH:mm"))
    }

    @SuppressLint("SimpleDateFormat")
    fun isSameDay(timestamp1: Long?, timestamp2: Long?): Boolean {
        // A missing timestamp is never the same day as anything, including another null.
        if (timestamp1 == null || timestamp2 == null) return false

        // Comparing the yyyyMMdd text judges both instants by calendar day in the default zone, so
        // 23:59 and 00:01 the next day give different strings and return false.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val day1 = sdf.format(Date(timestamp1))
        val day2 = sdf.format(Date(timestamp2))
        return day1 == day2
    }

    /**
     * 格式化小数点的时间点,例如4.5 -> 04:30
     */
    fun formatTimeFloat(timeFloat: Float): String {
        // NumberUtils rounds to one fractional digit. Splitting on both "." and "," copes with
        // locales that use a comma as the decimal separator.
        val bedtime: String = NumberUtils.format(timeFloat, 1).toString()
        if (bedtime.contains(".") || bedtime.contains(",")) {
            val twice: List<String> = bedtime.split(".", ",")
            // The single tenth digit becomes minutes at six per step: 4.5 gives 5*60/10 = 30, so
            // "04:30", and 7.3 gives 18, so "07:18". Finer fractions cannot appear after the
            // rounding.
            return twice[0]
                .toInt()
                .padTwoDigits() +
                    ":" +
                    (twice[1].toInt() * 60 / 10).padTwoDigits()
        }
        //整数
        return bedtime.toInt().padTwoDigits() + ":00"
    }

    /**
     * Only values below 10 get a leading zero, so 5 becomes "05" while 10 and 23 stay as they are.
     */
    fun Int.padTwoDigits(): String = if (this >= 10) this.toString() else "0$this"

    /**
     * Returns the Monday 00:00:00 and Sunday 23:59:59 of the week containing date, treating Sunday
     * as the last day of the week.
     */
    fun getWeekBounds(date: Date): Array<Date> {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // 周日是1，周一至周六是2至7
        if (Calendar.SUNDAY == calendar[Calendar.DAY_OF_WEEK]) {
            // Calendar puts Sunday at the start of its week. Stepping back to Saturday keeps a
            // Sunday in the week that ends on it.
            calendar.add(Calendar.DATE, -1)
        }
        calendar.firstDayOfWeek = Calendar.MONDAY
        val day = calendar[Calendar.DAY_OF_WEEK]
        // After the Sunday shift the day value is 2..7, so adding MONDAY - day lands on Monday.
        // Wednesday (4) moves back 2 days. A Sunday becomes Saturday (7) and moves back 5 days,
        // six days before the original Sunday.
        calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // The start is read before the same calendar is moved forward to the week's end.
        val weekStart = calendar.time

        // Monday plus 6 days is the Sunday, which then gets its last whole second.
        calendar.add(Calendar.DATE, 6)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val weekEnd = calendar.time
        return arrayOf(weekStart, weekEnd)
    }

    /**
     * Same arithmetic as getWeekBounds, returning epoch milliseconds instead of Dates.
     */
    fun getWeekBoundsMillis(date: Date): Array<Long> {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // 周日是1，周一至周六是2至7
        if (Calendar.SUNDAY == calendar[Calendar.DAY_OF_WEEK]) {
            calendar.add(Calendar.DATE, -1)
        }
        calendar.firstDayOfWeek = Calendar.MONDAY
        val day = calendar[Calendar.DAY_OF_WEEK]
        calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val weekStart = calendar.timeInMillis

        calendar.add(Calendar.DATE, 6)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val weekEnd = calendar.timeInMillis
        return arrayOf(weekStart, weekEnd)
    }

    /**
     * Returns the Monday 00:00:00 and Sunday 23:59:59 of the week after (isNext) or before the
     * week containing date. Two calendars keep the start and end moves independent.
     */
    fun getAdjacentWeekBounds(isNext: Boolean, date: Date): Array<Date> {
        val builder = Calendar.getInstance()
        val builder2 = Calendar.getInstance()
        builder.time = date
        builder2.time = date

        // Renumbers the days so Monday is 1 through Saturday 6. Sunday's value of 0 becomes 7, so
        // Sunday ends the week.
        var dayOfWeek = builder.get(Calendar.DAY_OF_WEEK) - 1
        if (dayOfWeek <= 0) dayOfWeek = 7

        // dayOfWeek1 is the offset back to this week's Monday and dayOfWeek2 the offset forward to
        // its Sunday.
        val dayOfWeek1 = 1 - dayOfWeek
        val dayOfWeek2 = 7 - dayOfWeek

        // Wednesday gives offsets -2 and +4. Next week then moves +5 and +11 days, and the
        // previous week moves -9 and -3 days.
        builder.add(Calendar.DATE, if (isNext) dayOfWeek1 + 7 else dayOfWeek1 - 7)
        builder2.add(Calendar.DATE, if (isNext) dayOfWeek2 + 7 else dayOfWeek2 - 7)

        builder[Calendar.HOUR_OF_DAY] = 0
        builder[Calendar.MINUTE] = 0
        builder[Calendar.SECOND] = 0
        builder2[Calendar.HOUR_OF_DAY] = 23
        builder2[Calendar.MINUTE] = 59
        builder2[Calendar.SECOND] = 59

        return arrayOf(builder.time, builder2.time)
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. 5 March gives 3.05.
     */
    fun toMonthDayFloat(timestamp: Long): Float {
        val cal = Calendar.getInstance()
        cal.time = Date(timestamp)

        // Calendar.MONTH counts from 0, hence the +1. Padding the day keeps the float increasing
        // through the month: 3.05 < 3.12, and the 1st (3.01) never collides with the 10th (3.10).
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]

        // 返回格式为 "month.day"，比如 "3.05"
        return "$month.${day.padTwoDigits()}".toFloat()
    }

    fun getHourOfDay(timestamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(timestamp)

        return cal[Calendar.HOUR_OF_DAY];
    }

    /**
     * Uses 24-hour fields, so 8:05 pm renders as "20:05".
     */
    fun formatHourMinute(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date

        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]

        return hour.padTwoDigits() + ":" + minute.padTwoDigits()
    }

    /**
     * The minute fraction is rounded to one decimal before adding, so 8:20 gives 0.333 -> 0.3 ->
     * 8.3. toHourFloat keeps the unrounded 8.333.
     */
    fun getHourAsFloat(timestamp: Long): Float {
        val cal = Calendar.getInstance()
        cal.time = Date(timestamp)
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]
        val minutePercent = NumberUtils.format(minute / 60f, 1).toFloat()
        return hour + minutePercent
    }

    /**
     * Returns count Dates ending with today, oldest first, each at the current time of day. A
     * count of zero or less yields an empty list.
     */
    fun getRecentDates(count: Int): List<Date> {
        val today = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        val dates = mutableListOf<Date>()

        // With count 3 the offsets are -2, -1, 0. The calendar is reset to today on each pass
        // because add changes it in place.
        for (i in count - 1 downTo 0) {
            calendar.time = today
            calendar.add(Calendar.DATE, -i)
            dates += calendar.time
        }

        return dates
    }

    /**
     * 获取周bounds，返回周一零点和周日23:59:59的毫秒时间戳
     */
    fun getAdjacentWeekBoundsMillis(isNext: Boolean, date: Date): Array<Long> {
        // Same adjacent-week arithmetic as getAdjacentWeekBounds, returning milliseconds.
        val builder = Calendar.getInstance()
        val builder2 = Calendar.getInstance()
        builder.time = date
        builder2.time = date

        var dayOfWeek = builder.get(Calendar.DAY_OF_WEEK) - 1
        if (dayOfWeek <= 0) dayOfWeek = 7

        val dayOfWeek1 = 1 - dayOfWeek
        val dayOfWeek2 = 7 - dayOfWeek

        builder.add(Calendar.DATE, if (isNext) dayOfWeek1 + 7 else dayOfWeek1 - 7)
        builder2.add(Calendar.DATE, if (isNext) dayOfWeek2 + 7 else dayOfWeek2 - 7)

        builder[Calendar.HOUR_OF_DAY] = 0
        builder[Calendar.MINUTE] = 0
        builder[Calendar.SECOND] = 0
        builder2[Calendar.HOUR_OF_DAY] = 23
        builder2[Calendar.MINUTE] = 59
        builder2[Calendar.SECOND] = 59

        return arrayOf(builder.timeInMillis, builder2.timeInMillis)
    }

    /**
     * 获取周日期区间，返回周一零点和周日23:59:59的毫秒时间戳和对应的Date对象
     */
    fun getWeekDateInterval(date: Date): WeekDateInterval {
        // Same current-week arithmetic as getWeekBounds. Each bound's Date and millis are read
        // from the same calendar state, so both forms in the interval always agree.
        val calendar = Calendar.getInstance()
        calendar.time = date

        // 周日是1，周一至周六是2至7
        if (Calendar.SUNDAY == calendar[Calendar.DAY_OF_WEEK]) {
            calendar.add(Calendar.DATE, -1)
        }
        calendar.firstDayOfWeek = Calendar.MONDAY
        val day = calendar[Calendar.DAY_OF_WEEK]
        calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val weekStart = calendar.time
        val weekStartMillis = calendar.timeInMillis

        calendar.add(Calendar.DATE, 6)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val weekEnd = calendar.time
        val weekEndMillis = calendar.timeInMillis
        return WeekDateInterval(weekStartMillis, weekEndMillis, weekStart, weekEnd)
    }

    /**
     * 获取相邻周日期区间，返回目标周周一零点和周日23:59:59的毫秒时间戳和对应的Date对象
     */
    fun getAdjacentWeekInterval(isNext: Boolean, date: Date): WeekDateInterval {
        // Same adjacent-week arithmetic as getAdjacentWeekBounds, packed into a WeekDateInterval.
        val builder = Calendar.getInstance()
        val builder2 = Calendar.getInstance()
        builder.time = date
        builder2.time = date

        var dayOfWeek = builder.get(Calendar.DAY_OF_WEEK) - 1
        if (dayOfWeek <= 0) dayOfWeek = 7

        val dayOfWeek1 = 1 - dayOfWeek
        val dayOfWeek2 = 7 - dayOfWeek

        builder.add(Calendar.DATE, if (isNext) dayOfWeek1 + 7 else dayOfWeek1 - 7)
        builder2.add(Calendar.DATE, if (isNext) dayOfWeek2 + 7 else dayOfWeek2 - 7)

        builder[Calendar.HOUR_OF_DAY] = 0
        builder[Calendar.MINUTE] = 0
        builder[Calendar.SECOND] = 0
        builder2[Calendar.HOUR_OF_DAY] = 23
        builder2[Calendar.MINUTE] = 59
        builder2[Calendar.SECOND] = 59

        val startDate = builder.time
        val startMillis = builder.timeInMillis
        val endDate = builder2.time
        val endMillis = builder2.timeInMillis

        return WeekDateInterval(startMillis, endMillis, startDate, endDate)
    }

    /**
     * Today's instants show "今天" plus HH:mm, and any other day shows the full year, month, day and
     * time.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeDateTime(timestamp: Long): String {
        val date = Date(timestamp)

        val calendar = Calendar.getInstance()
        calendar.time = date

        return if (TimeUtils.isToday(date)) {
            "今天" + TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("yyyy年MM月dd日 HH:mm"))
        }
    }

    /**
     * Date overload with the same today-or-full-date choice.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeDateTime(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return if (TimeUtils.isToday(date)) {
            "今天" + TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("yyyy年MM月dd日 HH:mm"))
        }
    }

    /**
     * Today keeps its time after "今天", while other days show only the dotted year.month.day.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeDate(timestamp: Long): String {
        val date = Date(timestamp)

        val calendar = Calendar.getInstance()
        calendar.time = date

        return if (TimeUtils.isToday(date)) {
            "今天" + TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("yyyy.MM.dd"))
        }
    }

    /**
     * Gives only "今天" for today, and otherwise the full year-month-day without a time.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeFullDate(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return if (TimeUtils.isToday(date)) {
            "今天"
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("yyyy年MM月dd日"))
        }
    }

    /**
     * 根据给定日期返回描述最近相对时间
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeMonthDay(timestamp: Long): String {
        val date = Date(timestamp)

        val calendar = Calendar.getInstance()
        calendar.time = date

        // Today gives "今天", and other days show zero-padded month and day in Chinese form.
        return if (TimeUtils.isToday(date)) {
            "今天"
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("MM月dd日"))
        }
    }

    /**
     * Always produces the dotted month.day, for example "03.05", with no "today" check.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatShortMonthDay(timestamp: Long): String {
        val date = Date(timestamp)

        val calendar = Calendar.getInstance()
        calendar.time = date

        return TimeUtils.date2String(date, SimpleDateFormat("MM.dd"))
    }

    /**
     * 如果是今天只返回时间（HH:mm），如果不是今天则返回月日和时间（MM月dd日 HH:mm）
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimeOrMonthDayTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return if (TimeUtils.isToday(timestamp)) {
            TimeUtils.date2String(calendar.time, SimpleDateFormat("HH:mm"))
        } else {
            TimeUtils.date2String(calendar.time, SimpleDateFormat("MM月dd日 HH:mm"))
        }
    }

    /**
     * 返回带"今天"前缀的相对时间（今天HH:mm 或 MM月dd日 HH:mm）
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeTimeWithPrefix(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return if (TimeUtils.isToday(timestamp)) {
            "今天" + TimeUtils.date2String(calendar.time, SimpleDateFormat("HH:mm"))
        } else {
            TimeUtils.date2String(calendar.time, SimpleDateFormat("MM月dd日 HH:mm"))
        }
    }

    /**
     * The single "M" leaves the month unpadded, so 5 March gives "3.05" while 5 December gives
     * "12.05".
     */
    @SuppressLint("SimpleDateFormat")
    fun formatShortMonthDot(timestamp: Long): String {
        val date = Date(timestamp)

        val calendar = Calendar.getInstance()
        calendar.time = date

        return TimeUtils.date2String(date, SimpleDateFormat("M.dd"))
    }

    /**
     * 根据给定日期返回描述最近相对时间（短日期格式 MM.dd 或 今天）
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeMonthDot(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return if (TimeUtils.isToday(date)) {
            "今天"
        } else {
            TimeUtils.date2String(date, SimpleDateFormat("MM.dd"))
        }
    }

    /**
     * Today is the half-open window from local midnight to 86,400,000 ms (24 hours) later. Any
     * instant outside it is printed as a date.
     */
    fun formatRelativeDayIso(timestamp: Long): String {
        val startTimestamp: Long = getStartOfDayMillis()

        return if (timestamp >= startTimestamp && timestamp < startTimestamp + 86400000) {
            "今天"
        } else {
            // The %tF conversion prints year-month-day with hyphens in the default zone.
            String.format("%tF", timestamp)
        }
    }

    /**
     * Formats with whatever pattern the caller's SimpleDateFormat holds.
     */
    fun formatWithPattern(timestamp: Long, simpleDateFormat: SimpleDateFormat): String {
        val date = Date(timestamp)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return TimeUtils.date2String(date, simpleDateFormat)
    }

    /**
     * 将Date对象转换为小数形式的小时(如8.5代表8:30)
     */
    fun toHourFloat(date: Date): Float {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // The minute fraction is not rounded, so 8:20 gives 8 + 20/60 = 8.333.
        return hour + (minute / 60f)
    }
}
