/*
 * Requests progress-plan food for a plan type through the shared API gateway, with the same error
 * mapping and return-code cancellation as the other home-page requests.
 */
package com.solnevik.healthcheck.page.home

import android.util.Log
import com.solnevik.healthcheck.bean.ProgressPlanFood
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.progressPlanFoodRequest(
    planType: Int,
): ApiResponse<ProgressPlanFood> {
    val response = try {
        val apiGateway = ApiStore.apiGateway
        // A fresh millisecond timestamp is read on every call and passed along with planType.
        val timestamp = System.currentTimeMillis()
        apiGateway.getProgressPlanFood(planType, timestamp)
    } catch (throwable: Throwable) {
        Log.e("ApiCaller", "request error", throwable)
        return ApiException.toApiException(throwable).toResponse()
    }
    // Any code other than SUCCESS or ERROR cancels the calling scope
    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
        Log.e("ApiCaller", "request auth invalid")
        // The response is still returned after cancel.
        cancel()
    }
    return response
}
