/*
 * Sets up the analytics SDK in two stages and then reports device identifiers to the server to
 * fetch ad attribution. preInit passes only the install channel, while init starts analytics,
 * configures the SDK, records first-install data in AppCache and ends by calling reportAttri.
 * reportAttri hands a ReportAttriTask to DeviceIdHelper. That task posts the identifiers from a
 * coroutine and stores any returned attribution fields once on the analytics user.
 */
package com.solnevik.healthcheck.store

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.DeviceUtils
import com.meituan.android.walle.WalleChannelReader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.solnevik.healthcheck.bean.ActiveAppRsp
import com.solnevik.healthcheck.bean.DeviceInfo
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DeviceIdHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 友盟 初始化帮助类
 */
object UmengHelper {

    val TAG = "UMHelper "

    private val CHANNEL = "solnevik"

    val channel: String
        get() = CHANNEL

    /**
     * 预初始化
     * @param context 上下文
     */
    fun preInit(context: Context) {
        println("渠道->" + WalleChannelReader.getChannel(context, channel))
        // The channel is read from the package a second time for the SDK, with CHANNEL passed as
        // the fallback value.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(context, channel))
    }

    /**
     * 应用调用的初始化
     * @param context 上下文
     */
    fun init(context: Context) {
        // 启动数据分析平台
        AnalyticsUtils.init(context)
        UMConfigure.init(
            context,
            UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY"
        )
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET") //微信开放平台id
        //支持多进程统计
        UMConfigure.setProcessEvent(true)
        /**
         * 设置为MobclickAgent.PageMode.AUTO时，SDK会自动收集页面调用顺序信息。
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // 记录首次安装的时间和打开的版本
        if (AppCache.getOpenTimeForFirstInstallation() == -1L) {
            // -1 means no first-open time is stored yet, so both the version and the current time
            // are saved on this launch.
            AppCache.saveOpenTimeVersion("1.1.0")
            AppCache.setOpenTimeForFirstInstallation(System.currentTimeMillis())
        } else if (AppCache.getOpenTimeVersion().isNullOrEmpty()) {
            // An install that already has a first-open time but no version gets only the version
            // filled in, and its original time is kept.
            AppCache.saveOpenTimeVersion("1.1.0")
        }

        reportAttri(context)
    }

    fun reportAttri(context: Context) {
        try {
            // ReportAttriTask is passed as the callback. Anything thrown synchronously here is
            // only logged, so init still returns normally.
            DeviceIdHelper.requestOaid(context, ReportAttriTask(context))
        } catch (e: Throwable) {
            LogUtils.e("ReportUtils", e.toString())
        }
    }

    /**
     * 日志输出控制
     */
    fun setLogEnabled(enabled: Boolean) {
        UMConfigure.setLogEnabled(enabled)
    }

    private class ReportAttriTask(private val context: Context) : () -> Unit {
        override fun invoke() {
            // The three identifiers are read on the calling thread before the coroutine starts.
            val oaid = DeviceIdHelper.getCachedOaid()
            val androidId = DeviceUtils.getAndroidID()
            val imei = DeviceIdHelper.getDeviceId2(context)
            GlobalScope.launch {
                val response: ApiResponse<ActiveAppRsp> = withContext(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.activeApp(DeviceInfo(imei, oaid, androidId))
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        // A failed request is turned into an error response instead of being
                        // thrown, so the coroutine carries on to the returnCode check.
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // 既非成功也非错误时视为鉴权失效，取消当前请求
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // This cancels the withContext scope, so withContext throws
                        // CancellationException and the launched coroutine ends before the SUCCESS
                        // check below.
                        cancel()
                    }
                    result
                }
                if (response.returnCode == "SUCCESS") {
                    val data = response.data
                    if (data != null) {
                        // The six attribution fields go under fixed keys and are set on the
                        // analytics user only once.
                        val map = HashMap<String, String>()
                        map.put("adChannel", data.adChannel)
                        map.put("adAccountId", data.adAccountId)
                        map.put("adGroupId", data.adGroupId)
                        map.put("adPlanId", data.adPlanId)
                        map.put("adCreativeId", data.adCreativeId)
                        map.put("adDeviceId", data.adDeviceId)
                        AnalyticsUtils.setUserOnce(map)
                    }
                }
            }
        }
    }

}
