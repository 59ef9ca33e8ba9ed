/*
 * Carries hemoglobin readings, a hemoglobin target, an int flag and a weight target across Android
 * Parcel boundaries. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * in that same order, so any change to one side must be mirrored in the other.
 */
package com.solnevik.healthcheck.store

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HemoglobinInfo(var hemoglobinBefore: Float?, var hemoglobinLastest: Float?, var hemoglobinTarget: Float?, var initFlag: Int = 0, var weightTarget: Float?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable float is preceded by a presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (hemoglobinBefore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(hemoglobinBefore!!)
        }

        if (hemoglobinLastest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(hemoglobinLastest!!)
        }

        if (hemoglobinTarget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(hemoglobinTarget!!)
        }
        // initFlag is non-null, so it is written bare, with no presence flag, between the third
        // and fourth flagged floats.
        out.writeInt(initFlag)
        if (weightTarget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(weightTarget!!)

        }
    }

    companion object CREATOR : Parcelable.Creator<HemoglobinInfo> {
        override fun createFromParcel(parcel: Parcel): HemoglobinInfo {
            // Arguments evaluate left to right, so each flag is read before its float; a 0 flag
            // skips the float read. For example, a null hemoglobinBefore writes only 0 and reads
            // back as null.
            val info = HemoglobinInfo(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat())
            return info
        }

        override fun newArray(size: Int): Array<HemoglobinInfo?> {
            return arrayOfNulls(size)
        }
    }

}
