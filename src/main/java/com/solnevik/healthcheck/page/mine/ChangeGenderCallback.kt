/*
 * Function object forwarding a chosen gender value to BasicInfoActivity.changeGender.
 */
package com.solnevik.healthcheck.page.mine

class ChangeGenderCallback(private val activity: BasicInfoActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.changeGender(it)
    }
}
