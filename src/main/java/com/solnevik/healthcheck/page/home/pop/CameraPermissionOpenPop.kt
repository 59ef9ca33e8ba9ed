/*
 * Shows a centered popup with an open and a reject button for camera permission. getBindingRoot
 * inflates the layout and stores it in mBinding, and onCreate then wires the buttons through it,
 * so the inflate must run first or mBinding throws when read. Open logs camera_permit_CK, runs
 * func and then dismisses; reject logs camera_refuse_CK and only dismisses.
 */
package com.solnevik.healthcheck.page.home.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopCameraPermissionOpenBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup

class CameraPermissionOpenPop constructor(context: Context,var func:()->Unit) :
    BaseCenterPopup(context) {
    lateinit var  mBinding: PopCameraPermissionOpenBinding
    override fun getBindingRoot(): View {
        // attachToParent is false, so the view is only returned here and is not added to
        // centerPopupContainer by this call.
        mBinding = PopCameraPermissionOpenBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 90.dp2px()
    override fun onCreate() {
        super.onCreate()

        mBinding.ivOpen.setDebouncedClickListener {
            AnalyticsUtils.onEvent("camera_permit_CK")
            func()
            dismiss()
        }
        mBinding.ivReject.setDebouncedClickListener {
            AnalyticsUtils.onEvent("camera_refuse_CK")
            dismiss()
        }

    }

}
