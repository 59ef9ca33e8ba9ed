/*
 * Sends analytics events and the signed-in user id to MobclickAgent. Every event helper ends in
 * trackEvent, which merges the string params and the typed values into one map. init only stores a
 * context; events sent before init use App.appContext instead.
 */
package com.solnevik.healthcheck.utils

import android.content.Context
import com.solnevik.healthcheck.App
import com.umeng.analytics.MobclickAgent

/**
 * The app's analytics facade: events and the signed-in user go to Umeng's MobclickAgent.
 */
object AnalyticsUtils {

    private var context: Context? = null

    fun init(context: Context) {
        // The application context is stored so that this singleton holds no activity.
        this.context = context.applicationContext
    }

    fun loginUser(uid: Int) {
        MobclickAgent.onProfileSignIn(uid.toString())
    }

    fun setUserOnce(map: Map<String, String>) {
        trackEvent("user_once", map)
    }

    fun trackEvent(id: String, params: Map<String, String>? = null, values: Map<String, Any>? = null) {
        val ctx = context ?: App.appContext
        val all = HashMap<String, Any>()
        params?.let { all.putAll(it) }
        // Values are put after params, so on a shared key the entry from values wins; with both
        // null an empty map is sent.
        values?.let { all.putAll(it) }
        MobclickAgent.onEventObject(ctx, id, all)
    }

    fun onEvent(id: String, params: Map<String, String>? = null) = trackEvent(id, params)

    fun track(id: String, params: Map<String, String>? = null) = trackEvent(id, params)

    fun reportEvent(id: String, params: Map<String, String>) = trackEvent(id, params)

    fun trackPurchaseEntrance(link: String, fromPageName: String?) {
        trackEvent("purchase_entrance", mapOf("link" to link, "from" to (fromPageName ?: "")))
    }
}
