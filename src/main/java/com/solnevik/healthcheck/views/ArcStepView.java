/*
 * Draws a gauge arc with a ring of dots and animates a progress arc along it. The constructor
 * reads XML attributes into fields, builds the three paints and, through setValue, starts an
 * animation from progress 0 toward initialValue/maxValue. onSizeChanged later sets the center,
 * radius and arc bounds and builds the sweep-gradient shader, which needs the center. progress is
 * a fraction from 0 to 1, and on each frame the update listener also writes progress times
 * maxValue back into initialValue before invalidating. onDraw paints track, dots, then progress,
 * so the progress arc lies on top.
 */
package com.solnevik.healthcheck.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.solnevik.healthcheck.R;

public class ArcStepView extends View {
    private static final String TAG = ArcStepView.class.getSimpleName();
    private Point center;
    private float radius;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint dotPaint;
    /**
     * Track color, and the progress paint color until a shader is set; replaced by the strokeColor
     * attribute.
     */
    private int strokeColor = 0XffEFEFEF;
    private SweepGradient sweepGradient;
    /**
     * In pixels once read with getDimension; it also widens the arc bounds and insets the dots.
     */
    private float strokeWidth = 20;
    /**
     * Exactly two entries; updateShader fills a positions array of the same length.
     */
    private int[] gradientColors = {Color.parseColor("#BEC5FF"),Color.parseColor("#BEC5FF")};
    /**
     * Canvas angles run clockwise from 3 o'clock: a start of 135 plus a 270 sweep ends at 45,
     * leaving the gap at the bottom.
     */
    private float startAngle = 135.0f;
    private float sweepAngle = 270.0f;
    private RectF arcBounds;
    /**
     * Pixel size onMeasure uses for wrap_content and unspecified specs.
     */
    private int defaultSize = 300;
    private int dotCount = 50;
    private float dotRadius = 2f;
    private int dotColor = 0Xffbec5ff;
    /**
     * The fraction of sweepAngle drawn, from 0 to 1; it is written only through setProgress.
     */
    private float progress;
    /**
     * The constructor always reads animDuration, whose fallback there is 1000, so this 2000 is
     * always replaced.
     */
    private long duration = 2000;
    /**
     * A raw value on the maxValue scale; each animation frame rewrites it as progress times
     * maxValue.
     */
    private float initialValue = 20;
    private float maxValue = 100;
    private ValueAnimator animator;

    public ArcStepView(Context context) {
        this(context, null);
    }

    public ArcStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initState();
    }

    /**
     * These static accessors take the view as a parameter; the animator's update listener uses
     * them.
     */
    public static float getProgress(ArcStepView view) {
        return view.progress;
    }

    public static float setProgress(ArcStepView view, float progress) {
        view.progress = progress;
        return view.progress;
    }

    public static float setInitialValue(ArcStepView view, float initialValue) {
        view.initialValue = initialValue;
        return view.initialValue;
    }

    public static float getMaxValue(ArcStepView view) {
        return view.maxValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawDots(canvas);
        drawProgress(canvas);
    }

    // 绘制渐变的弧
    private void drawProgress(Canvas canvas) {
        canvas.save();
        // progress is a fraction, e.g. 0.4 of a 270 degree sweep draws 108 degrees from
        // startAngle.
        float progressSweepAngle = sweepAngle * progress;
        canvas.drawArc(arcBounds, startAngle, progressSweepAngle, false, progressPaint);
        canvas.restore();
    }

    // 绘制浅色背景弧
    private void drawTrack(Canvas canvas) {
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);
    }

    // 绘制点
    private void drawDots(Canvas canvas) {
        // Dot angles are measured clockwise from 12 o'clock, since x uses sin and y subtracts cos;
        // with 50 dots the step is 7.2 degrees.
        float perI = (float) (2 * Math.PI / dotCount);
        for (int i = 0; i < dotCount; i++) {
            // Skips dots strictly between 135 and 225 degrees, the bottom gap of the default arc.
            // With 50 dots, i = 19 to 31 fall there, so 13 are skipped and 37 drawn. The range is
            // fixed and does not follow startAngle or sweepAngle.
            if (i * perI > (float) (3 * Math.PI / 4) && i * perI < (float) (5 * Math.PI / 4)) {
                continue;
            }
            // Each dot sits strokeWidth/2 + dotRadius inside radius; because dotPaint strokes with
            // width dotRadius*2, each dot covers a disc of radius 2*dotRadius.
            canvas.drawCircle(center.x + (float) Math.sin(i * perI) * (radius - strokeWidth / 2 - dotRadius), center.y - (float) Math.cos(i * perI) * (radius - strokeWidth / 2 - dotRadius), dotRadius, dotPaint);
        }
    }

    private void initState() {
        this.arcBounds = new RectF();
        this.center = new Point();
        this.animator = new ValueAnimator();
        initPaints();
        // Runs during construction, before any size is known; drawing relies on onSizeChanged
        // having filled arcBounds and center.
        setValue(initialValue);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // For any attribute that is not set, its getter below returns the fallback given there.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcStepView);
        //初始值
        initialValue = ta.getFloat(R.styleable.ArcStepView_initialValue, 0f);
        //进度的最大值
        maxValue = ta.getFloat(R.styleable.ArcStepView_maxProgressValue, 100f);
        //进度条的宽度
        strokeWidth = ta.getDimension(R.styleable.ArcStepView_strokeWidth, 20f);
        //进度条的起始角度
        startAngle = ta.getFloat(R.styleable.ArcStepView_startAngle, 135.0f);
        //进度条的扫描角度
        sweepAngle = ta.getFloat(R.styleable.ArcStepView_sweepAngle, 270.0f);
        //刻度数量
        dotCount = ta.getInteger(R.styleable.ArcStepView_dotCount, 50);
        //刻度大小
        dotRadius = ta.getDimension(R.styleable.ArcStepView_dotRadius, dotRadius);
        //刻度颜色
        dotColor = ta.getColor(R.styleable.ArcStepView_dotColor, Color.parseColor("#BEC5FF"));
        //原色道
        strokeColor = ta.getColor(R.styleable.ArcStepView_strokeColor, Color.parseColor("#EFEFEF"));
        //渐变的颜色
        gradientColors[0] = ta.getColor(R.styleable.ArcStepView_gradientEndColor, Color.parseColor("#BEC5FF"));
        gradientColors[1] = ta.getColor(R.styleable.ArcStepView_gradientStartColor, Color.parseColor("#BEC5FF"));
        //动画时间
        duration = ta.getInteger(R.styleable.ArcStepView_animDuration, 1000);
        ta.recycle();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(strokeColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(strokeColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(dotRadius * 2);
        dotPaint.setColor(dotColor);
    }

    /**
     * 测量控件大小:开发者不知道控件大小的情况，使用系统的提供的尺寸
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        // An UNSPECIFIED spec keeps the default.
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY)// 当控件的layout_width/height为精确值或match_parent时
        {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST)// 当控件的layout_width/height为wrap_content时
        {
            // e.g. wrap_content in a 200px parent gives min(300, 200) = 200.
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    //进度条的动画执行
    private void animateProgress(float from, float to, long duration) {
        // Cancels a running animation so that two animators never write progress at once.
        if (this.animator != null) {
            this.animator.cancel();
        }
        // Animates the fraction, not the raw value; from is the current progress, so a new value
        // continues from where the arc stands.
        this.animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress(ArcStepView.this, (Float) animation.getAnimatedValue());
                setInitialValue(ArcStepView.this, getProgress(ArcStepView.this) * getMaxValue(ArcStepView.this));
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super's measurement is replaced right after by setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureDimension(widthMeasureSpec, defaultSize);
        int height = measureDimension(heightMeasureSpec, defaultSize);
        setMeasuredDimension(width, height);
    }

    private void updateShader() {
        float[] gradientPositions = new float[gradientColors.length];
        // The positions are 0 and (startAngle + sweepAngle / 2) / 360, because the length here is
        // 2: (135 + 135) / 360 = 0.75 with the defaults.
        gradientPositions[0] = 0f;
        gradientPositions[1] = (startAngle + (sweepAngle) / gradientColors.length) / 360f;
        sweepGradient = new SweepGradient(center.x, center.y, gradientColors, gradientPositions);
        Matrix gradientMatrix = new Matrix();
        // SweepGradient starts at 3 o'clock; rotating it by startAngle - 10, which is 125 degrees
        // with the defaults, moves that start to just before the arc start.
        gradientMatrix.setRotate(startAngle - 10, center.x, center.y);
        sweepGradient.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(sweepGradient);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the smaller of width and height after padding and twice the stroke width, with
        // strokeWidth cast to int before doubling; e.g. 300x300, no padding, stroke 20 gives 260
        // and a radius of 130.
        float minSize = Math.min(w - getPaddingLeft() - getPaddingRight() - ((int) strokeWidth * 2), h - getPaddingTop() - getPaddingBottom() - ((int) strokeWidth * 2));
        int radius = (int) minSize / 2;
        this.radius = radius;
        this.center.x = w / 2;
        this.center.y = h / 2;

        // The bounds lie radius + strokeWidth/2 from the center, so the stroke centered on that
        // path has its inner edge at radius; for center 150 and radius 130, left is 10 and right
        // 290.
        arcBounds.left = center.x - radius - strokeWidth / 2;// 左上角x
        arcBounds.top = center.y - radius - strokeWidth / 2;// 左上角y
        arcBounds.right = center.x + radius + strokeWidth / 2;// 右下角x
        arcBounds.bottom = center.y + radius + strokeWidth / 2;// 右下角y
        // Rebuilt here because the gradient is centered on the new center.
        updateShader();
        Log.d(TAG, "onSizeChanged: " + "控件大小 = (" + w + ", " + h + ")" + "圆心坐标 = "
                + center.toString() + ";"
                + "圆半径 = " + this.radius + ";"
                + "圆的外接矩形 = " + arcBounds.toString());
    }

    /**
     * Neither animates nor redraws; it affects the next setValue and the listener's write-back.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Clamps only from above, then animates from the current fraction to value / maxValue over
     * duration: with maxValue 100, a value of 150 gives 1.0 and 40 gives 0.4. Values below zero
     * pass through unchanged.
     */
    public void setValue(float value) {
        float validValue = value;
        if (value > maxValue) {
            validValue = maxValue;
        }
        float initValue = this.progress;
        animateProgress(initValue, validValue / maxValue, duration);
    }
}
