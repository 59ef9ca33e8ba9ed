package com.solnevik.healthcheck.utils

import android.content.Context
import android.graphics.Typeface

/**
 * Loads a typeface by name from the app's assets (fonts/<name>.ttf).
 */
object FontUtils {
    fun getTypeface(context: Context, name: String): Typeface =
        Typeface.createFromAsset(context.assets, "fonts/$name.ttf")
}
