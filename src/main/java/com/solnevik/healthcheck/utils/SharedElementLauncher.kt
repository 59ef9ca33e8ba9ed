/*
 * Grows a drawable on the window overlay from the tapped view's rectangle to the whole decor view,
 * then runs the caller's block and swaps in a fade transition. A launcher is made per tap with
 * from or with. It is given the drawable through any of the three setters and fired with go.
 * Without a drawable, a decor view or an attached view, go runs the block at once and does not
 * animate.
 */
package com.solnevik.healthcheck.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Shared-element style launch: the page background (a drawable id) grows from the bounds of the
 * tapped view to the whole window, then the block that starts the next screen runs.
 * setDuration, withValue and setParam all take that drawable id.
 */
class SharedElementLauncher private constructor(
    private val activity: Activity,
    private val view: View
) {

    companion object {
        private const val EXPAND_DURATION = 300L

        @JvmStatic
        fun from(activity: Activity, view: View) = SharedElementLauncher(activity, view)

        @JvmStatic
        fun with(activity: Activity, view: View) = SharedElementLauncher(activity, view)
    }

    @DrawableRes
    private var backgroundRes = 0

    fun setDuration(@DrawableRes res: Int) = apply { backgroundRes = res }

    fun withValue(@DrawableRes res: Int) = apply { backgroundRes = res }

    fun setParam(@DrawableRes res: Int) = apply { backgroundRes = res }

    fun go(block: () -> Unit) {
        val root = activity.window?.decorView as? ViewGroup
        val drawable = if (backgroundRes != 0) ContextCompat.getDrawable(activity, backgroundRes) else null
        // Any missing piece falls back to running the block directly, so the next screen still
        // opens.
        if (root == null || drawable == null || !view.isAttachedToWindow) {
            block()
            return
        }
        val start = Rect()
        view.getGlobalVisibleRect(start)
        val rootOffset = IntArray(2)
        root.getLocationInWindow(rootOffset)
        // Shifting by the decor view's own window position puts the start rectangle in the decor
        // view's coordinates, which its overlay draws in.
        start.offset(-rootOffset[0], -rootOffset[1])
        val end = Rect(0, 0, root.width, root.height)

        drawable.bounds = start
        root.overlay.add(drawable)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = EXPAND_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val f = it.animatedValue as Float
                // Each edge moves linearly by the eased fraction. For example, a start left of 100
                // and an end left of 0 give 50 at f = 0.5.
                drawable.setBounds(
                    (start.left + (end.left - start.left) * f).toInt(),
                    (start.top + (end.top - start.top) * f).toInt(),
                    (start.right + (end.right - start.right) * f).toInt(),
                    (start.bottom + (end.bottom - start.bottom) * f).toInt()
                )
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    block()
                    // This runs right after the block, so the fade replaces the default transition
                    // of the activity the block started.
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    // The drawable stays on the overlay one more EXPAND_DURATION (300 ms) while
                    // the fade plays, and is then removed.
                    root.postDelayed({ root.overlay.remove(drawable) }, EXPAND_DURATION)
                }
            })
            start()
        }
    }
}
