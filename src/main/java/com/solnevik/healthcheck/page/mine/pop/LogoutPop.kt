/*
 * A centered confirmation popup for logging out. Cancel only closes it, while OK runs func and
 * then closes it. Its width is capped by getMaxWidth.
 */
package com.solnevik.healthcheck.page.mine.pop

import com.solnevik.healthcheck.ext.dp2px
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopLogoutBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseCenterPopup

class LogoutPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {
    lateinit var mBinding: PopLogoutBinding
    override fun getBindingRoot(): View {
        mBinding = PopLogoutBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    /**
     * The cap depends on the current screen width.
     */
    override fun getMaxWidth(): Int {
        // Width cap is ScreenUtils.getScreenWidth() minus 110 dp. For example, 1080 minus 330 px at density 3 gives
        // 750.
        return ScreenUtils.getScreenWidth() - 110.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply { 
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvOk.setDebouncedClickListener { 
                // func runs before dismiss, so the callback fires while the popup is still
                // showing.
                func()
                dismiss()
            }
        }
    }
}
