/*
 * Shows a centered two-button tip pop for starting a plan and reports the choice through func,
 * passing false for the no button and true for the ok button, and then closes itself.
 */
package com.solnevik.healthcheck.page.home.cookbook.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopStartPlanTipBinding
import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.views.BaseCenterPopup

class StartPlanPop(context: Context, var func: (Boolean) -> Unit) : BaseCenterPopup(context) {
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun getBindingRoot(): View {
        mBinding = PopStartPlanTipBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            ivNo.setDebouncedClickListener {
                // In the code here func is called only from these two buttons, each time before
                // dismiss.
                func.invoke(false)
                dismiss()
            }
            ivOk.setDebouncedClickListener {
                func.invoke(true)
                dismiss()
            }
        }
    }

    /**
     * As in the other pops, filled in getBindingRoot before onCreate reads it.
     */
    lateinit var mBinding: PopStartPlanTipBinding
}
