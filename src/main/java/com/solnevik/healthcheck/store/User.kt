package com.solnevik.healthcheck.store

import android.os.Parcelable
import androidx.annotation.Keep
import com.solnevik.healthcheck.bean.FucItem
import com.solnevik.healthcheck.bean.FucSettingInfo
import com.solnevik.healthcheck.bean.UserBasicInfoReq
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the server returns it (login, getUser and every profile change). Stored by
 * UserHelper. The three-high flags read "1" (no), "0" (yes) or "0:<level>" (yes, with a level).
 */
@Keep
@Parcelize
data class User(
    var id: Int = 0,
    var openId: String? = null,
    var uniqueCode: String = "",
    var nickName: String? = null,
    var headPic: String? = null,
    var gender: Int? = null,
    var birthday: String? = null,
    var age: Int? = null,
    var height: String? = null,
    var weight: String? = null,
    var bmi: Float? = null,
    var pressureFlag: String? = null,
    var sugarFlag: String? = null,
    var fatFlag: String? = null,
    var labourIntensity: Int? = null,
    var drinkAmountTarget: Int? = null,
    var standardCalory: String? = null,
    var standardCalorieForFood: String? = null,
    var hemoglobinInfo: HemoglobinInfo? = null,
    var isVip: Boolean = false,
    var vipEndTime: String? = null,
    var planId: Int? = null,
    var planFlag: String? = null,
    var isStartPlan: Boolean = false,
    var planStartTime: Long? = null,
    var recordPointIndex: String? = null,
    var upRecordPointIndex: String = "",
    var downRecordPointIndex: String = "",
) : Parcelable {

    val basicInfo: UserBasicInfoReq
        get() = UserBasicInfoReq(nickName, gender, birthday, height, weight, pressureFlag, sugarFlag, fatFlag, labourIntensity)

    /** The record cards of the older record page, in the order of recordPointIndex, then the settings card (-1). */
    val recordPointList: List<FucItem>
        get() = parseIndex(recordPointIndex).filter { it.second }.map { FucItem(it.first) } + FucItem(-1)

    /**
     * The enabled record cards of one section (0 special, 1 health), in the user's order; the health
     * section ends with the settings card (-1).
     */
    fun getRecordPointList(type: Int): List<FucItem>? =
        parseIndex(if (type == 0) upRecordPointIndex else downRecordPointIndex).filter { it.second }.map { FucItem(it.first) } +
            (if (type == 1) listOf(FucItem(-1)) else emptyList())

    /** Every card of one section with its enabled state, for the card settings page. */
    fun getFucList(type: Int): MutableList<FucSettingInfo>? =
        parseIndex(if (type == 0) upRecordPointIndex else downRecordPointIndex)
            .map { FucSettingInfo(it.first, CARD_NAMES[it.first] ?: "", it.second) }.toMutableList()

    fun bloodPressure(flag: String? = pressureFlag): Int = flagValue(flag)
    fun bloodSugar(flag: String? = sugarFlag): Int = flagValue(flag)
    fun bloodFat(flag: String? = fatFlag): Int = flagValue(flag)

    fun bloodPressureChildLabel(flag: String? = pressureFlag): String? = PRESSURE_LEVELS.getOrNull(flagLevel(flag))
    fun bloodSugarChildLabel(flag: String? = sugarFlag): String? = SUGAR_LEVELS.getOrNull(flagLevel(flag))
    fun bloodFatChildLabel(flag: String? = fatFlag): String? = FAT_LEVELS.getOrNull(flagLevel(flag))

    fun bloodPressureChildLabel2(flag: String? = pressureFlag): Int = flagLevel(flag)
    fun bloodSugarChildLabel2(flag: String? = sugarFlag): Int = flagLevel(flag)
    fun bloodFatChildLabe2(flag: String? = fatFlag): Int = flagLevel(flag)

    fun getLabourIntensityLabel(v: Int? = labourIntensity): String = LABOUR_LEVELS.getOrNull(v ?: -1) ?: ""

    private companion object {
        val CARD_NAMES = mapOf(0 to "饮食", 1 to "血糖", 2 to "血压", 3 to "体重", 4 to "运动", 5 to "喝水")
        val PRESSURE_LEVELS = listOf("1级", "2级", "3级")
        val SUGAR_LEVELS = listOf("1型", "2型", "妊娠期", "特殊类型")
        val FAT_LEVELS = listOf("高胆固醇", "高甘油三酯", "混合型", "低高密度脂蛋白")
        val LABOUR_LEVELS = listOf("卧床休息", "轻体力", "中体力", "重体力", "极重体力")

        /** "1" or empty: no (1); "0" or "0:n": yes (0). */
        fun flagValue(flag: String?): Int = flag?.substringBefore(':')?.toIntOrNull() ?: 1

        /** The level after "0:", or -1 when there is none. */
        fun flagLevel(flag: String?): Int =
            if (flag != null && flag.startsWith("0:")) flag.substringAfter(':').toIntOrNull() ?: -1 else -1

        /** "id:flag,id:flag" with flag 0 = shown, 1 = hidden. */
        fun parseIndex(index: String?): List<Pair<Int, Boolean>> =
            index.orEmpty().split(',').mapNotNull { part ->
                val id = part.substringBefore(':').trim().toIntOrNull() ?: return@mapNotNull null
                id to (part.substringAfter(':', "0").trim() == "0")
            }
    }
}
