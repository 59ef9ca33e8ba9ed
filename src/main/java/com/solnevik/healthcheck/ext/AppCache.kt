/*
 * Persists app settings, server-supplied configuration lists and per-user counters in MMKV
 * key-value storage, mostly as Gson JSON strings under fixed keys. Each save method serializes a
 * value and writes it. The matching load method returns an empty list, null, an empty string or a
 * sentinel default when the key is absent. Nutrient ranges and the nutrition sort list are also
 * held in memory: saves refresh the in-memory copy, and lookups load it from storage on first use.
 * Per-user and per-question values append the id to the key, so each id gets its own entry.
 */
package com.solnevik.healthcheck.ext

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV
import com.solnevik.healthcheck.bean.CifAd
import com.solnevik.healthcheck.bean.ConfigStatic
import com.solnevik.healthcheck.bean.DrinkType
import com.solnevik.healthcheck.bean.NutrientRange
import com.solnevik.healthcheck.bean.NutritionBean
import com.solnevik.healthcheck.bean.NutritionSortBody
import com.solnevik.healthcheck.bean.PeopleTag
import com.solnevik.healthcheck.bean.PicBasicInfo
import com.solnevik.healthcheck.bean.RandomDailyQuestionBean
import com.solnevik.healthcheck.bean.SportDetail
import com.solnevik.healthcheck.bean.TagRules
import java.text.SimpleDateFormat

object AppCache {

    /**
     * Default store; every key in this object is read and written here, and getKv hands it out to
     * other callers.
     */
    private val defaultKv = MMKV.defaultMMKV()
    /**
     * Separate store opened with the id user_sp; in this object it is touched only by clearUserKv.
     */
    private val userKv = MMKV.mmkvWithID("user_sp")

    /**
     * In-memory copy of the nutrient ranges, null until saved or first looked up; it stays null
     * while storage holds nothing, so each lookup then re-reads storage.
     */
    private var nutrientRangeCache: List<NutrientRange>? = null

    /**
     * Same lazy in-memory copy for the nutrition sort list, filled by saveNutritionSortList or by
     * the first find call.
     */
    private var nutritionSortCache: List<NutritionSortBody>? = null

    // 存储CifAd对象
    fun saveFigAds(ads: List<CifAd>) {
        val json = GsonUtils.toJson(ads)
        defaultKv.putString("figAds", json).apply()
    }

    // 查找特定key的CifAd对象
    fun findCifAd(key: String): CifAd? {
        // A missing key yields the empty default, which goes straight to null without parsing.
        val json = defaultKv.getString("figAds", "") ?: ""
        return if (json.isNotEmpty()) {
            // Parse failures are swallowed and reported as not found.
            try {
                val ads = GsonUtils.fromJson<List<CifAd>>(json, GsonUtils.getListType(CifAd::class.java))
                // findLast means that when several ads share an address, the one that appears
                // latest in the saved list wins.
                ads?.findLast { it.adAddress == key }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    // 存储饮酒类型列表
    fun saveDrinkingTypes(drinkingTypes: List<DrinkType>) {
        val json = GsonUtils.toJson(drinkingTypes)
        defaultKv.putString("drinkingTypes", json).apply()
    }

    // 读取饮酒类型列表
    fun loadDrinkingTypes(): List<DrinkType> {
        val json = defaultKv.getString("drinkingTypes", "") ?: ""
        // Without a saved list this returns an empty list rather than null.
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getListType(DrinkType::class.java)) else emptyList()
    }

    fun saveSportUseRecently(list: List<SportDetail>) {
        val json = GsonUtils.toJson(list)
        defaultKv.putString("getSportUseRecently", json)
    }

    fun loadRecentSports(): List<SportDetail> {
        val json = defaultKv.getString("getSportUseRecently", "") ?: ""
        // Absent data gives a new empty ArrayList.
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getListType(SportDetail::class.java)) else ArrayList()
    }

    // 用户每日匹配一个问题的保存
    fun saveRandomDailyQuestion(bean: RandomDailyQuestionBean?) {
        // A null bean writes nothing, so the previously stored question stays loadable.
        if (bean != null) {
            val json = GsonUtils.toJson(bean)
            defaultKv.putString("lastOneRandomDailyQuestion", json).apply()
        }
    }

    fun loadRandomDailyQuestion(): RandomDailyQuestionBean? {
        val json = defaultKv.getString("lastOneRandomDailyQuestion", "") ?: ""
        // Returns null when no question has been saved.
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getType(RandomDailyQuestionBean::class.java)) else null
    }

    // 用户每日问题回答情况
    @JvmStatic
    fun saveLastRandomDailyQuestionAnswer(id: Int?, answer: String) {
        // Each question id gets its own answer key, so id 7 writes
        // lastOneRandomDailyQuestionAnswer_7; a null id writes nothing.
        if (id != null) {
            defaultKv.putString("lastOneRandomDailyQuestionAnswer_$id", answer).apply()
        }

    }

    @JvmStatic
    fun removeLastRandomDailyQuestionAnswer(id: Int?) {
        if (id != null) {
            defaultKv.remove("lastOneRandomDailyQuestionAnswer_$id")
        }
    }

    @JvmStatic
    fun getLastRandomDailyQuestionAnswer(id: Int?): String {
        // A null id becomes the text null in the key, which the save method never writes, so the
        // empty default comes back.
        return defaultKv.getString("lastOneRandomDailyQuestionAnswer_$id", "") ?: ""
    }

    @JvmStatic
    fun setLastRandomDailyQuestionDate(date: String) {
        defaultKv.putString("lastOneRandomDailyQuestionDate", date).apply()
    }

    @JvmStatic
    fun getLastRandomDailyQuestionDate(): String {
        return defaultKv.getString("lastOneRandomDailyQuestionDate", "") ?: ""
    }

    @JvmStatic
    fun hasAnsweredDailyQuestionToday(): Boolean {
        // The stored date must use this same yyyy-MM-dd pattern, because the check below is a
        // plain string comparison.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val todayDate = TimeUtils.getNowString(sdf)

        // Both conditions are needed: a matching date with no stored question still counts as not
        // answered.
        return getLastRandomDailyQuestionDate() == todayDate && loadRandomDailyQuestion() != null
    }

    // 保存上次选择的位置
    @JvmStatic
    fun setNewLastSelectLocation(location: Int) {
        defaultKv.putInt("newLastSelectLocation", location).apply()
    }

    @JvmStatic
    fun getNewLastSelectLocation(): Int {
        // -1 signals that no location has been saved yet.
        return defaultKv.getInt("newLastSelectLocation", -1)
    }

    @JvmStatic
    fun setNewLastSelectPos(pos: Int) {
        defaultKv.putInt("newLastSelectPos", pos).apply()
    }

    @JvmStatic
    fun getNewLastSelectPos(): Int {
        // -1 likewise means no position has been saved.
        return defaultKv.getInt("newLastSelectPos", -1)
    }


    //三高基础配置
    fun saveThreeHighBasic(list: List<ConfigStatic>) {
        defaultKv.putString("getThreeHighBasic", GsonUtils.toJson(list))
    }

    fun loadThreeHighConfigs(): List<ConfigStatic>? {
        val json = defaultKv.getString("getThreeHighBasic", "") ?: ""
        // Returns null, not an empty list, when nothing is stored.
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getListType(ConfigStatic::class.java))else null
    }

    fun saveTagRules(tagRules: TagRules) {
        val json = GsonUtils.toJson(tagRules)
        defaultKv.putString("tagRules", json).apply()
    }

    fun getPeopleTags(isRecommend: Boolean): List<PeopleTag>? {
        val json = defaultKv.getString("tagRules", "") ?: ""
        if (json.isNotEmpty()) {
            try {
                val tagRules = GsonUtils.fromJson<TagRules>(json, GsonUtils.getType(TagRules::class.java))
                // true selects the recommend list of the saved rules and false selects the careful
                // list.
                return if (isRecommend) tagRules?.recommend else tagRules?.careful
            } catch (e: Exception) {
                // Malformed stored JSON is treated the same as no rules saved.
                return null
            }
        }
        return null
    }

    /**
     * 营养值key当前值的上标准值或下标准值
     */
    fun saveNutrientRanges(nutrientRanges: List<NutrientRange>) {
        // The memory copy is replaced first, so later lookups see the new ranges without
        // re-reading storage.
        nutrientRangeCache = nutrientRanges
        val json = GsonUtils.toJson(nutrientRanges)
        defaultKv.putString("nutrientRangeList", json).apply()
    }

    fun loadNutrientRanges(): List<NutrientRange>? {
        val json = defaultKv.getString("nutrientRangeList", "") ?: ""
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getListType(NutrientRange::class.java)) else null
    }

    fun findNutrientRanges(ruleKey: String?): List<NutrientRange> {
        // Lazy load on first use; saveNutrientRanges also fills this cache.
        if (nutrientRangeCache == null) {
            nutrientRangeCache = loadNutrientRanges()
        }
        // Returns every range whose rulekey equals ruleKey. No cache or no match gives an empty
        // list, and a null ruleKey matches only entries with a null rulekey.
        return nutrientRangeCache?.filter { it.rulekey == ruleKey } ?: ArrayList()
    }

    /**
     * 获取key的上下标准值
     */
    fun getNutrientRuleValue(ruleKey: String, whichVal: Boolean): Float {
        if (nutrientRangeCache == null) {
            nutrientRangeCache = loadNutrientRanges()
        }
        // whichVal true looks for comparetype 1 and false looks for -1, and the first match's
        // rulevalue is returned. For example, with a single range of rulekey salt, comparetype 1
        // and rulevalue 5, asking for salt with true gives 5. Asking with false gives 0, the
        // fallback when nothing matches.
        return nutrientRangeCache?.filter { it.rulekey == ruleKey && it.comparetype == if (whichVal) 1 else -1 }?.getOrNull(0)?.rulevalue ?: 0f
    }

    //营养素排序配置
    fun saveNutritionSortList(list: List<NutritionSortBody>) {
        // The cache is updated before persisting, as with the nutrient ranges.
        nutritionSortCache = list
        val json = GsonUtils.toJson(list)
        defaultKv.putString("NutritionSortBodyList", json).apply()
    }

    fun loadNutritionSortList(): List<NutritionSortBody>? {
        val json = defaultKv.getString("NutritionSortBodyList", "") ?: ""
        return if (json.isNotEmpty()) GsonUtils.fromJson<List<NutritionSortBody>?>(json, GsonUtils.getListType(NutritionSortBody::class.java)) else null
    }

    fun findNutritionsByType(typeId: Int): List<NutritionBean> {
        if (nutritionSortCache == null) {
            nutritionSortCache = loadNutritionSortList()
        }
        // Only the first sort entry with this typeId is used; no entry or a null nutritionList
        // yields an empty list.
        return nutritionSortCache?.filter { it.typeId == typeId }?.getOrNull(0)?.nutritionList ?: emptyList()
    }

    fun findNutritionNamesByType(typeId: Int): List<String> {
        if (nutritionSortCache == null) {
            nutritionSortCache = loadNutritionSortList()
        }
        val list = nutritionSortCache?.filter { it.typeId == typeId }
        // An unknown typeId, or no stored list at all, gives an empty list.
        return if (list.isNullOrEmpty()) {
            emptyList()
        } else {
            val nutritionList = list[0].nutritionList
            if (nutritionList.isNullOrEmpty()) {
                emptyList()
            } else {
                mutableListOf<String>().apply {
                    // Only nutrients with judgeFlag 0 are named, and a missing English name
                    // becomes an empty string. For example, entries (Protein, 0), (null, 0) and
                    // (Fat, 1) give Protein and an empty string.
                    nutritionList.filter { it.judgeFlag == 0 }.forEach {
                        add(it.nameEn ?: "")
                    }
                }
            }
        }
    }

    //图片基础配置
    fun savePicBasicInfoList(picBasicInfo: List<PicBasicInfo>) {
        // Writes the same picBasicInfo key as savePicBasicInfos, so either method replaces the
        // other's data.
        val json = GsonUtils.toJson(picBasicInfo)
        defaultKv.putString("picBasicInfo", json).apply()

    }


    fun savePicBasicInfos(picBasicInfo: List<PicBasicInfo>) {
        val json = GsonUtils.toJson(picBasicInfo)
        defaultKv.putString("picBasicInfo", json).apply()

    }

    fun loadPicBasicInfos(): List<PicBasicInfo> {
        val json = defaultKv.getString("picBasicInfo", "") ?: ""
        return if (json.isNotEmpty()) GsonUtils.fromJson(json, GsonUtils.getListType(PicBasicInfo::class.java)) else emptyList()
    }

    fun getPicUrlByFlag(flag: String): String {
        // Reads and parses storage on every call; picture info has no in-memory copy.
        val list = loadPicBasicInfos()
        var picUrl = ""
        if (list.isNotEmpty()) {
            // When several entries share a flag, the last one's picUrl is used; no match or a null
            // picUrl gives an empty string.
            picUrl = list.findLast { it.flag == flag }?.picUrl ?: ""
        }
        return picUrl
    }

    @JvmStatic
    fun getOpenTimeForFirstInstallation(): Long {
        // -1 means the first-open time has never been stored.
        return defaultKv.getLong("openTimeForFirstInstallation", -1)
    }

    @JvmStatic
    fun setOpenTimeForFirstInstallation(time: Long) {
        defaultKv.putLong("openTimeForFirstInstallation", time).apply()
    }

    @JvmStatic
    fun saveOpenTimeVersion(version: String) {
        defaultKv.putString("openTimeForFirstInstallationVersion", version).apply()
    }

    @JvmStatic
    fun getOpenTimeVersion(): String {
        return defaultKv.getString("openTimeForFirstInstallationVersion", "") ?: ""

    }

    // 首次开始查看个性化隐私政策
    @JvmStatic
    fun isShowOnceOpenAppPolicy(): Boolean {
        // Defaults to true, so the policy counts as unseen until setShowOnceOpenAppPolicy stores
        // false.
        return defaultKv.getBoolean("showOnceOpenAppPolicy", true)
    }

    // 首次开始查看个性化隐私政策
    @JvmStatic
    fun setShowOnceOpenAppPolicy(boolean: Boolean) {
        defaultKv.putBoolean("showOnceOpenAppPolicy", boolean).apply()
    }

    @JvmStatic
    fun getRecipeMenuFeedbackChange(userId: Int): Int {
        // The counter is stored per user id and reads as 0 when never written.
        return defaultKv.getInt("recipeMenuFeedbackChange_$userId", 0)
    }

    @JvmStatic
    fun incrementRecipeMenuFeedbackChange(userId: Int) {
        // Read-then-write: a user with no stored value goes from 0 to 1.
        val change = getRecipeMenuFeedbackChange(userId) + 1
        defaultKv.putInt("recipeMenuFeedbackChange_$userId", change).apply()
    }

    @JvmStatic
    fun getShowRecipeMenuFeedbackTime(userId: Int): String {
        return defaultKv.getString("showRecipeMenuFeedbackTime_$userId", "") ?: ""
    }

    @JvmStatic
    fun saveShowRecipeMenuFeedbackTime(userId: Int,) {
        // Stored as yyyyMMdd with no separators, unlike the yyyy-MM-dd date of the daily question.
        // Readers of getShowRecipeMenuFeedbackTime must compare in this pattern.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val todayDate = TimeUtils.getNowString(sdf)

        defaultKv.putString("showRecipeMenuFeedbackTime_$userId", todayDate).apply()
    }

    @JvmStatic
    fun resetRecipeMenuFeedbackChange(userId: Int) {
        defaultKv.putInt("recipeMenuFeedbackChange_$userId", 0).apply()
    }

    fun setRecipeMenuFeedbackChange(userId: Int, change: Int) {
        defaultKv.putInt("recipeMenuFeedbackChange_$userId", change).apply()
    }

    @JvmStatic
    fun getRecipeMenuFeedbackPreId(userId: Int): Int {
        // -1 when no previous id has been stored for this user.
        return defaultKv.getInt("recipeMenuFeedbackPreId_$userId", -1)
    }

    @JvmStatic
    fun setRecipeMenuFeedbackPreId(userId: Int, preId: Int) {
        defaultKv.putInt("recipeMenuFeedbackPreId_$userId", preId).apply()
    }

    @JvmStatic
    fun getRecipeMenuFeedbackShowCount(userId: Int): Int {
        return defaultKv.getInt("recipeMenuFeedbackShowCount_$userId", 0)
    }
    @JvmStatic
    fun setRecipeMenuFeedbackShowCount(userId: Int,changeType: Int) {
        // The given value is stored as the count without any change.
        defaultKv.putInt("recipeMenuFeedbackShowCount_$userId", changeType).apply()
    }

    /**
     * 获取默认的MMKV
     */
    fun getKv(): MMKV {
        // Callers that write through this store share the key space with every key above.
        return defaultKv
    }

    // 是否隐藏了体重数值
    @JvmStatic
    fun isHideRecordWeightVal(): Boolean {
        return defaultKv.getBoolean("hideRecordWeightVal", false)
    }

    // 隐藏体重数值
    @JvmStatic
    fun setHideRecordWeightVal(show: Boolean) {
        // The argument is stored under the hide flag, so passing true makes isHideRecordWeightVal
        // return true.
        defaultKv.putBoolean("hideRecordWeightVal", show).apply()
    }

    @JvmStatic
    fun setDeviceOaid(value: String) {
        defaultKv.putString("deviceOaid", value).apply()
    }

    @JvmStatic
    fun getDeviceOaid(): String {
        return defaultKv.getString("deviceOaid", "") ?: ""
    }

    @JvmStatic
    fun setAttributeAd(value: String?) {
        defaultKv.putString("attributeAd", value).apply()
    }

    @JvmStatic
    fun getAttributeAd(): String? {
        // The elvis fallback means a missing key comes back as an empty string, not null.
        return defaultKv.getString("attributeAd", "") ?: ""
    }

    /** 是否关闭过VIP悬浮框 */
    @JvmStatic
    fun isCloseVipFloatView(): Boolean {
        // False until setCloseVipFloatView stores true.
        return defaultKv.getBoolean("closeVipFloatView", false)
    }
    /** 设置关闭过VIP悬浮框 */
    @JvmStatic
    fun setCloseVipFloatView(value: Boolean) {
        defaultKv.putBoolean("closeVipFloatView", value).apply()
    }

    /**
     * 设置AI引导弹窗
     * @param value true-需要显示   false-显示过
     */
    @JvmStatic
    fun setShowAIGuidePop(value: Boolean){
        defaultKv.putBoolean("showAIGuidePop",value).apply()
    }

    /**
     * 获取AI引导弹窗的显示状态
     * @return true-显示  false-已显示过
     */
    @JvmStatic
    fun isShowAIGuidePop(): Boolean{
        return defaultKv.getBoolean("showAIGuidePop",true)
    }

    /**
     * 设置AI结果页引导弹窗
     * @param value true-需要显示   false-显示过
     */
    @JvmStatic
    fun setShowAIResultGuidePop(value: Boolean){
        defaultKv.putBoolean("showAIResultGuidePop",value).apply()
    }

    /**
     * 获取AI结果页引导弹窗的显示状态
     * @return true-显示  false-已显示过
     */
    @JvmStatic
    fun isShowAIResultGuidePop(): Boolean{
        return defaultKv.getBoolean("showAIResultGuidePop",true)
    }

    /*设置登录类型*/
    @JvmStatic
    fun setLoginType(value: Int) {
        defaultKv.putInt("loginType", value).apply()
    }
    /** 登录类型 */
    @JvmStatic
    fun getLoginType(): Int {
        // -1 when no login type has been stored.
        return defaultKv.getInt("loginType",-1)
    }
    fun clearUserKv() {
        // Clears only the user_sp store; every key in this object lives in the default store and
        // is kept.
        userKv.clearAll()
    }

    /*设置搜索历史*/
    @JvmStatic
    fun saveSearchHistory(value: String) {
        // The whole history is one string; each save overwrites the previous value.
        defaultKv.putString("searchHistory", value).apply()
    }
    /*获取搜索历史*/
    @JvmStatic
    fun getSearchHistory(): String {
        return defaultKv.getString("searchHistory","")?:""
    }
}
