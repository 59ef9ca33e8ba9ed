/*
 * Factories for GradientDrawable backgrounds, plus a tint helper and a setter for a view's
 * background. Each factory builds a new drawable, fills the 8-float cornerRadii array with x/y
 * radius pairs for the top-left, top-right, bottom-right and bottom-left corners, and then applies
 * a solid fill, a stroke or a linear gradient. Because every call returns a fresh instance,
 * changing one result does not affect drawables returned by earlier calls. The object holds no
 * state.
 */
package com.solnevik.healthcheck.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 不需要bgColor的传递0
 */
object GradientDrawableUtils {

    /**
     * 给图片上色
     */
    fun tintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
        // Wrapping and then calling mutate gives this drawable its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(drawable)
        wrapped.mutate()

        DrawableCompat.setTint(wrapped, color)

        return wrapped
    }

    /**
     * 圆角背景
     */
    fun createRoundedDrawable(
        radius: Int,            //圆角半径
        bgColor: Int            //背景，不配置传0
    ): GradientDrawable {
        // Only the first two pairs get the radius, so the top corners are rounded and the bottom
        // corners stay square.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = 0f
        radiusArr[5] = 0f
        radiusArr[6] = 0f
        radiusArr[7] = 0f

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        drawable.setColor(bgColor)
        return drawable
    }

    /**
     * 有边框的圆角的背景（注意边框容易被吃掉）
     */
    fun createRoundedStrokeDrawable(
        radius: Int,            //圆角半径
        bgColor: Int,           //背景，不配置传0
        strokeColor: Int,       //描边颜色，不配置传0
        strokeWidth: Int        //描边宽度
    ): GradientDrawable {
        // Top corners only are rounded, as in createRoundedDrawable, with a stroke of strokeWidth
        // pixels in strokeColor around the edge.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = 0f
        radiusArr[5] = 0f
        radiusArr[6] = 0f
        radiusArr[7] = 0f

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(bgColor)
        return drawable
    }

    /**
     * 圆形背景
     */
    fun createCircleDrawable(
        radius: Int,            //圆形半径
        bgColor: Int            //背景，不配置传0
    ): GradientDrawable {
        // All four corners get the same radius. The shape reads as a circle when the view is
        // square and its side equals twice the radius.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        drawable.setColor(bgColor)
        return drawable
    }

    /**
     * 左右渐变的背景
     */
    fun createGradientDrawable(
        radius: Int,             //圆角半径
        colors: IntArray?,          //渐变色
    ): GradientDrawable {
        // All corners are rounded. The colors run from the left edge to the right edge in array
        // order.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        drawable.setColors(colors)
        drawable.cornerRadii = radiusArr
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return drawable
    }

    /**
     * 带边框的渐变的背景
     */
    fun createStrokedGradientDrawable(
        radius: Int,             //圆角半径
        colors: IntArray,       //渐变色
        strokeColor: Int,       //描边颜色
        strokeWidth: Int        //描边宽度
    ): GradientDrawable {
        // Same left-to-right gradient as createGradientDrawable, with a stroke drawn around the
        // rounded outline.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        drawable.setColors(colors)
        drawable.cornerRadii = radiusArr
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.setStroke(strokeWidth, strokeColor)
        return drawable
    }

    /**
     * 特殊的圆角背景
     */
    fun createCustomCornerDrawable(
        radius: FloatArray?,     //圆角半径组( floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f))
        bgColor: Int,            //背景
        strokeWidth: Int,        //描边宽度
        strokeColor: Int         //描边色值
    ): GradientDrawable {
        val drawable = GradientDrawable()
        // The caller's array is used as is, so it must hold eight values: x/y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        drawable.cornerRadii = radius
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(bgColor)
        return drawable
    }

    /**
     * 有边框的圆角背景
     */
    fun createBorderedDrawable(
        radius: Int,                //圆角半径
        color: Int,                 //背景色
        strokeColor: Int,           //描边
        strokeWidth: Int            //描边宽度
    ): GradientDrawable {
        // All four corners get the same radius, with a fill in color and a stroke in strokeColor.
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.setColor(color)
        return drawable
    }

    /**
     * 每个角落都可以设置圆角大小的背景
     */
    fun createPerCornerDrawable(
        leftRadius: Int,            //左圆角半径
        topRadius: Int,             //上圆角半径
        rightRadius: Int,           //右圆角半径
        bottomRadius: Int,          //下圆角半径
        color: Int,                 //色值
        isFill: Boolean,            //是否为填充（false为描边）
        strokeWidth: Int            //描边大小
    ): GradientDrawable? {
        val radiusArr = FloatArray(8)
        // By position, leftRadius sets the top-left corner, topRadius the top-right, rightRadius
        // the bottom-right and bottomRadius the bottom-left.
        radiusArr[0] = leftRadius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = topRadius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = rightRadius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = bottomRadius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        // A filled shape uses color with no stroke. Otherwise the inside is transparent and color
        // is used only for a stroke of strokeWidth.
        drawable.setColor(if (isFill) color else Color.TRANSPARENT)

        drawable.setStroke(if (isFill) 0 else strokeWidth, color)
        return drawable
    }

    /**
     * 有边框的圆角的背景（注意边框容易被吃掉）
     */
    fun createStrokedDrawableFromHex(
        radius: Int,         //圆角半径
        color: Int,          //背景颜色
        strokeColor: String, //描边颜色
        strokeWidth: Int     //描边宽度
    ): GradientDrawable {
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        val drawable = GradientDrawable()
        drawable.cornerRadii = radiusArr
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor))
        drawable.setColor(color)
        return drawable
    }

    // 生成渐变色背景
    fun createGradientDrawableWithOrientation(
        radius: Int,                //圆角半径
        colors: IntArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR,
    ): GradientDrawable {
        val radiusArr = FloatArray(8)
        radiusArr[0] = radius.toFloat()
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radius.toFloat()
        radiusArr[3] = radiusArr[2]
        radiusArr[4] = radius.toFloat()
        radiusArr[5] = radiusArr[4]
        radiusArr[6] = radius.toFloat()
        radiusArr[7] = radiusArr[6]

        // The gradient runs from bottom-left to top-right unless another orientation is passed.
        val drawable = GradientDrawable(orientation, colors)
        drawable.cornerRadii = radiusArr
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        return drawable
    }

    /**
     * 设置背景
     */
    fun setViewBackground(drawable: GradientDrawable?, view: View) {
        // Passing null removes the view's background.
        view.background = drawable
    }
}
