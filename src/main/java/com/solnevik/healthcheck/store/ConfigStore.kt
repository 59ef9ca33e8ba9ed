package com.solnevik.healthcheck.store

import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.ConfigStatic
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.sweetie.store.ApiStore

/**
 * The user's three-high configuration lists (flags "meal_range", "meal_time_name",
 * "pressure_seat", "pressure_posture"), loaded from the server after login and kept in AppCache.
 * A "meal_time_name" slot points through its handleId at the "meal_range" entry that bounds it.
 */
object ConfigStore {

    /** Lists read from AppCache, by flag; remove() drops one so the next read takes the stored list again. */
    private val cache = mutableMapOf<String, List<ConfigCommonBean>?>()

    private fun all(): MutableList<ConfigStatic> = AppCache.loadThreeHighConfigs()?.toMutableList() ?: mutableListOf()

    private fun save(list: List<ConfigStatic>) {
        cache.clear()
        AppCache.saveThreeHighBasic(list)
    }

    fun getConfigList(flag: String): List<ConfigCommonBean>? =
        cache[flag] ?: all().firstOrNull { it.flag == flag }?.cfgList?.also { cache[flag] = it }

    fun remove(flag: String) {
        cache.remove(flag)
    }

    /** Replaces the meal ranges with the list the server returned. */
    fun saveConfigs(list: List<ConfigCommonBean>) {
        save(all().filter { it.flag != "meal_range" } + ConfigStatic("meal_range", list))
    }

    /** Replaces the entries whose ids come back changed from a profile update. */
    fun updateConfig(list: List<ConfigCommonBean>) {
        save(all().map { config ->
            ConfigStatic(config.flag, config.cfgList.map { old -> list.firstOrNull { it.id == old.id } ?: old })
        })
    }

    suspend fun syncUser(uid: Int) {
        val response = try {
            ApiStore.apiGateway.settingThreeHighBasicInfo(uid)
        } catch (e: Throwable) {
            return
        }
        if (response.returnCode == "SUCCESS") response.data?.let { save(it) }
    }

    fun getTimeSlotConfig(timeSlotId: Int): ConfigCommonBean? {
        val rangeId = getConfigList("meal_time_name")?.firstOrNull { it.id == timeSlotId }?.handleId ?: return null
        return getConfigList("meal_range")?.firstOrNull { it.id == rangeId }
    }

    fun getSugarRule(timeSlotId: Int): ConfigCommonBean? = getTimeSlotConfig(timeSlotId)

    fun getMaxYFloat(): Float = (getConfigList("meal_range")?.maxOfOrNull { it.endPoint } ?: 10f) + 4f

    fun getMinYFloat(): Float = ((getConfigList("meal_range")?.minOfOrNull { it.startPoint } ?: 4f) - 2f).coerceAtLeast(0f)
}
