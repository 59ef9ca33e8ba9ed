package com.solnevik.healthcheck.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopTipBinding
import com.solnevik.healthcheck.ext.dp2pxInt

class TipPopup(
    context: Context,
    var type:Int=0,
    var errorStr:String,
    var func: () -> Unit
) : BaseCenterPopup(context) {


    lateinit var mBinding: PopTipBinding
    override fun getBindingRoot(): View {
        mBinding = PopTipBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getMaxWidth() = if (type==1)  b1_2.i() - 112.dp2pxInt() else b1_2.i() - 112.dp2pxInt()



    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Type 1 replaces the close image with the warning image.
        if (type==1) mBinding.ivClose.setImageResource(R.mipmap.warning)
        mBinding.tvMsg.text=errorStr
        // After 2000 ms the popup dismisses itself and then runs func, with no user action needed.
        mBinding.ivClose.postDelayed({
            dismiss()
            func()
        }, 2000)

    }


}
