/*
 * Paints each day cell of a month or week calendar. The calendar calls one onDraw method per cell,
 * and each runs four helpers in a fixed order so later layers draw over earlier ones: today's ring
 * or a record dot, the selection ring, the day number with its row divider, then the 休/班 label.
 * The helpers share three Paint objects and change their color, alpha and size on every call, so
 * each sets what it needs before drawing. "Today" comes from the constructor's date, while the
 * future-date checks read the current clock. Disabled dates draw nothing.
 */
package com.solnevik.healthcheck.page.record.sport.pop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;
import com.solnevik.healthcheck.views.chartcircle.ScreenUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class SportDayPainter implements CalendarPainter {

    private Context context;
    private ICalendar calendar;
    public Paint textPaint;//文字画笔
    public Paint linePaint;//分割线画笔
    public Paint circlePaint;//圆形画笔
    private Date date;//设置的日期
    private int todayYear = 0;
    private int todayMonth = 0;
    private int todayDay = 0;
    private int circleRadius;
    private String dayFillColor = "#FF8374";
    private String todayRingColor = "#986331";
    private String recordDotColor = "#ADBBFF";
    private int dotRadius;
    private Map<LocalDate, String> remarks;
    public List<LocalDate> restDays;
    public List<LocalDate> workDays;
    /**
     * Kept as the caller's list, not a copy, so dates added to it later show on the next redraw.
     */
    public List<Date> recordDates;

    public SportDayPainter(Context context, Date date, ICalendar calendar, List<Date> recordDates) {
        this.recordDates = recordDates;
        this.context = context;
        this.date = date;
        // initToday reads this.date, so it must run after the assignment above.
        initToday();
        this.calendar = calendar;

        textPaint = createPaint();
        circlePaint = createPaint();
        linePaint = createPaint();
        linePaint.setColor(Color.parseColor("#f3f3f3"));
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(dayFillColor));
        circleRadius = ScreenUtils.dpToPx(context, 20);
        dotRadius = ScreenUtils.dpToPx(context, 3);

        remarks = new HashMap<>();

        restDays = new ArrayList<>();
        workDays = new ArrayList<>();
        List<String> restDayList = com.necer.utils.CalendarUtil.getHolidayList();
        // Each string goes through Joda's ISO date parser; a string in another format throws
        // IllegalArgumentException and aborts construction.
        for (int i = 0; i < restDayList.size(); i++) {
            restDays.add(new LocalDate(restDayList.get(i)));
        }

        List<String> workDayList = com.necer.utils.CalendarUtil.getWorkdayList();
        for (int i = 0; i < workDayList.size(); i++) {
            workDays.add(new LocalDate(workDayList.get(i)));
        }
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawTodayAndRecordMarks(canvas, rectF, LocalDate, pointList);
        // Each helper gets the raw selection flag; drawSelectedCircle and drawDayNumber adjust it
        // for future dates, while drawRestWorkLabel uses it as is.
        drawSelectedCircle(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawDayNumber(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawRestWorkLabel(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawTodayAndRecordMarks(canvas, rectF, LocalDate, pointList);
        drawSelectedCircle(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawDayNumber(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawRestWorkLabel(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate LocalDate) {

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawTodayAndRecordMarks(canvas, rectF, LocalDate, pointList);
        // false makes the later helpers draw at alpha 100 of 255, about 39% opacity, fading days
        // of the neighbouring months.
        drawSelectedCircle(canvas, rectF, LocalDate, pointList.contains(LocalDate), false);
        drawDayNumber(canvas, rectF, LocalDate, pointList.contains(LocalDate), false);
        drawRestWorkLabel(canvas, rectF, LocalDate, pointList.contains(LocalDate), false);
    }

    /**
     * 当天和有记录的日期添加标记
     *
     * @param canvas
     * @param rectF
     * @param date
     * @param selectList
     */
    private void drawTodayAndRecordMarks(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectList) {
        // Date.equals compares milliseconds and toDate gives the day's local midnight, so only
        // record Dates at exactly that instant get a dot.
        boolean hasRecord = recordDates.contains(date.toDate());
        // Today is checked first, so a today with a record shows the ring and no dot.
        if (isToday(date)) {
            circlePaint.setColor(Color.parseColor(todayRingColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, circlePaint);
            circlePaint.setColor(Color.parseColor(dayFillColor));
            // The inner circle is smaller by SizeUtils.dp2px(1.0f), leaving a thin edge of todayRingColor
            // around the fill.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - SizeUtils.dp2px(1.0f), circlePaint);
        } else if (hasRecord) {
            circlePaint.setColor(Color.parseColor(recordDotColor));
            // Placed so the dot's bottom meets the ring's bottom: with 20dp and 3dp radii, its
            // center sits 17dp below the cell center.
            canvas.drawCircle(rectF.centerX(),
                    rectF.centerY() + circleRadius - dotRadius, dotRadius, circlePaint);
        }
    }

    /**
     * 绘制选中的时间
     *
     * @param canvas
     * @param rectF
     * @param date
     * @param isSelected
     */
    private void drawSelectedCircle(Canvas canvas, RectF rectF, LocalDate date, boolean isSelected, boolean currentMonth) {
        // toDate is local midnight, so only days strictly after today are skipped below; a
        // selected today still gets the ring.
        if (isSelected) {
            // A selected date after TimeUtils.getNowDate() gets no circle.
            if (date.toDate().after(TimeUtils.getNowDate())) {
                return;
            }
            // Setting the parsed opaque color resets the alpha, so setAlpha must come after
            // setColor, here and for the inner fill.
            circlePaint.setColor(Color.parseColor(todayRingColor));
            circlePaint.setAlpha(currentMonth ? 255 : 100);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, circlePaint);
            circlePaint.setColor(Color.parseColor(dayFillColor));
            circlePaint.setAlpha(currentMonth ? 255 : 100);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - SizeUtils.dp2px(1.0f), circlePaint);
        }
    }

    /**
     * 绘制日期数字
     *
     * @param canvas
     * @param rectF
     * @param date
     * @param isSelected
     */
    private void drawDayNumber(Canvas canvas, RectF rectF, LocalDate date, boolean isSelected, boolean currentMonth) {
        // Text size is set on every call because drawRestWorkLabel shrinks the shared textPaint to
        // 10dp.
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14));
        // Today counts as selected for the text color. The TimeUtils.getNowDate() check runs after it, so a
        // later date is always drawn unselected.
        if (isToday(date)) {
            isSelected = true;
        }
        if (date.toDate().after(TimeUtils.getNowDate())) {
            isSelected = false;
        }

        textPaint.setColor(isSelected ? Color.WHITE : Color.BLACK);
        textPaint.setAlpha(currentMonth ? 255 : 100);
        // With no remark the number is vertically centered by getTextCenterY; with one, the cell's
        // center line is used as the baseline, so the number sits higher.
        String text = remarks.get(date);
        canvas.drawText(date.getDayOfMonth() + "", rectF.centerX(), TextUtils.isEmpty(text) ? getTextCenterY(rectF) : rectF.centerY(), textPaint);
        // The divider goes under a cell only if more than 20dp of canvas lies below it, so the
        // bottom row gets none; for example, 10px left against a 60px limit at 3x density skips
        // it.
        if ((canvas.getHeight() - rectF.bottom) > ScreenUtils.dpToPx(context, 20)) {
            canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, linePaint);
        }
    }

    /**
     * 绘制“休”、“班”
     * @param canvas
     * @param rectF
     * @param date
     * @param isSelect
     * @param currentMonth
     */
    private void drawRestWorkLabel(Canvas canvas, RectF rectF, LocalDate date, boolean isSelect, boolean currentMonth) {
        // isSelect is the raw selection flag, without the today and future adjustments that
        // drawDayNumber makes. The label's baseline is 10dp right of and 5dp above the cell
        // center; a date in both lists gets both labels there.
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 10));
        if (restDays.contains(date)) {
            textPaint.setColor(isSelect ? Color.WHITE : Color.GREEN);
            textPaint.setAlpha(currentMonth ? 255 : 100);
            canvas.drawText("休", rectF.centerX() + ScreenUtils.dpToPx(context, 10), rectF.centerY() - ScreenUtils.dpToPx(context, 5), textPaint);
        }
        if (workDays.contains(date)) {
            textPaint.setColor(isSelect ? Color.WHITE : Color.RED);
            textPaint.setAlpha(currentMonth ? 255 : 100);
            canvas.drawText("班", rectF.centerX() + ScreenUtils.dpToPx(context, 10), rectF.centerY() - ScreenUtils.dpToPx(context, 5), textPaint);
        }
    }

    /**
     * 垂直居中
     *
     * @param rectF
     * @return
     */
    private int getTextCenterY(RectF rectF) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // FontMetrics.top is negative and bottom positive, so this shifts the baseline to center
        // the glyph box: top -30 and bottom 8 give a baseline 11px below the center.
        return (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private boolean isToday(LocalDate LocalDate) {
        return todayYear == LocalDate.getYear() && todayMonth == LocalDate.getMonthOfYear() && todayDay == LocalDate.getDayOfMonth();
    }

    private void initToday() {
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        todayYear = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 matches Joda's 1-12 getMonthOfYear used in
        // isToday.
        todayMonth = today.get(Calendar.MONTH) + 1;
        todayDay = today.get(Calendar.DAY_OF_MONTH);
    }
}
