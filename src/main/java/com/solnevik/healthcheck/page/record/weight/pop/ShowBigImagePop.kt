package com.solnevik.healthcheck.page.record.weight.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.b1_2
import com.solnevik.healthcheck.databinding.PopShowBigImageBinding
import com.solnevik.healthcheck.ext.dp2pxInt
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.views.BaseCenterPopup

class ShowBigImagePop constructor(context: Context, var imageUrl: String) : BaseCenterPopup(context) {

    lateinit var mBinding: PopShowBigImageBinding

    override fun getBindingRoot(): View {
        mBinding = PopShowBigImageBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // Only a 10dp margin, so the popup can be nearly as wide as b1_2.i().
        return b1_2.i() - dp2pxInt(10)
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            ivClose.setDebouncedClickListenerDefault {
                dismiss()
            }

            // imageUrl is read once here in onCreate, so changing it afterwards does not reload
            // the image.
            ivImage.loadUrlImageSimple(imageUrl)
        }
    }

}
