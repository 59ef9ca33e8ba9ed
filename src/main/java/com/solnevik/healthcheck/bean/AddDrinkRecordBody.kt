/*
 * Holds one drink record for upload and fills itself in place through one of two build overloads,
 * each returning the same instance. The food overload sets foodType 0 and scales the food's
 * nutrient values by weight divided by 100. The file overload sets foodType 1 and stores an image
 * path. Both stamp the time.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

import app.config.HealthConfig

import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils

@Keep
data class AddDrinkRecordBody(
    var id: Int? = null,
    var uid: Int? = null,                 // 用户id
    var name: String? = null,            // 饮品名称
    var weight: Float? = null,            // 重量
    var mealType: Int? = null,                 // 用餐类型
    var foodType: Int? = null,                 // 识别结果类型
    var calory: Int? = null,                 // 热量
    var fat: Int? = null,                 // 脂肪
    var protein: Int? = null,                 // 蛋白质
    var carbohydrate: Int? = null,                 // 碳水
    var fiberDietary: Int? = null,                 // 膳食纤维
    var natrium: Int? = null,                 // 钠元素
    var cholesterol: Int? = null,                 // 胆固醇
    var timeStamp: Long? = null,
    var filePath: String? = null
) {

    /**
     * Returns null for null or empty text. Otherwise it scales the parsed value, formats it with
     * zero decimals and parses it back, e.g. "3.5" at rate 1.5 gives 5.25, then 5. Non-numeric
     * text makes toFloat throw.
     */
    private fun calculate(value: String?, rateP: Float): Int? {
        if (value.isNullOrEmpty()) {
            return null
        }
        // Round half up to a whole number
        val temp = NumberUtils.format(value.toFloat() * rateP, 0, true)
        return temp.toInt()
    }

    fun build(
        foodBean: FoodBean,
        weightP: Float,
        addType: Int,
        selectTime: Long
    ): AddDrinkRecordBody {
        // Weight 250 gives rate 2.5.
        val rate = weightP / 100f
        name = foodBean.name
        weight = weightP
        foodType = 0
        // Matches by nameEn against the first seven nutrientConfigs entries in that order.
        // Unmatched nutrients keep their earlier values, a null list sets none, and a repeated
        // name overwrites.
        foodBean.nutritionList?.forEach {
            if (it.nameEn == HealthConfig.nutrientConfigs[0].nameEn) {
                fat = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[1].nameEn) {
                protein = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[2].nameEn) {
                carbohydrate = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[3].nameEn) {
                fiberDietary = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[4].nameEn) {
                natrium = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[5].nameEn) {
                cholesterol = calculate(it.detailValue, rate)
            }
            if (it.nameEn == HealthConfig.nutrientConfigs[6].nameEn) {
                calory = calculate(it.detailValue, rate)
            }
        }
        // An addType of 0 stamps the current time. Any other value uses the chosen time.
        timeStamp = if (addType == 0) {
            TimeUtils.getNowMills()
        } else {
            selectTime
        }
        return this
    }

    /**
     * Leaves name, weight and nutrient fields untouched.
     */
    fun build(filePathP: String?, addType: Int, selectTime: Long): AddDrinkRecordBody {
        this.filePath = filePathP
        this.foodType = 1
        timeStamp = if (addType == 0) {
            TimeUtils.getNowMills()
        } else {
            selectTime
        }
        return this
    }

    /**
     * A non-null id marks a record that already exists.
     */
    fun haveRecord(): Boolean {
        return id != null
    }
}
