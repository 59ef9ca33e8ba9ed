/*
 * Shows a centered confirmation popup with a width cap. The ok button runs the caller's func and
 * then dismisses, while cancel only dismisses.
 */
package com.solnevik.healthcheck.page.mine.pop

import com.solnevik.healthcheck.ext.dp2px
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopAccountCancellationBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseCenterPopup

class AccountCancellationPop(
    context: Context,
    var func: () -> Unit
) : BaseCenterPopup(context) {
    /**
     * Assigned in getBindingRoot, which has to run before onCreate reads it.
     */
    lateinit var mBinding: PopAccountCancellationBinding
    override fun getBindingRoot(): View {
        mBinding = PopAccountCancellationBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer, false
        )
        return mBinding.root
    }

    /**
     * Caps the width at ScreenUtils.getScreenWidth() less 110.dp2px().
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 110.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            // func runs before dismiss, so it executes while the popup is still showing.
            tvOk.setDebouncedClickListener {
                func()
                dismiss()
            }
        }
    }
}
