/*
 * Holds three lists of DayWaveBean, and getCount counts the entries in a list whose
 * before-to-after change falls within a range.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import kotlin.math.abs

@Keep
 class SevenDayWave {
  var bWave: MutableList<DayWaveBean> = ArrayList()

  var lWave: MutableList<DayWaveBean> = ArrayList()

  var sWave: MutableList<DayWaveBean> = ArrayList()


  fun getCount(min:Float, max:Float, list: List<DayWaveBean>):Int{
    var count=0
    if(list.isNotEmpty()){
      for(item in list){
        if(item.before!=null&&item.after!=null){
          val abs=abs(item.before!!-item.after!!)
          // The range is inclusive: before 7.0 and after 5.5 give 1.5, which counts for 1.0..2.0.
          if (abs in min..max) {
            count++;
          }
        }
      }
    }
    return count
  }
}
