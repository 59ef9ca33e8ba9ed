/*
 * Plain class, not a data class, holding an id and label name, so equality is by identity.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
class LabelInfo(var id: Int, var labelName: String)
