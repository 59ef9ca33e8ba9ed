/*
 * Draws a gray track ring and a colored progress arc from 12 o'clock, animating the arc one degree
 * at a time on a background thread. setRate sets the target angle and starts a sweep; each sweep
 * takes a new sweepId, and stepProgress stops any thread whose id is stale or whose progress has
 * passed the target, so only the newest sweep advances mProgress. With the fullCircle attribute
 * the animation is bypassed and a full ring is drawn.
 */
package com.solnevik.healthcheck.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ConvertUtils
import com.solnevik.healthcheck.R

class CircleProgressView : FrameLayout {
    var mTargetProgress = 0f
    var mProgress = 0f
    var lastRate = 0f
    private val paint = Paint()

    /**
     * 线宽
     */
    var lineWidth: Float = ConvertUtils.dp2px(6f).toFloat()

    /**
     * 圆弧绘制区域
     */
    private val arcRect = RectF()

    /**
     * 颜色设置
     */
    var colorString: String = "#48CE93"


    private var fullCircle = false

    private var useProgressSweep = true


    private var drawCircle = true

    /**
     * Milliseconds slept per one-degree step; at 4, a 90 degree target takes 91 steps, about 364
     * ms.
     */
    var mSpeed: Long = 4

    private var sweepId = 0

    private fun stepProgress(id: Int): Boolean = synchronized(this) {
        // Progress is read and bumped under the same lock that setRate and startAnimation use to
        // change sweepId, so a stale thread cannot step after a reset.
        if (id != sweepId || mProgress > mTargetProgress) return false
        mProgress += 1
        true
    }

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        arcRect.apply {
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

        //先绘制实心圆弧
        paint.color = Color.parseColor("#e1e1e1")              //设置画笔颜色
        if (drawCircle) {
            canvas.drawArc(arcRect, 0f, 360f, false, paint)  //绘制圆弧
        }

        drawProgress(canvas)
    }

    fun setDrawCircle(drawCircle: Boolean) {
        this.drawCircle = drawCircle
    }

    fun isDrawCircle(): Boolean {
        return this.drawCircle
    }

    private fun drawProgress(canvas: Canvas) {
        //再绘制进度圆弧
        //设置画笔颜色
        paint.color = Color.parseColor(colorString)
        if (fullCircle) {
            // fullCircle forces the target to a full turn on every draw.
            mTargetProgress = 360f
        }
        if (useProgressSweep) {
            // Angles start at -90, the top, and sweep clockwise.
            canvas.drawArc(arcRect, -90f, mProgress, false, paint)   //绘制圆弧
        } else {
            canvas.drawArc(arcRect, -90f, mTargetProgress, false, paint)   //绘制圆弧
        }

    }


    /**
     * 开始进度绘制动画
     */
    private fun startAnimation() {
        if (mTargetProgress == 0f) {
            return
        }
        val id = synchronized(this) { ++sweepId }

        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                while (stepProgress(id)) {
                    // This runs off the UI thread, so postInvalidate is used to request the
                    // redraw.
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

    /**
     * 初始化属性
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // Any background, even a transparent one, lets FrameLayout call onDraw; it is set before
        // the edit-mode return so the preview still draws.
        setBackgroundColor(Color.TRANSPARENT)
        if (isInEditMode) return
        if (attrs != null) {
            val mStyleable = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
            lineWidth = mStyleable.getDimension(1, ConvertUtils.dp2px(6f).toFloat())
            fullCircle = mStyleable.getBoolean(2, false)
            mStyleable.recycle()
        }
        // Full-circle mode draws mTargetProgress directly instead of the animated value.
        if (fullCircle) useProgressSweep = false

        startAnimation()
    }

    fun setRate(rate: Float, color: String = "#48CE93") {
        colorString = color
        // Rates above 1 are clamped; 0.25 gives a 90 degree target.
        val kk = if (rate > 1) 1f else rate
        // A lower rate than before restarts the sweep from zero and stops the running thread; a
        // higher one continues from the current progress.
        if (lastRate > rate) {
            synchronized(this) {
                sweepId++
                mProgress = 0f
            }
        }
        lastRate = rate

        mTargetProgress = 360 * kk
        startAnimation()
    }
}
