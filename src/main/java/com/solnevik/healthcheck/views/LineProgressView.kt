/*
 * Draws a grey rounded track and a coloured bar whose length is mProgress out of totalProgress,
 * growing toward mTargetProgress in steps. updateProgress sets the colour and target, then
 * animateProgress runs a background loop that raises mProgress by 1 every mSpeed ms and asks for a
 * redraw after each step. animLock guards mProgress and the animating flag, so only one loop runs
 * at a time and it picks up later target changes.
 */
package com.solnevik.healthcheck.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.solnevik.healthcheck.R

class LineProgressView : FrameLayout {
// strokeWidth
var lineHeight: Float = ConvertUtils.dp2px(4f).toFloat()
    set(value) {
        field = value
    }
    /**
     * Holds a colour int, read from the styleable's first attribute or parsed in updateProgress.
     */
    var colorString = Color.parseColor("#48CE93")
    private var linePaint = Paint()
    private var proportional = true
    private val animLock = Any()
    private var animating = false
    var totalProgress: Float = 100f
        set(value) {
            field = value
        }
    var mTargetProgress = 0f
        set(value) {
            field = value
        }
    var mProgress = 0f
        set(value) {
            field = value
        }
    var mSpeed: Long = 10
        set(value) {
            field = value
        }

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(attrs)
    }

    // Steps the progress up to the target on a background thread, redrawing after each step
    private fun animateProgress() {
        // A zero target leaves nothing to draw, so no thread starts.
        if (mTargetProgress == 0f) return
        synchronized(animLock) {
            // A loop already running reads the new target itself, so a second one is not started.
            if (animating) return
            animating = true
        }
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                while (true) {
                    synchronized(animLock) {
                        // The loop only raises mProgress, and a target at or below it ends the
                        // loop at once; at the default 10 ms, going from 0 to 60 takes about 60
                        // steps.
                        if (mProgress >= mTargetProgress) {
                            animating = false
                            return ""
                        }
                        mProgress = minOf(mProgress + 1f, mTargetProgress)
                    }
                    postInvalidate()
                    try {
                        Thread.sleep(mSpeed)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                return ""
            }

            override fun onSuccess(result: String?) {
            }
        })
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // A background, even a transparent one, makes the FrameLayout call onDraw.
        setBackgroundColor(Color.TRANSPARENT)
        if (isInEditMode) return
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.LineProgressView)
            colorString = attributes.getColor(0, Color.parseColor("#48CE93"))
            attributes.recycle()
        }
        animateProgress()
    }

    fun updateProgress(color: String, progress: Float) {
        colorString = Color.parseColor(color)
        mTargetProgress = progress
        // E.g. 150 with a totalProgress of 100 becomes 100.
        if (progress > totalProgress) {
            mTargetProgress = totalProgress
        }
        // Small positive values are raised, e.g. 4 becomes 10, while exactly 0 is kept.
        if (progress < 10f && progress > 0f) {
            mTargetProgress = 10f
        }
        postInvalidate()
        animateProgress()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke width follows the view height, and the line is inset by half of it so the
        // round caps stay inside the view.
        lineHeight = height.toFloat()
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = lineHeight
        linePaint.color = Color.parseColor("#efefef")
        val startX = lineHeight / 2f + 0f
        val startY = lineHeight / 2f
        // E.g. width 200, height 8 and mProgress 50 of 100 give a stopX of 92 against a start at
        // 4, while the grey track ends at 192.
        val stopX = if (proportional) {
            (width * (mProgress / totalProgress) - lineHeight)
        } else {
            (width - lineHeight)
        }
        val stopY = lineHeight / 2f
        canvas.drawLine(startX, startY, width.toFloat() - lineHeight, stopY, linePaint)
        linePaint.color = colorString
        if (mTargetProgress != 0f) canvas.drawLine(startX, startY, stopX, stopY, linePaint)
    }
}
