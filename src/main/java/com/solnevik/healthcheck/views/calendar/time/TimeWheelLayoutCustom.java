/*
 * Shows a two-wheel hour and minute picker on top of the wheel-picker library's BaseWheelLayout.
 * onInit binds the wheels from the inflated layout, and onAttributeSet then reads the mode and
 * labels and installs the formatter. applyRange stores the start, end and default times, and
 * updateHourWheel clamps the selection and fills the hour wheel, then has updateMinuteWheel narrow
 * the minutes at the boundary hours. A user's choice goes through onWheelSelected, which updates
 * the selected fields, rebuilds the minutes and posts the listener callback. Twelve-hour mode
 * changes only how hours are shown and returned, not the values the wheels hold.
 */
package com.solnevik.healthcheck.views.calendar.time;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.solnevik.healthcheck.R;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.Arrays;
import java.util.List;

public class TimeWheelLayoutCustom extends BaseWheelLayout {

    /**
     * Step sizes handed to NumberWheelView.setRange; changing them through setIncrements rebuilds
     * the wheels if a range is already set.
     */
    private int hourIncrement = 1;
    private int minuteIncrement = 1;
    private int secondIncrement = 1;

    private NumberWheelView hourWheel;
    private NumberWheelView minuteWheel;

    /**
     * When true, picking an hour clears the minute and second, so updateMinuteWheel resets the
     * minute to its range start instead of clamping the old one.
     */
    private boolean resetWhenLinkage = true;
    private TimeEntity startValue;
    private TimeEntity endValue;
    private TimeEntity defaultValue;

    /**
     * Null means not chosen, and the update methods then replace it with the start of the current
     * range.
     */
    private Integer selectedHour;
    private Integer selectedMinute;
    private Integer selectedSecond;
    /**
     * Mode -1 hides both wheels, and modes 2 and 3 count as twelve-hour.
     */
    private int timeMode;
    private boolean isAmHour;

    private OnTimeSelectedListener listener;

    public TimeWheelLayoutCustom(Context context) {
        super(context);
    }

    public TimeWheelLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeWheelLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeWheelLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int provideLayoutRes() {
        // The layout must hold NumberWheelViews with the ids hour and minute, because onInit looks
        // them up by those ids.
        return R.layout.wheel_picker_time_custom;
    }

    @Override
    public void onAttributeSet(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Attributes are read by index: 3 is the mode, with 0 as the default, which is not
        // twelve-hour, and 0 to 2 are the labels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TimeWheelLayout);
        setTimeMode(ta.getInt(3, 0));
        String hourLabel = ta.getString(0);
        String minuteLabel = ta.getString(1);
        String secondLabel = ta.getString(2);
        ta.recycle();
        applyStyleStrings(hourLabel, minuteLabel, secondLabel);
        // setTimeMode and setTimeFormatter use hourWheel and minuteWheel, so onInit() must have bound
        // both wheels before this runs or they throw NullPointerException.
        setTimeFormatter(new DefaultTimeFormatter(this));
    }

    @Override
    public void onInit(@NonNull Context context) {
        hourWheel = findViewById(R.id.hour);
        minuteWheel = findViewById(R.id.minute);
    }

    @Override
    public List<WheelView> provideWheelViews() {
        // Both list entries are null until onInit has bound the wheels.
        return Arrays.asList(hourWheel, minuteWheel);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A full day from 00:00:00 to 23:59:59, with the current time selected, is filled in only
        // if no range was applied before the view became visible.
        if (visibility == View.VISIBLE && startValue == null && endValue == null) {
            applyRange(TimeEntity.target(0, 0, 0),
                    TimeEntity.target(23, 59, 59),
                    TimeEntity.now());
        }
    }

    // Only enable the other wheel while this one is at rest (state 0)
    @Override
    public void onWheelScrollStateChanged(WheelView view, int position) {
        int id = view.getId();
        if (id == R.id.hour) {
            // Here position is the scroll state, so the minute wheel is locked while the hour
            // wheel is moving and the two can't change at once.
            minuteWheel.setEnabled(position == 0);
        } else if (id == R.id.minute) {
            hourWheel.setEnabled(position == 0);
        } else if (id == R.id.wheel_picker_time_second_wheel) {
            hourWheel.setEnabled(position == 0);
            minuteWheel.setEnabled(position == 0);
        }
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        int id = view.getId();
        if (id == R.id.hour) {
            // The item is the hour value itself, not an index, and the cast expects the wheel to
            // hold Integers.
            selectedHour = (Integer) hourWheel.getItem(position);
            if (resetWhenLinkage) {
                selectedMinute = null;
                selectedSecond = null;
            }
            // The minute range follows the hour: with a range of 08:30 to 17:15, hour 8 gives
            // minutes 30 to 59 and hour 17 gives 0 to 15.
            updateMinuteWheel(selectedHour);
            notifyTimeSelected();
        } else if (id == R.id.minute) {
            selectedMinute = (Integer) minuteWheel.getItem(position);
            if (resetWhenLinkage) {
                selectedSecond = null;
            }
            notifyTimeSelected();
        }
    }

    public final TimeEntity getStartValue() {
        return startValue;
    }

    public final TimeEntity getEndValue() {
        return endValue;
    }

    public final NumberWheelView getHourWheelView() {
        return hourWheel;
    }

    @Deprecated
    public final TextView getMeridiemLabelView() {
        // Always throws, because this layout has no meridiem view.
        throw new UnsupportedOperationException("Use getMeridiemWheelView instead");
    }

    public final NumberWheelView getMinuteWheelView() {
        return minuteWheel;
    }

    public final int getSelectedHour() {
        // The wheel holds a 0 to 23 value, which is mapped for display, so 15 returns 3 in
        // twelve-hour mode.
        int hour = (int) hourWheel.getCurrentItem();
        return toDisplayHour(hour);
    }

    public final int getSelectedMinute() {
        return (int) minuteWheel.getCurrentItem();
    }

    public boolean hasRange() {
        // applyRange sets both fields together, so this becomes true after its first successful
        // call.
        return startValue != null && endValue != null;
    }

    public boolean isTwelveHour() {
        return timeMode == 2 || timeMode == 3;
    }

    public void setTimeRange(TimeEntity startValue, TimeEntity endValue) {
        // A null selection makes applyRange select the start time.
        applyRange(startValue, endValue, null);
    }

    public void setDefaultValue(@NonNull TimeEntity time) {
        // Keeps the current range; if none is set yet, applyRange uses 00:00 to 23:59:59, or 01:00
        // to 12:59:59 in twelve-hour mode.
        applyRange(startValue, endValue, time);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        // A null formatter leaves the wheels' current formatters in place.
        if (formatter == null) {
            return;
        }
        hourWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object o) {
                return formatter.formatHour((Integer) o);
            }
        });
        minuteWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object o) {
                return formatter.formatMinute((Integer) o);
            }
        });
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        // Both wheels are shown first, so leaving mode -1 makes them visible again.
        hourWheel.setVisibility(View.VISIBLE);
        minuteWheel.setVisibility(View.VISIBLE);
        if (timeMode == -1) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
            this.timeMode = timeMode;
            return;
        }
        isTwelveHour();
    }

    public void applyRange(TimeEntity start, TimeEntity end, TimeEntity selected) {
        if (start == null) {
            // The default bounds depend on the mode, so call setTimeMode before relying on them.
            int hour = isTwelveHour() ? 1 : 0;
            start = TimeEntity.target(hour, 0, 0);
        }
        if (end == null) {
            int hour = isTwelveHour() ? 12 : 23;
            end = TimeEntity.target(hour, 59, 59);
        }
        // Times are compared through toTimeInMillis, and an equal start and end is accepted as a
        // single time.
        if (end.toTimeInMillis() < start.toTimeInMillis()) {
            throw new IllegalArgumentException("Ensure the start time is less than the time date");
        }
        startValue = start;
        endValue = end;
        if (selected == null) {
            selected = (startValue);
        }
        defaultValue = (selected);
        // For example, hour 9 gives true and hour 13 gives false.
        isAmHour = selected.getHour() < 12 || selected.getHour() == 24;
        selectedHour = selected.getHour();
        selectedMinute = selected.getMinute();
        selectedSecond = selected.getSecond();
        // updateHourWheel reads startValue, endValue and the selected fields, so they must be
        // assigned before this call.
        updateHourWheel();
    }

    public void setIncrements(int hour, int minute, int second) {
        this.hourIncrement = hour;
        this.minuteIncrement = minute;
        this.secondIncrement = second;
        if (hasRange()) {
            // defaultValue is passed again so the rebuilt wheels keep the same selection while
            // using the new steps.
            applyRange(startValue, endValue, defaultValue);
        }
    }

    /**
     * Has an empty body, so the labels read in onAttributeSet change nothing on screen.
     */
    public void applyStyleStrings(CharSequence hourLabel, CharSequence minuteLabel, CharSequence secondLabel) {
    }

    // Clamps the selected hour into the range and refills the hour wheel
    private void updateHourWheel() {
        // min/max make a reversed hour pair still give an ascending wheel. The result is then
        // clamped to 0 to 23; the formatter shows twelve-hour values.
        int start = Math.min(startValue.getHour(), endValue.getHour());
        int end = Math.max(startValue.getHour(), endValue.getHour());
        int minHour = 0;
        int maxHour = 23;
        start = Math.max(minHour, start);
        end = Math.min(maxHour, end);
        if (selectedHour == null) {
            selectedHour = start;
        } else {
            // For example, with a range of 09:00 to 17:00 a selected hour of 20 is clamped to 17.
            selectedHour = Math.max(selectedHour, start);
            selectedHour = Math.min(selectedHour, end);
        }
        hourWheel.setRange(start, end, hourIncrement);
        hourWheel.setDefaultValue(selectedHour);
        // The minutes are rebuilt after the hour so they match the clamped hour.
        updateMinuteWheel(selectedHour);
    }

    private void updateMinuteWheel(int hour) {
        int start = 0;
        int end = 59;
        // The hour is compared with the raw start and end hours, not the clamped wheel bounds.
        if (hour == startValue.getHour() && hour == endValue.getHour()) {
            start = startValue.getMinute();
            end = endValue.getMinute();
        } else if (hour == startValue.getHour()) {
            start = startValue.getMinute();
        } else if (hour == endValue.getHour()) {
            end = endValue.getMinute();
        }
        if (selectedMinute == null) {
            selectedMinute = start;
        } else {
            // For example, at hour 8 in a range starting at 08:30, an earlier minute of 10 becomes
            // 30.
            selectedMinute = Math.max(selectedMinute, start);
            selectedMinute = Math.min(selectedMinute, end);
        }
        minuteWheel.setRange(start, end, minuteIncrement);
        minuteWheel.setDefaultValue(selectedMinute);
    }

    // Converts 0-23 to 1-12 in twelve-hour mode
    private int toDisplayHour(int hour) {
        if (isTwelveHour()) {
            // Zero becomes 24 and then 12, so midnight shows as 12, and 13 becomes 1.
            if (hour == 0) {
                hour = 24;
            }
            if (hour > 12) {
                hour -= 12;
            }
        }
        return hour;
    }

    private void notifyTimeSelected() {
        if (listener != null) {
            // The callback is posted to the minute wheel's queue and reads the fields when it
            // runs, so it reports their values at that moment.
            minuteWheel.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTimeSelected(selectedHour, selectedMinute);
                }
            });
        }
    }

    public interface OnTimeSelectedListener {

        /**
         * hour is the stored 0 to 23 value, not the twelve-hour display value.
         */
        void onTimeSelected(int hour, int minute);
    }

    public class DefaultTimeFormatter implements TimeFormatter {

        private final TimeWheelLayoutCustom layout;

        public DefaultTimeFormatter(TimeWheelLayoutCustom layout) {
            this.layout = layout;
        }

        @Override
        public String formatMinute(int minute) {
            // Pads single digits with a leading zero, so 5 becomes "05".
            return (minute < 10 ? "0" : "") + minute;
        }

        @Override
        public String formatHour(int hour) {
            // Uses the same mapping as toDisplayHour, so 0 shows as "12" and 15 as "03".
            if (layout.isTwelveHour()) {
                if (hour == 0) {
                    hour = 24;
                }
                if (hour > 12) {
                    hour -= 12;
                }
            }
            return (hour < 10 ? "0" : "") + hour;
        }

        @Override
        public String formatSecond(int second) {
            return (second < 10 ? "0" : "") + second;
        }
    }
}
