/*
 * Function object forwarding three flag strings to BasicInfoActivity.changeHyper, keeping the
 * pressure, fat, sugar order.
 */
package com.solnevik.healthcheck.page.mine

class ChangeHyperCallback(private val activity: BasicInfoActivity) : (String, String, String) -> Unit {
    override fun invoke(pressureFlag: String, fatFlag: String, sugarFlag: String) {
        activity.changeHyper(pressureFlag, fatFlag, sugarFlag)
    }
}
