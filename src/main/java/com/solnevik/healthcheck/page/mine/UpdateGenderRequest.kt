package com.solnevik.healthcheck.page.mine

import android.util.Log
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class UpdateGenderRequest(
    private val user: User,
    private val newGender: Int
) {

    /**
     * Any Throwable from the call other than cancellation is logged and turned into an error
     * response; cancellation is rethrown.
     */
    suspend fun CoroutineScope.request(): ApiResponse<User> {
        val result = try {
            ApiStore.apiGateway.changeGender(user.id, newGender)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Log.e("ApiCaller", "request error", t)
            return ApiException.toApiException(t).toResponse<User>()
        }
        // Any status other than SUCCESS or ERROR means the auth is no longer valid
        when (result.returnCode) {
            "SUCCESS",
            "ERROR" -> {

            }
            else -> {
                Log.e("ApiCaller", "request auth invalid")
                // Cancels the caller's whole receiver scope, not only this call; the result is
                // still returned below.
                cancel()
            }
        }
        return result
    }

}
