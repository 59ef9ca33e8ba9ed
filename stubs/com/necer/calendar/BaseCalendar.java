/*
 * Stand-in for com.necer.calendar.BaseCalendar (NCalendar 5.0.2, which no registry serves).
 *
 * What it does: a View showing one page of days, either a month (the weeks that hold it,
 * Sunday first, 4-6 rows) or a single week, depending on the state set by the subclass. It
 * holds the selected day (at most one) and the page, asks the CalendarPainter to draw every day
 * cell in onDraw (painting the month background first on month pages when one is set), and
 * reports changes to the OnCalendarChangedListener: INITIALIZE once it is attached and has a
 * listener, CLICK for a tapped day of the page, CLICK_PAGE for a tapped leading or trailing day
 * of another month (the page moves there), PAGE after a horizontal swipe, toLastPager,
 * toNextPager or toToday. With SINGLE_DEFAULT_CHECKED a page change selects today when it is on
 * the new page, else the page's first day; with SINGLE_DEFAULT_UNCHECKED paging keeps the old
 * selection. The year and month reported are those of the selected day when it is on the page,
 * else of today when it is on the page, else of the page's first day (the 1st of the month on a
 * month page).
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCalendar extends View implements ICalendar {

    /** Month or week view; NCalendar switches it. */
    CalendarState state;
    /** Drawn behind month pages when set. */
    CalendarBackground monthBackground;

    private LocalDate pageStart;
    private LocalDate selected;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private boolean initializeReported;

    private final float rowHeight;
    private final int touchSlop;
    private float downX, downY;
    private final Paint fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();

    BaseCalendar(Context context, AttributeSet attrs, CalendarState initialState) {
        super(context, attrs);
        this.state = initialState;
        rowHeight = 50f * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        fallbackPaint.setTextAlign(Paint.Align.CENTER);
        fallbackPaint.setColor(Color.BLACK);
        fallbackPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        LocalDate today = LocalDate.now();
        selected = today;
        pageStart = pageStartFor(today);
    }

    // ---- page arithmetic --------------------------------------------------------------------

    private static LocalDate weekStart(LocalDate date) {
        // Joda: Monday = 1 ... Sunday = 7; weeks here start on Sunday.
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    /** First day of the page holding this date in the current state. */
    private LocalDate pageStartFor(LocalDate date) {
        return state == CalendarState.WEEK ? weekStart(date) : date.withDayOfMonth(1);
    }

    /** Whether the date belongs to the current page (its month, or its week). */
    boolean isOnPage(LocalDate date) {
        if (date == null) return false;
        if (state == CalendarState.WEEK) {
            return !date.isBefore(pageStart) && date.isBefore(pageStart.plusDays(7));
        }
        return date.getYear() == pageStart.getYear()
                && date.getMonthOfYear() == pageStart.getMonthOfYear();
    }

    /** The day whose year and month describe the current page. */
    LocalDate pivotDate() {
        if (isOnPage(selected)) return selected;
        LocalDate today = LocalDate.now();
        if (isOnPage(today)) return today;
        return pageStart;
    }

    /** Moves to the page holding the date in the current state; no callback. */
    void showPageOf(LocalDate date) {
        pageStart = pageStartFor(date);
        requestLayout();
        invalidate();
    }

    @Override
    public List<LocalDate> getCurrPagerDateList() {
        List<LocalDate> days = new ArrayList<>();
        if (state == CalendarState.WEEK) {
            for (int i = 0; i < 7; i++) days.add(pageStart.plusDays(i));
            return days;
        }
        LocalDate first = weekStart(pageStart);
        LocalDate last = pageStart.plusMonths(1).minusDays(1);
        LocalDate end = weekStart(last).plusDays(7);
        for (LocalDate d = first; d.isBefore(end); d = d.plusDays(1)) days.add(d);
        return days;
    }

    // ---- settings ---------------------------------------------------------------------------

    @Override
    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.painter = calendarPainter;
        invalidate();
    }

    @Override
    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    /**
     * SINGLE_DEFAULT_UNCHECKED drops the initial selection of today if nothing was reported
     * yet; SINGLE_DEFAULT_CHECKED selects a day of the page when none is selected.
     */
    @Override
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_UNCHECKED && !initializeReported) {
            selected = null;
        } else if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && selected == null) {
            selected = defaultSelectionForPage();
        }
        invalidate();
    }

    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        maybeReportInitialize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        maybeReportInitialize();
    }

    private void maybeReportInitialize() {
        if (!initializeReported && listener != null && isAttachedToWindow()) {
            initializeReported = true;
            report(DateChangeBehavior.INITIALIZE);
        }
    }

    private void report(DateChangeBehavior behavior) {
        if (listener == null) return;
        LocalDate pivot = pivotDate();
        listener.onCalendarChange(this, pivot.getYear(), pivot.getMonthOfYear(),
                isOnPage(selected) ? selected : null, behavior);
    }

    // ---- paging -----------------------------------------------------------------------------

    private LocalDate defaultSelectionForPage() {
        LocalDate today = LocalDate.now();
        return isOnPage(today) ? today : pageStart;
    }

    private void turnPage(int delta) {
        pageStart = state == CalendarState.WEEK ? pageStart.plusWeeks(delta) : pageStart.plusMonths(delta);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            selected = defaultSelectionForPage();
        }
        requestLayout();
        invalidate();
        report(DateChangeBehavior.PAGE);
    }

    @Override
    public void toLastPager() {
        turnPage(-1);
    }

    @Override
    public void toNextPager() {
        turnPage(1);
    }

    @Override
    public void toToday() {
        LocalDate today = LocalDate.now();
        selected = today;
        showPageOf(today);
        report(DateChangeBehavior.PAGE);
    }

    // ---- layout and drawing -----------------------------------------------------------------

    private int rows() {
        return getCurrPagerDateList().size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantW = getSuggestedMinimumWidth();
        int wantH = (int) Math.ceil(rowHeight * rows()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == CalendarState.MONTH && monthBackground != null) {
            Drawable background = monthBackground.getBackgroundDrawable(pivotDate(), getHeight(), getHeight());
            if (background != null) {
                background.setBounds(0, 0, getWidth(), getHeight());
                background.draw(canvas);
            }
        }
        List<LocalDate> days = getCurrPagerDateList();
        List<LocalDate> selectedList = selected == null
                ? new ArrayList<LocalDate>() : new ArrayList<>(Collections.singletonList(selected));
        LocalDate today = LocalDate.now();
        for (int i = 0; i < days.size(); i++) {
            LocalDate day = days.get(i);
            cellRect(i, days.size() / 7, cell);
            if (painter == null) {
                Paint.FontMetrics fm = fallbackPaint.getFontMetrics();
                fallbackPaint.setAlpha(state == CalendarState.WEEK || isOnPage(day) ? 255 : 100);
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cell.centerX(),
                        cell.centerY() - (fm.ascent + fm.descent) / 2f, fallbackPaint);
            } else if (day.equals(today)) {
                painter.onDrawToday(canvas, cell, day, selectedList);
            } else if (state == CalendarState.WEEK || isOnPage(day)) {
                painter.onDrawCurrentMonthOrWeek(canvas, cell, day, selectedList);
            } else {
                painter.onDrawLastOrNextMonth(canvas, cell, day, selectedList);
            }
        }
    }

    private void cellRect(int index, int rows, RectF out) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float height = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, rows);
        int row = index / 7;
        int column = index % 7;
        out.set(left + column * width, top + row * height,
                left + (column + 1) * width, top + (row + 1) * height);
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    performClick();
                    onDayTapped(event.getX(), event.getY());
                } else if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop * 3) {
                    turnPage(dx < 0 ? 1 : -1);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void onDayTapped(float x, float y) {
        List<LocalDate> days = getCurrPagerDateList();
        int rows = days.size() / 7;
        for (int i = 0; i < days.size(); i++) {
            cellRect(i, rows, cell);
            if (cell.contains(x, y)) {
                LocalDate day = days.get(i);
                selected = day;
                if (state == CalendarState.MONTH && !isOnPage(day)) {
                    showPageOf(day);
                    report(DateChangeBehavior.CLICK_PAGE);
                } else {
                    invalidate();
                    report(DateChangeBehavior.CLICK);
                }
                return;
            }
        }
    }
}
