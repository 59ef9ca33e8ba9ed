/*
 * A named tag with a goodFlag, an id and its list of PeopleTagRules.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PeopleTag(
        var name: String,
        var goodFlag: Int,
        var id: Int,
        var rules: List<PeopleTagRules>
)
