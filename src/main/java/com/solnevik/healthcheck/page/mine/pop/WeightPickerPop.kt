/*
 * A bottom sheet for picking a weight on a sliding ruler. The ruler starts at the passed weight,
 * each change rewrites the text label, and Save sends the ruler's current value to func as a
 * string before closing. Close dismisses without calling func.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.databinding.PopWeightPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseBottomPopup

class WeightPickerPop(context: Context, var weight: Float, var func: (weight: String) -> Unit) : BaseBottomPopup(context) {
    lateinit var mBinding: PopWeightPickerBinding

    override fun getBindingRoot(): View {
        mBinding = PopWeightPickerBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.apply { 
            // Weights below 25 start the ruler at 57 instead. For example, 0f gives 57f, while 25f
            // stays 25f.
            slidingRuleView.setCurrentValue(if (weight < 25f) 57f else weight)
            slidingRuleView.setOnValueChangedListener {
                // This listener is the only place the label is written, so it is not updated here
                // before the first change.
                showValue(this, it)
            }
            ivSave.setDebouncedClickListener {
                // Float.toString is used, so a value of 57f reaches func as "57.0".
                func(slidingRuleView.getCurrentValue().toString())
                dismiss()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    private fun showValue(binding: PopWeightPickerBinding, value: Float) {
        binding.tvCurrentValue.text = value.toString()
    }


}
