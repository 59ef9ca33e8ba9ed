package com.solnevik.healthcheck.page.home.cookbook.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopStartPlanTipBinding
import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.onSingleClick
import com.solnevik.healthcheck.views.BaseCenterPopup

class StartPlanPop(context: Context, var func: (Boolean) -> Unit) : BaseCenterPopup(context) {
    override fun getMaxWidth(): Int {
        return b1_2.i() - 90.dp2px()
    }

    override fun getBindingRoot(): View {
        mBinding = PopStartPlanTipBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)

        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // Both buttons report the choice through func before dismissing: false from ivNo, true
        // from ivOk.
        mBinding.run {
            ivNo.onSingleClick {
                func.invoke(false)
                dismiss()
            }
            ivOk.onSingleClick {
                func.invoke(true)
                dismiss()
            }
        }
    }

    /**
     * Assigned only in getBindingRoot; reading it earlier throws.
     */
    lateinit var mBinding: PopStartPlanTipBinding
}
