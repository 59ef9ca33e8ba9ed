/*
 * Holds one response that pairs a list of drug categories with drug entries.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class DrugAndTypeResponse(
    var labelInfos: MutableList<DrugCategory>?,
    var drugInfos: MutableList<DrugInfo>?
) {
}
