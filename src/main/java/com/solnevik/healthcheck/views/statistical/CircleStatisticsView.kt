/*
 * Draws a ring from the items passed to setDataSource, which replaces the list and invalidates so
 * onDraw runs again. onDraw sums the values and sizes the ring so that labelSpace is left for text
 * on both sides. It then walks the items in order, starting each arc where the previous one ended,
 * and writes each item's text just outside the middle of its arc.
 */
package com.solnevik.healthcheck.views.statistical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A ring chart: each [StatisticalItem] is an arc sized by its share of the total value, drawn
 * clockwise from twelve o'clock, with its label and percent text beside the arc's middle.
 */
class CircleStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val dataSource = mutableListOf<StatisticalItem>()

    private val ringWidth = dp(14f)
    private val labelGap = dp(8f)
    private val labelSpace = dp(72f)

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val ringRect = RectF()

    fun setDataSource(items: List<StatisticalItem>) {
        dataSource.clear()
        dataSource.addAll(items)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The width is whatever the parent offers; the height asks for 160 dp, within the limits
        // of the height spec.
        val height = resolveSize(dp(160f).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = dataSource.sumOf { it.value.toDouble() }.toFloat()
        // An empty list or a zero total draws nothing, so the division below never runs on zero.
        if (total <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        // The stroke is centred on the path, so half the ring width is taken off to keep the ring
        // inside the box. A view too narrow for the labels leaves no positive radius, and then
        // nothing is drawn.
        val radius = min(width / 2f - labelSpace, height / 2f) - ringWidth / 2f
        if (radius <= 0f) return
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

        var startAngle = -90f
        for (item in dataSource) {
            // For values 1 and 3 the total is 4. The first arc sweeps 90 degrees from -90, which
            // is twelve o'clock, to 0, and its label sits at -45; the second arc sweeps the
            // remaining 270 degrees.
            val sweep = item.value / total * 360f
            arcPaint.color = item.color
            canvas.drawArc(ringRect, startAngle, sweep, false, arcPaint)

            val middle = Math.toRadians((startAngle + sweep / 2f).toDouble())
            val textRadius = radius + ringWidth / 2f + labelGap
            val x = cx + (textRadius * cos(middle)).toFloat()
            val y = cy + (textRadius * sin(middle)).toFloat()
            textPaint.color = item.textColor
            // Text on the right half grows rightwards and text on the left half grows leftwards,
            // so it extends away from the ring; the y offset below centres the text vertically on
            // the computed point.
            textPaint.textAlign = if (x >= cx) Paint.Align.LEFT else Paint.Align.RIGHT
            val text = if (item.percentText.isEmpty()) item.label else "${item.label} ${item.percentText}"
            canvas.drawText(text, x, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
            startAngle += sweep
        }
    }

    private fun dp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }
}
