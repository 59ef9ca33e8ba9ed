/*
 * Function object forwarding a chosen height string to BasicInfoActivity.changeHeight.
 */
package com.solnevik.healthcheck.page.mine

class ChangeHeightCallback(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.changeHeight(it)
    }
}
