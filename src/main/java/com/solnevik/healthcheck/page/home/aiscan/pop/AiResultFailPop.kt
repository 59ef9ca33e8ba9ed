package com.solnevik.healthcheck.page.home.aiscan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopAiResultFailBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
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
     * Uses a 70dp margin, not 90dp, so this popup is wider than the guide popups.
     */
    override fun getMaxWidth(): Int = b1_2.i() - 70.dp2pxInt

    override fun onCreate() {
        super.onCreate()
        mBinding.tvReShoot.setDebouncedClickListenerDefault {
            // The reshoot event is tracked before dismiss, so it is recorded even though the popup
            // closes at once.
            AnalyticsUtils.track("camera_reshoot_CK")
            dismiss()
        }
    }
}
