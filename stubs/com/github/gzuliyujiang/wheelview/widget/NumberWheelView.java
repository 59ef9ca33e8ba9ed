/*
 * Stand-in for com.github.gzuliyujiang.wheelview.widget.NumberWheelView (AndroidPicker 4.1.11,
 * which no registry serves).
 *
 * What it does: a WheelView whose items are the Integers of a range, from min up to max
 * (inclusive) in steps of step.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the wheel with min, min + step, ... up to max; a step below 1 counts as 1 and
     * reversed bounds are swapped. The selection goes to the first number, as with setData.
     */
    public void setRange(int min, int max, int step) {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        int inc = Math.max(1, step);
        List<Integer> numbers = new ArrayList<>();
        for (long i = lo; i <= hi; i += inc) {
            numbers.add((int) i);
        }
        setData(numbers);
    }
}
