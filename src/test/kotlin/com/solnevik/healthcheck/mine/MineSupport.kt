package com.solnevik.healthcheck.mine

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.solnevik.healthcheck.findFirst
import com.solnevik.healthcheck.idle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast (ToastUtils shows its text in a custom view). */
fun latestToast(): String? {
    idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: toast.view?.findFirst(TextView::class.java)?.text?.toString()
}

/** Whether some activity was started and not yet taken (started activities are recorded app-wide). */
fun Activity.hasStarted(): Boolean = shadowOf(this).peekNextStartedActivity() != null

/** Takes the next started activity's intent. */
fun Activity.startedIntent(): Intent? = shadowOf(this).nextStartedActivity

fun Activity.startedClass(): String? = startedIntent()?.component?.className

/** Forgets the activities started so far. */
fun Activity.forgetStarted() {
    while (shadowOf(this).nextStartedActivity != null) Unit
}

/** Builds the activity an intent names, as the system would start it. */
inline fun <reified T : Activity> open(intent: Intent? = null): T =
    (if (intent == null) Robolectric.buildActivity(T::class.java) else Robolectric.buildActivity(T::class.java, intent)).setup().get()
