/*
 * Paints each day cell of a month or week calendar. The calendar calls one onDraw method per cell,
 * and each runs four helpers in order so later layers cover earlier ones. First comes a two-tone
 * ring for today or, for days in recordDates, the picker_water_record bitmap centered in the cell.
 * Then come a filled circle for selected days not after now, the day number with a row divider,
 * and the 休/班 label. All helpers share three Paint objects and reset color, alpha and size per
 * call. The bitmap is decoded once in the constructor, and "today" is fixed from the constructor's
 * date.
 */
package com.solnevik.healthcheck.page.record.timepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.painter.CalendarPainter;
import com.solnevik.healthcheck.App;
import com.solnevik.healthcheck.R;
import com.solnevik.healthcheck.views.chartcircle.ScreenUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class WaterPickerDayPainter implements CalendarPainter {

    private Context context;
    private com.necer.calendar.ICalendar calendar;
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
    private Bitmap waterBitmap = null;
    private Rect bitmapSrcRect = null;
    private int spacing = 15;
    private int bitmapHalfHeight = 0;
    private int bitmapHalfWidth = 0;
    private Map<LocalDate, String> remarks;
    public List<LocalDate> restDays;
    public List<LocalDate> workDays;
    /**
     * Stored as passed, not copied; contains relies on Date.equals, so entries must equal a day's
     * local midnight to count as records.
     */
    public List<Date> recordDates;

    public WaterPickerDayPainter(Context context, Date date, com.necer.calendar.ICalendar calendar, List<Date> recordDates) {
        this.recordDates = recordDates;
        this.context = context;
        this.date = date;
        // initToday reads this.date, so it has to follow that assignment.
        initToday();
        this.calendar = calendar;

        textPaint = createPaint();
        circlePaint = createPaint();
        linePaint = createPaint();
        linePaint.setColor(Color.parseColor("#f3f3f3"));
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(dayFillColor));
        circleRadius = ScreenUtils.dpToPx(context, 20);

        remarks = new HashMap<>();

        restDays = new ArrayList<>();
        workDays = new ArrayList<>();
        List<String> restDayList = com.necer.utils.CalendarUtil.getHolidayList();
        // new LocalDate(String) uses Joda's ISO parser; a badly formatted entry throws
        // IllegalArgumentException and construction fails.
        for (int i = 0; i < restDayList.size(); i++) {
            restDays.add(new LocalDate(restDayList.get(i)));
        }

        List<String> workDayList = com.necer.utils.CalendarUtil.getWorkdayList();
        for (int i = 0; i < workDayList.size(); i++) {
            workDays.add(new LocalDate(workDayList.get(i)));
        }

        // Decoded through App.instance's resources rather than context, so App.instance must be
        // set before construction; a failed decode returns null and the next line then throws
        // NullPointerException.
        waterBitmap = BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.picker_water_record);
        // The source rect covers the whole bitmap. The half sizes below use integer division, so
        // an odd dimension loses a pixel: a 45x51 bitmap is drawn into a 44x50 box.
        bitmapSrcRect = new Rect(0,0,waterBitmap.getWidth(),waterBitmap.getHeight());
        bitmapHalfHeight = waterBitmap.getHeight()/2;
        bitmapHalfWidth = waterBitmap.getWidth()/2;
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawWaterMark(canvas, rectF, LocalDate, pointList);
        // Each helper receives whether the library's point list holds the date; drawSelectedCircle
        // and drawDayNumber then adjust that for future dates.
        drawSelectedCircle(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawDayNumber(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawRestWorkLabel(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawWaterMark(canvas, rectF, LocalDate, pointList);
        drawSelectedCircle(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawDayNumber(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
        drawRestWorkLabel(canvas, rectF, LocalDate, pointList.contains(LocalDate), true);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate LocalDate) {

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate LocalDate, List<LocalDate> pointList) {
        drawWaterMark(canvas, rectF, LocalDate, pointList);
        // false draws text at alpha 100 of 255, about 39% opacity, for days of neighbouring
        // months.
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
    private void drawWaterMark(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectList) {
        boolean hasRecord = recordDates.contains(date.toDate());
        // Today is checked first, so a today with a record shows the ring rather than the bitmap.
        if (isToday(date)) {
            circlePaint.setColor(Color.parseColor(todayRingColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, circlePaint);
            circlePaint.setColor(Color.parseColor(dayFillColor));
            // The inner circle is smaller by SizeUtils.dp2px(1.0f), leaving a thin edge of todayRingColor
            // around the fill.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - SizeUtils.dp2px(1.0f), circlePaint);
        } else if (hasRecord) {
            // drawBitmap applies the paint's alpha, and setting this opaque color holds it at 255
            // whatever an earlier call left.
            circlePaint.setColor(Color.parseColor(dayFillColor));
            // The destination box is centered on the cell and sized from the decoded bitmap's
            // dimensions, independent of the cell's size.
            Rect destRect = new Rect((int)rectF.centerX()-bitmapHalfWidth, (int)rectF.centerY()-bitmapHalfHeight,
                    (int)rectF.centerX()+bitmapHalfWidth, (int)rectF.centerY()+bitmapHalfHeight);
            canvas.drawBitmap(waterBitmap, bitmapSrcRect, destRect, circlePaint);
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
        // toDate is local midnight, so only days strictly after today are skipped; a selected
        // today is filled too, covering the ring drawn earlier.
        if (isSelected) {
            // A selected date after TimeUtils.getNowDate() gets no circle.
            if (date.toDate().after(TimeUtils.getNowDate())) {
                return;
            }
            circlePaint.setAlpha(currentMonth ? 255 : 100);
            circlePaint.setColor(Color.parseColor(dayFillColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, circlePaint);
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
        // Reset on each call because drawRestWorkLabel leaves the shared textPaint at 10dp.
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
        // No remark means the number is centered by getTextCenterY; a remark moves its baseline to
        // the cell's center line, raising it.
        String text = remarks.get(date);
        canvas.drawText(date.getDayOfMonth() + "", rectF.centerX(), TextUtils.isEmpty(text) ? getTextCenterY(rectF) : rectF.centerY(), textPaint);
        // Only cells with more than 20dp of canvas below them get a bottom divider, so the last
        // row has none; at 3x density that limit is 60px.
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
        // isSelect is the unadjusted flag, without drawDayNumber's today and future changes.
        // Labels sit with their baseline 10dp right of and 5dp above the cell center; a date in
        // both lists gets both there.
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
        // Subtracting half of top (negative) and half of bottom moves the baseline so the glyph
        // box is centered: top -30 and bottom 8 put the baseline 11px below center.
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
        // Calendar months run 0-11, so 1 is added to match Joda's getMonthOfYear in isToday.
        todayMonth = today.get(Calendar.MONTH) + 1;
        todayDay = today.get(Calendar.DAY_OF_MONTH);
    }
}
