package com.solnevik.healthcheck.page.record.weight.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopBmiDescBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

class BmiDescPop constructor(context: Context) : BaseCenterPopup(context) {

    /**
     * Set in getBindingRoot. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopBmiDescBinding

    override fun getBindingRoot(): View {
        mBinding = PopBmiDescBinding.inflate(
            LayoutInflater.from(context),
                centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Width cap is b1_2.i() minus a 90dp margin in pixels.
        return b1_2.i() - dp2pxInt(90)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            // Its single button only dismisses; nothing else is triggered.
            ivISee.setDebouncedClickListenerDefault {
                dismiss()
            }
        }
    }

}
