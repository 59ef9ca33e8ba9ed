/*
 * Holds one self-check test entry (title, subtitle, picture URL, id) and lets it pass through an
 * Android Parcel, writing and reading the four fields in the same fixed order.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


/**
 * 自查测试题目
 */
@Keep
data class SelfTest(
    var title:String?,
    var subtitle:String?,
    var picUrl:String?,
    var id:Int):Parcelable{
    companion object CREATOR : Parcelable.Creator<SelfTest> {
        override fun createFromParcel(parcel: Parcel): SelfTest {
            return SelfTest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelfTest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them back, so changing one order
     * without the other shifts every value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(picUrl)
        out.writeInt(id)
    }
}
