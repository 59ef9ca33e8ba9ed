/*
 * Draws a ring chart in which each entry of percents becomes a stroked arc in the matching colors
 * entry, laid end to end from angle 0. onSizeChanged sizes the ring to the view width and onDraw
 * centers it, so setStrPercent only stores the array and requests a redraw.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class StructureChat extends View{

    private Paint paint;

    private float arcSize = 300;
    private float strokeWidth = 40;

    private int[] percents = new int[]{};
    private int[] colors = new int[]{0xff44D5A3, 0xffFFBA5F, 0xffFF793B};

    private int width;
    private int height;

    public StructureChat(Context context){
        super(context);
    }

    public StructureChat(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public StructureChat(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // Centers the arcSize square. Because arcSize is the width minus the stroke width, the
        // half of the stroke outside the oval stays within the view width.
        canvas.translate(width / 2 - arcSize / 2, height / 2 - arcSize / 2);
        initPaint();
        drawArcs(canvas);
    }

    private void drawArcs(Canvas canvas) {
        float startAngle = 0;
        float sweepAngle = 0;

        for (int i = 0; i < percents.length; i++) {
            paint.setColor(colors[i]);
            // Each arc starts where the previous one ended: {50, 30, 20} sweeps 180, 108 and 72
            // degrees starting at 0, 180 and 288.
            startAngle += sweepAngle;
            sweepAngle = 360 * (percents[i] / 100f);
            canvas.drawArc(new RectF(0f, 0f, arcSize, arcSize), startAngle, sweepAngle, false, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        arcSize = w - strokeWidth;
    }

    private void initPaint(){
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置空心
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔的宽度
        paint.setStrokeWidth(strokeWidth);
    }

    public void setStrPercent(int[] percents){
        this.percents = percents;
        invalidate();
    }
}
