/*
 * Holds the editable state of a personal profile screen (basic info, weight, hemoglobin values,
 * meal ranges and a weekly sugar-monitoring schedule), first loaded from UserHelper and
 * ConfigStore. The screen edits these fields directly. checkChanges and saveChanges then compare
 * them with the stored user through the fill helpers, which set change flags and fill a
 * PersonProfile request. saveChanges sends that request on the IO dispatcher and, on success,
 * writes the returned user and config back to the stores and reports through saveStatusLive.
 * requestSugarMonitor loads the schedule, falls back to local default lists, and publishes it via
 * sugarMonitorLive.
 */
package com.solnevik.healthcheck.page.mine.person

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.solnevik.baselib.base.BaseViewModel
import com.solnevik.healthcheck.bean.ChangeMealRangeV106Req
import com.solnevik.healthcheck.bean.ChangeUserRecordRsp
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.bean.PersonProfile
import com.solnevik.healthcheck.bean.SugarMonitors
import com.solnevik.healthcheck.bean.SugarTimeItem
import com.solnevik.healthcheck.bean.SugarWeekItem
import com.solnevik.healthcheck.bean.UserBasicInfoReq
import com.solnevik.healthcheck.bean.WeightInfo
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set to true when basicInfo differs from the stored user's basicInfo. This flag and the other
     * change flags are only ever set to true in this class, so once raised they stay raised for
     * the life of the view model.
     */
    var basicChanged = false

    /**
     * Working copies read from UserHelper at construction. The fill helpers compare them against
     * fresh UserHelper reads to decide what goes into the request.
     */
    var basicInfo: UserBasicInfoReq?
    var mealRanges: MutableList<ConfigCommonBean>
    var hemoglobinTarget: Float?
    var hemoglobinBefore: Float?

    var weight: String?
    var weightTarget: Float?

    var saveStatusLive: MutableLiveData<Boolean>

    /**
     * Receives true from notifyExit. Observers act on the event.
     */
    var exitEvent: MutableLiveData<Boolean>

    /**
     * Nothing in this class sets this to true. While it is false, fillSugarMonitors sends a
     * SugarMonitors with both lists null.
     */
    var sugarMonitorChanged = false

    var sugarMonitorLive: MutableLiveData<SugarMonitors>
    /**
     * Local defaults used whenever the server has no schedule. requestSugarMonitor replaces them
     * with the server lists when those are present.
     */
    var weekItems: MutableList<SugarWeekItem>
    var timeItems: MutableList<SugarTimeItem>

    /**
     * Filled by prepareMealTimeItems, which appends without clearing, so calling it twice
     * duplicates entries here and in timeItems.
     */
    val mealTimeConfigs = mutableListOf<ConfigCommonBean>()

    var sourceType: Int

    var sugarRangeChanged = false

    var weightChanged = false

    init {
        basicInfo = UserHelper.getUser()?.basicInfo
        mealRanges = mutableListOf()
        hemoglobinTarget = UserHelper.getHemoglobinTarget()
        hemoglobinBefore = UserHelper.getHemoglobinBefore()
        weight = UserHelper.getUser()?.weight
        weightTarget = UserHelper.getWeightTarget()
        sugarMonitorLive = MutableLiveData()
        timeItems = mutableListOf()
        // Seven default rows, one per weekday from Monday to Sunday, each holding eight ints.
        weekItems = mutableListOf<SugarWeekItem>().apply {
            add(
                SugarWeekItem(
                    "星期一", mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期二", mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期三", mutableListOf(0, 0, 6, 7, 0, 9, 10, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期四", mutableListOf(0, 0, 6, 7, 0, 9, 10, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期五", mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期六", mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                )
            )
            add(
                SugarWeekItem(
                    "星期日", mutableListOf(0, 0, 6, 7, 0, 9, 10, 0)
                )
            )
        }

        saveStatusLive = MutableLiveData()
        exitEvent = MutableLiveData()
        sourceType = PersonalProfileActivity.defaultSource
    }

    /**
     * Tracks the analytics event first, then posts the exit event, so the event is recorded even
     * if the screen closes right away.
     */
    fun notifyExit() {
        AnalyticsUtils.trackEvent("k_50003")
        exitEvent.postValue(true)
    }

    /**
     * 没有改变返回false,有改变返回true
     */
    fun checkChanges(): Boolean {
        //基本信息
        UserHelper.getUser()?.let {
            // This profile is discarded. The method is run for the side effects of the fill
            // helpers, which set the change flags and may overwrite hemoglobinTarget. If there is
            // no stored user, the flags keep their earlier values.
            val profile = PersonProfile(it.id)

            if (basicInfo != UserHelper.getUser()?.basicInfo) {
                profile.basicInfo = basicInfo
                basicChanged = true
            }
            fillSugarInfo(profile)

            fillWeightInfo(profile)

            fillSugarMonitors(profile)

        }
        return basicChanged || sugarRangeChanged || weightChanged || sugarMonitorChanged
    }

    /**
     * Rebuilds the list from the meal_range config. Each entry is copied so that editing it does
     * not alter the instances ConfigStore returned.
     */
    fun initMealRanges() {
        mealRanges.clear()
        ConfigStore.getConfigList("meal_range")?.forEach {
            mealRanges.add(it.copy())
        }
        // Appends one extra entry flagged ghTag whose endPoint holds the hemoglobin target,
        // defaulting to 6.5 when none is stored. fillSugarInfo finds it by that flag and keeps it
        // out of the range list.
        mealRanges.add(
            ConfigCommonBean(
                -1,
                "糖化血红蛋白（%）",
                0f,
                hemoglobinTarget ?: 6.5f,
                -1,
                null,
                false,
                false,
                ghTag = true
            )
        )
    }

    /**
     * Only fields that differ from the stored values are set. For example, weight "65.5" against a
     * stored "64" sends beforeWeight 65.5f. Weight must parse as a float, because toFloat throws
     * NumberFormatException otherwise.
     */
    private fun fillWeightInfo(profile: PersonProfile) {
        val weightInfo = WeightInfo(null, null)
        if (weight != UserHelper.getUser()?.weight) {
            weightInfo.beforeWeight = weight?.toFloat()
            weightChanged = true
        }
        if (weightTarget != UserHelper.getWeightTarget()) {
            weightInfo.targetWeight = weightTarget
            weightChanged = true
        }
        // Once weightChanged is true from an earlier call, a weightInfo is attached even if both
        // fields are null this time.
        profile.weightInfo = if (weightChanged) weightInfo else null
    }

    /**
     * Collects the meal ranges marked haveChange and the two hemoglobin values into one request.
     * Unchanged parts stay null.
     */
    private fun fillSugarInfo(profile: PersonProfile) {
        val changeReq = ChangeMealRangeV106Req(null, null, null, null)
        //设置糖化血红蛋白之前
        if (hemoglobinBefore != UserHelper.getUser()?.hemoglobinInfo?.hemoglobinBefore) {
            sugarRangeChanged = true
            changeReq.hemoglobinBefore = hemoglobinBefore
        }

        val infos = mealRanges.filter { it.haveChange }.toMutableList()
        //血糖范围相关
        val gh = infos.filter { it.ghTag }
        if (gh.isNotEmpty()) {
            hemoglobinTarget = gh.first().endPoint
        }
        infos.removeAll(gh)
        //糖化血红蛋白
        if (hemoglobinTarget != UserHelper.getHemoglobinTarget()) {
            sugarRangeChanged = true
            changeReq.hemoglobinTarget = hemoglobinTarget
        }
        if (infos.isNotEmpty()) {
            sugarRangeChanged = true
        }
        changeReq.infos = infos
        profile.sugarInfo = if (sugarRangeChanged) changeReq else null
    }

    private fun fillSugarMonitors(profile: PersonProfile) {
        val sugarMonitorsReq = SugarMonitors(null, null)
        if (sugarMonitorChanged) {
            sugarMonitorsReq.timeList = sugarMonitorLive.value?.timeList
            sugarMonitorsReq.weekList = sugarMonitorLive.value?.weekList
        }
        // Always attached, unlike the sugar and weight parts.
        profile.sugarMonitors = sugarMonitorsReq
    }

    /**
     * Does nothing without a user id. Network errors become an error response and post the default
     * lists.
     */
    fun requestSugarMonitor() {
        UserHelper.getUserId()?.let { uid ->
            viewModelScope.launch {
                val response = withContext<ApiResponse<SugarMonitors>>(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.getSugarMonitor(uid)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Any code other than SUCCESS or ERROR cancels the coroutine, so nothing is
                    // posted to sugarMonitorLive for that call.
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        cancel()
                    }
                    result
                }

                if (response.returnCode == "SUCCESS") {
                    if (response.data == null) {
                        sugarMonitorLive.postValue(SugarMonitors(weekItems, timeItems))
                    } else {
                        // Missing lists in the response are filled with the local defaults. Lists
                        // that are present replace weekItems and timeItems, so later fallbacks
                        // post the server data.
                        if (response.data?.weekList == null) {
                            response.data?.weekList = weekItems
                        } else {
                            weekItems.clear()
                            weekItems = response.data?.weekList!!
                        }
                        if (response.data?.timeList == null) {
                            response.data?.timeList = timeItems
                        } else {
                            timeItems.clear()
                            timeItems = response.data?.timeList!!
                        }
                        sugarMonitorLive.postValue(response.data)
                    }
                } else {
                    sugarMonitorLive.postValue(SugarMonitors(weekItems, timeItems))
                }

            }
        }
    }

    /**
     * Skips configs with a negative start or end point. Each remaining config adds one time item
     * at its endPoint, formatted by DateTimeUtils.
     */
    fun prepareMealTimeItems() {
        ConfigStore.getConfigList("meal_time_name")?.let { list ->
            for (config in list) {
                if (config.startPoint < 0 || config.endPoint < 0) {
                    continue
                }
                mealTimeConfigs.add(config)

            }
        }

        //初始化时间点
        mealTimeConfigs.forEach {
            val timeItem =
                SugarTimeItem(it.id, DateTimeUtils.formatTimeFloat(it.endPoint))
            timeItems.add(timeItem)
        }


    }

    /**
     * Same comparison as checkChanges. Here the profile is actually sent, but only when at least
     * one flag is set.
     */
    fun saveChanges() {

        UserHelper.getUser()?.let {
            val profile = PersonProfile(it.id)

            if (basicInfo != UserHelper.getUser()?.basicInfo) {
                profile.basicInfo = basicInfo
                basicChanged = true
            }

            fillSugarInfo(profile)
            fillWeightInfo(profile)
            fillSugarMonitors(profile)

            // Logs the flags and the full request as JSON before any network call.
            LogUtils.dTag(
                "PersonalViewModel",
                "basicChangeFlag = ${basicChanged},sugarRangeChangeFlag = ${sugarRangeChanged},weightChangeFlag = ${weightChanged} ," +
                        "profile =${GsonUtils.toJson(profile)}"
            )

            if (basicChanged || sugarRangeChanged || weightChanged || sugarMonitorChanged) {
                // Shows loading before launching. Each path that finishes the coroutine hides it
                // again.
                loading(true)
                viewModelScope.launch {

                    val response = withContext<ApiResponse<ChangeUserRecordRsp>>(Dispatchers.IO) {
                        val result = try {
                            ApiStore.apiGateway.changeUserRecord(profile)
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // Same rule as requestSugarMonitor. When the job is cancelled,
                        // loading(false) below is not reached, so it is called before cancelling.
                        if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            withContext(Dispatchers.Main) {
                                loading(false)
                                toast("失败")
                            }
                            cancel()
                        }
                        result
                    }
                    loading(false)
                    if (response.returnCode == "SUCCESS") {
                        response.data?.let {
                            it.userInfo?.let { u ->
                                UserHelper.putUser(u)
                            }
                            it.cfgBasicInfos?.let { cfgBasics ->
                                ConfigStore.updateConfig(cfgBasics)
                            }
                        }

                        // Stores the hemoglobin values locally after success, because they are
                        // kept outside the user object that the server returns.
                        UserHelper.setHemoglobinTargetAndBefore(hemoglobinTarget, hemoglobinBefore)

                        // Notifies other subscribers of update_user_info before reporting success
                        // to this screen.
                        BusUtils.post("update_user_info")
                        saveStatusLive.postValue(true)
                    } else {
                        toast("失败")
                    }

                }
            } else {
                // With nothing changed, save still reports success so the screen can proceed
                // without a request.
                saveStatusLive.postValue(true)
            }


        }

    }

    /**
     * Discards any unsaved meal range edits by rebuilding from config and the current
     * hemoglobinTarget.
     */
    fun reloadMealRanges() {
        initMealRanges()
    }

    /**
     * Overwrites the value set from PersonalProfileActivity.defaultSource at construction.
     */
    fun changeSourceType(type: Int) {
        sourceType = type
    }

}
