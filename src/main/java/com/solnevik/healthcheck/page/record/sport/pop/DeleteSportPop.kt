/*
 * Confirmation dialog for deleting a sport entry: getBindingRoot inflates the layout and keeps its
 * binding, onCreate wires the two buttons, and only the agree button runs func, after the dialog
 * has been closed.
 */
package com.solnevik.healthcheck.page.record.sport.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopDelSportConfirmBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

class DeleteSportPop(
    context: Context,
    var func: () -> Unit
) : BaseCenterPopup(context) {
    /**
     * Set only in getBindingRoot, so onCreate fails if it runs before that.
     */
    lateinit var mBinding: PopDelSportConfirmBinding

    override fun getBindingRoot(): View {
        return PopDelSportConfirmBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        ).also {
            mBinding = it
        }.root
    }

    override fun getMaxWidth(): Int {
        // 72 dp is converted to pixels and taken off the screen width as side margins.
        return ScreenUtils.getScreenWidth() - 72.dp2px()
    }

    override fun onCreate() {
        mBinding.run {
            ivReject.setDebouncedClickListener {
                dismiss()
            }
            ivAgree.setDebouncedClickListener {
                dismiss()
                func.invoke()
            }
        }
    }

}
