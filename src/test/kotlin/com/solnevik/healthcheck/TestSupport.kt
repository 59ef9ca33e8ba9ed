package com.solnevik.healthcheck

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.solnevik.healthcheck.store.UserHelper
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** The stand-in server every test talks to, started once on loopback. */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer.start().also { System.setProperty("healthcheck.baseUrl", it.baseUrl()) }
    }

    /** Call first in each test: points the app at the server and forgets the cached user. */
    fun reset() {
        server
        UserHelper.clearUser()
    }
}

fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Runs the main looper until [done] holds (network answers arrive on other threads). */
fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < end) {
        idle(50)
        Thread.sleep(20)
    }
    idle()
}

/** The first view of type [T] under the activity's window, popups included. */
inline fun <reified T : View> Activity.findView(): T? = window.decorView.findFirst(T::class.java)

fun <T : View> View.findFirst(type: Class<T>): T? {
    if (type.isInstance(this)) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findFirst(type)?.let { return it }
    return null
}

/** Every visible text under the activity's window. */
fun Activity.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is android.widget.TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}
