/*
 * Models one meal row of a blood sugar chart: a before and an after reading, each with a name and
 * slot id, plus an icon, timestamps, a slot label and a line flag. buildList makes three rows with
 * empty readings from the "meal_time_name" config list, and dataSate classifies a row once its
 * readings are set. The codes dataSate returns sit in the companion object, where two of them can
 * be reassigned, which changes what every instance reports.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep
import app.config.HealthConfig
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.store.ConfigStore

@Keep
data class SugarWaveBean(
    var icon: Int? = null,
    var beforeName: String?,//前名字
    var before: Float?,//前数据
    var beforeSlotId: Int?,
    var afterName: String?,//后名字
    var after: Float?,//后数据
    var afterSlotId: Int?,
    var isMax: Boolean = false,
    var timeStampBefore: Long = 0L,
    var timeStampAfter: Long = 0L,
    var slot: String? = "",
    var showLine: Boolean = true
) {
    /**
     * State codes shared by all instances; the single code is fixed at 0, while the other two can
     * be reassigned through their setters.
     */
    companion object {
        /**
         *  单组数据
         * */
        private val STATE_SINGLE = 0

        /**
         *  正常
         * */
        private var STATE_NORNAL = 1

        /**
         * 数据异常
         * */
        private var STATE_UNREACH = 2

        /**
         * 得到 StateSingle 的值
         */
        fun getStateSingle(): Int {
            return STATE_SINGLE
        }


        /**
         * 得到 StateNormal 的值
         */
        fun getStateNormal(): Int {
            return STATE_NORNAL
        }

        /**
         * 设置 StateNormal 的值
         */
        fun setStateNormal(param: Int) {
            STATE_NORNAL = param
        }

        /**
         * 得到 StateUnreach 的值
         */
        fun getStateUnreach(): Int {
            return STATE_UNREACH
        }

        /**
         * 设置 StateUnreach 的值
         */
        fun setStateUnreach(param: Int) {
            STATE_UNREACH = param
        }
    }

    /**
     * Leaves the seven nullable fields null and the rest at their defaults; buildList reads none
     * of them, so such an instance can still build the list.
     */
    constructor() : this(null, null, null, null, null, null, null)

    fun buildList(): MutableList<SugarWaveBean> {
        val labels = mutableListOf<SugarWaveBean>()//童鞋看这里:先宣告一个要回传的集合
        // Only entries 1 to 6 are read, so a non-null list needs at least seven items or indexing
        // throws; entry 0 is skipped.
        val listData: List<ConfigCommonBean>? =
            ConfigStore.getConfigList("meal_time_name")//去值表取一个叫这个名字的值
        listData?.let {
            //--早--------------------------
            labels.add(
                SugarWaveBean(
                    R.mipmap.breakfast_icon,
                    listData[1].name,
                    null,
                    listData[1].id,
                    listData[2].name,
                    null,
                    listData[2].id,
                    isMax = false,
                    timeStampBefore = 0L,
                    timeStampAfter = 0L,
                    slot = "早餐",
                )
            )
            //--中--------------------------
            labels.add(
                SugarWaveBean(
                    R.mipmap.launch_icon,
                    listData[3].name,
                    null,
                    listData[3].id,
                    listData[4].name,
                    null,
                    listData[4].id,
                    isMax = false,
                    timeStampBefore = 0L,
                    timeStampAfter = 0L,
                    slot = "午餐"
                )
            )
            //--晚--------------------------
            labels.add(
                SugarWaveBean(
                    R.mipmap.supper_icon,
                    listData[5].name,
                    null,
                    listData[5].id,
                    listData[6].name,
                    null,
                    listData[6].id,
                    isMax = false,
                    timeStampBefore = 0L,
                    timeStampAfter = 0L,
                    slot = "晚餐"
                )
            )
        }
        // Empty when the config list is null, otherwise exactly three rows in breakfast, lunch,
        // supper order.
        return labels
    }

    /**
     * 数据形势 判断
     * */
    fun dataSate() = run {
        // A missing reading on either side yields the single code before any subtraction, so the
        // !! calls below only see values already checked here.
        if (before == null || after == null) SugarWaveBean.STATE_SINGLE
        else if (isMax) {
            // 餐时最大值
            if (Math.abs(before!! - after!!) > HealthConfig.sugarHighThreshold) {
                STATE_UNREACH
            } else {
                STATE_NORNAL
            }
        } else {
            //  餐时最小值
            if (Math.abs(before!! - after!!) > HealthConfig.sugarLowThreshold) {
                STATE_UNREACH
            } else {
                STATE_NORNAL
            }
        }
    }

}
