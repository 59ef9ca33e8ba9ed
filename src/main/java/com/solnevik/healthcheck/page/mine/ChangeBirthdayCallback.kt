/*
 * Function object forwarding a chosen birthday string to BasicInfoActivity.changeBirthday.
 */
package com.solnevik.healthcheck.page.mine

class ChangeBirthdayCallback(private val activity: BasicInfoActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.changeBirthday(it)
    }
}
