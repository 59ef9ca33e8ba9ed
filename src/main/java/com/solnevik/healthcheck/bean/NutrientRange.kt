/*
 * Describes one nutrient rule (key, name, compare type, value, unit, good flag) and makes it
 * Parcelable by writing and reading these six fields in a fixed order.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NutrientRange(
    // 营养成分键
    var rulekey: String,
    // 营养成分名称
    var rulename: String,
    // 比较类型
    var comparetype: Int,
    // 营养成分值
    var rulevalue: Float,
    // 单位
    var unit: String,
    // 佳不佳标识
    var goodFlag: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order used in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rulekey)
        dest.writeString(rulename)
        dest.writeInt(comparetype)
        dest.writeFloat(rulevalue)
        dest.writeString(unit)
        dest.writeInt(goodFlag)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientRange> = NutrientRangeCreator()
    }

    private class NutrientRangeCreator : Parcelable.Creator<NutrientRange> {
        override fun createFromParcel(source: Parcel): NutrientRange {
            // The three strings come from non-null fields, so !! holds for parcels built by
            // writeToParcel; a null string at those positions throws.
            return NutrientRange(source.readString()!!, source.readString()!!, source.readInt(), source.readFloat(), source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<NutrientRange?> {
            return arrayOfNulls(size)
        }
    }
}
