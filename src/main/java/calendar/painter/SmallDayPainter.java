/*
 * Paints each calendar day cell in compact form: a 15dp circle behind selected days and a 12dp
 * label, with no dividers. For each cell the calendar calls one onDraw callback, which works out
 * whether the cell is selected. It then draws the background before the label, so the text stays
 * visible over the circle. The paints are created once and reconfigured per call, so every cell
 * shares them.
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
 * 日期小选中
 */
public class SmallDayPainter implements CalendarPainter {

    private Context context;
    private ICalendar attributes;

    public Paint textPaint;
    public Paint circlePaint;
    public Paint dividerPaint;

    private int radius;

    private String highlightColor = "#FFEDED";
    /**
     * This is the current date captured once by initToday, with a 1-based month to line up with
     * LocalDate.getMonthOfYear.
     */
    private int todayYear = 0, todayMonth = 0, todayDay = 0;
    /**
     * Only whether a date has a non-empty entry matters; that moves the label's baseline in
     * drawDayText.
     */
    private Map<LocalDate, String> marks;

    /**
     * Both lists are filled in the constructor, this one from CalendarUtil.getHolidayList and
     * monthDates from getWorkdayList.
     */
    public List<LocalDate> weekDates;
    public List<LocalDate> monthDates;

    public SmallDayPainter(Context context, ICalendar attributes) {
        this.context = context;
        initToday();
        this.attributes = attributes;
        textPaint = createPaint();
        circlePaint = createPaint();
        dividerPaint = createPaint();
        dividerPaint.setColor(Color.parseColor("#f3f3f3"));
        dividerPaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        circlePaint.setColor(Color.parseColor(highlightColor));
        radius = ScreenUtils.dpToPx(context, 15);
        marks = new HashMap<>();
        weekDates = new ArrayList<>();
        monthDates = new ArrayList<>();
        // Each string is parsed by Joda's LocalDate constructor, which throws on unparseable text,
        // so the whole constructor fails.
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
        textPaint.setTextSize(ScreenUtils.dpToPx(context, 12));
        // The current clock is read here, unlike isToday(LocalDate), which uses the date stored at
        // construction.
        boolean isToday = TimeUtils.isToday(solar.toDate());
        String dayString ;
        if (isToday){
            dayString = "今天";
            if(isSelect){
                // A selected today uses this label colour; an unselected today uses the orange
                // below, and other days use dark grey.
                textPaint.setColor(Color.parseColor("#FF8A8A"));
            }else{
                textPaint.setColor(Color.parseColor("#FF793B"));
            }

        }else{
            dayString = solar.getDayOfMonth()+"";
            textPaint.setColor(Color.parseColor("#333333"));
        }

        // setColor overwrites alpha along with RGB, so dimming out-of-month days to 100 must
        // follow it.
        textPaint.setAlpha(isInMonth ? 255 : 100);
        String markText = marks.get(solar);
        // An empty mark centres the text via getTextBaseline; otherwise the baseline is the cell's
        // centre line and the text sits higher.
        canvas.drawText(dayString, rectF.centerX(), TextUtils.isEmpty(markText) ? getTextBaseline(rectF) : rectF.centerY(), textPaint);

    }

    /**
     * Only selected cells get a circle; other cells show the label alone.
     */
    private void drawBackground(Canvas canvas, RectF rectF, boolean isSelect, boolean isInMonth) {
        if (isSelect) {
            circlePaint.setAlpha(isInMonth ? 255 : 100);
            circlePaint.setColor(Color.parseColor(highlightColor));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, circlePaint);
        }
    }


    /**
     * top is negative and bottom is positive in FontMetrics, so centerY - top/2 - bottom/2 centres
     * the glyph box. For example, centerY 40, top -16 and bottom 4 give 40 + 8 - 2 = 46.
     */
    private int getTextBaseline(RectF rectF) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return (int) (rectF.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }


    /**
     * Centre alignment lets callers pass rectF.centerX() as the text's midpoint.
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
        // Calendar.MONTH starts at 0, so the +1 matches Joda's 1-based months.
        this.todayMonth = calendar.get(Calendar.MONTH) + 1;
        this.todayDay = calendar.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * An empty selection list means only today is highlighted; a non-empty list highlights exactly
     * its dates. For example, the list [tomorrow] leaves today without a circle.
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
     * No drawing is done for disabled dates.
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate date) {

    }

    /**
     * The rule is the same as for current-month cells, but isInMonth is false, so the text is
     * dimmed to alpha 100.
     */
    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate date, List<LocalDate> selectDateList) {
        boolean isToday = isToday(date);
        drawBackground(canvas, rectF, selectDateList.size() == 0 ? isToday : selectDateList.contains(date), false);
        drawDayText(canvas, rectF, date, selectDateList.size() != 0 ? selectDateList.contains(date) : isToday, false);
    }



}
