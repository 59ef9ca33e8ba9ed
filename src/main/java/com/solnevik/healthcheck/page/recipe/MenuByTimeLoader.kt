/*
 * Fetches one day's menu detail for the activity's paramId, selectedDate and paramFlag, and turns
 * any thrown error into an error response. A return code other than SUCCESS or ERROR is logged as
 * an invalid login. The loading indicator is then hidden on the main thread and the caller's scope
 * is cancelled.
 */
package com.solnevik.healthcheck.page.recipe

import android.util.Log
import com.solnevik.healthcheck.bean.RecipeMenuDayDetail
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MenuByTimeLoader(
    val user: User,
    private val activity: RecipeCalendarActivity
) {
    /**
     * The activity's fields are read at call time, so they must be set before load runs.
     */
    suspend fun load(coroutineScope: CoroutineScope): ApiResponse<RecipeMenuDayDetail> { return try{
        //请求接口date,、time
        ApiStore.apiGateway.getMenuByTime105(user.id, activity.paramId,activity.selectedDate, activity.paramFlag)
    }catch (e : Throwable){
        Log.e("ApiCaller", "request error", e)
        // This return leaves the function directly, so the apply check below never runs on a
        // converted exception.
        return ApiException.toApiException(e).toResponse()
    }.apply {
        if (returnCode != "SUCCESS" && returnCode != "ERROR") {
            Log.e("ApiCaller", "request auth invalid")
            withContext(Dispatchers.Main) { activity.showHud(false) }
            // Cancels the scope the caller passed in, not only this request.
            coroutineScope.cancel()
        }
    } }
}
