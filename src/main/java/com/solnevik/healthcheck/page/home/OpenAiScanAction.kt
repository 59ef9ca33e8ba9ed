/*
 * Action that opens AiScanActivity from the given fragment; requireContext throws if the fragment
 * is detached.
 */
package com.solnevik.healthcheck.page.home

import com.solnevik.healthcheck.page.home.aiscan.AiScanActivity

internal class OpenAiScanAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        AiScanActivity.start(fragment.requireContext())
    }
}
