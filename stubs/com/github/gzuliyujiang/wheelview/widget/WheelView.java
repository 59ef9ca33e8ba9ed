/*
 * Stand-in for com.github.gzuliyujiang.wheelview.widget.WheelView (AndroidPicker 4.1.11, which
 * no registry serves).
 *
 * What it does: a View holding a list of items and one selected position. It draws the visible
 * rows as text (the selected row centered, in the selected size and color, optionally with a
 * curtain behind it, indicator lines around it and smaller text further out when "curved"). A
 * finger drag moves the rows; on release the wheel snaps to the nearest row, and a tap on a
 * row selects that row. The OnWheelChangedListener hears onWheelScrollStateChanged (1 when a
 * drag starts, 0 when it ends), onWheelScrolled during a drag, and onWheelSelected whenever the
 * selection changes through a drag, a tap, setDefaultPosition or setDefaultValue (a call after
 * setData always counts as a change). setData alone puts the selection on the first item
 * without notifying. A disabled wheel ignores touches. There is no fling and no cyclic mode.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private final List<Object> data = new ArrayList<>();
    private int currentPosition = 0;
    private boolean dataChangedSinceNotify = true;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;

    private int visibleItemCount = 5;
    private float textSize;
    private float selectedTextSize;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private boolean indicatorEnabled = true;
    private boolean curtainEnabled = false;
    private boolean curvedEnabled = true;
    private final int indicatorColor = Color.rgb(0xDD, 0xDD, 0xDD);
    private final int curtainColor = Color.argb(0x22, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private float scrollOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- data and selection -----------------------------------------------------------------

    /** Replaces the items; the selection goes to the first item without a callback. */
    public void setData(List<?> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        currentPosition = 0;
        scrollOffset = 0f;
        dataChangedSinceNotify = true;
        requestLayout();
        invalidate();
    }

    /** Replaces the items and then selects the given position as setDefaultPosition does. */
    public void setData(List<?> newData, int defaultPosition) {
        setData(newData);
        setDefaultPosition(defaultPosition);
    }

    /** Selects a position, clamped into the list; does nothing on an empty list. */
    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        select(Math.max(0, Math.min(data.size() - 1, position)));
    }

    /** Selects the first item equal to the value; does nothing when there is none. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            select(index);
        }
    }

    private void select(int position) {
        scrollOffset = 0f;
        boolean changed = position != currentPosition || dataChangedSinceNotify;
        currentPosition = position;
        invalidate();
        if (changed) {
            dataChangedSinceNotify = false;
            if (listener != null) {
                listener.onWheelSelected(this, position);
            }
        }
    }

    /** The item at a position, or null outside the list. */
    public Object getItem(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    /** The selected item, or null when the list is empty. */
    public Object getCurrentItem() {
        return getItem(currentPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    // ---- style ------------------------------------------------------------------------------

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** Size in pixels of the rows other than the selected one. */
    public void setTextSize(float px) {
        this.textSize = px;
        requestLayout();
        invalidate();
    }

    /** Size in pixels of the selected row. */
    public void setSelectedTextSize(float px) {
        this.selectedTextSize = px;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        invalidate();
    }

    /** Lines above and below the selected row. */
    public void setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
        invalidate();
    }

    /** A shaded band behind the selected row. */
    public void setCurtainEnabled(boolean enabled) {
        this.curtainEnabled = enabled;
        invalidate();
    }

    /** Rows further from the center are drawn smaller and fainter. */
    public void setCurvedEnabled(boolean enabled) {
        this.curvedEnabled = enabled;
        invalidate();
    }

    // ---- layout and drawing -----------------------------------------------------------------

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2f;
    }

    private int rowsShown() {
        // An odd count keeps the selected row in the middle.
        return visibleItemCount % 2 == 0 ? visibleItemCount + 1 : visibleItemCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0f;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(formatItem(item)));
        }
        int wantW = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight()
                + (int) (selectedTextSize * 2);
        int wantH = (int) Math.ceil(itemHeight() * rowsShown()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantW, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantH, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float item = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float bandTop = centerY - item / 2f;
        float bandBottom = centerY + item / 2f;

        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(0, bandTop, getWidth(), bandBottom, paint);
        }
        if (indicatorEnabled) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(indicatorColor);
            canvas.drawLine(0, bandTop, getWidth(), bandTop, paint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        int half = rowsShown() / 2 + 1;
        int first = currentPosition + (int) Math.floor(scrollOffset / item) - half;
        int last = currentPosition + (int) Math.ceil(scrollOffset / item) + half;
        for (int pos = Math.max(0, first); pos <= Math.min(data.size() - 1, last); pos++) {
            float y = centerY + (pos - currentPosition) * item - scrollOffset;
            float distance = Math.abs(y - centerY) / item;
            boolean selected = distance < 0.5f;
            float size = selected ? selectedTextSize : textSize;
            int alpha = 255;
            if (curvedEnabled) {
                float factor = Math.max(0.4f, 1f - distance * 0.15f);
                size *= factor;
                alpha = (int) (255 * Math.max(0.3f, 1f - distance * 0.25f));
            }
            paint.setTextSize(size);
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setAlpha(Math.min(alpha, Color.alpha(selected ? selectedTextColor : textColor)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(formatItem(data.get(pos)), centerX, baseline, paint);
        }
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        float item = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, 1);
                    }
                }
                if (dragging) {
                    scrollOffset += lastY - y;
                    lastY = y;
                    float min = -currentPosition * item;
                    float max = (data.size() - 1 - currentPosition) * item;
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                    invalidate();
                    if (listener != null) {
                        listener.onWheelScrolled(this, (int) scrollOffset);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int target;
                if (dragging) {
                    target = currentPosition + Math.round(scrollOffset / item);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float centerY = getPaddingTop()
                            + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = currentPosition + Math.round((event.getY() - centerY) / item);
                    performClick();
                } else {
                    target = currentPosition;
                }
                target = Math.max(0, Math.min(data.size() - 1, target));
                boolean wasDragging = dragging;
                dragging = false;
                scrollOffset = 0f;
                invalidate();
                if (target != currentPosition) {
                    currentPosition = target;
                    dataChangedSinceNotify = false;
                    if (listener != null) {
                        listener.onWheelSelected(this, target);
                    }
                }
                if (wasDragging && listener != null) {
                    listener.onWheelScrollStateChanged(this, 0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
