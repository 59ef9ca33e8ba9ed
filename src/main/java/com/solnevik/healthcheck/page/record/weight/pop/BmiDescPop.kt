/*
 * A center popup that inflates a fixed layout and dismisses itself when its one button is tapped.
 * It follows the same inflate-then-wire order, with the binding set in getBindingRoot and used in
 * onCreate.
 */
package com.solnevik.healthcheck.page.record.weight.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopBmiDescBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

class BmiDescPop constructor(context: Context) : BaseCenterPopup(context) {

    lateinit var mBinding: PopBmiDescBinding

    override fun getBindingRoot(): View {
        // Inflated without attaching, so centerPopupContainer only provides layout params.
        mBinding = PopBmiDescBinding.inflate(
            LayoutInflater.from(context),
                centerPopupContainer,
            false
        )
        return mBinding.root
    }

    /**
     * Example: at density 2 the margin is 180px, so a 720px-wide screen gives a cap of 540px.
     */
    override fun getMaxWidth(): Int {
        // Width cap is ScreenUtils.getScreenWidth() minus a 90dp margin in pixels.
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            ivISee.setDebouncedClickListener {
                dismiss()
            }
        }
    }

}
