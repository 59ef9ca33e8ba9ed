/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart v3.1.0, which no
 * registry serves).
 *
 * What it does: the chart's legend component; the app only switches it off, and the stand-in
 * LineChart does not draw a legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
