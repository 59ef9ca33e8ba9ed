/*
 * Pairs a before value and an after value with a timestamp for each; all four fields are nullable.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
class DayWaveBean(before: Float?, after: Float?, timeStampBefore: Long?, timeStampAfter: Long?) {
    var before: Float? = before
    var after: Float? = after

    var timeStampBefore: Long? = timeStampBefore

    var timeStampAfter: Long? = timeStampAfter
}
