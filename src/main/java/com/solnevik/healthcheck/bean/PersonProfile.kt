/*
 * Bundles a uid with four optional info objects, and the uid-only constructor sets every one of
 * them to null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class PersonProfile(
        var uid: Int,
        var basicInfo: UserBasicInfoReq?,
        var sugarInfo: ChangeMealRangeV106Req?,
        var weightInfo: WeightInfo?,
        var sugarMonitors: SugarMonitors?,
) {
    constructor(uid: Int) : this(uid, null, null, null, null)
}
