/*
 * Builds a centered popup for AI recognition results: the layout is inflated into the base popup's
 * container and its width is limited to the screen less 90dp, with no views wired up on creation.
 */
package com.solnevik.healthcheck.page.home.aiscan.pop

import com.solnevik.healthcheck.ext.dp2px
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopAiRecognitionResultBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * ai识别结果弹窗
 * */
class AIRecognitionResultPop(context: Context) : BaseCenterPopup(context) {

    lateinit var mBinding: PopAiRecognitionResultBinding
    override fun getBindingRoot(): View {
        // The false argument keeps the view unattached; the container only supplies layout params.
        mBinding = PopAiRecognitionResultBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Same width limit as the other guide popups: ScreenUtils.getScreenWidth() less 90dp.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 90.dp2px()

    override fun onCreate() {
        super.onCreate()
        mBinding.apply { }
    }
}
