/*
 * Sends a user's new labour intensity to the API gateway and returns its response. Thrown errors
 * come back as error responses instead of propagating.
 */
package com.solnevik.healthcheck.page.mine

import android.util.Log
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

suspend fun changeLabourIntensityRequest(user: User, newLabourIntensity: Int): ApiResponse<User> =
    coroutineScope {
        val response = try {
            ApiStore.apiGateway.changeLabourIntensity(user.id, newLabourIntensity)
        } catch (e: Throwable) {
            Log.e("ApiCaller", "request error", e)
            // The caught error is logged, then converted into an ApiResponse, so callers never see
            // the exception.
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
