/*
 * A two-button confirmation popup. Reject only closes it, while agree closes it and then runs the
 * func callback supplied by the caller. The binding is set in getBindingRoot and must exist before
 * onCreate wires the buttons.
 */
package com.solnevik.healthcheck.page.record.weight.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopDelConfirmBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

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
        // Example: at density 3 the 84dp margin is 252px, so a 1080px-wide screen gives a cap of
        // 828px.
        return ScreenUtils.getScreenWidth() - 84.dp2px()
    }

    override fun onCreate() {
        mBinding.apply {
            ivReject.setDebouncedClickListener {
                dismiss()
            }

            ivAgree.setDebouncedClickListener {
                // The popup is dismissed first, so func runs after the close has been requested;
                // func runs only on agree, never on reject.
                dismiss()
                func()
            }
        }
    }

}
