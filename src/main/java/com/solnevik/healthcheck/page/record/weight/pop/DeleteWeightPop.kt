package com.solnevik.healthcheck.page.record.weight.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopDelConfirmBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * func runs only when the agree button is tapped. Rejecting dismisses without calling it.
 */
class DeleteWeightPop constructor(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {

    lateinit var mBinding: PopDelConfirmBinding

    override fun getBindingRoot(): View {
        mBinding = PopDelConfirmBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Uses an 84dp margin, so this popup may be slightly wider than the 90dp description
        // popups.
        return b1_2.i() - dp2pxInt(84)
    }

    override fun onCreate() {
        mBinding.apply {
            ivReject.setDebouncedClickListenerDefault {
                dismiss()
            }

            ivAgree.setDebouncedClickListenerDefault {
                // Dismisses first and then runs func, so func's work follows the dismiss request.
                dismiss()
                func()
            }
        }
    }

}
