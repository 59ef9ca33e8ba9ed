/*
 * Renders one calendar day as a vertical stack: a fixed 34dp square bold number and a smaller
 * description line that is hidden while empty. bind stores a DayCell and recycles the one bound
 * before it. It then colours the two texts from the cell's value and description statuses. Last,
 * applyStatus overrides colours, backgrounds, text and enabled state from the cell's overall
 * status. As MonthView assigns them, status 1 is a disabled day, 2 to 5 are selection states, and
 * 0 and 6 are ordinary days.
 */
package com.solnevik.healthcheck.views.calendar.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ResourceUtils;
public final class DayView extends LinearLayout {
    private TextView valueView, descView;

    /**
     * Cell currently shown; kept so it can be recycled on the next bind and read back by click
     * handlers through getValue.
     */
    private DayCell cell;

    public DayView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 设置尺寸为自适应
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 3dp converted to pixels and truncated, e.g. density 2.75 gives 8.25, so 8 pixels on each
        // side.
        int p = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);

        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setTextSize(15f);
        valueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        addView(valueView, new ViewGroup.LayoutParams(ConvertUtils.dp2px(34.0F), ConvertUtils.dp2px(34.0F)));

        descView = new TextView(context);
        descView.setGravity(Gravity.CENTER);
        descView.setTextSize(12f);
        // Hidden until bind finds a non-empty description or note.
        descView.setVisibility(GONE);

        addView(descView, new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * Runs after the text colours are set, so for statuses 1 and 3 to 5 its colours win over those
     * from applyTextColor. Statuses 3 to 5 also replace the description with the cell's note and
     * swap the number's background for the theme's selection drawable. Any status not listed here
     * changes nothing.
     */
    private void applyStatus(DayCell cell, CalendarTheme theme) {

        switch (cell.status()) {
            case 0:
            case 6:
                // 正常日期背景色
                setBackgroundColor(theme.dayNormalBackgroundColor());
                setEnabled(true);
                valueView.setBackgroundColor(theme.dayNormalBackgroundColor());
                break;
            case 3:
            case 4:
            case 5:
                valueView.setTextColor(theme.daySelectTextColor());
                descView.setTextColor(theme.daySelectTextColor());
                descView.setText(cell.note());
                valueView.setBackground(ResourceUtils.getDrawable(theme.getTextSelectBackgroundDrawable()));
                setBackgroundColor(theme.daySelectBackgroundColor());
                break;
            case 2: {
                // 固定的选中范围内日期背景色
                setBackgroundColor(ColorUtils.setAlphaComponent(theme.daySelectBackgroundColor(), 200));
                valueView.setBackgroundColor(theme.dayNormalBackgroundColor());
                setEnabled(true);
                break;
            }
            case 1:
                // 无效的日期背景色
                valueView.setTextColor(theme.dayInvalidTextColor());
                setBackgroundColor(theme.dayInvalidBackgroundColor());
                valueView.setBackgroundColor(theme.dayNormalBackgroundColor());
                setEnabled(false);
                break;
        }
    }

    /**
     * Maps a per-text status to a theme colour: 6 uses the stress colour, and any of 2 to 5 uses
     * the selection colour; values not listed leave the colour as it was.
     */
    private void applyTextColor(TextView view, int type, CalendarTheme theme) {
        switch (type) {
            case 0:
                view.setTextColor(theme.dayNormalTextColor());
                break;
            case 1:
                view.setTextColor(theme.dayInvalidTextColor());
                break;
            case 6:
                view.setTextColor(theme.dayStressTextColor());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                view.setTextColor(theme.daySelectTextColor());
                break;
        }
    }

    public void bind(DayCell cell, CalendarTheme theme) {
        // 先回收老的值
        if (getValue() != null) {
            getValue().recycle();
        }
        this.cell = cell;
        // 绑定值
        valueView.setText(cell.value());
        applyTextColor(valueView, cell.valueStatus(), theme);
        descView.setText(cell.desc());
        applyTextColor(descView, cell.descStatus(), theme);
        applyStatus(cell, theme);
        // Checked last because applyStatus may have replaced the description with a note.
        descView.setVisibility(TextUtils.isEmpty(descView.getText()) ? GONE : VISIBLE);
    }

    public DayCell getValue() {
        return cell;
    }

    public DayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
