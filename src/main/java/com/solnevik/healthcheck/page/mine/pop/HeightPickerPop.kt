/*
 * Shows a bottom popup with a sliding ruler for height and hands the chosen value to func as a
 * string when the save icon is tapped. getBindingRoot inflates the layout into mBinding, which
 * onCreate reads afterwards. Closing dismisses without calling func.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.databinding.PopHeightPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseBottomPopup

class HeightPickerPop(
    context: Context,
    var heightPs: Float,
    var func: (height: String) -> Unit
) : BaseBottomPopup(context) {

    lateinit var mBinding: PopHeightPickerBinding

    override fun getBindingRoot(): View {
        mBinding = PopHeightPickerBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        with(mBinding) {
            //默认值
            slidingRuleView.currentValue = if (heightPs < 100) 170f else heightPs
            slidingRuleView.setOnValueChangedListener {
                tvCurrentValue.text = it.toString()
            }

            ivSave.setDebouncedClickListener {
                // Float.toString gives text such as "170.0".
                func.invoke(slidingRuleView.currentValue.toString())
                dismiss()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
