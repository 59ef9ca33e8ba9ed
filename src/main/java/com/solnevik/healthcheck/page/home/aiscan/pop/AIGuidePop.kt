/*
 * Shows a centered AI scan guide popup, inflated into the base popup's container and capped at the
 * screen width less 90dp; creating it writes false to its AppCache show flag, and its one button
 * dismisses it.
 */
package com.solnevik.healthcheck.page.home.aiscan.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopAiGuideBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.views.BaseCenterPopup

class AIGuidePop(context: Context) : BaseCenterPopup(context) {
    lateinit var mBinding: PopAiGuideBinding
    override fun getBindingRoot(): View {
        mBinding = PopAiGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * Caps the width at ScreenUtils.getScreenWidth() less 90dp, keeping a margin on both sides.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 90.dp2px()

    override fun onCreate() {
        super.onCreate()
        // The flag is cleared on creation rather than on dismiss, so the guide counts as seen
        // however it closes.
        AppCache.setShowAIGuidePop(false)
        mBinding.tvISee.setDebouncedClickListener { dismiss() }
    }
}
