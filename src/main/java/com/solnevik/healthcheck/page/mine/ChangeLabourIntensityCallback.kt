package com.solnevik.healthcheck.page.mine

/**
 * Forwards the intensity value unchanged; holds a strong reference to the activity.
 */
class ChangeLabourIntensityCallback(private val activity: BasicInfoActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.changeLabourIntensity(it)
    }
}
