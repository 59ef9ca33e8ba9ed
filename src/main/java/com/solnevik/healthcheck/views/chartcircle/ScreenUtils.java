/*
 * Converts between dp and pixels and reports screen size in pixels, keeping the display metrics in
 * static fields after the first use.
 */
package com.solnevik.healthcheck.views.chartcircle;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /**
     * Zero means not yet loaded: each getter calls initMetrics while its own field is zero, and
     * that fills all three fields from the given context's resources.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static float density = 0;

    /**
     * 将dp值转换成像素点
     *
     * @param dp 一般是dimens里定义的值，如：<dimen name="test1">16dp</dimen>
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example,
        // 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * 计算缩放因子
     */
    public static float getDensity(Context context) {
        if (density == 0) {
            initMetrics(context);
        }
        return density;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            initMetrics(context);
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            initMetrics(context);
        }
        return screenWidth;
    }

    /**
     * 初始化计算参数
     */
    private static void initMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    /**
     * 将映像素点转换成dp值
     *
     * @param px 设备像素单位，通常用于组件的width或height
     */
    public static int pxToDp(Context context, float px) {
        // Rounds the same way; for example, 46 px at density 3.0 gives 15.33 + 0.5 = 15.83, so 15
        // dp.
        return (int) (px / getDensity(context) + 0.5f);
    }

}
