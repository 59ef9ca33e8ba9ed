/*
 * Draws a horizontal scale whose ticks slide under a fixed centre line, and turns drags, flings
 * and programmatic changes into a picked value. Every position comes from currentDistance, the
 * pixel offset of the current tick from the minimum. updateValue and scrollToNearestGradation turn
 * that offset into currentNumber and currentValue, notify the listener and invalidate; onDraw then
 * lays out the visible ticks around indicatorX. The Scroller drives flings and setCurrentValue
 * animations through computeScroll, which feeds each frame back into currentDistance. computeScale
 * must run again whenever the attributes or setRange change, and overScrollLength needs a measured
 * width.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.solnevik.healthcheck.R;

/**
 * A horizontal ruler picked by dragging or flinging, the twin of VerticalRuleView: same
 * attributes, same value model (numbers of value times ten, one decimal kept), ticks hanging from
 * the top edge and the indicator in the middle.
 */
public class RuleView extends View {
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#f5f8f5");
    public static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#48b975");

    private int backgroundColor;
    private int lineColor;
    private float lineWidth;
    private float longLineLength;
    private float shortLineLength;
    private float longLineWidth;
    private int textColor;
    private float textSize;
    private int indicatorColor;
    private float indicatorWidth;
    private float indicatorLength;
    private float minValue;
    private float maxValue;
    private float currentValue;
    private float gradationSpacing;
    private float step;
    private int ticksPerUnit;
    private float textMargin;

    // 标记线的横坐标
    private int indicatorX;
    /**
     * Set in computeScale by truncating value times ten, so 50.3 gives 503; the tick i places to
     * the right of the minimum carries the number minNumber + i * numberStep.
     */
    private int minNumber;
    private int maxNumber;
    private int currentNumber;
    /**
     * Number span of one tick; the default step of 0.1 gives 1.
     */
    private int numberStep;
    // 当前值的位置相对于最小值滚动的距离
    private float currentDistance;
    /**
     * Offset of the last whole tick. The default range 0 to 100 with step 0.1 has 1000 ticks,
     * which is 10000 px at 10 px spacing.
     */
    private float maxDistance;

    private int measuredWidth;
    private int measuredHeight;

    /**
     * Shared by the ticks and the indicator, so each draw method sets colour and stroke width
     * before drawing.
     */
    private Paint linePaint;
    private TextPaint textPaint;

    // 可视宽度内的编号跨度
    private int overScrollLength;

    private Scroller scroller;

    /**
     * View coordinates of the previous touch event, updated at the end of every onTouchEvent call,
     * so each MOVE applies only its own delta.
     */
    private int lastX;
    private int lastY;
    /**
     * Where the gesture began; the drag starts only once the finger has moved touchSlop away from
     * here.
     */
    private int touchDownX;
    private boolean isDragging;
    private VelocityTracker velocityTracker;

    /**
     * Screen coordinates of the previous event as seen by dispatchTouchEvent, which runs before
     * onTouchEvent.
     */
    public int lastRawX = -1;
    public int lastRawY = -1;

    /**
     * Read once from ViewConfiguration, so the thresholds scale with screen density.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private OnValueChangedListener valueChangedListener;

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run first: computeScale reads minValue, maxValue, currentValue and step,
        // and initPaint reads the sizes and colours it sets.
        initAttrs(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();

        computeScale();
        initPaint(context);
    }

    private int measureSize(boolean isWidth, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Width takes the spec size in every mode. Height takes it only when EXACTLY; under
        // AT_MOST it is capped at 80 dp, otherwise it is 80 dp.
        if (!isWidth && mode != MeasureSpec.EXACTLY) {
            // 高度不确定时,最大不超过 80dp
            return mode == MeasureSpec.AT_MOST ? Math.min(size, dpToPx(80)) : dpToPx(80);
        }
        return size;
    }

    private void updateValue() {
        // The clamp keeps drags and flings inside the range. The cast then floors to whole ticks:
        // 5037 px at 10 px spacing gives 503 ticks, number 503, value 50.3.
        currentDistance = Math.min(Math.max(currentDistance, 0), maxDistance);
        currentNumber = (minNumber + (int) (currentDistance / gradationSpacing) * numberStep);
        currentValue = currentNumber / 10f;
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(currentValue);
        }
        // The invalidate also lets computeScroll run on the next frame, which keeps a running
        // Scroller animation going.
        invalidate();
    }

    private void computeScale() {
        minNumber = (int) (minValue * 10);
        maxNumber = (int) (maxValue * 10);
        currentNumber = (int) (currentValue * 10);
        numberStep = (int) (step * 10);

        // Integer division counts whole ticks before multiplying, so a value between ticks lands
        // on the lower one; with step 0.5 (numberStep 5), 50.3 gives 503 / 5 = 100 ticks.
        currentDistance = ((currentNumber - minNumber) / numberStep) * gradationSpacing;
        maxDistance = ((maxNumber - minNumber) / numberStep) * gradationSpacing;

        if (measuredWidth != 0) {
            // Number span across the full width: 1080 px / 10 px * 1 = 108.
            overScrollLength = (int) (measuredWidth / gradationSpacing * numberStep);
        }
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void drawGradation(Canvas canvas) {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        // 指示线左侧能容纳的编号跨度,向左多画两格
        int startNumber = minNumber
                + ((int) ((currentDistance - indicatorX) / gradationSpacing)) * numberStep - (numberStep << 1);
        // Both ends are clamped to the range, so no ticks appear beyond the minimum or the
        // maximum.
        if (startNumber < minNumber) {
            startNumber = minNumber;
        }
        int endNumber = startNumber + (numberStep << 1) + overScrollLength + (numberStep << 1);
        if (endNumber > maxNumber) {
            endNumber = maxNumber;
        }
        // startNumber 所在的横坐标
        float x = indicatorX - (currentDistance - ((startNumber - minNumber) / numberStep) * gradationSpacing);

        int tickSpacing = numberStep * ticksPerUnit;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        for (; startNumber <= endNumber; startNumber += numberStep) {
            // With the defaults, tickSpacing is 1 * 10, so every whole value gets a long tick and
            // a label; the zero check avoids a modulo by zero when ticksPerUnit is 0.
            if (tickSpacing != 0 && startNumber % tickSpacing == 0) {
                // 长刻度线和它下方的数值
                linePaint.setStrokeWidth(longLineWidth);
                canvas.drawLine(x, 0, x, longLineLength, linePaint);

                String text = Float.toString(startNumber / 10f);
                // Whole values print as 45 rather than 45.0.
                if (text.endsWith(".0")) {
                    text = text.substring(0, text.length() - 2);
                }
                float textWidth = textPaint.measureText(text);
                // ascent is negative, so subtracting it puts the top of the text textMargin below
                // the long tick, centred on x.
                canvas.drawText(text, x - textWidth / 2, longLineLength + textMargin - fm.ascent, textPaint);
            } else {
                linePaint.setStrokeWidth(lineWidth);
                canvas.drawLine(x, 0, x, shortLineLength, linePaint);
            }
            x += gradationSpacing;
        }
    }

    private void drawIndicator(Canvas canvas) {
        linePaint.setColor(indicatorColor);
        linePaint.setStrokeWidth(indicatorWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(indicatorX, 0, indicatorX, indicatorLength, linePaint);
        // The round cap is undone because the next drawGradation reuses this paint.
        linePaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void initPaint(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        scroller = new Scroller(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Same indices as VerticalRuleView: positions in the RuleView styleable array.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RuleView);
        backgroundColor = array.getColor(12, DEFAULT_BACKGROUND_COLOR);
        lineColor = array.getColor(13, Color.LTGRAY);
        lineWidth = array.getDimension(11, dpToPx(1f));
        shortLineLength = array.getDimension(10, dpToPx(16f));
        // The order matters: these defaults use shortLineLength and lineWidth, which are read
        // above.
        longLineLength = array.getDimension(5, shortLineLength * 2);
        longLineWidth = array.getDimension(6, lineWidth * 2);
        textColor = array.getColor(18, Color.BLACK);
        textSize = array.getDimension(19, spToPx(14f));
        indicatorColor = array.getColor(14, DEFAULT_INDICATOR_COLOR);
        indicatorWidth = array.getDimension(17, dpToPx(3f));
        indicatorLength = array.getDimension(4, dpToPx(35f));
        minValue = array.getFloat(8, 0);
        maxValue = array.getFloat(7, 100);
        currentValue = array.getFloat(0, 50);
        step = array.getFloat(3, 0.1f);
        ticksPerUnit = array.getInt(9, 10);
        gradationSpacing = array.getDimension(1, dpToPx(10f));
        textMargin = array.getDimension(2, dpToPx(8f));
        array.recycle();
    }

    private void scrollToNearestGradation() {
        // Rounds to the nearest tick instead of flooring: 5037 px gives 504, value 50.4, and the
        // distance is reset to exactly 5040.
        currentNumber = minNumber + (Math.round(currentDistance / gradationSpacing) * numberStep);
        currentNumber = Math.min(Math.max(currentNumber, minNumber), maxNumber);
        currentDistance = ((currentNumber - minNumber) / numberStep) * gradationSpacing;
        currentValue = currentNumber / 10f;
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(currentValue);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Until the scroller reaches its final X, the offset follows it. On the final frame
            // the value snaps to a tick, since a fling may stop between ticks.
            if (scroller.getCurrX() != scroller.getFinalX()) {
                currentDistance = scroller.getCurrX();
                updateValue();
            } else {
                scrollToNearestGradation();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 水平滑动时不允许父容器拦截,垂直滑动时交给父容器
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Blocks interception from the first event, before the direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = Math.abs(rawX - lastRawX);
                int y = Math.abs(rawY - lastRawY);
                // Hands the gesture back to the parent only when the vertical move since the last
                // event is larger; a tie stays here.
                getParent().requestDisallowInterceptTouchEvent(x >= y);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        drawGradation(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = measureSize(true, widthMeasureSpec);
        measuredHeight = measureSize(false, heightMeasureSpec);
        indicatorX = measuredWidth / 2;
        if (overScrollLength == 0) {
            overScrollLength = (int) (measuredWidth / gradationSpacing * numberStep);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int curX = (int) event.getX();
        int curY = (int) event.getY();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or animation where it is.
                scroller.forceFinished(true);
                touchDownX = curX;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = curX - lastX;
                if (!isDragging) {
                    int offsetY = curY - lastY;
                    // Dragging starts once this event moves at least as far sideways as vertically
                    // and the finger is touchSlop from the down point; from then on every MOVE
                    // applies.
                    if (Math.abs(offsetX) >= Math.abs(offsetY) && Math.abs(curX - touchDownX) >= touchSlop) {
                        isDragging = true;
                        // 手指向右移动,数值变小
                        currentDistance -= offsetX;
                        updateValue();
                    }
                } else {
                    currentDistance -= offsetX;
                    updateValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocity) >= minFlingVelocity) {
                    // The velocity is negated because a finger moving right lowers the offset; the
                    // min and max X keep the fling within 0 to maxDistance, and the invalidate
                    // starts computeScroll.
                    scroller.fling((int) currentDistance, 0, -velocity, 0, 0, (int) maxDistance, 0, 0);
                    invalidate();
                } else {
                    scrollToNearestGradation();
                }
                break;
        }
        lastX = curX;
        lastY = curY;
        // Consuming every event keeps MOVE and UP coming to this view.
        return true;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * Scrolls to the value, which must lie inside [minValue, maxValue].
     */
    public void setCurrentValue(float value) {
        if (value < minValue || value > maxValue) {
            throw new IllegalArgumentException(String.format("The currentValue of %f is out of range: [%f, %f]",
                    value, minValue, maxValue));
        }
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        currentValue = value;
        currentNumber = (int) (currentValue * 10);
        // Computed like computeScale, so the target sits on the lower whole tick.
        float targetDistance = ((currentNumber - minNumber) / numberStep * gradationSpacing);
        float startDistance = currentDistance;
        int offsetX = (int) (targetDistance - startDistance);
        // A scroll across the whole range takes 2000 ms, so 2500 px of a 10000 px range takes 500
        // ms; the max with 1 avoids dividing by zero on an empty range.
        int duration = Math.abs(offsetX) * 2000 / Math.max(1, (int) maxDistance);
        // The listener hears about the change through the computeScroll frames, not from this
        // method.
        scroller.startScroll((int) startDistance, 0, offsetX, 0, duration);
        postInvalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setRange(float minValue, float maxValue, float currentValue, float step, int ticksPerUnit) {
        // Rejects a reversed range or a current value outside it before any state changes.
        if (minValue > maxValue || currentValue < minValue || currentValue > maxValue) {
            throw new IllegalArgumentException(String.format("The given values are invalid, check firstly: minValue=%f, maxValue=%f, curValue=%s", minValue, maxValue, currentValue));
        }
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        this.step = step;
        this.ticksPerUnit = ticksPerUnit;
        // computeScale moves the offset straight to the new value with no animation; the listener
        // gets that value once below.
        computeScale();
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(this.currentValue);
        }
        postInvalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }
}
