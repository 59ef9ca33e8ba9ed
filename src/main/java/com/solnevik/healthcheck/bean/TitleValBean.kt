/*
 * Pairs a title with a string value and an integer value, either of which may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class TitleValBean(var title: String, var valueStr: String?,var valueInt: Int?)
