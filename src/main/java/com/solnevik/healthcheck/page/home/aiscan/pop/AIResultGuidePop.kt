/*
 * Shows a centered guide popup for the AI result screen, sized like the scan guide; creating it
 * writes false to its AppCache show flag, and the close icon dismisses it.
 */
package com.solnevik.healthcheck.page.home.aiscan.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopAiResultGuideBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.views.BaseCenterPopup

class AIResultGuidePop(context: Context) : BaseCenterPopup(context) {
    lateinit var mBinding: PopAiResultGuideBinding
    override fun getBindingRoot(): View {
        mBinding = PopAiResultGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * On a 1080px-wide screen at density 3, 90dp is 270px, so the popup is at most 810px wide.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 90.dp2px()

    override fun onCreate() {
        super.onCreate()
        AppCache.setShowAIResultGuidePop(false)
        mBinding.ivClose.setDebouncedClickListener { dismiss() }
    }
}
