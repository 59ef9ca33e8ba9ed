package com.solnevik.healthcheck

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.solnevik.healthcheck.bean.LoginBackBody
import com.solnevik.healthcheck.bean.ModelInfoBody
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** The stand-in server every test talks to, started once on loopback. */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer.start().also { System.setProperty("healthcheck.baseUrl", it.baseUrl()) }
    }

    /**
     * Call first in each test: points the app at the server, forgets the cached user, and hands this
     * test's Application to utilcode (its file provider does that once per process on a device).
     */
    fun reset() {
        server
        UserHelper.clearUser()
        Utils.init(RuntimeEnvironment.getApplication())
    }
}

private var accounts = 0

/**
 * A signed-in user with a complete profile, made through the app's own API calls (login, then the
 * onboarding's changeBasicInfo) and stored as the app stores it; the policy counts as accepted.
 * With [vip] a membership order is made and paid. [sugar]/[pressure]/[fat] are the three-high flags ("1" no, "0:<level>" yes).
 */
fun signIn(vip: Boolean = false, sugar: String = "0:1", pressure: String = "1", fat: String = "1"): User = runBlocking {
    StandIn.reset()
    AppCache.setShowOnceOpenAppPolicy(false)
    val openId = "test-openid-${System.nanoTime()}-${accounts++}"
    val login = ApiStore.apiGateway.login(
        LoginBackBody(openId, "测试用户", null, modelInfo = ModelInfoBody(installVersion = "1.1.0", currentVersion = "1.1.0", installChannel = "test", model = "robolectric"))
    ).data!!
    var user = ApiStore.apiGateway.changeBasic(login.id, 1, "1990-05", "170", "65", pressure, sugar, fat, "1").data!!
    if (vip) {
        // membership is bought: the order is paid by the test standing in for the payment provider
        val order = ApiStore.apiGateway.makeOrderNew(user.id, openId, "vip_month").data!!
        StandIn.server.markOrderPaid(order.mhtOrderNo)
        user = ApiStore.apiGateway.getUser(user.uniqueCode).data!!
    }
    UserHelper.putUser(user)
    ConfigStore.syncUser(user.id)
    user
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
