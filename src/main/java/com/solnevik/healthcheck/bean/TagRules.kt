/*
 * Groups PeopleTag entries into careful and recommend lists, each mutable in place.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class TagRules(
    var careful: MutableList<PeopleTag>,
    var recommend: MutableList<PeopleTag>,
)
