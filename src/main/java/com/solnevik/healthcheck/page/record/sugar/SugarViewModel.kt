/*
 * Holds today's, all and last-edited sugar records as LiveData and fills each one by launching its
 * fetch in viewModelScope; a SUCCESS response posts its data, and any other result shows its msg
 * as a toast.
 */
package com.solnevik.healthcheck.page.record.sugar

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.baselib.base.BaseViewModel
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.getSugarRecordResponse
import kotlinx.coroutines.launch

class SugarViewModel(application: Application) : BaseViewModel(application) {
    val todayRecords = MutableLiveData<List<SugarBody>>()
    val allRecords = MutableLiveData<List<getSugarRecordResponse>>()
    val lastEdit = MutableLiveData<SugarBody>()
    /**
     * Defaults to the moment the view model is created, and SugarTodayFetch sends it with the
     * today request.
     */
    var time = System.currentTimeMillis()

    fun refresh() {
        // Re-posts the current list so observers are notified again without a new request.
        todayRecords.postValue(todayRecords.value)
    }

    fun requestAll(uid: Int) {
        viewModelScope.launch {
            val res = SugarAllFetch(uid).fetch()
            if (res.returnCode == "SUCCESS") {
                allRecords.postValue(res.data)
            } else {
                ToastUtils.showShort(res.msg)
            }
        }
    }

    fun requestLastEdit(uid: Int) {
        viewModelScope.launch {
            val res = SugarLastEditFetch(uid).fetch()
            if (res.returnCode == "SUCCESS") {
                lastEdit.postValue(res.data)
            } else {
                ToastUtils.showShort(res.msg)
            }
        }
    }

    fun requestToday(uid: Int) {
        viewModelScope.launch {
            // Loading covers only the fetch and is switched off before the result is checked.
            loading(true)
            val res = SugarTodayFetch(uid, this@SugarViewModel).fetch()
            loading(false)
            if (res.returnCode == "SUCCESS") {
                todayRecords.postValue(res.data)
            } else {
                ToastUtils.showShort(res.msg)
            }
        }
    }
}
