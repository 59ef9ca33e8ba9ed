package com.solnevik.healthcheck.rec1

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.findFirst
import org.robolectric.shadows.ShadowToast

/** The first view of type [T] under this view. */
inline fun <reified T : View> View.findFirstOf(): T = findFirst(T::class.java)!!

/** Every view of type [T] under this view, in layout order. */
inline fun <reified T : View> View.findAllOf(): List<T> = allViews(this).filterIsInstance<T>()

fun allViews(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

/** The first text under this view. */
fun View.textOf(): String? = if (this is TextView) text.toString()
    else if (this is ViewGroup) (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textOf() } else null

/** The text of the newest toast (utilcode's ToastUtils shows its text in a custom view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { ShadowToast.getTextOfLatestToast() ?: it.view?.textOf() }

/** Debounced clicks (1.2 s, by the wall clock) need the clock to move between two taps. */
fun pastDebounce() = Thread.sleep(1250)

/** Taps the wheel row [rows] below (negative: above) the selected one, as a finger would. */
fun WheelView.tapRow(rows: Int) {
    val y = height / 2f + rows * height / 5f
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, width / 2f, y, 0))
}
