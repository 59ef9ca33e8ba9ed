/*
 * Carries one menu label with an id and four optional strings, and implements Parcelable:
 * writeToParcel writes the fields and CREATOR rebuilds them in the same order.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MenuCollect(
    var id: Int,
    var labelName: String? = null,
    var icon: String? = null,
    var picUrl: String? = null,
    var introduction: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCollect> = object : Parcelable.Creator<MenuCollect> {
            // Reads must follow the order used in writeToParcel; reordering either side shifts
            // values into the wrong fields.
            override fun createFromParcel(parcel: Parcel) = MenuCollect(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MenuCollect>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(labelName)
        out.writeString(icon)
        out.writeString(picUrl)
        out.writeString(introduction)
    }
}
