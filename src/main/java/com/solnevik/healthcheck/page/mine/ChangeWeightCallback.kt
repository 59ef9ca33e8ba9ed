/*
 * Function object forwarding an entered weight string to BasicInfoActivity.changeWeight.
 */
package com.solnevik.healthcheck.page.mine

class ChangeWeightCallback(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.changeWeight(it)
    }
}
