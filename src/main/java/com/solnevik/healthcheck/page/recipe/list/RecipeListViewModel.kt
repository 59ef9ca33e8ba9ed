/*
 * Loads menus for a label on the IO dispatcher and publishes a successful result through the menus
 * LiveData. Any other result is shown as a toast. The loading state is turned on before the
 * request and turned off on each path the code reaches.
 */
package com.solnevik.healthcheck.page.recipe.list

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnevik.baselib.base.BaseViewModel
import com.solnevik.healthcheck.bean.GetMenusRsp
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecipeListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the response data only when returnCode is SUCCESS. Observers get the value posted
     * through postValue.
     */
    var menus = MutableLiveData<GetMenusRsp>()
    fun requestMenus(labelId: Int?) {
        loading(true)
        viewModelScope.launch {
            val rsp = withContext(Dispatchers.IO) {
                // Exceptions become a response, so ERROR results and failures both end in the
                // toast branch.
                val response = try {
                    ApiStore.apiGateway.getMenus(labelId)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Statuses other than SUCCESS and ERROR mark an invalid auth
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Loading is hidden here, on the main thread, before cancel is called on this
                    // block's scope.
                    withContext(Dispatchers.Main) { loading(false) }
                    cancel()
                }
                response
            }
            loading(false)
            if (rsp.returnCode == "SUCCESS") {
                menus.postValue(rsp.data)
            } else {
                toast(rsp.msg)
            }
        }
    }

}
