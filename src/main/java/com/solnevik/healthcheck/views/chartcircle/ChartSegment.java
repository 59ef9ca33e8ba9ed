/*
 * Serializable, mutable holder for one chart segment: an integer value, a color int and a
 * descriptive name.
 */
package com.solnevik.healthcheck.views.chartcircle;

import java.io.Serializable;

public class ChartSegment implements Serializable {
    /**
     * The constructor and setters store what they are given, with no checks for negative values or
     * a null name.
     */
    private int value;
    private int color;
    private String describeName;

    public ChartSegment(int value, int color, String describeName) {
        this.value = value;
        this.color = color;
        this.describeName = describeName;
    }

    public int getColor() {
        return color;
    }

    public String getDescribeName() {
        return describeName;
    }

    public int getValue() {
        return value;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDescribeName(String describeName) {
        this.describeName = describeName;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
