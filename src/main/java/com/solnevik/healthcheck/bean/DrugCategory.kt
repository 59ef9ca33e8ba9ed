/*
 * Carries one drug category: an id plus an optional label, picture and introduction text. It can
 * be written to a Parcel and rebuilt from one, field by field.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class DrugCategory(
    var id: Int,
    var labelName: String? = null,
    var picUrl: String? = null,
    var introduction: String? = null
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<DrugCategory> {
        override fun createFromParcel(parcel: Parcel): DrugCategory {
            // Reads back in the same order that writeToParcel writes: the id, then the three
            // nullable strings. Reordering either side would shift values into the wrong fields.
            return DrugCategory(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DrugCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(labelName)
            writeString(picUrl)
            writeString(introduction)
        }
    }
}
