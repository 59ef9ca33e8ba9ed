/*
 * Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart v3.1.0, which no
 * registry serves).
 *
 * What it does: holds the data sets of one LineChart in order, the text color and size used
 * for printed values, and the overall x range and per-axis y range of all sets, recomputed by
 * notifyDataChanged().
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    private float xMin, xMax;
    private float leftYMin, leftYMax, rightYMin, rightYMax;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Call after changing the entries of a data set so the ranges follow. */
    public void notifyDataChanged() {
        xMin = leftYMin = rightYMin = Float.MAX_VALUE;
        xMax = leftYMax = rightYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rightYMin = Math.min(rightYMin, set.getYMin());
                rightYMax = Math.max(rightYMax, set.getYMax());
            } else {
                leftYMin = Math.min(leftYMin, set.getYMin());
                leftYMax = Math.max(leftYMax, set.getYMax());
            }
        }
    }

    /** Smallest x of all sets, or Float.MAX_VALUE when there is no entry. */
    public float getXMin() {
        return xMin;
    }

    /** Largest x of all sets, or -Float.MAX_VALUE when there is no entry. */
    public float getXMax() {
        return xMax;
    }

    /** Smallest y of the sets drawn against the given axis (Float.MAX_VALUE when none). */
    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightYMin : leftYMin;
    }

    /** Largest y of the sets drawn against the given axis (-Float.MAX_VALUE when none). */
    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightYMax : leftYMax;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }
}
