/*
 * Shows a centered popup with two image buttons. ivAgree runs the caller's confirm action and
 * ivReject runs cancel, and each button dismisses the popup before calling its action.
 */
package com.solnevik.healthcheck.page.mine.person.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.healthcheck.databinding.PopPersonalCheckBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener

class PersonalChangePop(
    context: Context,
    var confirm: () -> Unit,
    var cancel: () -> Unit,
) : BaseCenterPopup(context) {
    /**
     * Only getBindingRoot assigns this. onCreate reads it, so getBindingRoot must already have
     * run, or the lateinit access throws.
     */
    lateinit var mBinding: PopPersonalCheckBinding

    override fun getBindingRoot(): View {
        mBinding = PopPersonalCheckBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            ivAgree.setDebouncedClickListener {
                dismiss()
                confirm()
            }
            ivReject.setDebouncedClickListener {
                dismiss()
                cancel()
            }
        }
    }
}
