/*
 * Describes one detail item of a food as four nullable strings: name, value, unit name and unit.
 * The four strings round-trip through a Parcel.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class FoodDetail(
    var detailName: String?,//细项名称
    var detailValue: String?,//细项值
    var unitName: String?,//细项单位名称
    var unit: String?//细项单位
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FoodDetail> {
        override fun createFromParcel(parcel: Parcel): FoodDetail {
            // Reads the four strings in exactly the order that writeToParcel writes them, since a
            // Parcel keeps no field names.
            return FoodDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FoodDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(detailName)
            writeString(detailValue)
            writeString(unitName)
            writeString(unit)
        }
    }

}
