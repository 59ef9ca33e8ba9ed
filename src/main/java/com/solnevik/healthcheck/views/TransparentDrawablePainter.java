/*
 * Gives the calendar library a background for each day that paints nothing visible. Every call
 * returns a new drawable that fills with transparent color and ignores the date, offset, total,
 * alpha and color filter.
 */
package com.solnevik.healthcheck.views;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.LocalDate;

public class TransparentDrawablePainter implements com.necer.painter.CalendarBackground {

    @Override
    public Drawable getBackgroundDrawable(LocalDate date, int offset, int total) {
        return new Drawable() {
            @Override
            public void draw(@NonNull Canvas canvas) {
                // drawColor with Color.TRANSPARENT in the default source-over mode leaves the
                // existing pixels unchanged.
                canvas.drawColor(Color.TRANSPARENT);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @Override
            @SuppressLint("WrongConstant")
            public int getOpacity() {
                return 0;
            }
        };
    }
}
