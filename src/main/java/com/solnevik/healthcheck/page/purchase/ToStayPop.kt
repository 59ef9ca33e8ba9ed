/*
 * Centered popup with a pay action and a close action, each handing off to a callback the caller
 * supplies.
 */
package com.solnevik.healthcheck.page.purchase

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.databinding.PopToStayBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

class ToStayPop(context: Context,
                var func: () -> Unit,
                var cancel: () -> Unit
) : BaseCenterPopup(context){
    lateinit var mBinding: PopToStayBinding

    override fun getBindingRoot(): View {
        // Keeps the binding as a side effect so that onCreate can reach tvPay and ivClose, which
        // relies on this having run first.
        return PopToStayBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false).apply {
            mBinding = this
        }.root
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.tvPay.setDebouncedClickListener {
            func()
            dismiss()
        }

        // Unlike the pay button, this leaves the popup open unless cancel dismisses it.
        mBinding.ivClose.setDebouncedClickListener {
            cancel()
        }
    }
}
