/*
 * Application subclass that configures process-wide services once at startup: it publishes itself
 * in the companion object, loads the bus registry, sets a Gson date format, turns logging on, and
 * initializes the network client, MMKV storage and analytics. The companion exposes the stored
 * instance and its context to other code.
 */
package com.solnevik.healthcheck

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.NetClient
import com.solnevik.healthcheck.store.UmengHelper
import com.solnevik.healthcheck.utils.BusRegistry
import com.solnevik.healthcheck.utils.FontUtils
import java.lang.reflect.Field

class App : Application() {

    private fun initMmkv() {
        LogUtils.d("mmkv rootDir = " + MMKV.initialize(this))
    }

    private fun initStore(){
        UmengHelper.setLogEnabled(false)
        UmengHelper.preInit(this)
        // preInit always runs, but full analytics init runs only when isShowOnceOpenAppPolicy()
        // returns false.
        if (!AppCache.isShowOnceOpenAppPolicy()){
            UmengHelper.init(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so appContext works during the later setup; reading instance before this
        // throws UninitializedPropertyAccessException.
        instance = this
        BusRegistry.load()
        // newBuilder() copies the current Gson settings, so only the date pattern changes.
        GsonUtils.setGsonDelegate(GsonUtils.getGson().newBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create())
        LogUtils.getConfig().setLogSwitch(true)
        // The !! throws NullPointerException if instance is null.
        NetClient.instance!!.let {
            it.init(this)
        }
        initMmkv()
        initStore()
    }


    // Replaces the system SERIF typeface with Roboto-Regular via reflection
    private fun replaceSerifTypeface() {
        val typeface = FontUtils.getTypeface(this, "Roboto-Regular")
        try {
            val field: Field = Typeface::class.java.getDeclaredField("SERIF")
            field.isAccessible = true
            // The null receiver is passed because SERIF is a static field.
            field[null] = typeface
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    companion object {
        lateinit var instance: Application

        val appContext: Context
            get() = instance.applicationContext

        @JvmStatic
        val logTag: String
            get() = "AppTag"

        @JvmStatic
        var enabled = true
    }

}
