/*
 * Produces a new ARGB_8888 bitmap from Glide's pool, paints the source through a shader into a
 * rounded rectangle, and optionally strokes a border on top. The cache key written by
 * updateDiskCacheKey encodes all three constructor settings.
 */
package com.solnevik.healthcheck.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds an image's corners by [radius] dp and, when a border colour is
 * given, draws a [borderWidth] dp border along the rounded edge.
 */
class RoundedCornersTransformation(
    context: Context,
    private val radius: Int,
    private val borderColor: String? = null,
    private val borderWidth: Int = 0
) : BitmapTransformation() {

    /**
     * Read once at construction; it converts the dp arguments to pixels.
     */
    private val density = context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Sized like the source bitmap, so the shader below maps source pixels one to one onto the
        // canvas.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // For example, radius 8 at density 2.75 gives 22 px per corner.
        val r = radius * density
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, r, r, paint)
        if (borderColor != null && borderWidth > 0) {
            val w = borderWidth * density
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = w
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                color = Color.parseColor(borderColor)
            }
            // A stroke is centred on its path, so shrinking the rect by half the width keeps the
            // whole stroke inside the bitmap; borderWidth 2 at density 3 gives w = 6 and an inset
            // of 3 px per side.
            rect.inset(w / 2, w / 2)
            canvas.drawRoundRect(rect, r, r, border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransformation($radius,$borderColor,$borderWidth)".toByteArray())
    }
}
