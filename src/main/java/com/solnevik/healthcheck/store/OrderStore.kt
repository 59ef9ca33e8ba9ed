package com.solnevik.healthcheck.store

import com.solnevik.healthcheck.ext.AppCache

/**
 * The number of the last order placed, kept in MMKV so the order can be looked up when the user
 * returns from the cashier page.
 */
object OrderStore {
    private const val KEY_MHT_ORDER_NO = "mhtOrderNo"

    fun putMhtOrderNo(mhtOrderNo: String) {
        AppCache.getKv().putString(KEY_MHT_ORDER_NO, mhtOrderNo).apply()
    }

    fun getMhtOrderNo(): String {
        return AppCache.getKv().getString(KEY_MHT_ORDER_NO, "") ?: ""
    }
}
