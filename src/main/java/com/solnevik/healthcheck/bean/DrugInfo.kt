/*
 * Carries one drug entry: its own id, a type id, an optional name and picture, and a required page
 * address. The entry is flattened to a Parcel and rebuilt from one.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class DrugInfo(
    var id: Int,
    var typeId: Int,
    var name: String?,
    var picUrl: String?,
    var htmlUrl: String
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<DrugInfo> {
        override fun createFromParcel(parcel: Parcel): DrugInfo {
            // Fields are read in the order that writeToParcel writes them. The last string is
            // asserted non-null, so a Parcel holding null in that slot throws
            // NullPointerException.
            return DrugInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DrugInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeInt(typeId)
            writeString(name)
            writeString(picUrl)
            writeString(htmlUrl)
        }
    }
}
