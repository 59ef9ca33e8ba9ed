/*
 * Draws each cell of the com.necer calendar view: a filled circle behind today and behind dates in
 * the point list, the day number, and a small 休 or 班 mark for dates taken from
 * CalendarUtil.getHolidayList and getWorkdayList. Each of the three onDraw callbacks runs the same
 * four steps in order, circles first so the text lands on top, and they differ only in whether
 * circle and text are drawn at full or reduced alpha. Today is fixed once in the constructor from
 * the Date passed in, not read from the clock on each draw. The paints are shared across all
 * cells, so every step sets the colour, alpha and text size it needs before drawing.
 */
package com.solnevik.healthcheck.page.record.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.necer.painter.CalendarPainter;
import com.solnevik.healthcheck.views.chartcircle.ScreenUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class DayMarkPainter implements CalendarPainter {

    /**
     * Shared by every cell; each draw step re-sets colour, alpha and size, so no step may rely on
     * values left behind by another step or another cell.
     */
    public Paint textPaint, circlePaint, linePaint, ringPaint;
    private Context context;
    private Date date;
    private com.necer.calendar.ICalendar calendar;
    private int circleRadius;
    private String selectedColor = "#FF8374";
    /**
     * Read by drawDayNumber; a date with no non-empty label gets its number vertically centred
     * through textBaseline.
     */
    private Map<LocalDate, String> labels;

    public List<LocalDate> restDays;

    public List<LocalDate> workDays;

    /**
     * date must be non-null and is assigned before initToday, which reads it through
     * Calendar.setTime.
     */
    public DayMarkPainter(Context context, Date date, com.necer.calendar.ICalendar calendar) {
        this.context = context;
        this.date = date;
        initToday();
        this.calendar = calendar;
        textPaint = createPaint();
        circlePaint = createPaint();
        linePaint = createPaint();
        ringPaint = createPaint();
        ringPaint.setColor(Color.parseColor("#986331"));
        linePaint.setColor(Color.parseColor("#f3f3f3"));
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(selectedColor));
        // The ring is drawn at this radius and the fill 1dp smaller on top of it, so a 1dp outline
        // in ringPaint's colour shows around the fill.
        circleRadius = ScreenUtils.dpToPx(context, 20);
        labels = new HashMap<>();
        restDays = new ArrayList<>();
        workDays = new ArrayList<>();
        // Each string becomes a LocalDate once here, so the per-cell checks are plain List.contains
        // lookups.
        List<String> days = com.necer.utils.CalendarUtil.getHolidayList();
        for (int i = 0; i < days.size(); i++) {
            restDays.add(new LocalDate(days.get(i)));
        }
        List<String> workDayList = com.necer.utils.CalendarUtil.getWorkdayList();
        for (int i = 0; i < workDayList.size(); i++) {
            workDays.add(new LocalDate(workDayList.get(i)));
        }
    }

    /**
     * 画今天那个圈
     *
     * @param canvas
     * @param rectF
     * @param localDate
     * @param pointList
     */
    private void drawTodayCircle(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        // Ring first, then the smaller fill over it; setColor also resets circlePaint's alpha to
        // opaque, so a dimmed alpha left by an earlier cell does not carry over to today.
        if (isToday(localDate)) {
            if (pointList.contains(localDate)) {
                circlePaint.setColor(Color.parseColor(selectedColor));
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, ringPaint);
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - ScreenUtils.dpToPx(context, 1), circlePaint);
            } else {
                circlePaint.setColor(Color.parseColor(selectedColor));
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, ringPaint);
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - ScreenUtils.dpToPx(context, 1), circlePaint);
            }
        }
    }


    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        drawTodayCircle(canvas, rectF, localDate, pointList);
        // Membership in pointList drives the selected look: a listed date gets the filled circle
        // and white text.
        boolean isPoint = pointList.contains(localDate);
        drawSelectedCircle(canvas, rectF, isPoint, true);
        drawDayNumber(canvas, rectF, localDate, isPoint, true);
        drawStatusMark(canvas, rectF, localDate, isPoint, true);

    }


    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {

        drawTodayCircle(canvas, rectF, localDate, pointList);
        boolean isPoint = pointList.contains(localDate);
        // false dims circle and text to alpha 100 of 255 for days outside the shown month.
        drawSelectedCircle(canvas, rectF, isPoint, false);
        drawDayNumber(canvas, rectF, localDate, isPoint, false);
        drawStatusMark(canvas, rectF, localDate, isPoint, false);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {

        drawTodayCircle(canvas, rectF, localDate, pointList);
        boolean isPoint = pointList.contains(localDate);
        drawSelectedCircle(canvas, rectF, isPoint, true);
        drawDayNumber(canvas, rectF, localDate, isPoint, true);
        drawStatusMark(canvas, rectF, localDate, isPoint, true);

    }


    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {

    }


    private void drawStatusMark(Canvas canvas, RectF rectF, LocalDate localDate, boolean isPoint, boolean isCurrentMonthDate) {
        // 10dp for the mark; drawDayNumber sets its own 14dp, so the shared paint's size never
        // leaks between the two steps.
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 10));
        // The two checks are independent, so a date in both lists gets both glyphs at the same
        // spot, 10dp right of and 5dp above the cell centre.
        if (restDays.contains(localDate)) {
            textPaint.setColor(isPoint ? Color.WHITE : Color.GREEN);
            // Alpha comes after setColor because setColor replaces the alpha as well; white is
            // used when the text sits on the filled circle.
            textPaint.setAlpha(isCurrentMonthDate ? 255 : 100);
            canvas.drawText("休",rectF.centerX() + ScreenUtils.dpToPx(context, 10),rectF.centerY() - ScreenUtils.dpToPx(context, 5),textPaint);
        }
        if (workDays.contains(localDate)) {
            textPaint.setColor(isPoint ? Color.WHITE : Color.RED);
            textPaint.setAlpha(isCurrentMonthDate ? 255 : 100);
            canvas.drawText("班",rectF.centerX() + ScreenUtils.dpToPx(context, 10),rectF.centerY() - ScreenUtils.dpToPx(context, 5),textPaint);
        }
    }

    /**
     * 画选择的那个圈
     *
     * @param canvas
     * @param rectF
     */
    private void drawSelectedCircle(Canvas canvas, RectF rectF, boolean isSelected, boolean isCurrentMonthDate) {
        // isSelected is pointList membership as passed by the onDraw callbacks, not the calendar's
        // own selection state.
        if (isSelected) {
            circlePaint.setAlpha(isCurrentMonthDate ? 255 : 100);
            circlePaint.setColor(Color.parseColor(selectedColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius, ringPaint);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), circleRadius - ScreenUtils.dpToPx(context, 1), circlePaint);
        }
    }


    /**
     * 画日期号
     *
     * @param canvas
     * @param rectF
     * @param localDate
     * @param isCurrentMonthDate
     */
    private void drawDayNumber(Canvas canvas, RectF rectF, LocalDate localDate, boolean isSelected, boolean isCurrentMonthDate) {

        // Must run before textBaseline, which reads font metrics at the current text size.
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14));
        // today's number is drawn like a selected one
        isSelected = isToday(localDate) ? true : isSelected;
        // As in drawStatusMark, alpha is applied after the colour, since setColor would overwrite
        // it.
        textPaint.setColor(isSelected ? Color.WHITE : Color.BLACK);
        textPaint.setAlpha(isCurrentMonthDate ? 255 : 100);
        // With no label for the date (labels.get gives null, which TextUtils.isEmpty treats as
        // empty), the baseline is shifted so the digits are centred; a labelled date has its
        // baseline at centerY, leaving the lower half of the cell free.
        canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), TextUtils.isEmpty(labels.get(localDate)) ? textBaseline(rectF) : rectF.centerY(), textPaint);
        // The 1dp divider under a cell is drawn only when more than 20dp of canvas remain below
        // it, so the bottom row gets none.
        if (canvas.getHeight() - rectF.bottom > ScreenUtils.dpToPx(context, 20)) {
            canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, linePaint);
        }
    }

    /**
     * Moves the baseline from the centre by minus half of (top + bottom) so the glyph box is
     * centred; with top -30, bottom 8 and centerY 100 it gives 100 + 15 - 4 = 111.
     */
    private int textBaseline(RectF rect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float ascent = fontMetrics.top;  //为基线到字体上边框的距离
        float descent = fontMetrics.bottom;  //为基线到字体下边框的距离
        return (int) (rect.centerY() - ascent / 2 - descent / 2);
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Centre alignment makes drawText's x the midpoint of the text, so passing centerX centres
        // numbers and marks in the cell.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Filled by initToday; the month is kept as 1 to 12 to match Joda's getMonthOfYear.
     */
    private int todayYear = 0;
    private int todayMonth = 0;
    private int todayDay = 0;

    private boolean isToday(LocalDate localDate) {

        return todayYear == localDate.getYear() && todayMonth == localDate.getMonthOfYear() && todayDay == localDate.getDayOfMonth();
    }

    private void initToday() {
        // Calendar.getInstance uses the default time zone, so the day that counts as today follows
        // the device zone for the given instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        todayYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January's 0 becomes 1 to line up with
        // LocalDate.getMonthOfYear.
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DATE);
    }

}
