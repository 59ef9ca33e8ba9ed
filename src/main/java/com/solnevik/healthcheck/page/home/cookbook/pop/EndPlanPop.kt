/*
 * Shows a centered confirm pop for ending a plan, where the cancel button only closes it and the
 * confirm button runs the func passed in and then closes it.
 */
package com.solnevik.healthcheck.page.home.cookbook.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopEndPlanBinding
import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.views.BaseCenterPopup

class EndPlanPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun getBindingRoot(): View {
        mBinding = PopEndPlanBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            ivCancel.setDebouncedClickListener {
                dismiss()
            }
            ivConfirm.setDebouncedClickListener {
                // func runs before dismiss, so its work starts while the pop is still showing, and
                // the cancel path never calls it.
                func.invoke()
                dismiss()
            }
        }
    }

    /**
     * Set in getBindingRoot, which must run before onCreate reads it.
     */
    lateinit var mBinding: PopEndPlanBinding
}
