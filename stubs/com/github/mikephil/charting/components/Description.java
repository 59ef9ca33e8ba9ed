/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart v3.1.0,
 * which no registry serves).
 *
 * What it does: the chart's description component; the app only switches it off, and the
 * stand-in LineChart does not draw a description text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
