/*
 * Groups a list of NutritionBean entries under an int typeId and parcels them as one unit. The
 * list goes into the Parcel as a count, followed by each bean written by its own writeToParcel.
 * CREATOR reads that count and rebuilds that many beans with NutritionBean.CREATOR.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NutritionSortBody (var typeId: Int, var nutritionList: List<NutritionBean>) : Parcelable{
       override fun describeContents(): Int {
              return 0
       }

       /**
        * The list comparison calls NutritionBean.equals on each element. Two bodies match when
        * their typeId is equal and their beans have the same nameEn values in the same order.
        */
       override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is NutritionSortBody) return false

              if (typeId != other.typeId) return false
              if (nutritionList != other.nutritionList) return false

              return true
       }

       override fun hashCode(): Int {
              var result = typeId
              result = 31 * result + nutritionList.hashCode()
              return result
       }

       /**
        * The layout is typeId, the list size, then each bean's fields. With two beans, that is two
        * ints followed by two groups of seven strings and an int.
        */
       override fun writeToParcel(dest: Parcel, flags: Int) {
              dest.writeInt(typeId)
              dest.let {
                     val size = nutritionList.size
                     it.writeInt(size)
                     nutritionList.forEach { item ->
                            item.writeToParcel(it, flags)
                     }
              }

       }

       companion object{
              @JvmField
              val CREATOR: Parcelable.Creator<NutritionSortBody> = object : Parcelable.Creator<NutritionSortBody> {
                     override fun createFromParcel(source: Parcel): NutritionSortBody {
                            val typeId=source.readInt()
                            val nutritionListSize=source.readInt()
                            val nutritionList=ArrayList<NutritionBean>(nutritionListSize).apply {
                                   for (i in 0 until nutritionListSize){
                                          this.add(NutritionBean.CREATOR.createFromParcel(source))
                                   }
                            }
                            return NutritionSortBody(
                                    typeId,
                                    nutritionList
                            )
                     }

                     override fun newArray(size: Int): Array<NutritionSortBody?> {
                            return arrayOfNulls(size)
                     }
              }
       }
}
