/*
 * Bundles a food item with an integer position so both can travel together in one Parcel.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
data class FoodEventBody(
    var food: FoodBean,
    var position: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FoodEventBody> {
        override fun createFromParcel(parcel: Parcel): FoodEventBody {
            // The food is read first by its own creator, then the position, mirroring
            // writeToParcel. The two methods must stay in step.
            return FoodEventBody(FoodBean.CREATOR.createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<FoodEventBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            food.writeToParcel(this, flags)
            writeInt(position)
        }
    }

}
