/*
 * Draws each day cell of a calendar view: a filled circle behind selected dates, a centered day
 * number or label, and a thin separator line under the cell. The calendar library calls the three
 * onDraw callbacks for each cell along with the list of selected dates. Each callback works out
 * whether the cell counts as selected and whether it is drawn at full or reduced opacity. Today's
 * year, month and day are read once at construction and cached for isToday. Holiday and workday
 * dates are parsed into lists, and hints map dates to strings that only change where the text sits
 * vertically.
 */
package com.solnevik.healthcheck.views.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.necer.calendar.ICalendar;
import com.necer.painter.CalendarPainter;
import com.solnevik.healthcheck.views.chartcircle.ScreenUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

class DayPainter implements CalendarPainter {
    public Paint textPaint, circlePaint, linePaint;
    private Context context;
    private int circleRadius;
    private int todayYear = 0;
    private int todayMonth = 0;
    private int todayDay = 0;
    private String selectedColor = "#FE743D";
    private ICalendar calendar;
    public List<LocalDate> holidays;
    public List<LocalDate> workdays;
    private Map<LocalDate, String> hints;

    /**
     * Holiday and workday strings are parsed with Joda's LocalDate(String), which throws
     * IllegalArgumentException on text it cannot read as a date, so one malformed entry fails
     * construction.
     */
    public DayPainter(Context context, ICalendar calendarType) {
        this.context = context;
        initToday();
        calendar = calendarType;
        textPaint = createPaint();
        circlePaint = createPaint();
        linePaint = createPaint();
        linePaint.setColor(Color.parseColor("#f3f3f3"));
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(selectedColor));
        circleRadius = ScreenUtils.dpToPx(context, 20);
        hints = new HashMap<>();
        holidays = new ArrayList<>();
        workdays = new ArrayList<>();
        List<String> holidaysString = com.necer.utils.CalendarUtil.getHolidayList();
        for (int i = 0; i < holidaysString.size(); i++) {
            holidays.add(new LocalDate(holidaysString.get(i)));
        }
        List<String> workDaysStrings = com.necer.utils.CalendarUtil.getWorkdayList();
        for (int i = 0; i < workDaysStrings.size(); i++) {
            workdays.add(new LocalDate(workDaysStrings.get(i)));
        }
    }

    /**
     * Compares against the cached fields, not the live clock.
     */
    private boolean isToday(LocalDate localDate) {
        return todayYear == localDate.getYear() && todayMonth == localDate.getMonthOfYear() && todayDay == localDate.getDayOfMonth();
    }

    private void initToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.getNowDate());
        todayYear = calendar.get(calendar.YEAR);
        // Calendar.MONTH is zero-based while Joda's getMonthOfYear runs 1 to 12, so March (2) is
        // stored as 3.
        todayMonth = calendar.get(calendar.MONTH) + 1;
        todayDay = calendar.get(calendar.DAY_OF_MONTH);
    }


    /**
     * Unselected cells get no background at all; the radius is the 20dp value set in the
     * constructor.
     */
    private void drawCircleBackground(Canvas canvas, RectF rect, boolean isSelected, boolean isCurrentDay) {
        if (isSelected) {
            circlePaint.setAlpha(isCurrentDay ? 255 : 100);
            circlePaint.setColor(Color.parseColor(selectedColor));
            canvas.drawCircle(rect.centerX(), rect.centerY(), circleRadius, circlePaint);
        }
    }

    /**
     * Shifts the baseline so the glyph box is centered in the cell; for example top -20 and bottom
     * 6 give centerY + 10 - 3 = centerY + 7.
     */
    private int getTextCenterY(RectF rect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float ascent = fontMetrics.top;// 基线到字体上边框的距离
        float descent = fontMetrics.bottom;// 基线到字体下边框的距离
        return (int) (rect.centerY() - ascent / 2 - descent / 2);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate localDate, List<LocalDate> list) {
        boolean holiday = isToday(localDate);

        // With no selected dates, only today is treated as selected; once any date is selected,
        // only dates in the list are.
        drawCircleBackground(canvas, rect, list.size() == 0 ? holiday : list.contains(localDate), true);
        drawDayText(canvas, rect, localDate, list.size() == 0 ? holiday : list.contains(localDate), true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate localDate, List<LocalDate> list) {
        boolean holiday = isToday(localDate);
        drawCircleBackground(canvas, rect, list.size() == 0 ? holiday : list.contains(localDate), true);
        drawDayText(canvas, rect, localDate, list.size() == 0 ? holiday : list.contains(localDate), true);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate localDate, List<LocalDate> list) {
        boolean holiday = isToday(localDate);
        // Passing false dims both the circle and the text for days of adjacent months.
        drawCircleBackground(canvas, rect, list.size() == 0 ? holiday : list.contains(localDate), false);

        drawDayText(canvas, rect, localDate, list.size() == 0 ? holiday : list.contains(localDate), false);

    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate localDate) {

    }

    private void drawDayText(Canvas canvas, RectF rect, LocalDate localDate, boolean isSelected, boolean isCurrentDay) {
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14));
        // This check reads the current time on each draw, separately from the cached fields used
        // by isToday.
        boolean today = TimeUtils.isToday(localDate.toDate());
        if (today) {
            textPaint.setColor(isSelected ? Color.WHITE : Color.parseColor("#FF793B"));
        } else {
            textPaint.setColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        }
        // Alpha is applied after setColor because setColor replaces the alpha along with the
        // color.
        textPaint.setAlpha(isCurrentDay ? 255 : 100);
        String text = "";

        text = today ? "今天" : text + localDate.getDayOfMonth();

        // When a date has a non-empty hint, the baseline sits exactly at the cell's center instead
        // of the computed text center.
        canvas.drawText(text, rect.centerX(), TextUtils.isEmpty(hints.get(localDate)) ? getTextCenterY(rect) : rect.centerY(), textPaint);
        // separator line under the cell unless it is the last row
        if (canvas.getHeight() - rect.bottom > ScreenUtils.dpToPx(context, 20)) {
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, linePaint);
        }

    }


    /**
     * Center alignment makes drawText treat its x argument as the text's midpoint, which is why
     * callers pass rect.centerX().
     */
    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
