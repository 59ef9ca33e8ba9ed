/*
 * Keeps a running maximum and minimum of the values passed to add, and counts the calls. isNormal
 * and isOver compare the spread, max minus min, with HealthConfig.sugarHighThreshold.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import app.config.HealthConfig
import com.blankj.utilcode.util.LogUtils

/**
 * 血糖的最大最小收集器
 * */
@Keep
class SugarMaximum (
   var max:Float?=null,
   var min:Float?=null,
   var addCount:Int=0
){
    /**
     * 收集最大最小值
     * */
    fun add(itemMax:Float){
        addCount++
        kotlin.runCatching {
            // The first value sets both bounds.
            if(max==null&&min==null){
                max=itemMax
                min=itemMax
            }else{
                if (itemMax > max!!) {
                    max = itemMax;
                }
                if (itemMax < min!!) {
                    min = itemMax;
                }
            }
        }.onFailure {
            LogUtils.e("SugarMaximum add error!!!")
        }
    }

    /**
     * 判断血糖是否平稳
     * */
    fun isNormal(): Boolean {
        // A single reading has no spread, so the check returns false. For example, adding 5.0 and
        // 8.0 gives a spread of 3.0, which counts as normal only if the threshold is at least 3.0.
        if(addCount==1)return false
        if(max==null||min==null){
            return false
        }
        if(Math.abs(max!!-min!!)<=HealthConfig.sugarHighThreshold){
            return true
        }
        return false
    }

    /**
     * 判断血糖是否超过
     * */
    fun isOver():Boolean{
        if(addCount==1)return false
        if(max==null||min==null){
            return false
        }
        // With two or more readings, this returns the opposite of isNormal.
        return Math.abs(max!!-min!!) > HealthConfig.sugarHighThreshold
    }
}
