/*
 * Shows a centered popup telling the user the recognition failed; its reshoot button logs an
 * analytics event and then dismisses the popup.
 */
package com.solnevik.healthcheck.page.home.aiscan.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopAiResultFailBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * 识别结果错误弹窗
 * */
class AiResultFailPop(context: Context) : BaseCenterPopup(context) {

    lateinit var mBinding: PopAiResultFailBinding
    override fun getBindingRoot(): View {
        mBinding = PopAiResultFailBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Subtracts 70dp instead of the 90dp used by the guide popups, so on a 1080px screen at
     * density 3 the limit is 1080 - 210 = 870px.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 70.dp2px()

    override fun onCreate() {
        super.onCreate()
        mBinding.tvReShoot.setDebouncedClickListener {
            AnalyticsUtils.track("camera_reshoot_CK")
            dismiss()
        }
    }
}
