/*
 * Throttles clicks: the block runs on a view's first click, then only once more than interval
 * milliseconds have passed since its last run, timed through a tag stored on that view.
 */
package com.solnevik.healthcheck.ext

import android.view.View

class ThrottleClickListener(
    private val interval: Int,
    private val block: (View) -> Unit
) : View.OnClickListener {

    private val tagKey: Int = -11


    override fun onClick(v: View) {
        val curTime = System.currentTimeMillis()
        val lastClickTime = v.getTag(tagKey)
        if (lastClickTime == null) {
            v.setTag(tagKey, curTime)
            block.invoke(v)
            return
        }
        val tempTime = curTime - (lastClickTime as Long)
        // Dropped clicks leave the stored time unchanged, so with interval 500, clicks at 0, 300
        // and 600 ms run the block at 0 and 600.
        if (tempTime > interval) {
            block.invoke(v)
            v.setTag(tagKey, curTime)
        }
    }
}
