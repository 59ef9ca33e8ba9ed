/*
 * Paints each calendar day cell: a 20dp circle behind selected days, a 14dp label, and a 1dp
 * divider under cells that are not near the bottom. For each cell the calendar calls one onDraw
 * callback, which decides whether the cell counts as selected. It then calls drawBackground before
 * drawDayText, so the label lands on top of the circle. The paints are built once and recoloured
 * on every call, so their settings carry over from cell to cell.
 */
package calendar.painter;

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

/**
 * 日期大选中
 */
public class LargeDayPainter implements CalendarPainter {

    private Context context;
    private ICalendar attributes;

    public Paint textPaint;
    public Paint circlePaint;
    public Paint dividerPaint;

    private int radius;

    private String highlightColor = "#FFE4BB";
    /**
     * These hold the date at construction time, set by initToday. The month is 1-based so it
     * compares directly with LocalDate.getMonthOfYear.
     */
    private int todayYear = 0, todayMonth = 0, todayDay = 0;
    /**
     * drawDayText only checks whether a date's entry is empty, and that check decides where the
     * label's baseline goes.
     */
    private Map<LocalDate, String> marks;

    /**
     * Both lists are filled once in the constructor: this one from CalendarUtil.getHolidayList and
     * monthDates from getWorkdayList.
     */
    public List<LocalDate> weekDates;
    public List<LocalDate> monthDates;

    public LargeDayPainter(Context context, ICalendar attributes) {
        this.context = context;
        initToday();
        this.attributes = attributes;
        textPaint = createPaint();
        circlePaint = createPaint();
        dividerPaint = createPaint();
        dividerPaint.setColor(Color.parseColor("#f3f3f3"));
        dividerPaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(highlightColor));
        radius = ScreenUtils.dpToPx(context, 20);
        marks = new HashMap<>();
        weekDates = new ArrayList<>();
        monthDates = new ArrayList<>();
        // Each string goes to Joda's LocalDate constructor, which throws on text it can't parse,
        // so construction fails.
        List<String> weekDatas = com.necer.utils.CalendarUtil.getHolidayList();
        for (int i = 0; i < weekDatas.size(); i++) {
            weekDates.add(new LocalDate(weekDatas.get(i)));
        }
        List<String> monthDatas = com.necer.utils.CalendarUtil.getWorkdayList();
        for (int i = 0; i < monthDatas.size(); i++) {
            monthDates.add(new LocalDate(monthDatas.get(i)));
        }
    }


    private void drawDayText(Canvas canvas, RectF rectF, LocalDate solar, boolean isSelect, boolean isInMonth) {
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 14));
        // This check reads the clock at draw time, whereas isToday(LocalDate) compares against the
        // date saved at construction.
        boolean isToday = TimeUtils.isToday(solar.toDate());
        String dayString ;
        if (isToday){
            dayString = "今天";
            if(isSelect){
                textPaint.setColor(Color.parseColor("#333333"));
            }else{
                textPaint.setColor(Color.parseColor("#FF793B"));
            }

        }else{
            dayString = solar.getDayOfMonth()+"";
            textPaint.setColor(Color.parseColor("#333333"));
        }

        // Alpha has to come after setColor, because setColor replaces the whole ARGB value; the
        // value 100 dims days outside the month.
        textPaint.setAlpha(isInMonth ? 255 : 100);
        String markText = marks.get(solar);
        // With no mark, getTextBaseline centres the text in the cell. With a mark, the baseline is
        // the centre line itself, so the text sits in the upper half.
        canvas.drawText(dayString, rectF.centerX(), TextUtils.isEmpty(markText) ? getTextBaseline(rectF) : rectF.centerY(), textPaint);
        // The divider is skipped unless more than 20dp remains below the cell. For example, a
        // 300px canvas with a cell ending at 290px leaves 10px, so no line is drawn whenever 20dp
        // converts to 10px or more.
        if (canvas.getHeight() - rectF.bottom > ScreenUtils.dpToPx(context, 20)) {
            canvas.drawLine(rectF.left, rectF.bottom, rectF.right, rectF.bottom, dividerPaint);
        }

    }

    private void drawBackground(Canvas canvas, RectF rectF, boolean isSelect, boolean isInMonth) {
        if (isSelect) {
            circlePaint.setAlpha(isInMonth ? 255 : 100);
            circlePaint.setColor(Color.parseColor(highlightColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, circlePaint);
        }
    }


    /**
     * FontMetrics.top is negative and bottom is positive, so subtracting half of each centres the
     * glyph box on the cell. For example, with centerY 50, top -20 and bottom 6, the result is 50
     * + 10 - 3 = 57, truncated to an int.
     */
    private int getTextBaseline(RectF rectF) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }


    /**
     * CENTER alignment makes drawText's x the text's midpoint, which is why callers pass centerX.
     */
    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private boolean isToday(LocalDate date) {
        return todayYear == date.getYear() && todayMonth == date.getMonthOfYear()&& todayDay == date.getDayOfMonth();
    }

    private void initToday(){

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.getNowDate());

        this.todayYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 makes January 1, matching Joda's month
        // numbers.
        this.todayMonth = calendar.get(Calendar.MONTH) + 1;
        this.todayDay = calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * When the selection list is empty, only today is highlighted; otherwise exactly the listed
     * dates are. For example, today with the list [yesterday] gets no circle and the orange label.
     */
    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectDateList) {
        boolean isToday = isToday(date);
        drawBackground(canvas, rectF, selectDateList.size() == 0 ? isToday : selectDateList.contains(date), true);
        drawDayText(canvas, rectF, date, selectDateList.size() != 0 ? selectDateList.contains(date) : isToday, true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectDateList) {
        boolean isToday = isToday(date);
        drawBackground(canvas, rectF, selectDateList.size() == 0 ? isToday : selectDateList.contains(date), true);
        drawDayText(canvas, rectF, date, selectDateList.size() != 0 ? selectDateList.contains(date) : isToday, true);
    }

    /**
     * Disabled dates draw nothing, so the cell stays blank.
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate date) {

    }

    /**
     * This uses the same selection rule as the other callbacks, but isInMonth is false, so the
     * label is drawn at alpha 100.
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectDateList) {
        boolean isToday = isToday(date);
        drawBackground(canvas, rectF, selectDateList.size() == 0 ? isToday : selectDateList.contains(date), false);
        drawDayText(canvas, rectF, date, selectDateList.size() != 0 ? selectDateList.contains(date) : isToday, false);
    }



}
