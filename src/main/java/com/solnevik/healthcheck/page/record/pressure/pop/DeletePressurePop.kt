/*
 * A centered confirmation popup: the layout is inflated into the popup container, the width is
 * capped, and of its two buttons one only closes the popup while the other closes it and then runs
 * the func given at construction.
 */
package com.solnevik.healthcheck.page.record.pressure.pop

import com.solnevik.healthcheck.ext.dp2px
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopDeletePressureConfirmBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseCenterPopup

class DeletePressurePop(context: Context, var func:()->kotlin.Unit) : BaseCenterPopup(context) {
    lateinit var mBinding: PopDeletePressureConfirmBinding
    override fun getBindingRoot(): View {
        // mBinding is assigned only here, and onCreate reads it, so this must run before onCreate
        // or the lateinit access throws.
        mBinding = PopDeletePressureConfirmBinding.inflate(LayoutInflater.from(context),centerPopupContainer,false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // The popup is capped at 84dp narrower than the value ScreenUtils.getScreenWidth() returns.
        return ScreenUtils.getScreenWidth() - 84.dp2px()
    }

    override fun onCreate() {
        mBinding.ivReject.setDebouncedClickListener {
            dismiss()
        }
        mBinding.ivAgree.setDebouncedClickListener {
            // dismiss is called before func, so the popup is already closing when the callback
            // runs.
            dismiss()
            func()
        }
    }
}
