/*
 * Fetches three kinds of pressure data for a user id from the API gateway and publishes each to
 * its own LiveData for the UI. Each request method follows the same path: it shows loading, calls
 * the gateway on the IO dispatcher, and turns a thrown error into a response object. It then drops
 * the request when the return code is neither SUCCESS nor ERROR. Otherwise it clears loading and
 * either posts the data or toasts the message. The seven-day and today requests share the
 * timestamp field.
 */
package com.solnevik.healthcheck.page.record.pressure

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solnevik.baselib.base.BaseViewModel
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.bean.PressureSevenResp
import com.solnevik.healthcheck.bean.getPressureRecordResponse
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PressureViewModel(application: Application) : BaseViewModel(application) {
    val records = MutableLiveData<List<getPressureRecordResponse>>()
    val today = MutableLiveData<List<PressureBody>>()
    val sevenDay = MutableLiveData<PressureSevenResp>()
    /**
     * Set once when the view model is created. It is read when requestSevenDay or requestToday
     * runs, so a new day must be assigned before calling them; requestRecord does not use it.
     */
    var timestamp = System.currentTimeMillis()

    /**
     * Results go to records; calling again while a request is in flight starts a second,
     * independent coroutine.
     */
    fun requestRecord(uid: Int) {
        loading(true)
        viewModelScope.launch {
            val requestResult = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getRecordPressure(uid = uid)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Returning a converted response instead of rethrowing keeps a network failure
                    // from crashing the coroutine. It then passes through the same returnCode
                    // check below as a server reply.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the session is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Loading is cleared here, switching to Main, because the coroutine never
                    // reaches the loading(false) after withContext.
                    withContext(Dispatchers.Main) { loading(false) }
                    // This cancels the withContext scope, so withContext throws
                    // CancellationException instead of returning. The launched coroutine then ends
                    // silently: the LiveData update and the toast never run (loading is cleared
                    // just above).
                    cancel()
                }
                response
            }
            // Execution is back on the viewModelScope dispatcher here, and loading is cleared for
            // both SUCCESS and ERROR outcomes.
            loading(false)
            if (requestResult.returnCode == "SUCCESS") {
                // On any other code the previous list stays in records unchanged and only the
                // message is shown.
                records.postValue(requestResult.data)
            } else {
                toast(requestResult.msg)
            }
        }
    }

    fun requestSevenDay(uid: Int) {
        loading(true)
        viewModelScope.launch {
            val requestResult = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getSevenDayPressureRecord(
                        uid = uid,
                        timeStamp = timestamp
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the session is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { loading(false) }
                    // Same cancellation as in requestRecord: nothing after withContext runs for
                    // this call.
                    cancel()
                }
                response
            }
            loading(false)
            if (requestResult.returnCode == "SUCCESS") {
                // Only a SUCCESS reply replaces the seven-day value; an ERROR reply leaves the old
                // one.
                sevenDay.postValue(requestResult.data)
            } else {
                toast(requestResult.msg)
            }
        }
    }

    fun requestToday(uid: Int) {
        loading(true)
        viewModelScope.launch {
            val requestResult = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.todayPressureRecord(
                        uid = uid,
                        timeStamp = timestamp
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the session is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { loading(false) }
                    cancel()
                }
                response
            }
            loading(false)
            if (requestResult.returnCode == "SUCCESS") {
                // Today's list is replaced only on SUCCESS; otherwise the server message is
                // toasted.
                today.postValue(requestResult.data)
            } else {
                toast(requestResult.msg)
            }
        }
    }
}
