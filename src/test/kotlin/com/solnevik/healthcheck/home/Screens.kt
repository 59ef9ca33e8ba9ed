package com.solnevik.healthcheck.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.healthcheck.findFirst
import com.solnevik.healthcheck.idle
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The screens a test opened, destroyed after it (the tab fragments are process-wide singletons). */
class Screens {
    private val opened = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val c = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        opened.add(c)
        return c.setup().get()
    }

    /** Opens the screen [from] just started, which must be [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }
}

/** The row at [position] of a list, laid out if the screen's flat layout left the list no room. */
fun RecyclerView.row(position: Int): View {
    idle()
    findViewHolderForAdapterPosition(position)?.let { return it.itemView }
    scrollToPosition(position)
    forceLayout()
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(left, top, left + 1080, top + measuredHeight)
    return findViewHolderForAdapterPosition(position)?.itemView
        ?: error("no row $position: ${width}x$height, $childCount children of ${count()}, attached=$isAttachedToWindow, laidOut=$isLaidOut, ${layoutManager?.javaClass?.simpleName}")
}

fun RecyclerView.clickRow(position: Int) {
    row(position).performClick()
    idle()
}

fun RecyclerView.count() = adapter?.itemCount ?: 0

fun View.shown() = visibility == View.VISIBLE

inline fun <reified T : View> View.first(): T? = findFirst(T::class.java)

/** The text of the last toast (utilcode's ToastUtils puts it in the toast's own message view). */
fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()
    ?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
