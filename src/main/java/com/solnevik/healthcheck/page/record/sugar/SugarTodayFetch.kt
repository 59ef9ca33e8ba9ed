/*
 * Fetches one day's sugar records for a uid on the IO dispatcher, sending the view model's time as
 * it stands when the request runs.
 */
package com.solnevik.healthcheck.page.record.sugar

import android.util.Log
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SugarTodayFetch(private val uid: Int, private val viewModel: SugarViewModel) {
    suspend fun fetch(): ApiResponse<List<SugarBody>> = withContext(Dispatchers.IO) {
        runCatching { ApiStore.apiGateway.todaySugarRecord(uid, viewModel.time) }.onFailure {
            Log.e("ApiCaller", "request error", it)
            return@withContext ApiException.toApiException(it).toResponse()
        }.getOrThrow().apply {
            // Any code other than SUCCESS or ERROR means the session is no longer valid
            if (returnCode != "SUCCESS" && returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                // Unlike the other fetches, this does not cancel but returns an error response, so
                // requestToday still reaches loading(false) and its result check.
                return@withContext ApiException.toApiException(IllegalStateException("request auth invalid")).toResponse()
            }
        }
    }
}
