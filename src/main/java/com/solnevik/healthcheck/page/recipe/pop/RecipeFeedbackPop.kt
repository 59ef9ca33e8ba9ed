/*
 * Centered popup with a no button and a yes button that reports the answer through func as false
 * or true and then dismisses itself. The binding is created in getBindingRoot and read by
 * onCreate.
 */
package com.solnevik.healthcheck.page.recipe.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopRecipeFeedbackBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

class RecipeFeedbackPop(
    context: Context,
    var func: (Boolean) -> Unit
) : BaseCenterPopup(context) {
    /**
     * Set only by getBindingRoot, which must run before onCreate reads ivNo and ivOk.
     */
    lateinit var mBinding: PopRecipeFeedbackBinding

    override fun getBindingRoot(): View {
        mBinding = PopRecipeFeedbackBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // For example, if ScreenUtils.getScreenWidth() returns 1080 at 3 px per dp, the cap is 1080 - 270 = 810 px.
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivNo.setDebouncedClickListener {
            // The answer is delivered before dismiss, so the caller gets it while the popup is
            // still open.
            func.invoke(false)
            this@RecipeFeedbackPop.dismiss()
        }
        mBinding.ivOk.setDebouncedClickListener {

            func.invoke(true)
            this@RecipeFeedbackPop.dismiss()
        }
    }
}
