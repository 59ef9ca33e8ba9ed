/*
 * Converts a food record and its nutrition entries to and from an Android Parcel, so it can be
 * passed between components. writeToParcel writes every field in constructor order.
 * CREATOR.createFromParcel reads them back in exactly that order, so both must change together
 * whenever a field is added, removed or reordered. Nullable numbers and the list are preceded by
 * an int presence flag, while strings rely on Parcel's own null handling.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members in release builds.
 */
@Keep
data class FoodBean(
    var id: Int? = null,
    var foodid: String? = null,
    var eatType: String? = null,
    var highType: String? = null,
    var name: String? = null,
    var foodPic: String? = null,
    var foodStatus: Int? = null,
    var pressureDone: Int? = null,
    var fatDone: Int? = null,
    var sugarDone: Int? = null,
    var protein: Float? = null,
    var fat: Float? = null,
    var carbohydrate: Float? = null,
    var boheid: String? = null,
    var category: String? = null,
    var healthlight: Int? = null,
    var lights: String? = null,
    var warnings: String? = null,
    var warningscenes: String? = null,
    var calory: String? = null,
    var nutrientslight: String? = null,
    var nutrientswarnings: String? = null,
    var nutritionList: ArrayList<NutritionBean>? = null,
    var gi: Double? = null,
    var gl: Double? = null,
    var purine: Double? = null,
) : Parcelable {

    /**
     * A write here without a matching read at the same position in createFromParcel shifts every
     * later read and corrupts the rest of the rebuilt object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int takes one int for the flag and one for the value. For example, id = 5
        // writes 1 then 5, while id = null writes only 0.
        id.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        // Strings need no flag because writeString accepts null and readString gives it back.
        parcel.writeString(foodid)
        parcel.writeString(eatType)
        parcel.writeString(highType)
        parcel.writeString(name)
        parcel.writeString(foodPic)
        foodStatus.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        pressureDone.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        fatDone.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        sugarDone.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        // The Float fields use the same flag scheme but write their payload with writeFloat, so
        // the reader must pair each with readFloat, not readInt.
        protein.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(this)
            }
        }
        fat.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(this)
            }
        }
        carbohydrate.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(this)
            }
        }
        parcel.writeString(boheid)
        parcel.writeString(category)
        healthlight.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(lights)
        parcel.writeString(warnings)
        parcel.writeString(warningscenes)
        parcel.writeString(calory)
        parcel.writeString(nutrientslight)
        parcel.writeString(nutrientswarnings)
        // The list is written as a flag, then its size, then each element inline. An empty list
        // writes 1 and 0 and comes back as an empty ArrayList, which stays distinct from null.
        nutritionList.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    // Each element appends its own fields with no per-element null flag or type
                    // marker, so the reader rebuilds every entry as a plain NutritionBean.
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        // The three Double fields sit after the list, so the reader reaches them only after
        // consuming every nutrition entry.
        gi.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            }
        }
        gl.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            }
        }
        purine.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {

        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it when unparcelling this class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodBean> {
            // Each nullable number first reads its flag int, and only a nonzero flag triggers the
            // read of the value.
            override fun createFromParcel(parcel: Parcel): FoodBean {
                // Nullable values are preceded by a presence flag (0 = null)
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val foodid = parcel.readString()
                val eatType = parcel.readString()
                val highType = parcel.readString()
                val name = parcel.readString()
                val foodPic = parcel.readString()
                val foodStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                val pressureDone = if (parcel.readInt() == 0) null else parcel.readInt()
                val fatDone = if (parcel.readInt() == 0) null else parcel.readInt()
                val sugarDone = if (parcel.readInt() == 0) null else parcel.readInt()
                val protein = if (parcel.readInt() == 0) null else parcel.readFloat()
                val fat = if (parcel.readInt() == 0) null else parcel.readFloat()
                val carbohydrate = if (parcel.readInt() == 0) null else parcel.readFloat()
                val boheid = parcel.readString()
                val category = parcel.readString()
                val healthlight = if (parcel.readInt() == 0) null else parcel.readInt()
                val lights = parcel.readString()
                val warnings = parcel.readString()
                val warningscenes = parcel.readString()
                val calory = parcel.readString()
                val nutrientslight = parcel.readString()
                val nutrientswarnings = parcel.readString()
                val nutritionList: ArrayList<NutritionBean>?
                if (parcel.readInt() == 0) {
                    nutritionList = null
                } else {
                    // This size presizes the ArrayList and sets how many times the loop runs, with
                    // one NutritionBean per count.
                    val size = parcel.readInt()
                    nutritionList = ArrayList(size)
                    repeat(size) {
                        // NutritionBean.CREATOR must consume exactly the data that
                        // NutritionBean.writeToParcel produced; otherwise gi, gl and purine are
                        // read from the wrong position.
                        nutritionList.add(NutritionBean.CREATOR.createFromParcel(parcel))
                    }
                }
                val gi = if (parcel.readInt() == 0) null else parcel.readDouble()
                val gl = if (parcel.readInt() == 0) null else parcel.readDouble()
                val purine = if (parcel.readInt() == 0) null else parcel.readDouble()
                // The arguments are positional, so their order must match the primary
                // constructor's parameter order.
                return FoodBean(
                    id, foodid, eatType, highType, name, foodPic, foodStatus, pressureDone, fatDone,
                    sugarDone, protein, fat, carbohydrate, boheid, category, healthlight, lights,
                    warnings, warningscenes, calory, nutrientslight, nutrientswarnings, nutritionList,
                    gi, gl, purine
                )
            }

            // The framework calls this to allocate typed arrays when unparcelling arrays of this
            // class, and every slot starts as null.
            override fun newArray(size: Int): Array<FoodBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
