/*
 * Asks the user for camera access in a centered popup whose description text comes from message.
 * The binding is created in getBindingRoot and read in onCreate, so onCreate must not run before
 * it. Agree logs camera_permit_CK, calls func and then closes; reject logs camera_refuse_CK and
 * closes without calling func.
 */
package com.solnevik.healthcheck.page.home.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopCameraPermissionBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup

/***
 *  说明 请求相机的权限弹窗
 */
class CameraPermissionPop constructor(context: Context,var message:String,var func:()->Unit) :
    BaseCenterPopup(context) {
    lateinit var  mBinding: PopCameraPermissionBinding
    override fun getBindingRoot(): View {
        mBinding = PopCameraPermissionBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    /**
     * The width cap is the screen width less 90.dp2px(); if that gives 270 on a 1080-pixel-wide
     * screen, the popup is at most 810 wide.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - 90.dp2px()
    override fun onCreate() {
        super.onCreate()
        mBinding.tvPermissionDesc.text = message
        mBinding.ivAgree.setDebouncedClickListener {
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
