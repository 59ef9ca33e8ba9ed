package com.solnevik.healthcheck.page.mine

import android.util.Log
import com.solnevik.healthcheck.net.ApiCaller
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.AppStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

/**
 * Throwing calls return handleError's response. Any other status cancels the scope, so the caller
 * gets CancellationException instead.
 */
suspend fun changeHyperRequest(user: User, pressureFlag: String, sugarFlag: String, fatFlag: String): ApiResponse<User> =
    coroutineScope {
        val response = try {
            // Flags go to the service in pressure, sugar, fat order.
            AppStore.apiService.updateHypertension(user.id, pressureFlag, sugarFlag, fatFlag)
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            return@coroutineScope ApiCaller.handleError(e).toResponse()
        }
        // Any other status means the login is no longer valid
        if (response.status !in arrayOf("SUCCESS", "ERROR")) {
            Log.e("ApiCaller", "request auth invalid")
            cancel()
        }
        response
    }
