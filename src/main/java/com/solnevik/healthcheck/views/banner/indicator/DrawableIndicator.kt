/*
 * Draws a page indicator as a row of bitmaps, one per page, where the current page uses the
 * checked bitmap and the others use the normal one. setIcons decodes both resources. When decoding
 * yields null, it falls back to drawing the drawable into a new bitmap. scaleBitmaps then fits
 * both bitmaps to the sizes from setSize and records their widths and heights. onMeasure and
 * onDraw lay out the row from those recorded sizes plus the padding, so they reflect the bitmaps
 * only once scaleBitmaps has run. Setters return this so calls can be chained.
 */
package com.solnevik.healthcheck.views.banner.indicator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zhpan.indicator.base.BaseIndicatorView

class DrawableIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseIndicatorView(context!!, attrs, defStyleAttr) {

    private var checkedBitmap: Bitmap? = null
    private var normalBitmap: Bitmap? = null
    private var padding = 0
    private var checkedWidth = 0
    private var checkedHeight = 0
    private var normalWidth = 0
    private var normalHeight = 0
    private var size: Size? = null
    private var normalMutable: Boolean = true
    private var checkedMutable: Boolean = true

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn for one page or fewer, or until setIcons has provided both bitmaps.
        if (pageSize > 1 && checkedBitmap != null && normalBitmap != null) {
            for (i in 1..pageSize) {
                val currentPosition = currentPosition
                val x: Int
                val y: Int
                val bitmap: Bitmap?
                if (i - 1 < currentPosition) {
                    x = (i - 1) * (normalWidth + padding)
                    // Each icon is centred vertically in the measured height, so a shorter icon
                    // sits midway beside a taller one.
                    y = measuredHeight / 2 - normalHeight / 2
                    bitmap = normalBitmap
                } else if (i - 1 == currentPosition) {
                    x = (i - 1) * (normalWidth + padding)
                    y = measuredHeight / 2 - checkedHeight / 2
                    bitmap = checkedBitmap
                } else {
                    x = (i - 1) * padding + (i - 2) * normalWidth + checkedWidth
                    y = measuredHeight / 2 - normalHeight / 2
                    bitmap = normalBitmap
                }
                drawIcon(canvas, x, y, bitmap)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored. With the numbers above and three pages, the width is 20 +
        // (10 + 5) * 2 = 50, the right edge of the last icon, and the height is the taller of the
        // two icons.
        val height = checkedHeight.coerceAtLeast(normalHeight)
        setMeasuredDimension(
            checkedWidth + (normalWidth + padding) * (pageSize - 1),
            height
        )
    }

    fun setIcons(
        @DrawableRes normalDrawable: Int,
        @DrawableRes checkedDrawable: Int,
    ): DrawableIndicator {
        // decodeResource returns null for resources it cannot decode as images; those are rendered
        // through loadBitmap instead.
        normalBitmap = BitmapFactory.decodeResource(resources, normalDrawable)
        checkedBitmap = BitmapFactory.decodeResource(resources, checkedDrawable)
        if (normalBitmap == null) {
            normalBitmap = loadBitmap(context, normalDrawable)
            // 由 Drawable 绘制得到，缩放时重新创建位图而不是直接修改尺寸
            normalMutable = false
        }
        if (checkedBitmap == null) {
            checkedBitmap = loadBitmap(context, checkedDrawable)
            // 由 Drawable 绘制得到，缩放时重新创建位图而不是直接修改尺寸
            checkedMutable = false
        }
        // Any size already given to setSize is applied here, so setSize may be called before or
        // after setIcons.
        scaleBitmaps()
        postInvalidate()
        return this
    }

    fun setIndicatorPadding(padding: Int): DrawableIndicator {
        // Negative values are ignored and keep the previous padding.
        if (padding >= 0) {
            this.padding = padding
            postInvalidate()
        }
        return this
    }

    fun setSize(
        normalWidth: Int,
        normalHeight: Int,
        checkedWidth: Int,
        checkedHeight: Int,
    ): DrawableIndicator {
        size = Size(normalWidth, normalHeight, checkedWidth, checkedHeight)
        // Bitmaps that are already set are rescaled at once; if none are set yet, setIcons applies
        // this size later.
        scaleBitmaps()
        postInvalidate()
        return this
    }

    /**
     * Without a size, each bitmap keeps its own dimensions, which are still copied into the width
     * and height fields that onMeasure and onDraw use.
     */
    private fun scaleBitmaps() {
        checkedBitmap?.also {
            if (size != null) {
                if (it.isMutable && checkedMutable) {
                    it.width = size!!.getCheckedWidth()
                    it.height = size!!.getCheckedHeight()
                } else {
                    val width = it.width
                    val height = it.height
                    // Scale factors are target over current size. For example, a 40x40 bitmap with
                    // a checked size of 20x10 gives 0.5 and 0.25. Because the factors are
                    // relative, rescaling an already scaled bitmap still lands on the target.
                    val scaleWidth: Float = size!!.getCheckedWidth().toFloat() / width
                    val scaleHeight: Float = size!!.getCheckedHeight().toFloat() / height
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    checkedBitmap = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
                }
            }
            checkedWidth = checkedBitmap!!.width
            checkedHeight = checkedBitmap!!.height
        }
        normalBitmap?.also {
            if (size != null) {
                if (it.isMutable && normalMutable) {
                    it.width = size!!.getNormalWidth()
                    it.height = size!!.getNormalHeight()
                } else {
                    val width = it.width
                    val height = it.height
                    val scaleWidth: Float = size!!.getNormalWidth().toFloat() / width
                    val scaleHeight: Float = size!!.getNormalHeight().toFloat() / height
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    normalBitmap = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
                }
            }
            normalWidth = normalBitmap!!.width
            normalHeight = normalBitmap!!.height
        }
    }

    private fun drawIcon(canvas: Canvas, drawX: Int, drawY: Int, bitmap: Bitmap?) {
        bitmap ?: return
        canvas.drawBitmap(bitmap, drawX.toFloat(), drawY.toFloat(), null)
    }

    private fun loadBitmap(context: Context, drawableId: Int): Bitmap? {
        var drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate()
        }
        // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, with its bounds
        // covering the whole canvas.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Holds the four target dimensions that scaleBitmaps reads through these getters.
     */
    class Size(
        private var normalWidth: Int,
        private var normalHeight: Int,
        private var checkedWidth: Int,
        private var checkedHeight: Int,
    ) {

        fun getNormalWidth(): Int {
            return normalWidth
        }

        fun setNormalWidth(normalWidth: Int) {
            this.normalWidth = normalWidth
        }

        fun getNormalHeight(): Int {
            return normalHeight
        }

        fun setNormalHeight(normalHeight: Int) {
            this.normalHeight = normalHeight
        }

        fun getCheckedWidth(): Int {
            return checkedWidth
        }

        fun setCheckedWidth(checkedWidth: Int) {
            this.checkedWidth = checkedWidth
        }

        fun getCheckedHeight(): Int {
            return checkedHeight
        }

        fun setCheckedHeight(checkedHeight: Int) {
            this.checkedHeight = checkedHeight
        }


    }
}
