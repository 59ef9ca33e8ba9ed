package com.solnevik.healthcheck.store

import com.blankj.utilcode.util.BusUtils
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.ConfigStatic
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore

/**
 * The user's three-high configuration lists (flags "meal_range", "meal_time_name",
 * "pressure_seat", "pressure_posture"), loaded from the server after login and kept in AppCache.
 * A "meal_time_name" slot points through its handleId at the "meal_range" entry that bounds it.
 */
object ConfigStore {

    private fun all(): MutableList<ConfigStatic> = AppCache.loadThreeHighConfigs()?.toMutableList() ?: mutableListOf()

    fun getConfigList(flag: String): List<ConfigCommonBean>? = all().firstOrNull { it.flag == flag }?.cfgList

    /** Lists are read from AppCache on every call, so no copy of [flag] is held here that could go stale. */
    fun remove(flag: String) {
    }

    /** Replaces the meal ranges with the list the server returned. */
    fun saveConfigs(list: List<ConfigCommonBean>) {
        AppCache.saveThreeHighBasic(all().filter { it.flag != "meal_range" } + ConfigStatic("meal_range", list))
    }

    /** Replaces the entries whose ids come back changed from a profile update. */
    fun updateConfig(list: List<ConfigCommonBean>) {
        AppCache.saveThreeHighBasic(all().map { config ->
            ConfigStatic(config.flag, config.cfgList.map { old -> list.firstOrNull { it.id == old.id } ?: old })
        })
    }

    suspend fun syncUser(uid: Int) = sync({ ApiStore.apiGateway.settingThreeHighBasicInfo(uid) }) { AppCache.saveThreeHighBasic(it) }

    /** The server's ads (Home pictures, the first-start link): loaded at start-up and at sign-in, before the guide's report looks one up. */
    suspend fun syncAds() = sync({ ApiStore.apiGateway.getCifAds() }) {
        AppCache.saveFigAds(it)
        BusUtils.post("refresh_ad_pic")
    }

    private suspend fun <T> sync(request: suspend () -> ApiResponse<T>, save: (T) -> Unit) {
        val response = try {
            request()
        } catch (e: Throwable) {
            return
        }
        if (response.returnCode == "SUCCESS") response.data?.let(save)
    }

    fun getTimeSlotConfig(timeSlotId: Int): ConfigCommonBean? {
        val rangeId = getConfigList("meal_time_name")?.firstOrNull { it.id == timeSlotId }?.handleId ?: return null
        return getConfigList("meal_range")?.firstOrNull { it.id == rangeId }
    }

    fun getSugarRule(timeSlotId: Int): ConfigCommonBean? = getTimeSlotConfig(timeSlotId)

    fun getMaxYFloat(): Float = (getConfigList("meal_range")?.maxOfOrNull { it.endPoint } ?: 10f) + 4f

    fun getMinYFloat(): Float = ((getConfigList("meal_range")?.minOfOrNull { it.startPoint } ?: 4f) - 2f).coerceAtLeast(0f)
}
