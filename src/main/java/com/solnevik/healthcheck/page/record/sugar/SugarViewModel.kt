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
    var time = System.currentTimeMillis()

    fun refresh() {
        todayRecords.postValue(todayRecords.value)
    }

    fun requestAll(uid: Int) {
        viewModelScope.launch {
            val res = SugarAllFetch(uid).fetch()
            if (res.returnCodeValue == "SUCCESS") {
                allRecords.postValue(res.data2)
            } else {
                ToastUtils.W(res.msg2)
            }
        }
    }

    fun requestLastEdit(uid: Int) {
        viewModelScope.launch {
            val res = SugarLastEditFetch(uid).fetch()
            if (res.returnCodeValue == "SUCCESS") {
                lastEdit.postValue(res.data2)
            } else {
                ToastUtils.W(res.msg2)
            }
        }
    }

    fun requestToday(uid: Int) {
        viewModelScope.launch {
            loading(true)
            val res = SugarTodayFetch(uid, this@SugarViewModel).fetch()
            loading(false)
            if (res.returnCodeValue == "SUCCESS") {
                todayRecords.postValue(res.data2)
            } else {
                ToastUtils.W(res.msg2)
            }
        }
    }
}
