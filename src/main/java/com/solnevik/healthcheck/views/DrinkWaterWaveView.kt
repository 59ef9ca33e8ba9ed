/*
 * Draws a cup image filled with two animated water waves up to a level given by setWaterLevel.
 * setWaterLevel clamps the amount, then starts three animators: one moving curProgress, which sets
 * the fill fraction; an endless one sliding the waves sideways through waveOffsetX; and one
 * driving num that only triggers redraws. Each onDraw paints the cup bitmap into an offscreen
 * bitmap and draws the two wave paths over it with SRC_IN, so the water shows only where the cup
 * image has pixels. onMeasure must run before drawing, since it sets the sizes, wavelength and
 * rectangles that the paths and bitmap use.
 */
package com.solnevik.healthcheck.views

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.sp2px
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.solnevik.healthcheck.R

import kotlin.math.min

@Suppress("EXPERIMENTAL_API_USAGE")
class DrinkWaterWaveView : View {

    constructor(context: Context) : super(context) {
        loadCupBitmap()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadCupBitmap()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadCupBitmap()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        loadCupBitmap()
    }

    /**
     * Loaded in every constructor, so onMeasure and drawCup can read it without an initialization
     * check.
     */
    private lateinit var cupShadeBitmap: Bitmap

    private var curProgress = 0
        set(value) {
            field = value
            // The fill fraction is recomputed on every change, so maxProgress must be set first,
            // as setWaterLevel does; e.g. 300 of 500 gives 0.6.
            progressFraction = field.toFloat() / maxProgress
        }
    private var maxProgress = 0

    private var curNumPercent = 0

    /**
     * Written by name through ObjectAnimator in animateNum; nothing in this class reads it.
     */
    var num = 0

    private var waveLength = 0

    private var waveAmplitude = 0f

    private var viewWidth = 0
    private var viewHeight = 0

    private var waveOffsetX = 0f

    private var progressFraction = 0f

    val curNum: Int
        get() = curProgress

    private var firstWaveColor = Color.parseColor("#AEE3FF")

    private var secondWaveColor = Color.parseColor("#CFEDFF")

    private val firstWavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = firstWaveColor
        // SRC_IN keeps the wave only where the offscreen bitmap already has cup pixels.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val secondWavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = secondWaveColor
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private var maskColor = Color.parseColor("#3AD099")
    private val maskPaint = Paint().apply {
        isAntiAlias = true
        color = maskColor
    }


    private var textColor = Color.parseColor("#59C6FF")

    private var textSize = 34f.sp2px()
    private var subTextSize = 14f.sp2px()

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        style = Paint.Style.FILL
        textSize = this@DrinkWaterWaveView.textSize
    }

    private var srcRect = Rect()
    private var dstRect = Rect()


    private val firstWavePath = Path()
    private val secondWavePath = Path()

    /**
     * Used both to split the width into waveLength and to set how many curve pairs each wave path
     * draws.
     */
    private val waveCount = 2
    private val numAnimDuration = 2000
    private val waveAnimDuration = 5000

    private var waveAnimator: ValueAnimator? = null


    private fun drawCup(canvas: Canvas) {
        //--------------------------使用离屏缓冲------------------------------------
        val saveBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val saveCanvas = Canvas(saveBitmap)

        saveCanvas.drawBitmap(cupShadeBitmap, srcRect, dstRect, maskPaint)

        // At zero only the cup is shown; the back wave is drawn first so the front wave covers it.
        if (curProgress > 0) {
            saveCanvas.drawPath(getSecondWavePath(), secondWavePaint)
            saveCanvas.drawPath(getFirstWavePath(), firstWavePaint)
        }

        canvas.drawBitmap(saveBitmap, 0f, 0f, null)
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateNum(targetValue: Int) {
        // ObjectAnimator reaches num through its setter by name; it always starts from 0 and runs
        // half of numAnimDuration, 1000 ms.
        val objectAnimator = ObjectAnimator.ofInt(this, "num", 0, targetValue)
        objectAnimator.duration = (this.numAnimDuration / 2).toLong()
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.start()
        objectAnimator.addUpdateListener {
            onNumUpdate(it)
        }
    }

    /**
     * 设置当前的饮水量
     */
    fun setWaterLevel(progress: Int, maxProgress: Int) {
        this.maxProgress = maxProgress
        // Clamps the shown amount, e.g. 2500 with a max of 2000 fills to 2000.
        val level = min(progress, maxProgress)
        setProgressAnim(level)
        startWaveAnimation()

        //数字动画
        animateNum(level)
    }

    fun setProgressAnim(progress: Int) {
        // Starts from the current curProgress, so a repeated call moves the level from where it is
        // rather than from empty.
        val progressValueAnimator = ValueAnimator.ofInt(curProgress, progress).apply {
            duration = numAnimDuration.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                onProgressUpdate(it)
            }
        }
        progressValueAnimator.start()
    }

    private fun startWaveAnimation() {
        // Cancelling the old animator first keeps only one wave animation running after repeated
        // calls.
        waveAnimator?.cancel()
        // Counts from 100 to 0 over 5000 ms and repeats; onWaveUpdate turns this into an offset
        // from a full view width down to zero.
        waveAnimator = ValueAnimator.ofInt(100, 0).apply {
            duration = waveAnimDuration.toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {

                onWaveUpdate(it)
            }
        }
        waveAnimator?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel in onDetachedFromWindow leaves the animator not started, so reattaching resumes
        // it; a null animator, before any setWaterLevel call, is skipped.
        if (waveAnimator?.isStarted == false) {
            waveAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        waveAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        curProgress = animation.animatedValue as Int
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCup(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The bitmap must already be loaded; srcRect takes its full size, so the cup is stretched
        // over the whole view.
        val bitmapWidth = cupShadeBitmap.width
        val bitmapHeight = cupShadeBitmap.height

        viewWidth = measuredWidth
        viewHeight = measuredHeight

        waveLength = viewWidth / waveCount
        waveAmplitude = 15f.dp2px()

        waveOffsetX = viewWidth.toFloat()

        setMeasuredDimension(viewWidth, viewHeight)

        srcRect = Rect(0, 0, bitmapWidth, bitmapHeight)
        dstRect = Rect(0, 0, viewWidth, viewHeight)

    }


    private fun getFirstWavePath(): Path {
        firstWavePath.reset()
        // Starting at x = -waveOffsetX, each loop pass adds two curves of waveLength each, so four
        // passes cover four view widths; with width 400 the start lies between -400 and 0 and the
        // curve ends between 1200 and 1600, past the right edge for any offset. The y value is the
        // water line, e.g. height 300 at fraction 0.4 gives 180.
        firstWavePath.moveTo(-waveOffsetX, viewHeight * (1 - progressFraction))
        (0 until waveCount * 2).forEach { _ ->
            firstWavePath.rQuadTo((waveLength / 2).toFloat(), waveAmplitude, waveLength.toFloat(), 0f)
            firstWavePath.rQuadTo((waveLength / 2).toFloat(), -waveAmplitude, waveLength.toFloat(), 0f)
        }

        // Closing down to the bottom corners turns the wave line into a filled body of water.
        firstWavePath.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
        firstWavePath.lineTo(0f, viewHeight.toFloat())
        firstWavePath.close()

        return firstWavePath
    }

    private fun getSecondWavePath(): Path {
        secondWavePath.reset()
        // Shifted a further three amplitudes left so this back wave is out of phase with the front
        // one.
        secondWavePath.moveTo(-waveOffsetX - waveAmplitude * 3, viewHeight * (1 - progressFraction))
        (0 until waveCount * 2).forEach { _ ->
            secondWavePath.rQuadTo((waveLength / 2).toFloat(), waveAmplitude, waveLength.toFloat(), 0f)
            secondWavePath.rQuadTo((waveLength / 2).toFloat(), -waveAmplitude, waveLength.toFloat(), 0f)
        }

        secondWavePath.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
        secondWavePath.lineTo(0f, viewHeight.toFloat())
        secondWavePath.close()

        return secondWavePath
    }

    private fun onWaveUpdate(animation: ValueAnimator) {
        this.curNumPercent = animation.animatedValue as Int
        // E.g. a value of 25 on a 400 px wide view gives an offset of 100; postInvalidate allows
        // the redraw request from any thread.
        waveOffsetX = curNumPercent.toFloat() / 100 * viewWidth
        postInvalidate()
    }

    private fun loadCupBitmap() {
        cupShadeBitmap = BitmapFactory.decodeResource(resources, R.mipmap.drink_water_cup_shaed)
    }

    private fun onNumUpdate(animation: ValueAnimator) {
        // Only redraws; the animated num plays no part in drawing.
        postInvalidate();
    }
}
