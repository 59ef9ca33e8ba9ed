/*
 * Shows a centered confirmation dialog with reject and agree buttons: both close it, and only
 * agree then runs the func callback supplied by the caller. The layout is inflated in
 * getBindingRoot, which must run before onCreate, because onCreate reads the lateinit mBinding.
 */
package com.solnevik.healthcheck.page.record.drink.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopDelConfirmBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * @ClassName: DeleteDrinkPop
 * @Description: 通用的删除确认弹窗
 */
class DeleteDrinkPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {

    lateinit var mBinding: PopDelConfirmBinding

    override fun getBindingRoot(): View {
        mBinding = PopDelConfirmBinding.inflate(LayoutInflater.from(context), this.centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 84.dp2px()
    }

    override fun onCreate() {
        mBinding.ivReject.setDebouncedClickListener {
            dismiss()
        }
        mBinding.ivAgree.setDebouncedClickListener {
            // Dismissal is requested before func runs, so the callback starts after the dialog has
            // been asked to close.
            dismiss()
            func()
        }
    }
}
