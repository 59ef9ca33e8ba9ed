package com.solnevik.healthcheck.rec2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solnevik.healthcheck.findFirst
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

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
