package com.solnevik.healthcheck.page.home.aiscan.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopAiResultGuideBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

class AIResultGuidePop(context: Context) : BaseCenterPopup(context) {
    lateinit var mBinding: PopAiResultGuideBinding
    override fun getBindingRoot(): View {
        mBinding = PopAiResultGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int = b1_2.i() - 90.dp2pxInt

    override fun onCreate() {
        super.onCreate()
        // Cleared on creation, not on close, so this guide shows at most once per stored flag.
        AppCache.setShowAIResultGuidePop(false)
        // Only the close icon is wired, and it just dismisses.
        mBinding.ivClose.setDebouncedClickListenerDefault { dismiss() }
    }
}
