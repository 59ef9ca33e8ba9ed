/*
 * Gathers device identifiers: a telephony device ID on Android 9 and lower, an MD5 hex digest, and
 * an OAID held in memory and mirrored to AppCache. The in-memory value is seeded from AppCache on
 * first use and refreshed by requestOaid.
 */
package com.solnevik.healthcheck.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.umeng.commonsdk.UMConfigure
import com.solnevik.healthcheck.ext.AppCache
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceIdHelper {
    private var oaid: String = AppCache.getDeviceOaid()

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId2(context: Context): String {
        var deviceId = ""
        // Above API 28 nothing is read and the result is empty, and any exception during the read
        // is swallowed, leaving it empty as well.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                deviceId = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
            } catch (ignored: Exception) {
            }
        }
        return deviceId
    }

    /**
     * md5加密
     *
     * @param sourceStr 源字符串
     * @return 加密后字符串
     */
    fun md5(sourceStr: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.update(sourceStr.toByteArray())
            val b = md.digest()
            val buf = StringBuffer("")
            for (i in b.indices) {
                // Signed bytes are shifted into 0..255 and padded to two digits: -5 becomes fb,
                // and 10 becomes 0a.
                var iTmp = b[i].toInt()
                if (iTmp < 0) iTmp += 256
                if (iTmp < 16) buf.append("0")
                buf.append(Integer.toHexString(iTmp))
            }
            buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            println(e)
            ""
        }
    }

    fun getOaid(): String {
        return oaid
    }

    fun getCachedOaid(): String {
        return oaid
    }

    fun requestOaid(context: Context, fuc: () -> Unit) {
        // Null or empty results store an empty string both in memory and in AppCache; fuc runs
        // after storing, so it can read getOaid.
        UMConfigure.getOaid(context) { oaid: String? ->
            if (oaid.isNullOrEmpty()) {
                setOaid("")
                AppCache.setDeviceOaid("")
            } else {
                setOaid(oaid)
                AppCache.setDeviceOaid(getOaid())
            }
            fuc()
        }
    }

    fun setOaid(value: String) {
        oaid = value
    }
}
