/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart v3.1.0, which no
 * registry serves).
 *
 * What it does: the horizontal axis; adds to AxisBase where its labels go (above or below the
 * plot) and the angle they are drawn at.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle = 0f;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Degrees; negative turns the labels counter-clockwise. */
    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
