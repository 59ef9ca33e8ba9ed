/*
 * Shows a centred popup with content inflated from PopNrvDescBinding, capped in width, and closed
 * by its tvISee button. getBindingRoot builds mBinding before onCreate wires the button.
 */
package com.solnevik.healthcheck.page.home.details.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopNrvDescBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

// 营养素说明弹窗

class NrvDescPop (
    context: Context,
) : BaseCenterPopup(context){

    /**
     * Assigned only in getBindingRoot, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopNrvDescBinding

    override fun getBindingRoot(): View {
        mBinding = PopNrvDescBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
        return mBinding.root
    }

    /**
     * Caps the popup 90dp narrower than ScreenUtils.getScreenWidth(). At 3x density that is 270px less.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            // Tapping tvISee only dismisses the popup.
            tvISee.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
