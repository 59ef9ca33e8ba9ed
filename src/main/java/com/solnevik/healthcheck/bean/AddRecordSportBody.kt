/*
 * Holds the fields of one sport record; haveRecord reports whether an id is set, and toSportDetail
 * copies the sport-specific fields into a SportDetail.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class AddRecordSportBody(
    var id: Int? = null,
    var uid: Int,
    var sportId: Int,
    var sportName: String,
    var sportTime: Int,
    var calory: Int,
    var timeStamp: Long,
    var labelId: Int,
    var unitCalory: Int,
    var unit: String,
) {
    /**
     * True only when id is non-null, and the constructor defaults it to null.
     */
    fun haveRecord(): Boolean = id != null

    /**
     * Arguments are passed by position, so their order must match SportDetail's constructor.
     */
    fun toSportDetail(): SportDetail {
        return SportDetail(
            sportId,
            sportName,
            labelId,
            calory,
            unitCalory,
            unit
        )
    }
}
