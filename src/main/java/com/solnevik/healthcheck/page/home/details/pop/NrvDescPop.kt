package com.solnevik.healthcheck.page.home.details.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopNrvDescBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

// 营养素说明弹窗

class NrvDescPop (
    context: Context,
) : BaseCenterPopup(context){

    /**
     * Set in getBindingRoot. onCreate reads it, so getBindingRoot must run first or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var mBinding: PopNrvDescBinding

    override fun getBindingRoot(): View {
        mBinding = PopNrvDescBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
        return mBinding.root
    }

    /**
     * Caps the popup 90dp narrower than b1_2.i(). At 3x density that is 270px less.
     */
    override fun getMaxWidth(): Int {
        return b1_2.i() - 90.dp2pxInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            tvISee.setDebouncedClickListenerDefault {
                dismiss()
            }
        }
    }
}
