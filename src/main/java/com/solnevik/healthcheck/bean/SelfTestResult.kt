/*
 * Holds a self-test result text, an optional picture URL and an optional RecipeMenu, and writes
 * them to an Android Parcel by hand. writeToParcel and ParcelCreator.createFromParcel must use the
 * same order: result, picUrl, a presence flag, then the menu's own fields. The framework finds the
 * reader through CREATOR.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class SelfTestResult(
    var result:String,
    var picUrl:String?,
    var menuInfo: RecipeMenu?
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
         out.run {
             writeString(result)
             writeString(picUrl)
             // A 1 means menu fields follow and a 0 means none do; the reader checks this flag
             // before it reads a menu.
             val tmp=menuInfo?.let {
                 1
             }?: 0
              writeInt(tmp)
             menuInfo?.let {

                 menuInfo?.writeToParcel(this,flags)
             }

         }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfTestResult> = SelfTestResult.ParcelCreator()
    }

   private class ParcelCreator: Parcelable.Creator<SelfTestResult> {
       override fun createFromParcel(source: Parcel): SelfTestResult {
           return source.run {
                val result=readString()!!
                val picUrl=readString()
                val flag=readInt();
                // The menu is read only when the flag is nonzero, so later reads stay in step with
                // what was written.
                val menuInfo=if(flag==0) null else parcelableCreator<RecipeMenu>().createFromParcel(source)
               SelfTestResult(result,picUrl,menuInfo)
           }
       }

       override fun newArray(size: Int): Array<SelfTestResult?> {
           return arrayOfNulls<SelfTestResult?>(size)
       }
   }
}
