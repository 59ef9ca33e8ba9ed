/*
 * Shows a centered delete confirmation with reject and agree buttons over the
 * PopDeleteConfirmBinding layout: reject only closes it, while agree closes it and then calls
 * func. mBinding is lateinit and assigned in getBindingRoot, so that must run before onCreate
 * attaches the listeners.
 */
package com.solnevik.healthcheck.page.record.food.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopDeleteConfirmBinding
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * 吃饭
 * @ClassName: DeleteFoodPop
 * @Description: 通用的删除确认弹窗
 */
class DeleteFoodPop(context: Context, var func: () -> Unit) : BaseCenterPopup(context) {

    lateinit var mBinding: PopDeleteConfirmBinding

    override fun getBindingRoot(): View {
        mBinding = PopDeleteConfirmBinding.inflate(LayoutInflater.from(context), this.centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // The width cap is the screen width less 84.dp2px(), the same as the drink delete dialog.
        return ScreenUtils.getScreenWidth() - 84.dp2px()
    }

    override fun onCreate() {
        mBinding.ivReject.setDebouncedClickListener {
            dismiss()
        }
        mBinding.ivAgree.setDebouncedClickListener {
            dismiss()
            func()
        }
    }
}
