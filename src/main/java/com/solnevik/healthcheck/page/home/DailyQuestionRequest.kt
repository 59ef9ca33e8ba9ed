/*
 * Fetches one random daily question from the shared API gateway, turning thrown errors into an
 * error response and cancelling the caller's scope on unexpected codes.
 */
package com.solnevik.healthcheck.page.home

import android.util.Log
import com.solnevik.healthcheck.bean.RandomDailyQuestionBean
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.dailyQuestionRequest(): ApiResponse<RandomDailyQuestionBean> {
    val response = try {
        val apiGateway = ApiStore.apiGateway
        apiGateway.getOneRandomDailyQuestion()
    } catch (throwable: Throwable) {
        Log.e("ApiCaller", "request error", throwable)
        // Returns early, so a thrown error never reaches the return-code check.
        return ApiException.toApiException(throwable).toResponse()
    }
    // Any code other than SUCCESS or ERROR cancels the calling scope
    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
        Log.e("ApiCaller", "request auth invalid")
        // Cancel does not throw here; the response is still returned below.
        cancel()
    }
    return response
}
