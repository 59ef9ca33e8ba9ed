package com.solnevik.healthcheck.page.home.aiscan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopAiRecognitionResultBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * ai识别结果弹窗
 * */
class AIRecognitionResultPop(context: Context) : BaseCenterPopup(context) {

    lateinit var mBinding: PopAiRecognitionResultBinding
    override fun getBindingRoot(): View {
        // Not attached here; the base popup adds the returned root to centerPopupContainer itself.
        mBinding = PopAiRecognitionResultBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Same width limit as the other guide popups: b1_2.i() less 90dp.
     */
    override fun getMaxWidth(): Int = b1_2.i() - 90.dp2pxInt

    override fun onCreate() {
        super.onCreate()
        mBinding.apply { }
    }
}
