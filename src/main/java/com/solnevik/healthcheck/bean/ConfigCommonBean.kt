/*
 * Holds one named configuration entry with start and end points, parent and handle ids, and change
 * and selection flags. It is parcelable through generated code.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.solnevik.healthcheck.store.UserHelper
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
class ConfigCommonBean constructor(
    var id: Int,
    var name: String,
    var startPoint: Float,
    var endPoint: Float,
    var fatherId: Int,
    var handleId: Int?,
    var haveChange: Boolean = false,
    var haveSelect: Boolean = false,
    var uid: Int? = UserHelper.getUserId(),
    var ghTag: Boolean = false
) : Parcelable {

    /**
     * Passes only the first seven fields, so haveSelect and ghTag fall back to false and uid is
     * read again from UserHelper.getUserId().
     */
    fun copy(): ConfigCommonBean {
        return ConfigCommonBean(id, name, startPoint, endPoint, fatherId, handleId, haveChange)
    }
}
