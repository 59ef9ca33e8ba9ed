/*
 * Draws one month as a grid seven day cells wide, with a thin divider under each week row. bind
 * stores the MonthData and theme, derives the first-weekday offset, the day count and today's
 * index, and requests layout; measure and layout do nothing until bind has run. onMeasure sizes
 * every cell to one seventh of the width and to the height of a naturally measured cell. onLayout
 * builds a fresh DayCell for each view, picks its selection status from the valid and selected
 * ranges, then binds and places it, while RowLayouter stacks the dividers between rows. Day clicks
 * are turned back into dates for the registered listener.
 */
package com.solnevik.healthcheck.views.calendar.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Date;

/**
 * Lays out a month as a 7-column grid of day views with a divider under each row. The view
 * measures as empty and nothing is laid out until bind supplies data.
 */
public class MonthView extends ViewGroup {

    /**
     * Places views one per call at x 0, each starting at the given top, using the size the first
     * view was measured to. It must be built after measuring, which is why onLayout replaces the
     * instance made in initViews.
     */
    public static class RowLayouter {
        private final View[] views;
        private int nextIndex = 0;
        private final int cellWidth, cellHeight;

        public RowLayouter(@NonNull View[] views) {
            this.views = views;
            cellWidth = views[0].getMeasuredWidth();
            cellHeight = views[0].getMeasuredHeight();
        }

        /**
         * Lays out the next view with its top at the given y and returns its bottom, where the
         * next row starts; once all views are used it returns top unchanged.
         */
        public int layoutRow(int top) {
            if (nextIndex >= views.length) {
                return top;
            }
            int bottom = top + cellHeight;
            views[nextIndex].layout(0, top, cellWidth, bottom);
            nextIndex += 1;
            return bottom;
        }
    }

    private MonthData monthData;
    private CalendarTheme theme = new CalendarTheme();
    private final DayView[] dayViews;
    private final View[] dividers;
    private RowLayouter rowLayout;
    /**
     * todayIndex starts at -1, which matches no day index; dayWidth and dayHeight are set by
     * onMeasure and read by onLayout.
     */
    private int todayIndex = -1, firstWeekdayOffset = 0, daysInMonth = 0, dayWidth = 0, dayHeight = 0, dividerHeight;
    private OnDayClickListener dayClickListener;

    public MonthView(Context context) {
        super(context);
		// The arrays are allocated before initViews because it fills them; every constructor
		// repeats this.
		dayViews = new DayView[MonthData.MAX_DAYS_OF_MONTH];
		dividers = new View[MonthData.MAX_HORIZONTAL_LINES];
        initViews(context);
    }

    /**
     * 返回月份数据
     */
    public MonthData getValue() {
        return monthData;
    }

    private void initViews(Context context) {
        for (int idx = 0; idx < dayViews.length; idx++) {
            dayViews[idx] = new DayView(context);
            addView(dayViews[idx]);
        }
		// Half a dp truncated to pixels: density 3 gives 1 pixel, while density 1 gives 0, so the
		// dividers then take no space.
		dividerHeight = (int)(0.5f * getResources().getDisplayMetrics().density);
		for (int idx = 0; idx < dividers.length; ++idx) {
            View divider = new View(getContext());
            addView(divider);
            dividers[idx] = divider;
        }
        rowLayout = new RowLayouter(dividers);
    }

    public void bind(@NonNull MonthData monthData, @NonNull CalendarTheme theme) {
        // The previously bound data is recycled, so callers must not keep using it after binding a
        // new month.
        if (this.monthData != null) {
            this.monthData.recycle();
        }
        this.monthData = monthData;
		firstWeekdayOffset = CalendarUtils.firstWeekdayOf(monthData.date());
		daysInMonth = CalendarUtils.daysInMonthOf(monthData.date());
		todayIndex = CalendarUtils.todayIndexOf(monthData.date());

		setBackgroundColor(theme.monthBackgroundColor());
		for (View divider : dividers) {
			divider.setBackgroundColor(theme.monthDividerColor());
		}
		this.theme = theme;
        // Measure and layout depend on the values derived above, so a new pass is needed for the
        // grid to change.
        requestLayout();
    }

    /**
     * 返回某个索引下的文字串
     */
    @NonNull
    public String getFestivalText(int index) {
        // Called only after data is bound; a missing provider and a null festival both give an
        // empty string, which DayView shows as no description.
        FestivalProvider festivalProvider = monthData.festivalProvider();
        if (festivalProvider == null) {
            return "";
        }
        Date date = CalendarUtils.dateOfDay(monthData.date(), index);
        String tmp = festivalProvider.getFestival(date);
        return tmp != null ? tmp : "";
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getValue() == null) {
			setMeasuredDimension(0, 0);
			return;
		}

		int width = MeasureSpec.getSize(widthMeasureSpec);

		// 测量一个日期的尺寸
		dayViews[0].measure(widthMeasureSpec, heightMeasureSpec);
		int totalDays = firstWeekdayOffset + daysInMonth;
		// Rows are the ceiling of offset plus days over seven: offset 3 and 31 days gives 34, so 4
		// full rows plus 1 for the remainder, 5 rows.
		int numRows = totalDays / MonthData.WEEK_DAYS + (totalDays % MonthData.WEEK_DAYS == 0 ? 0 : 1) /* padding */;

		// Each row adds one cell height plus one divider height, matching the divider laid under
		// each row.
		setMeasuredDimension(width, (dayViews[0].getMeasuredHeight() * numRows) + (dividerHeight * numRows));

		// Integer division: a width of 1080 gives 154-pixel cells and leaves 2 pixels unused at
		// the right.
		this.dayWidth = width / MonthData.WEEK_DAYS;
		this.dayHeight = dayViews[0].getMeasuredHeight();

		int dayWidthMW = MeasureSpec.makeMeasureSpec(dayWidth, MeasureSpec.EXACTLY);
		int dayHeightMW = MeasureSpec.makeMeasureSpec(dayHeight, MeasureSpec.EXACTLY);

		// 将所有的日期应用上相同的尺寸
		for (DayView dayView : dayViews) {
			dayView.measure(dayWidthMW, dayHeightMW);
		}

		for (View divider : dividers) {
			divider.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dividerHeight, MeasureSpec.EXACTLY));
		}
	}

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getValue() == null) {
            return;
        }
        // Rebuilt on each pass so the divider index restarts at 0 and the cell size matches the
        // latest measure.
        rowLayout = new RowLayouter(dividers);
        int left = 0;
		int top = 0;
		int bottom = dayHeight;
        // 起始索引
		for (int idx = 0; idx < firstWeekdayOffset; ++idx) {
            left += dayWidth;
        }

        DateRange validRange = CalendarUtils.rangeOf(this.monthData.date(), this.monthData.valid());
        DateRange selectRange = null;
        if (this.monthData.select().isValid()) {
            selectRange = CalendarUtils.rangeOf(this.monthData.date(), this.monthData.select());
        }
        // 上一个日期是否为一周的最后一天，即当前日期为一行的第一天
        boolean prevLastWeekDay = false;
        // dayOfWeek is the 1-based column, counting the leading blanks, so a multiple of 7 marks
        // the last column; with offset 3, idx 3 ends the first row.
        for (int idx = 0, dayOfWeek = firstWeekdayOffset + 1; idx < dayViews.length; ++idx, ++dayOfWeek) {
            boolean lastWeekDay = dayOfWeek % MonthData.WEEK_DAYS == 0;
            DayCell cell;
            if (idx < daysInMonth) {
                boolean todayMark = (idx == todayIndex);
                // Today's cell shows the today label instead of a festival, and its description
                // uses the stress colour; the number is stressed when the cell opens or closes a
                // row.
                cell = DayCell.obtain(0, idx, todayMark ? MonthData.STR_TODAY : getFestivalText(idx));
                // 一行的首尾日期使用强调色
                cell.descStatus(todayMark ? 6 : 0)
                        .valueStatus(!prevLastWeekDay && !lastWeekDay ? 0 : 6);
                // 根据可用的区域进行状态切换
                if (validRange.contains(idx)) {
                    // Within the valid range, selected days become start (4 in single mode, else
                    // 3), end (5) or in between (2), while unselected ones keep the status they
                    // were obtained with. If start and end are the same day, the start branch
                    // wins. Days outside the valid range become status 1 and are drawn disabled.
                    if (selectRange != null && selectRange.contains(idx)) {
                        if(idx == selectRange.start()) {
                            if (this.monthData.singleMode()) {
                                cell.status(4).note(this.monthData.note().startNote());
                            } else {
                                cell.status(3).note(this.monthData.note().startNote());
                            }
                        }else if(idx == selectRange.end()){
                            cell.status(5).note(this.monthData.note().endNote());
                        }else{
                            cell.status(2).valueStatus(2).descStatus(2);
                        }
                    }
                } else {
                    cell.status(1).valueStatus(1).descStatus(1);
                }
                // The handler reads the cell, month and listener only when clicked, so it follows
                // later binds and a listener registered after layout.
                dayViews[idx].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(v instanceof DayView)) {
                            return;
                        }
                        if (getDayClickListener(MonthView.this) == null) {
                            return;
                        }
                        try {
                            DayCell cell = ((DayView) v).getValue();
                            // Turns the cell's intValue back into a date within the bound month;
                            // any failure is printed and the click is dropped.
                            Date date = CalendarUtils.dateOfDay(getMonthData(MonthView.this).date(), cell.intValue());
                            getDayClickListener(MonthView.this).onDayClick(date);
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                });
            } else /* padding */ {
                // Cells past the month's last day get an empty cell and no click listener.
                cell = DayCell.obtain(1, -1, "");
                dayViews[idx].setOnClickListener(null);
            }
            dayViews[idx].bind(cell, theme);
            dayViews[idx].layout(left, top, left + dayWidth, bottom);
            if (lastWeekDay) {
				// After the last column, the divider goes directly under the row, and the next row
				// starts below that divider.
				top = rowLayout.layoutRow(top + dayHeight);
                bottom = top + dayHeight;
                left = 0;
            } else {
                left += dayWidth;
            }
            prevLastWeekDay = lastWeekDay;
        }
		// Places one more divider under the row where the loop stopped; RowLayouter ignores the
		// call once every divider is placed.
		rowLayout.layoutRow(top + dayHeight);
    }

	/**
	 * These static accessors let the anonymous click listener read the current month data and
	 * listener at click time.
	 */
	public static MonthData getMonthData(MonthView view) {
		return view.monthData;
	}

	/**
	 * May be set at any time, because clicks look the listener up when they happen.
	 */
	public void setOnDayInMonthClickListener(OnDayClickListener dayClickListener) {
		this.dayClickListener = dayClickListener;
	}

	public static OnDayClickListener getDayClickListener(MonthView view) {
		return view.dayClickListener;
	}

	public MonthView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dayViews = new DayView[MonthData.MAX_DAYS_OF_MONTH];
		dividers = new View[MonthData.MAX_HORIZONTAL_LINES];
		initViews(context);
	}

	public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		dayViews = new DayView[MonthData.MAX_DAYS_OF_MONTH];
		dividers = new View[MonthData.MAX_HORIZONTAL_LINES];
		initViews(context);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public MonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		dayViews = new DayView[MonthData.MAX_DAYS_OF_MONTH];
		dividers = new View[MonthData.MAX_HORIZONTAL_LINES];
		initViews(context);
	}
}
