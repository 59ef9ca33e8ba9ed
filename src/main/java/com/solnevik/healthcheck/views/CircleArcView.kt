/*
 * Draws a ring split into colored arcs, one per map entry from color string to fraction of the
 * circle. A style attribute picks a default two- or three-segment split, and setData swaps in a
 * caller's map and redraws.
 */
package com.solnevik.healthcheck.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.solnevik.healthcheck.R

class CircleArcView : FrameLayout {
    /**
     * 画笔
     */
    private val paint = Paint()

    /**
     * 线宽
     */
    var lineWidth: Float = ConvertUtils.dp2px(4f).toFloat()

    /**
     * 圆弧绘制区域
     */
    var mRectF = RectF()

    /**
     * The default map keeps insertion order, so segments draw in the order added; Color.parseColor
     * throws on a malformed key.
     */
    private var data = mutableMapOf<String, Float>()

    private var style: Int? = 2

    init {
        // A FrameLayout skips onDraw unless it has a background; the arcs are drawn there.
        setWillNotDraw(false)
    }

    constructor(context: Context) : super(context) {
        loadAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        loadAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by the full line width keeps the stroke, which is centered on the oval and has
        // rounded caps, inside the view.
        mRectF.apply {
            top = lineWidth
            left = lineWidth
            right = width - lineWidth
            bottom = height - lineWidth
        }
        //---------------绘制圆弧-----------------
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true                  //设置画笔抗锯齿
            strokeCap = Paint.Cap.ROUND         //设置笔触为圆形，会稍微超出扇形范围
            strokeWidth = lineWidth             //设置画笔宽度
        }
        drawArcs(canvas)
    }

    private fun drawArcs(canvas: Canvas) {

        var lastSweep = 0f
        // A single entry is drawn as a full ring whatever its value.
        if (data.size == 1) {
            data.forEach { (color, _) ->
                paint.color = Color.parseColor(color)
                canvas.drawArc(mRectF, 0f, 360f, false, paint)
            }
        } else {
            data.forEach { (color, value) ->
                //设置画笔颜色

                paint.color = Color.parseColor(color)

                // Each segment starts where the last ended, counting from 0 degrees at the right:
                // the defaults 0.3, 0.4 and 0.3 give sweeps of 108, 144 and 108 starting at 0, 108
                // and 252.
                val s = 360f * value
                canvas.drawArc(mRectF, lastSweep, s, false, paint)
                lastSweep += s
            }
        }

    }

    private fun fillDefaultColors() {
        // A missing style attribute or any value other than 2 gives three segments; 2 gives two
        // halves.
        if (style == null || style != 2) {
            data["#3AD099"] = 0.3f
            data["#FF4C38"] = 0.4f
            data["#FF9457"] = 0.3f
        } else {
            data["#3AD099"] = 0.5f
            data["#FF4C38"] = 0.5f
        }

    }

    fun loadAttributes(attrs: AttributeSet?) {
        val mStyleable = context.obtainStyledAttributes(
            attrs, R.styleable.CircleArcView
        )
        var stringStyle = mStyleable.getString(0)
        style = stringStyle?.toInt()
        mStyleable.recycle()
        fillDefaultColors()
    }

    fun setData(map: MutableMap<String, Float>) {
        //计算数量，
        var countRate = 0f
        map.forEach { (color, value) ->
            countRate += value
        }
        // A map whose values sum to zero or NaN is ignored and the previous segments stay;
        // otherwise the caller's map itself is kept, so later edits to it show on the next redraw.
        if (countRate == 0f || countRate.isNaN()) return
        this.data.clear()
        this.data = map

        invalidate()
    }

}
