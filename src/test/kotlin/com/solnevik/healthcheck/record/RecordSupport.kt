package com.solnevik.healthcheck.record

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.findFirst
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

/**
 * The intent a record card's starter sends: [start] gets a host screen and the tapped card view,
 * as RecordFragment passes them.
 */
fun intentFromCard(start: (Activity, View) -> Unit): Intent {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host, View(host))
    return shadowOf(host).nextStartedActivity
}

/** The text of the newest toast (utilcode's ToastUtils puts it in a view of its own). */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    toast.view?.findFirst(TextView::class.java)?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
    return ShadowToast.getTextOfLatestToast()
}

fun View.click() { performClick() }

private fun View.send(action: Int, x: Float, y: Float, down: Long, at: Long) {
    val e = android.view.MotionEvent.obtain(down, at, action, x, y, 0)
    dispatchTouchEvent(e)
    e.recycle()
}

/** A finger tap at (x, y) in the view's own coordinates. */
fun View.tapAt(x: Float, y: Float) {
    val t = android.os.SystemClock.uptimeMillis()
    send(android.view.MotionEvent.ACTION_DOWN, x, y, t, t)
    send(android.view.MotionEvent.ACTION_UP, x, y, t, t + 50)
}

/** A slow finger drag from the view's centre by (dx, dy), lifted after a pause (no fling). */
fun View.dragBy(dx: Float, dy: Float) {
    val x = width / 2f
    val y = height / 2f
    val t = android.os.SystemClock.uptimeMillis()
    send(android.view.MotionEvent.ACTION_DOWN, x, y, t, t)
    val steps = 20
    for (i in 1..steps) send(android.view.MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, t, t + i * 20L)
    send(android.view.MotionEvent.ACTION_UP, x + dx, y + dy, t, t + steps * 20L + 1000)
}

/** Taps the cell of [day] on a calendar page (seven columns, rows of equal height). */
fun com.necer.calendar.BaseCalendar.tapDay(day: org.joda.time.LocalDate) {
    val days = currPagerDateList
    val i = days.indexOf(day)
    require(i >= 0) { "$day is not on the shown page" }
    val rows = days.size / 7
    val w = (width - paddingLeft - paddingRight) / 7f
    val h = (height - paddingTop - paddingBottom) / rows.toFloat()
    tapAt(paddingLeft + (i % 7 + 0.5f) * w, paddingTop + (i / 7 + 0.5f) * h)
}

/**
 * The app counts days in China's time (UTC+8: day * 86400000 - 28800000), as its users' phones do;
 * tests run in that zone and put the machine's zone back afterwards.
 */
class ChinaTime : org.junit.rules.ExternalResource() {
    private var saved: java.util.TimeZone? = null
    private var savedJoda: org.joda.time.DateTimeZone? = null

    override fun before() {
        saved = java.util.TimeZone.getDefault()
        savedJoda = org.joda.time.DateTimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"))
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Asia/Shanghai"))
    }

    override fun after() {
        saved?.let { java.util.TimeZone.setDefault(it) }
        savedJoda?.let { org.joda.time.DateTimeZone.setDefault(it) }
    }
}
