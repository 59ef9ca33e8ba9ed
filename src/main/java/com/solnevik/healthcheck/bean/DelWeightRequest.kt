/*
 * Carries a list of ids together with one uid as a single request value.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class DelWeightRequest(var ids: List<Int>, var uid: Int)
