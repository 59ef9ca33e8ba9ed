/*
 * Draws one bar of a bar chart as an orange rounded rectangle rising from the bottom edge, its
 * height the share value/maxValue of the view height; setData stores both numbers and schedules a
 * redraw.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
public class BarChartColumn extends View {
    public Paint barPaint;
    public int barColor;
    public int maxValue = 100;
    /**
     * In dp, converted to pixels on each draw.
     */
    public int cornerRadius = 4;
    public int value = 0;
    public Context context;

    public BarChartColumn(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public BarChartColumn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public BarChartColumn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barColor = Color.parseColor("#FE8941");
        barPaint.setColor(barColor);
    }

    /**
     * set data
     * @param value current value
     * @param maxValue max value
     */
    public void setData(int value, int maxValue) {
        this.value = value;
        this.maxValue = maxValue;
        // postInvalidate lets setData be called from a thread other than the UI thread.
        postInvalidate();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A zero value still draws a thin baseline bar, SizeUtils.dp2px(1.0F) tall, so an empty column
        // stays visible.
        if (value == 0) {
            canvas.drawRoundRect(new RectF(0, getHeight() - SizeUtils.dp2px(1.0F), getWidth(), getHeight()), SizeUtils.dp2px(cornerRadius), SizeUtils.dp2px(cornerRadius), barPaint);
        } else {
            // The height scales linearly: a 200px view with maxValue 100 and value 25 gives 50px,
            // so the bar spans y 150 to 200. The division is done in float, so integer inputs are
            // not truncated.
            float maxHeight = (float) getHeight() / maxValue * value;
            canvas.drawRoundRect(new RectF(0, getHeight() - maxHeight, getWidth(), getHeight()), SizeUtils.dp2px(cornerRadius), SizeUtils.dp2px(cornerRadius), barPaint);
        }

    }
}
