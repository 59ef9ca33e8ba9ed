package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopAccountCancellationBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseCenterPopup

class AccountCancellationPop(
    context: Context,
    var func: () -> Unit
) : BaseCenterPopup(context) {
    lateinit var mBinding: PopAccountCancellationBinding
    /**
     * onCreate reads mBinding, so it relies on this having run first.
     */
    override fun getBindingRoot(): View {
        mBinding = PopAccountCancellationBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer, false
        )
        return mBinding.root
    }

    /**
     * Caps the width at b1_2.i() less 110.dp2pxInt().
     */
    override fun getMaxWidth(): Int {
        return b1_2.i() - 110.dp2pxInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            // Unlike cancel, func runs before dismiss(); if func throws, dismiss() is never
            // reached.
            tvOk.setDebouncedClickListener {
                func()
                dismiss()
            }
        }
    }
}
