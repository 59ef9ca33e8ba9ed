/*
 * Asks for confirmation before clearing search history in a centered popup. The binding set in
 * getBindingRoot is used by onCreate to hook up two buttons. Cancel only dismisses, while OK runs
 * func before dismissing, so func is never called on cancel.
 */
package com.solnevik.healthcheck.page.home.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopClearSearchHistoryBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

/*** 清除搜索记录*/
class SearchHistoryClearPop constructor(context: Context, var func: () -> Unit) :
    BaseCenterPopup(context) {
    lateinit var mBinding: PopClearSearchHistoryBinding

    override fun getBindingRoot(): View {
        mBinding = PopClearSearchHistoryBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    /**
     * Subtracts 110.dp2px(), more than the 90.dp2px() used by the camera popups, so this dialog is
     * narrower on the same screen.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 110.dp2px()

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            tvCancel.setDebouncedClickListener { dismiss() }
            tvOk.setDebouncedClickListener {
                func()
                dismiss()
            }

        }

    }


}
