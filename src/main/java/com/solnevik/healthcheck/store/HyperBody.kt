/*
 * Pairs an integer value with a list of NutritionBean entries.
 */
package com.solnevik.healthcheck.store

import androidx.annotation.Keep

import com.solnevik.healthcheck.bean.NutritionBean

@Keep
data class HyperBody(var hyperVal: Int, var sortList: List<NutritionBean>)
