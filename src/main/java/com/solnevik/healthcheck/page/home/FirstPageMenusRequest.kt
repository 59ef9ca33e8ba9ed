/*
 * Loads the first-page recipe menus through the shared API gateway with the same flow as the
 * daily-question request: errors become an error response, unexpected codes cancel the scope.
 */
package com.solnevik.healthcheck.page.home

import android.util.Log
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.firstPageMenusRequest(): ApiResponse<List<RecipeMenu>> {
    val response = try {
        val apiGateway = ApiStore.apiGateway
        apiGateway.getFirstPageMenus()
    } catch (throwable: Throwable) {
        Log.e("ApiCaller", "request error", throwable)
        return ApiException.toApiException(throwable).toResponse()
    }
    // Any code other than SUCCESS or ERROR cancels the calling scope
    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
        Log.e("ApiCaller", "request auth invalid")
        // The list response is still returned after cancel, since cancel itself does not throw.
        cancel()
    }
    return response
}
