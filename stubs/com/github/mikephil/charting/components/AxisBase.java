/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart v3.1.0, which
 * no registry serves).
 *
 * What it does: holds one axis's range (fixed by setAxisMinimum/setAxisMaximum or else taken
 * from the data by calculate()), how many labels it wants, the label formatter, its limit lines
 * and the look of the axis line and grid lines. getLabelValues() gives the positions where labels
 * and grid lines go: multiples of a rounded step (range / label count, one significant digit,
 * at least 1 when granularity is on) that fall inside the range.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private final List<LimitLine> limitLines = new ArrayList<>();
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private int labelCount = 6;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private int gridColor = Color.rgb(204, 204, 204);
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashPathEffect;
    private boolean granularityEnabled = false;
    private final float granularity = 1f;

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /**
     * Sets the range from the data's extremes, except for an end fixed by setAxisMinimum or
     * setAxisMaximum. An empty range is widened by one on each side.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (min > max) {
            if (customAxisMin && !customAxisMax) max = min;
            else if (customAxisMax && !customAxisMin) min = max;
            else {
                float t = min;
                min = max;
                max = t;
            }
        }
        if (min == max) {
            if (!customAxisMin) min -= 1f;
            if (!customAxisMax) max += 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Kept between 2 and 25. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    /** The values, from low to high, where this axis puts a label and a grid line. */
    public List<Float> getLabelValues() {
        List<Float> out = new ArrayList<>();
        float range = axisMaximum - axisMinimum;
        if (range <= 0 || Float.isNaN(range) || Float.isInfinite(range)) {
            return out;
        }
        double step = roundToOneSignificantDigit(range / (double) labelCount);
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        if (step <= 0) {
            return out;
        }
        double first = Math.ceil(axisMinimum / step) * step;
        for (double v = first; v <= axisMaximum + step * 1e-4; v += step) {
            out.add((float) v);
            if (out.size() > 100) break;
        }
        return out;
    }

    private static double roundToOneSignificantDigit(double value) {
        if (value <= 0 || Double.isNaN(value) || Double.isInfinite(value)) return 0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        return Math.round(value / magnitude) * magnitude;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter == null ? new ValueFormatter() {
        } : formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    /** Width in dp. */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = width;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    /** Width in dp. */
    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    /** Dash and gap lengths in pixels, phase as for DashPathEffect. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Null for solid grid lines. */
    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /** When on, label steps are never finer than 1. */
    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }
}
