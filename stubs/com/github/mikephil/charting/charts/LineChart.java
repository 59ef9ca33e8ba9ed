/*
 * Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart v3.1.0, which no
 * registry serves).
 *
 * What it does: a plain View that holds its LineData, an x axis, a left and a right y axis, a
 * description and a legend, and in onDraw paints the grid background, grid lines, axis lines,
 * limit lines, axis labels (through each axis's ValueFormatter) and every data set as a
 * polyline with circles at the points and, if asked, the printed values. animateX reveals the
 * lines from left to right. Touch, drag, scale and highlight settings are only stored: the
 * stand-in has no gestures. The description and legend are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description and legend are only held here; onDraw never reads them. The library's chart
     * draws the description text and the legend.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();

    /**
     * These touch, drag, scale, pinch and highlight settings are only stored, and nothing in this
     * stub reads them. The library's chart uses them to turn its touch gestures on or off, but
     * this stub has no touch handling at all.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean highlightPerDragEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    private float phaseX = 1f;
    private ValueAnimator animator;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    // ---- data -------------------------------------------------------------------------------

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Re-reads the data's ranges and redraws; call after changing entries in place. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Draws the lines growing from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    // ---- components -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    // ---- settings ---------------------------------------------------------------------------

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Kept in [0, 0.999]. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
        invalidate();
    }

    // ---- drawing ----------------------------------------------------------------------------

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private void calculateAxes() {
        float xMin = 0f, xMax = 0f;
        float lMin = 0f, lMax = 0f, rMin = 0f, rMax = 0f;
        if (data != null && data.getXMin() <= data.getXMax()) {
            xMin = data.getXMin();
            xMax = data.getXMax();
        }
        if (data != null && data.getYMin(YAxis.AxisDependency.LEFT) <= data.getYMax(YAxis.AxisDependency.LEFT)) {
            lMin = data.getYMin(YAxis.AxisDependency.LEFT);
            lMax = data.getYMax(YAxis.AxisDependency.LEFT);
        }
        if (data != null && data.getYMin(YAxis.AxisDependency.RIGHT) <= data.getYMax(YAxis.AxisDependency.RIGHT)) {
            rMin = data.getYMin(YAxis.AxisDependency.RIGHT);
            rMax = data.getYMax(YAxis.AxisDependency.RIGHT);
        } else {
            rMin = lMin;
            rMax = lMax;
        }
        xAxis.calculate(xMin, xMax);
        // The y ranges come straight from the data's extremes. The library's YAxis pads the top
        // and bottom of the range by a percentage (10 each by default), so here the lowest and
        // highest points sit on the plot's edges.
        axisLeft.calculate(lMin, lMax);
        axisRight.calculate(rMin, rMax);
    }

    private float px(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return content.left + (x - xAxis.getAxisMinimum()) / range * content.width();
    }

    private float py(YAxis axis, float y) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (y - axis.getAxisMinimum()) / range * content.height();
    }

    private float labelWidth(AxisBase axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float w = 0f;
        for (Float v : axis.getLabelValues()) {
            w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateAxes();

        float offset = dp(10f);
        float left = getPaddingLeft() + offset;
        float right = getWidth() - getPaddingRight() - offset;
        float top = getPaddingTop() + offset;
        float bottom = getHeight() - getPaddingBottom() - offset;
        if (axisLeft.isEnabled()) left += labelWidth(axisLeft) + dp(5f);
        if (axisRight.isEnabled()) right -= labelWidth(axisRight) + dp(5f);
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float h = textPaint.getFontSpacing();
            float w = labelWidth(xAxis);
            double a = Math.toRadians(xAxis.getLabelRotationAngle());
            float needed = (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a))) + dp(5f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= needed;
            else top += needed;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        content.set(left, top, right, bottom);

        if (drawGridBackground) {
            fillPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, fillPaint);
        }

        drawGrid(canvas);
        // Limit lines are drawn before the data, so the lines cover them. By default the library
        // draws limit lines after the data, unless they are set to be drawn behind it.
        drawLimitLines(canvas);
        drawData(canvas);
        drawAxisLinesAndLabels(canvas);
    }

    private void drawGrid(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            applyLine(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashPathEffect());
            for (Float v : xAxis.getLabelValues()) {
                float x = px(v);
                path.reset();
                path.moveTo(x, content.top);
                path.lineTo(x, content.bottom);
                canvas.drawPath(path, linePaint);
            }
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            applyLine(axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            for (Float v : axis.getLabelValues()) {
                float y = py(axis, v);
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, linePaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (LimitLine line : xAxis.getLimitLines()) {
            if (!xAxis.isEnabled()) break;
            float x = px(line.getLimit());
            if (x < content.left - 1 || x > content.right + 1) continue;
            applyLine(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
            path.reset();
            path.moveTo(x, content.top);
            path.lineTo(x, content.bottom);
            canvas.drawPath(path, linePaint);
            if (!line.getLabel().isEmpty()) {
                textPaint.setColor(line.getLineColor());
                textPaint.setTextSize(dp(xAxis.getTextSize()));
                canvas.drawText(line.getLabel(), x + dp(2f), content.top + textPaint.getTextSize(), textPaint);
            }
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) continue;
            for (LimitLine line : axis.getLimitLines()) {
                float y = py(axis, line.getLimit());
                if (y < content.top - 1 || y > content.bottom + 1) continue;
                applyLine(line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, linePaint);
                if (!line.getLabel().isEmpty()) {
                    textPaint.setColor(line.getLineColor());
                    textPaint.setTextSize(dp(axis.getTextSize()));
                    canvas.drawText(line.getLabel(), content.left + dp(2f), y - dp(2f), textPaint);
                }
            }
        }
    }

    private void drawData(Canvas canvas) {
        if (data == null) return;
        canvas.save();
        canvas.clipRect(content.left - dp(8f), content.top - dp(8f),
                content.left + (content.width() + dp(8f)) * phaseX, content.bottom + dp(8f));
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) continue;
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;

            // Every set is drawn as straight segments between the points, with no filled area. The
            // library follows the set's line mode (stepped or cubic) and its fill settings.
            applyLine(set.getColor(), set.getLineWidth(), null);
            path.reset();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                float y = py(axis, e.getY());
                if (j == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, linePaint);

            // Circles are always drawn at every point. The library draws them only when the set
            // has circles turned on.
            float radius = dp(set.getCircleRadius());
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = px(e.getX());
                float y = py(axis, e.getY());
                fillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, fillPaint);
                // The hole is always white and half the circle radius. The library uses the set's
                // own hole color and hole radius.
                if (set.isDrawCircleHoleEnabled()) {
                    fillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, fillPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(data.getValueTextColor());
                    textPaint.setTextSize(dp(data.getValueTextSize()));
                    // The printed values go through the y axis's ValueFormatter. The library
                    // formats them with the data set's own value formatter.
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY()),
                            x, y - radius - dp(3f), textPaint);
                }
            }
        }
        canvas.restore();
    }

    private void drawAxisLinesAndLabels(Canvas canvas) {
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = bottom ? content.bottom : content.top;
            if (xAxis.isDrawAxisLineEnabled()) {
                applyLine(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), null);
                canvas.drawLine(content.left, axisY, content.right, axisY, linePaint);
            }
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            float angle = xAxis.getLabelRotationAngle();
            textPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER
                    : (angle < 0) == bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float gap = dp(5f);
            for (Float v : xAxis.getLabelValues()) {
                String text = xAxis.getValueFormatter().getFormattedValue(v);
                if (text == null || text.isEmpty()) continue;
                float x = px(v);
                float y = bottom ? axisY + gap + textPaint.getTextSize() : axisY - gap;
                if (angle == 0f) {
                    canvas.drawText(text, x, y, textPaint);
                } else {
                    float pivotY = bottom ? axisY + gap : axisY - gap;
                    canvas.save();
                    canvas.rotate(angle, x, pivotY);
                    canvas.drawText(text, x, pivotY + textPaint.getTextSize() / 2f, textPaint);
                    canvas.restore();
                }
            }
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) continue;
            boolean leftSide = axis == axisLeft;
            float axisX = leftSide ? content.left : content.right;
            if (axis.isDrawAxisLineEnabled()) {
                applyLine(axis.getAxisLineColor(), axis.getAxisLineWidth(), null);
                canvas.drawLine(axisX, content.top, axisX, content.bottom, linePaint);
            }
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float gap = dp(5f);
            List<Float> values = axis.getLabelValues();
            for (Float v : values) {
                String text = axis.getValueFormatter().getFormattedValue(v);
                if (text == null || text.isEmpty()) continue;
                float y = py(axis, v) + textPaint.getTextSize() / 3f;
                canvas.drawText(text, leftSide ? axisX - gap : axisX + gap, y, textPaint);
            }
        }
    }

    private void applyLine(int color, float widthDp, android.graphics.PathEffect effect) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(widthDp));
        linePaint.setPathEffect(effect);
    }
}
