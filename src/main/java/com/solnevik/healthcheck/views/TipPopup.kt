/*
 * Builds a popup that shows errorStr and swaps in a warning icon when type is 1. It closes itself
 * two seconds after creation and then calls func.
 */
package com.solnevik.healthcheck.views

import com.solnevik.healthcheck.ext.dp2px
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopTipBinding

class TipPopup(
    context: Context,
    var type:Int=0,
    var errorStr:String,
    var func: () -> Unit
) : BaseCenterPopup(context) {


    /**
     * Assigned in getBindingRoot; onCreate reads it, so reaching onCreate before that call would
     * throw.
     */
    lateinit var mBinding: PopTipBinding
    override fun getBindingRoot(): View {
        mBinding = PopTipBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * The limit is the screen width less 112 dp, whatever the type.
     */
    override fun getMaxWidth() = if (type==1)  ScreenUtils.getScreenWidth() - 112.dp2px() else ScreenUtils.getScreenWidth() - 112.dp2px()



    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (type==1) mBinding.ivClose.setImageResource(R.mipmap.warning)
        mBinding.tvMsg.text=errorStr
        // Runs 2000 ms later through the view's message queue, and func is called only after
        // dismiss.
        mBinding.ivClose.postDelayed({
            dismiss()
            func()
        }, 2000)

    }


}
