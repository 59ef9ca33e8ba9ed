/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart v3.1.0, which no
 * registry serves).
 *
 * What it does: a vertical axis on the left or right side of the plot; data sets pick one
 * through their AxisDependency.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
