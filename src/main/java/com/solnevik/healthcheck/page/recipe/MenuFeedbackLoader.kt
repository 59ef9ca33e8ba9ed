/*
 * Sends the user's menu rating and advice for the activity's paramId, and turns any thrown error
 * into an error response. A return code other than SUCCESS or ERROR is handled as an invalid
 * login: the loading indicator is hidden on the main thread and the given scope is cancelled.
 */
package com.solnevik.healthcheck.page.recipe

import android.util.Log
import com.solnevik.healthcheck.bean.MenuFeedbackBody
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MenuFeedbackLoader(private val userId: Int, private val activity: RecipeFeedBackActivity, private val satisfaction: String, private val advice: String) {
    suspend fun load(coroutineScope: CoroutineScope): ApiResponse<String> { return try{
        ApiStore.apiGateway.menuFeedback(MenuFeedbackBody(userId, activity.paramId, satisfaction, if(advice.isEmpty()) "" else advice))
    }catch (e : Throwable){
        Log.e("ApiCaller", "request error", e)
        // Returning here skips the apply block, so a failed request never triggers the auth
        // handling.
        return ApiException.toApiException(e).toResponse()
    }.apply {
        if (returnCode != "SUCCESS" && returnCode != "ERROR") {
            Log.e("ApiCaller", "request auth invalid")
            withContext(Dispatchers.Main) { activity.showHud(false) }
            // The scope passed in by the caller is cancelled, not just this call.
            coroutineScope.cancel()
        }
    } }
}
