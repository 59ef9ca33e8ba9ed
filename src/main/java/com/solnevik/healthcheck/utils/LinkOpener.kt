/*
 * Opens a link either as an activity class in this app or in the in-app web page, chosen by type.
 * Each call is tracked first, whatever happens after.
 */
package com.solnevik.healthcheck.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.solnevik.healthcheck.web.WebActivity

object LinkOpener {
    fun openLink(context: Context, type: Int?, link: String, fromPageName: String?) {
        AnalyticsUtils.trackPurchaseEntrance(link, fromPageName)
        try {
            when {
                // With type 0, link is used as the class name of an activity in this app's own
                // package. Any other type, including null, opens nothing.
                type == 0 -> {
                    val component = ComponentName(context.packageName, link)
                    val intent = Intent()
                    intent.component = component
                    context.startActivity(intent)
                }
                type == 1 -> {
                    WebActivity.start(context, link, "")
                }
            }
        } catch (e: Throwable) {
            // 打开失败时忽略
        }
    }
}
