/*
 * Pairs a flag string with the list of configuration entries.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class ConfigStatic constructor(
    var flag: String,
    var cfgList: List<ConfigCommonBean>
)
