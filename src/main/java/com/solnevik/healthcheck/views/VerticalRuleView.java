/*
 * A vertical ruler picker. Values are scaled by ten into integer numbers, ticks are drawn every
 * numberStep numbers and gradationSpacing pixels apart, and currentDistance holds how far the
 * scale has scrolled from minValue. Drags change currentDistance directly, while flings and
 * setCurrentValue hand it to a Scroller that computeScroll drains frame by frame. Each path then
 * goes through updateValue or scrollToNearestGradation, which derive currentNumber and
 * currentValue, notify the listener and redraw. indicatorY and overScrollLength depend on the
 * height measured in onMeasure.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.solnevik.healthcheck.R;

public class VerticalRuleView extends View {
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#f5f8f5");
    public static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#48b975");

    // 属性:背景颜色
    private int backgroundColor;
    // 属性:刻度线的线条颜色
    private int lineColor;
    // 属性:刻度线的线条粗细程度
    private float lineWidth;
    // 属性:长刻度线的长度
    private float longLineLength;
    // 属性:短刻度线的长度
    private float shortLineLength;
    // 属性:长刻度线的线条粗细程度
    private float longLineWidth;
    // 属性:文字颜色
    private int textColor;
    // 属性:文字大小
    private float textSize;
    // 属性:选择标记线的颜色
    private int indicatorColor;
    // 属性:选择标记线的粗细程度
    private float indicatorWidth;
    // 属性:选择标记线的长度
    private float indicatorLength;
    // 属性:可选的最小值
    private float minValue;
    // 属性:可选的最大值
    private float maxValue;
    // 属性:当前选的值
    private float currentValue;
    // 属性:刻度线间的间隔
    private float gradationSpacing;
    // 属性:步长(最小刻度代表的值)
    private float step;
    // 属性:每隔几个刻度就画一条长刻度线(假如说每隔10个刻度就画一条长刻度线，那么这里的值就是10)
    private int ticksPerUnit;

    // 属性:文本与长刻度线间的距离(单位:像素)
    private float textMargin;

    // 标记线的起始坐标
    private int indicatorY;
    // 最小值对应的编号
    private int minNumber;
    // 最大值对应的编号
    private int maxNumber;
    // 当前值对应的编号
    private int currentNumber;
    // 编号比例
    //   * 这里简单介绍下编号的概念:
    //   * 比如 minValue = 0.1,  maxValue = 1.0
    //   * 那么最小值便为1，而最大值就变成了10，其中每个变成整数的值我们都叫它“编号”
    private int numberStep;
    // 当前值的位置相对于初始位置滚动的距离
    private float currentDistance;
    // 最大值的位置相对于初始位置滚动的距离
    private float maxDistance;

    // 滚动的区域的宽度
    private int measuredWidth;
    // 滚动的区域的高度
    private int measuredHeight;

    private Paint linePaint;
    private TextPaint textPaint;

    // 可视高度内的编号跨度
    private int overScrollLength;

    private Scroller scroller;

    // 上次触摸的坐标
    private int lastX;
    private int lastY;

    // 第一次点击时的坐标
    private int touchDownY;

    // 是否正在滚动
    private boolean isDragging;

    // 滚动时速度追踪
    private VelocityTracker velocityTracker;

    /**
     * Screen coordinates of the previous event seen by dispatchTouchEvent, kept apart from the
     * view-local lastX and lastY used by onTouchEvent.
     */
    public int lastRawX = -1;
    public int lastRawY = -1;

    // 滚动时可触发事件的最小距离（大于该值才触发滚动，否则当作点击事件处理）
    private final int touchSlop;

    // 允许产生Fling(抛)事件的最小速度
    private final int minFlingVelocity;

    // 允许产生Fling(抛)事件的最大速度
    private final int maxFlingVelocity;

    // 值改变监听器
    private OnValueChangedListener valueChangedListener;

    // 值改变监听器
    public interface OnValueChangedListener {
        /**
         * 当前值改变
         *
         * @param value 当前值
         */
        void onValueChanged(float value);
    }


    public VerticalRuleView(Context context) {
        this(context, null);
    }

    public VerticalRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read first because computeScale turns them into numbers and
        // distances. measuredHeight is still 0 here, so overScrollLength is left for onMeasure.
        initAttrs(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        //touchSlop是系统所能识别的最小滑动距离
        touchSlop = configuration.getScaledTouchSlop();
        //速度单位为 像素/秒
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();

        computeScale();

        initPaint(context);
    }

    /**
     * @param isWidth true 表示测量宽度,false 表示测量高度
     */
    private int measureSize(boolean isWidth, int measureSpec) {
        // Only a height under AT_MOST is capped, at 80dp; every other case takes the spec size as
        // given.
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // atMost: The child can be as large as it wants up to the specified size.
        if (mode == MeasureSpec.AT_MOST && !isWidth) {
            // 高度为 AT_MOST 时,最大不超过 80dp
            result = Math.min(size, dpToPx(80));
        } else {
            // exactly: The parent has determined an exact size for the child.
            // The child is going to be given those bounds regardless of how big it wants to be.
            result = size;
        }

        logDebug("isWidth=%b, mode=%d, size=%d, realSize=%d", isWidth, mode, size, result);

        return result;
    }

    /**
     * 更新值
     */
    private void updateValue() {
        // 将当前距离设置在合理范围内,防止滚动到超出可滚动范围
        currentDistance = Math.min(Math.max(currentDistance, 0), maxDistance);

        // 计算出所在位置的对应编码
        currentNumber = (minNumber + (int) (currentDistance / gradationSpacing) * numberStep);

        // 编号除以 10 还原为值
        currentValue = currentNumber / 10f;

        // Floors to a tick: with spacing 30 and numberStep 1, a distance of 15045 covers 501
        // numbers and gives 50.1. Values between ticks last until scrollToNearestGradation rounds
        // them.
        logDebug("calculateValue: mCurrentDistance=%f, mCurrentNumber=%d, currentValue=%f",
                currentDistance, currentNumber, currentValue);

        // Fires on every drag move and scroller frame, so the listener sees intermediate values
        // before the final snap.
        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(currentValue);
        }

        invalidate();
    }

    /**
     * 初始化各变量值
     */
    private void computeScale() {
        // 对于float类型,乘以10 变为整型
        minNumber = (int) (minValue * 10);
        maxNumber = (int) (maxValue * 10);
        currentNumber = (int) (currentValue * 10);
        // A step that scales below 1 makes numberStep 0, and the integer divisions below then
        // throw ArithmeticException; digits after the first decimal are cut off. With the default
        // attributes (0, 100, 50, 0.1) the numbers are 0, 1000, 500 and 1, and with 30px spacing
        // currentDistance is 15000 and maxDistance 30000.
        numberStep = (int) (step * 10);

        // 初始当前的距离
        currentDistance = ((currentNumber - minNumber) / numberStep) * gradationSpacing;
        // 计算最大值对应的可滚距离
        maxDistance = ((maxNumber - minNumber) / numberStep) * gradationSpacing;

        // 可视高度内的编号跨度
        if (measuredHeight != 0) {
            // The number of numbers spanned by the visible height: 400px at 30px spacing with
            // numberStep 1 gives 13.
            overScrollLength = (int) (measuredHeight / gradationSpacing * numberStep);
        }
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 画出刻度线
     *
     * @param canvas 画布
     */
    private void drawGradation(Canvas canvas) {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);

        // 当前位置
        float y = currentDistance;
        // lines 代表完全处于刻度尺时刻线条数
        int lines = ((int) y - indicatorY) / (int) gradationSpacing;
        // 滚动偏差距离,画出超出尺子的刻度线来
        int startNumber = (lines * numberStep) + minNumber - (numberStep << 1);

        // Example: a height of 400 gives indicatorY 80. With spacing 30, numberStep 1, minNumber 0
        // and currentDistance 15000, lines is (15000 - 80) / 30 = 497 and startNumber is 495, two
        // steps before the first fully visible tick so that partly scrolled ticks still appear.
        if (startNumber < minNumber) {
            startNumber = minNumber;
        }

        // Adds two steps at each end plus the visible span: 495 + 2 + 13 + 2 = 512 in the example,
        // clamped to maxNumber.
        int endNumber = startNumber + (numberStep << 1) + overScrollLength + (numberStep << 1);

        if (endNumber > maxNumber) {
            endNumber = maxNumber;
        }
        // Positions startNumber relative to the indicator: 80 - (15000 - 495 * 30) = -70. Five
        // steps of 30 later, the tick for 500 lands at 80, on the indicator line, and ticks
        // continue downward with rising numbers.
        y = indicatorY - (y - ((startNumber - minNumber) / numberStep) * gradationSpacing);

        // Long ticks fall on numbers divisible by this span, counted from zero rather than from
        // minNumber. With the defaults that is every 10 numbers, which is each whole value.
        int tickSpacing = numberStep * ticksPerUnit;

        logDebug("drawGradation: startNum=%d, rightNum=%d, perUnitCount=%d", startNumber, endNumber, tickSpacing);

        // 从上到下开始画刻度线
        for (; startNumber <= endNumber; startNumber += numberStep) {

            logDebug("drawGradation: startNum=%d", startNumber);

            // 画刻度线
            if (startNumber % tickSpacing == 0) {
                // 画长刻度线
                final float value = startNumber / 10f;
                linePaint.setStrokeWidth(longLineWidth);
                canvas.drawLine(measuredWidth - longLineLength, y, measuredWidth, y, linePaint);

                // 画文本
                if (currentValue <= value + 4 && value - 4 <= currentValue) {
                    // Labels are drawn only for long ticks within 4 value units of currentValue.
                    String text = Float.toString(value);
                    logDebug("drawGradation: text=%s", text);

                    // 当最后一位小数为0时,只取整数部分
                    if (text.endsWith(".0")) {
                        text = text.substring(0, text.length() - 2);
                    }
                    textPaint.setTextSize(textSize);
                    textPaint.setColor(textColor);
                    Paint.FontMetrics fm = textPaint.getFontMetrics();

                    float textWidth = textPaint.measureText(text);
                    float textHeight = (fm.descent - fm.ascent);

                    // Right-aligns the label to the left of the long tick, leaving textMargin plus
                    // one extra textSize as a gap, and shifts the baseline down by half the font
                    // height so the text sits around the tick.
                    canvas.drawText(text, measuredWidth - (longLineLength) - textWidth + (-textMargin) - (textSize), y + (textHeight / 2), textPaint);
                }
            } else {
                // 画短刻度线
                linePaint.setStrokeWidth(lineWidth);
                canvas.drawLine(measuredWidth - shortLineLength, y, measuredWidth, y, linePaint);
            }
            y += gradationSpacing;
        }
    }

    /**
     * 画出水平指针
     *
     * @param canvas 画布
     */
    private void drawIndicator(Canvas canvas) {
        linePaint.setColor(indicatorColor);
        linePaint.setStrokeWidth(indicatorWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(measuredWidth - indicatorLength, indicatorY, measuredWidth, indicatorY, linePaint);
        // Restores the flat cap because drawGradation reuses this paint and never sets a cap
        // itself.
        linePaint.setStrokeCap(Paint.Cap.BUTT);
    }

    private void initPaint(Context context) {
        /***
         * 先根据属性设置部分参数
         */
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // 创建滚动器
        scroller = new Scroller(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by position within R.styleable.RuleView, so each index must match
        // that styleable's order. Missing attributes fall back to the defaults shown, and some
        // defaults come from values read earlier, such as the long line length from
        // shortLineLength.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RuleView);
        backgroundColor = array.getColor(12, DEFAULT_BACKGROUND_COLOR);
        lineColor = array.getColor(13, Color.LTGRAY);
        lineWidth = array.getDimension(11, dpToPx(1f));
        shortLineLength = array.getDimension(10, dpToPx(16f));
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

    private void logDebug(String format, Object... args) {
        // String.format runs on every call, even when debug output is filtered, and drawGradation
        // calls this once per tick on each frame.
        Log.d("GradationView", String.format("jdoe@" + format, args));
    }


    /**
     * 滚动到最新的刻度
     */
    private void scrollToNearestGradation() {
        // 四舍五入,最接近的刻度编号
        currentNumber = minNumber + (Math.round(currentDistance / gradationSpacing) * numberStep);

        // 将 mCurrentNumber 的范围控制在 [minNumber, maxNumber]
        currentNumber = Math.min(Math.max(currentNumber, minNumber), maxNumber);

        // 计算目标 mCurrentDistance
        currentDistance = ((currentNumber - minNumber) / numberStep) * gradationSpacing;

        // 更新当前值
        currentValue = currentNumber / 10f;

        // Unlike updateValue, this rounds: a distance of 15045 at spacing 30 is 501.5 ticks, which
        // rounds to 502 and gives 50.2, and currentDistance snaps to 15060. The number is clamped
        // before the distance is rebuilt, so the distance stays within [0, maxDistance].
        logDebug("scrollToGradation: mCurrentDistance=%f, mCurrentNumber=%d, currentValue=%f", currentDistance, currentNumber, currentValue);

        if (valueChangedListener != null) {
            valueChangedListener.onValueChanged(currentValue);
        }

        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing, and the invalidate in updateValue schedules another frame, so a
        // fling or startScroll advances one step per frame. Once the scroller reaches its final Y,
        // the value snaps to the nearest tick.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrY() != scroller.getFinalY()) {
                currentDistance = scroller.getCurrY();
                updateValue();
            } else {
                scrollToNearestGradation();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断滑动的方向是水平的还是垂直的,垂直时不允许父容器拦截
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = 0;
                x += Math.abs(rawX - lastRawX);
                int y = 0;
                y += Math.abs(rawY - lastRawY);
                // Compares only this step's movement: a step that is more horizontal than vertical
                // lets the parent intercept, while vertical steps keep it blocked.
                if (y < x) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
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

    /**
     * @param widthMeasureSpec  宽度测量参数
     * @param heightMeasureSpec 高度测量参数
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = measureSize(true, widthMeasureSpec);
        measuredHeight = measureSize(false, heightMeasureSpec);
        indicatorY = measuredHeight / 5;
        // Fills this in only if computeScale had no height to use. A later size change keeps the
        // old span until setRange recomputes it.
        if (overScrollLength == 0) {
            overScrollLength = (int) (measuredHeight / gradationSpacing * numberStep);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        logDebug("onTouchEvent: action=%d", action);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or programmatic scroll where it is, and nothing
                // snaps until the finger lifts.
                scroller.forceFinished(true);
                touchDownY = curY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is set at the end of each call, so offsetY is the movement since the
                // previous event.
                int offsetY = curY - lastY;
                if (!isDragging) {
                    int offsetX = curX - lastX;
                    // Dragging starts only when this step is at least as vertical as it is
                    // horizontal and the finger has moved touchSlop from its down point. Until
                    // then, moves change nothing.
                    if (Math.abs(offsetY) >= Math.abs(offsetX) && Math.abs(curY - touchDownY) >= touchSlop) {
                        // 竖直方向且滑动距离大于系统能识别的最小距离
                        isDragging = true;
                        // Moving the finger up gives a negative offset, which raises
                        // currentDistance, so the scale slides up and the value grows.
                        currentDistance -= offsetY;
                        updateValue();
                    }
                } else {
                    currentDistance -= offsetY;
                    updateValue();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 计算速度 参数为: units，maxVelocity 单位为像素/秒
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();

                // Slower releases, taps included, just snap to the nearest tick.
                if (Math.abs(velocity) >= minFlingVelocity) {
                    // 是抛
                    scroller.fling(0, (int) currentDistance, 0, -velocity, 0, 0, 0, (int) maxDistance);
                    invalidate();
                } else {
                    // 处理点击事件, 刻度定位,让刻度线刻在指示标上
                    scrollToNearestGradation();
                }
                break;
        }

        lastX = curX;
        lastY = curY;

        return true;
    }

    /**
     * 获取当前值
     *
     * @return 当前值
     */
    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * 设置当前值
     */
    public void setCurrentValue(float value) {
        if (value < minValue || value > maxValue) {
            throw new IllegalArgumentException(String.format("The currentValue of %f is out of range: [%f, %f]",
                    value, minValue, maxValue));
        }

        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }

        // 更新当前值
        currentValue = value;
        // getCurrentValue returns the new value only until the first scroll frame; after that it
        // follows the scroll position.
        currentNumber = (int) (currentValue * 10);
        // Integer division floors the target to a tick: with minNumber 0 and numberStep 5, 52.3
        // becomes number 523 and 523 / 5 = 104 ticks, the tick for 52.0.
        float targetDistance = ((currentNumber - minNumber) / numberStep * gradationSpacing);
        float startDistance = currentDistance;

        // 从当前位置滚动到目标位置
        int offsetY = (int) (targetDistance - startDistance);
        int newOffsetY = (int) maxDistance == 0 ? 0 : offsetY * 2000 / (int) maxDistance;
        // The Y scroll covers offsetY, and computeScroll turns each frame into a value. The
        // listener therefore hears intermediate values, followed by a snap at the end.
        scroller.startScroll(0, (int) startDistance, newOffsetY, offsetY);
        postInvalidate();
    }

    /**
     * 获取允许的最大值
     */
    public float getMaxValue() {
        return maxValue;
    }

    /**
     * 获取允许的最小值
     */
    public float getMinValue() {
        return minValue;
    }

    /**
     * 设置取值范围
     *
     * @param minValue     最小值
     * @param maxValue     最大值
     * @param currentValue 当前值
     * @param step         步长,最小单位
     * @param ticksPerUnit 每隔多少个刻度画一条长刻度线(例如:每隔5个刻度画一条长刻度线，那么ticksPerUnit=5)
     */
    public void setRange(float minValue, float maxValue, float currentValue, float step, int ticksPerUnit) {
        // 检查参数
        if (minValue > maxValue || currentValue < minValue || currentValue > maxValue) {
            throw new IllegalArgumentException(String.format("The given values are invalid, check firstly: minValue=%f, maxValue=%f, curValue=%s", minValue, maxValue, currentValue));
        }

        // 停止滚动
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        this.step = step;
        this.ticksPerUnit = ticksPerUnit;

        // Jumps straight to currentValue without animation; overScrollLength is refreshed only if
        // the view has already been measured.
        computeScale();

        if (valueChangedListener != null) {
            // The listener receives the requested value as given, without flooring or snapping it
            // to a tick.
            valueChangedListener.onValueChanged(this.currentValue);
        }

        postInvalidate();
    }


    /**
     * 设置值改变监听器
     *
     * @param listener 值改变监听器
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }
}
