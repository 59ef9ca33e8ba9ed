package com.solnevik.healthcheck.page.home.aiscan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopAiGuideBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

class AIGuidePop(context: Context) : BaseCenterPopup(context) {
    lateinit var mBinding: PopAiGuideBinding
    override fun getBindingRoot(): View {
        mBinding = PopAiGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Caps the width at b1_2.i() less 90dp, keeping a margin on both sides.
     */
    override fun getMaxWidth(): Int = b1_2.i() - 90.dp2pxInt

    override fun onCreate() {
        super.onCreate()
        // The flag is cleared as soon as the popup is created, so the guide counts as seen even if
        // it is closed without tapping the button.
        AppCache.setShowAIGuidePop(false)
        // Debounced so a quick double tap cannot call dismiss twice.
        mBinding.tvISee.setDebouncedClickListenerDefault { dismiss() }
    }
}
