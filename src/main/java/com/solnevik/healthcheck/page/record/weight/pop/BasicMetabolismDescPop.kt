/*
 * A center popup that inflates a fixed layout and closes when its single button is tapped.
 * getBindingRoot stores the binding in mBinding, and onCreate then wires the button through it.
 */
package com.solnevik.healthcheck.page.record.weight.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopBasicMetabolismDescBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

class BasicMetabolismDescPop constructor(context: Context) : BaseCenterPopup(context) {

    /**
     * Lateinit, so onCreate must only run after getBindingRoot has assigned it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopBasicMetabolismDescBinding

    override fun getBindingRoot(): View {
        // Passing false means centerPopupContainer only supplies layout params; the view is
        // returned rather than attached here.
        mBinding = PopBasicMetabolismDescBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    /**
     * Example: at density 3 the margin is 270px, so a 1080px-wide screen gives a cap of 810px.
     */
    override fun getMaxWidth(): Int {
        // Width cap is ScreenUtils.getScreenWidth() minus a 90dp margin converted to pixels.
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
