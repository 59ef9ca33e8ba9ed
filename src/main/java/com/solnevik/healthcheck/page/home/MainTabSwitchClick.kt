/*
 * Click handler that records an analytics event, then posts 2 under the change_main_tab_position
 * bus tag.
 */
package com.solnevik.healthcheck.page.home

import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.utils.AnalyticsUtils

internal object MainTabSwitchClick : (View) -> Unit {
    override fun invoke(it: View) {
        AnalyticsUtils.track("k_60001")
        BusUtils.post("change_main_tab_position", 2)
    }
}
