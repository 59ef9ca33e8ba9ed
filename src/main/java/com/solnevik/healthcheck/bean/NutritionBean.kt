/*
 * Holds one nutrient entry as nullable strings plus an int flag, and turns it into an Android
 * Parcel and back. Equality and hashing look only at nameEn, while writeToParcel and CREATOR must
 * keep the same field order.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NutritionBean(
        //营养信息项细项名
        var detailName: String?,
        //营养信息项值
        var detailValue: String?,
        //营养信息项单位
        var unitName: String?,
        //营养信息项单位
        var unit: String?,
        //营养成分参考摄入量
        var nrv: String?,
        //营养成分英文名称
        var nameEn: String?,
        //营养成分中文名称
        var name: String?,
        //是否合适的标志
        var judgeFlag: Int
) :Parcelable {
    /**
     * Two beans with the same nameEn are equal even when their values or units differ, so a list
     * or set lookup treats them as one nutrient. Two beans whose nameEn is null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NutritionBean){
            return false
        }
        return this === other || this.nameEn == other.nameEn
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Only nameEn, the one field that equals compares, so equal beans hash alike.
        return nameEn?.hashCode() ?: 0
    }

    /**
     * Writes the seven strings and then judgeFlag. createFromParcel reads them back in this exact
     * order, so reordering either side silently swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(detailName)
            writeString(detailValue)
            writeString(unitName)
            writeString(unit)
            writeString(nrv)
            writeString(nameEn)
            writeString(name)
            writeInt(judgeFlag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutritionBean> = object : Parcelable.Creator<NutritionBean> {
            override fun createFromParcel(source: Parcel): NutritionBean {
                return NutritionBean(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<NutritionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
