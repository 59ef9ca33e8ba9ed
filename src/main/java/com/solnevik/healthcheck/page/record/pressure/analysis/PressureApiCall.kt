/*
 * Fetches the blood pressure summary for a user at the view model's timestamp on the IO dispatcher
 * and returns the gateway's response. A thrown request error is logged and converted into an
 * ApiResponse, so callers get a response instead of an exception.
 */
package com.solnevik.healthcheck.page.record.pressure.analysis

import android.util.Log
import com.solnevik.healthcheck.bean.PressureAnalysis
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.record.pressure.PressureViewModel
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 血压请求
 */
suspend fun PressureApiCall(
    uid: Int,
    model: PressureViewModel
): ApiResponse<PressureAnalysis> {
    return withContext(Dispatchers.IO) {
        val res = try {
            ApiStore.apiGateway.getPressureAnalysis(uid, model.timestamp)
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            return@withContext ApiException.toApiException(e).toResponse()
        }
        if (res.returnCode != "SUCCESS" && res.returnCode != "ERROR") {
            Log.e("ApiCaller", "request auth invalid")
            // A returnCode other than SUCCESS or ERROR cancels the withContext block's own scope.
            cancel()
        }
        res
    }
}
