/*
 * A near-full-width center popup that shows the image at imageUrl, with a close button. The
 * binding is inflated in getBindingRoot, and onCreate uses it to wire the close button and load
 * the image.
 */
package com.solnevik.healthcheck.page.record.weight.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.databinding.PopShowBigImageBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.views.BaseCenterPopup

/**
 * imageUrl is read only in onCreate, so changing it afterwards does not reload the shown image.
 */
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

    /**
     * Example: at density 3 the margin is 30px, so a 1080px-wide screen gives a cap of 1050px.
     */
    override fun getMaxWidth(): Int {
        // Only a 10dp margin, so the popup can be nearly as wide as ScreenUtils.getScreenWidth().
        return ScreenUtils.getScreenWidth() - 10.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply {
            ivClose.setDebouncedClickListener {
                dismiss()
            }

            // Loading happens here rather than in the constructor, because ivImage exists only
            // after getBindingRoot has inflated the layout.
            ivImage.loadUrlImageSimple(imageUrl)
        }
    }

}
