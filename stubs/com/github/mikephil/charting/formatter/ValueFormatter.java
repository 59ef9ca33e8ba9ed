/*
 * Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart v3.1.0,
 * which no registry serves).
 *
 * What it does: turns an axis value into its label text. Subclasses override
 * getFormattedValue(float); the default prints whole numbers without decimals and anything else
 * with one decimal.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
