/*
 * Shows a bottom popup with a vertical two-entry picker and reports the chosen entry to func as an
 * integer code when the save icon is tapped. getBindingRoot inflates the layout into mBinding,
 * which onCreate then reads, so it must run first. The close icon dismisses without calling func.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopGenderPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseBottomPopup

class GenderPickerPop(context: Context, var genderPs: Int, var func: (gender: Int) -> Unit) :
    BaseBottomPopup(context) {

    lateinit var mBinding: PopGenderPickerBinding

    override fun getBindingRoot(): View {
        mBinding = PopGenderPickerBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        with(mBinding) {
            val optionsItem = listOf(
                context.getString(R.string.gender_male),
                context.getString(R.string.gender_female)
            )
            pickerBodyVertical.setData(optionsItem, genderPs)
            ivSave.setDebouncedClickListener {
                // Position 0 (the gender_male entry) gives 0, and any other position gives 1.
                if (pickerBodyVertical.currentPosition == 0) func.invoke(0) else func.invoke(1)
                dismiss()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
