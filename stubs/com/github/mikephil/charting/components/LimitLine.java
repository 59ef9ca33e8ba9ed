/*
 * Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart v3.1.0, which
 * no registry serves).
 *
 * What it does: a fixed line at one axis value (vertical on the x axis, horizontal on a y
 * axis) with its color, width in dp, optional dash pattern and optional label.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine {

    private final float limit;
    private final String label;
    private int lineColor = Color.rgb(237, 91, 91);
    private float lineWidth = 2f;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit) {
        this(limit, "");
    }

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label == null ? "" : label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    /** Width in dp. */
    public float getLineWidth() {
        return lineWidth;
    }

    /** Width in dp, kept between 0.2 and 12. */
    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    /** Dash and gap lengths in pixels, phase as for DashPathEffect. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Null for a solid line. */
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }
}
