/*
 * Sends a user's pressure, sugar and fat flags to the API gateway and returns its response. Thrown
 * errors come back as error responses instead of propagating.
 */
package com.solnevik.healthcheck.page.mine

import android.util.Log
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

suspend fun changeHyperRequest(user: User, pressureFlag: String, sugarFlag: String, fatFlag: String): ApiResponse<User> =
    coroutineScope {
        val response = try {
            // Arguments go to changeFlag in pressure, sugar, fat order.
            ApiStore.apiGateway.changeFlag(user.id, pressureFlag, sugarFlag, fatFlag)
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            return@coroutineScope ApiException.toApiException(e).toResponse()
        }
        // Any other status means the login is no longer valid
        if (response.returnCode !in arrayOf("SUCCESS", "ERROR")) {
            Log.e("ApiCaller", "request auth invalid")
            // Cancelling the enclosing coroutineScope makes the caller get a cancellation instead
            // of the response.
            cancel()
        }
        response
    }
