package com.solnevik.healthcheck.page.record.drink.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopDelConfirmBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * @ClassName: DeleteDrinkPop
 * @Description: 通用的删除确认弹窗
 */
class DeleteDrinkPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {

    lateinit var mBinding: PopDelConfirmBinding

    override fun getBindingRoot(): View {
        // Inflated without attaching to the container. mBinding is set only here, and onCreate
        // reads it, so this must run before onCreate.
        mBinding = PopDelConfirmBinding.inflate(LayoutInflater.from(context), this.centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        return b1_2.i() - dp2pxInt(84)
    }

    override fun onCreate() {
        mBinding.ivReject.setDebouncedClickListenerDefault {
            dismiss()
        }
        mBinding.ivAgree.setDebouncedClickListenerDefault {
            // Reject only dismisses. Agree dismisses first and then calls func, so func runs only
            // on confirmation.
            dismiss()
            func()
        }
    }
}
