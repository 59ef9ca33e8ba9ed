/*
 * Lists one item per month from startMonth, monthCount items in all, each a bold title above a
 * MonthView. On bind, the month gets a MonthData built from the selectable range (every day when
 * it is not valid), the selected dates as day keys, the mode flags, the note labels and the
 * festival provider. The adapter registers itself as each MonthView's day listener. onDayClick
 * updates the selection, refreshes and calls the listener. The setters only store values; refresh
 * must be called for them to show.
 */
package com.solnevik.healthcheck.views.calendar.core;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * One item per month of the date range: a month title above a MonthView. A click on a
 * selectable day selects it (single mode) or sets one end of the range (range mode) and tells the
 * OnCalendarSelectedListener. The setters return the adapter so calls can be chained; refresh
 * redraws.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> implements OnDayClickListener {

    static final class MonthHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final MonthView monthView;

        MonthHolder(@NonNull LinearLayout itemView, @NonNull TextView titleView, @NonNull MonthView monthView) {
            super(itemView);
            this.titleView = titleView;
            this.monthView = monthView;
        }
    }

    private final CalendarTheme theme = new CalendarTheme();
    /**
     * Labels passed to MonthData in range mode; in single mode it gets the note with empty labels
     * below.
     */
    private final MonthData.Note rangeNote = new MonthData.Note("开始", "结束");
    private final MonthData.Note singleNote = new MonthData.Note("", "");

    /**
     * By default the adapter shows one item, the current month.
     */
    private Date startMonth = CalendarUtils.firstDayOfMonth(new Date());
    private int monthCount = 1;
    /**
     * An empty range here makes bind treat every day as selectable.
     */
    private DateRange selectableRange = DateRange.empty();
    private Date selectedStart;
    /**
     * In range mode, a null end with a non-null start means the start is picked and the end is
     * still open.
     */
    private Date selectedEnd;
    private boolean rangeMode = false;
    private boolean singleMode = true;
    private FestivalProvider festivalProvider;
    private OnCalendarSelectedListener listener;

    public CalendarAdapter setRangeMode(boolean rangeMode) {
        this.rangeMode = rangeMode;
        return this;
    }

    public CalendarAdapter setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    /**
     * The months shown, from the month of start to the month of end.
     */
    public CalendarAdapter setDateRange(@NonNull Date start, @NonNull Date end) {
        startMonth = CalendarUtils.firstDayOfMonth(start);
        // An end before the start's month gives 0 or less, which is raised to one month; January
        // to March gives 3.
        monthCount = Math.max(1, CalendarUtils.monthsBetween(start, end));
        return this;
    }

    /**
     * The days that can be picked; the others are drawn disabled.
     */
    public CalendarAdapter setSelectableRange(@NonNull Date start, @NonNull Date end) {
        selectableRange = DateRange.of(CalendarUtils.dayKeyOf(start), CalendarUtils.dayKeyOf(end));
        return this;
    }

    /**
     * A start with a null end is bound as a range of that one day.
     */
    public CalendarAdapter setSelectedRange(@Nullable Date start, @Nullable Date end) {
        selectedStart = start;
        selectedEnd = end;
        return this;
    }

    public CalendarAdapter setFestivalProvider(@Nullable FestivalProvider festivalProvider) {
        this.festivalProvider = festivalProvider;
        return this;
    }

    public CalendarAdapter setOnCalendarSelectedListener(@Nullable OnCalendarSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void refresh() {
        // Every month is rebound, since a selection can span or leave several months.
        notifyDataSetChanged();
    }

    /**
     * The item holding the month of the date; below 0 or past the end when the date is outside
     * the shown months.
     */
    public int positionOf(@NonNull Date date) {
        // monthsBetween counts both months, so subtracting 1 gives a zero-based index; a date in
        // startMonth gives 0.
        return CalendarUtils.monthsBetween(startMonth, date) - 1;
    }

    @Override
    public int getItemCount() {
        return monthCount;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(parent.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(15f);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(theme.dayNormalTextColor());
        int padding = ConvertUtils.dp2px(10f);
        titleView.setPadding(0, padding, 0, padding);
        container.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        MonthView monthView = new MonthView(parent.getContext());
        container.addView(monthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(container, titleView, monthView);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        Date month = CalendarUtils.addMonths(startMonth, position);
        holder.titleView.setText(TimeUtils.date2String(month, "yyyy年MM月"));
        // 0 to Integer.MAX_VALUE covers every day key, so any day can be picked.
        DateRange valid = selectableRange.isValid() ? selectableRange : DateRange.of(0, Integer.MAX_VALUE);
        DateRange select = DateRange.empty();
        if (selectedStart != null) {
            Date end = selectedEnd != null ? selectedEnd : selectedStart;
            select = DateRange.of(CalendarUtils.dayKeyOf(selectedStart), CalendarUtils.dayKeyOf(end));
        }
        MonthData data = MonthData.obtain(month, valid, select, singleMode,
                rangeMode ? rangeNote : singleNote, festivalProvider);
        // Set on every bind, so recycled holders still report to this adapter.
        holder.monthView.setOnDayInMonthClickListener(this);
        holder.monthView.bind(data, theme);
    }

    @Override
    public void onDayClick(@NonNull Date date) {
        // Outside range mode, a click sets both ends to the same day and reports only that day.
        if (!rangeMode) {
            selectedStart = date;
            selectedEnd = date;
            refresh();
            if (listener != null) {
                listener.onDateSelected(date);
            }
            return;
        }
        // Starting from the 10th as the start, a click on the 5th makes the 5th the new start. A
        // later click on the 12th, or on the start day itself, closes the range and calls
        // onRangeSelected. A click after that starts a new range.
        if (selectedStart == null || selectedEnd != null || date.before(selectedStart)) {
            // A new range starts, or the start moves earlier.
            selectedStart = date;
            selectedEnd = null;
            refresh();
            return;
        }
        selectedEnd = date;
        refresh();
        if (listener != null) {
            listener.onRangeSelected(selectedStart, selectedEnd);
        }
    }
}
