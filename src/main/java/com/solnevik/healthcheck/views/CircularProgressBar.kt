/*
 * Draws a grey full ring, a coloured arc over it that runs clockwise from the top in proportion to
 * progress, and a centered text. setProgress and setText each store a value and invalidate, and
 * onDraw reads both.
 */
package com.solnevik.healthcheck.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring showing a percentage (0-100) with a text in its middle; used for the macro shares on the
 * food details page.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var text = ""
    /**
     * A 6 dp stroke in pixels, shared by both rings and used to inset the radius.
     */
    private val stroke = resources.displayMetrics.density * 6
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.parseColor("#EEEEEE") }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.parseColor("#FF8374") }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = resources.displayMetrics.scaledDensity * 12; color = Color.parseColor("#333333") }

    fun setProgress(percent: Float) {
        progress = percent.coerceIn(0f, 100f)
        invalidate()
    }

    fun setText(value: String) {
        text = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Subtracting one stroke width keeps the ring, which is drawn centered on its path, inside
        // the view. For example, 100 px wide with an 18 px stroke gives r = 41 and an outer edge
        // at 50.
        val r = (minOf(width, height) - stroke) / 2
        val oval = RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        canvas.drawArc(oval, 0f, 360f, false, track)
        // -90 degrees starts at the top; progress 25 sweeps 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, bar)
        // Moving the baseline down by half of (ascent + descent) centers the glyphs vertically.
        // For example, ascent -11 and descent 3 give an offset of +4.
        canvas.drawText(text, width / 2f, height / 2f - (label.descent() + label.ascent()) / 2, label)
    }
}
