/*
 * Draws a week of weigh-ins on a scaled line chart. setData swaps the list and asks for a new
 * layout and redraw. onDraw computes each point's position and writes it back into the bean's
 * xAxis, yAxis and rectF, so those fields hold values only after a draw has run. Days whose weight
 * is not positive get a date label but no point.
 */
package com.solnevik.healthcheck.page.record.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * One week of weigh-ins as a line chart: a point per day with its value and date, and a marker
 * above the days that have a weigh-in photo.
 */
class PictureLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var points: List<PicLineChartBean> = emptyList()
    private val density = resources.displayMetrics.density
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density; color = Color.parseColor("#FF8374") }
    private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8374") }
    private val photo = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#48CE93") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 11 * resources.displayMetrics.scaledDensity; color = Color.parseColor("#666666") }

    fun setData(list: List<PicLineChartBean>) {
        points = list
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height defaults to 180dp unless the parent's spec resolves otherwise; width always takes
        // the spec's size.
        val h = (180 * density).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (points.isEmpty()) return
        val pad = 24 * density
        // Weights of 0 or below mean no weigh-in and are left out of the scale.
        val values = points.filter { it.weightVal > 0 }.map { it.weightVal }
        // The range is padded by 1 on each side; weights 60 and 62 give min 59 and max 63, so 61
        // lands halfway between top and bottom. With no weights the range is -1 to 2.
        val min = (values.minOrNull() ?: 0.0) - 1
        val max = (values.maxOrNull() ?: 1.0) + 1
        // With a single point the divisor is 1, and the point sits at the left padding.
        val step = (width - 2 * pad) / maxOf(points.size - 1, 1)
        val top = pad * 1.5f
        val bottom = height - pad * 1.5f
        var last: PicLineChartBean? = null
        points.forEachIndexed { i, p ->
            p.xAxis = pad + i * step
            // Days without a weight sit on the bottom line so their coordinates are still set.
            p.yAxis = if (p.weightVal > 0) (bottom - (p.weightVal - min) / (max - min) * (bottom - top)).toFloat() else bottom
            // Only the last five characters of the date are drawn.
            canvas.drawText(p.dateStr.takeLast(5), p.xAxis, height - 4 * density, text)
            if (p.weightVal <= 0) return@forEachIndexed
            // last keeps the previous point that had a weight, so the line skips over empty days.
            last?.let { canvas.drawLine(it.xAxis, it.yAxis, p.xAxis, p.yAxis, line) }
            canvas.drawCircle(p.xAxis, p.yAxis, 4 * density, dot)
            canvas.drawText(p.weightVal.toString(), p.xAxis, p.yAxis - 8 * density, text)
            if (!p.weightUrl.isNullOrEmpty()) {
                // A 12dp-wide marker is placed above the plot top; its rectF is kept on the bean.
                p.rectF = RectF(p.xAxis - 6 * density, top - 20 * density, p.xAxis + 6 * density, top - 8 * density)
                canvas.drawRect(p.rectF!!, photo)
            }
            last = p
        }
    }
}
