/*
 * Shows a bottom popup of three toggles for blood pressure, blood sugar and blood fat, each backed
 * by an integer flag, and passes all three flags to func on save. onCreate loads the flags from
 * the stored user. Each tap then flips one flag and calls refreshFlagViews, which redraws all
 * three rows from the flags. mBinding must be filled by getBindingRoot before onCreate or
 * refreshFlagViews runs.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopHyperPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.views.BaseBottomPopup

class HyperPickerPop(
    context: Context, var func: (
        bloodPressure: Int, bloodSugar: Int
        , bloodFat: Int,
    ) -> Unit
) : BaseBottomPopup(context) {

    lateinit var mBinding: PopHyperPickerBinding

    override fun getBindingRoot(): View {
        mBinding = PopHyperPickerBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    /**
     * A flag of 1 draws its row with the icon hidden and the ffdec7 border. Any other value shows
     * the icon and the ffab70 border, and the label is selected only at exactly 0.
     */
    var pressureFlag = 1
    var sugarFlag = 1
    var fatFlag = 1

    /**
     * Redraws every row from the current flags, so each click handler can call it after changing
     * just one.
     */
    private fun refreshFlagViews() {
        mBinding.apply {
            ivBloodPressure.visibility = if (pressureFlag == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            llBloodPressure.setBackgroundResource(if (pressureFlag == 1) R.drawable.shape_round_line_ffdec7_r10dp else R.drawable.shape_round_line_ffab70_r10dp)
            tvBloodPressure.isSelected = pressureFlag == 0

            ivBloodFat.visibility = if (fatFlag == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            llBloodFat.setBackgroundResource(if (fatFlag == 1) R.drawable.shape_round_line_ffdec7_r10dp else R.drawable.shape_round_line_ffab70_r10dp)
            tvBloodFat.isSelected = fatFlag == 0

            ivBloodSugar.visibility = if (sugarFlag != 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            llBloodSugar.setBackgroundResource(if (sugarFlag != 1) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvBloodSugar.isSelected = sugarFlag == 0
        }
    }

    override fun onCreate() {
        super.onCreate()
        with(mBinding) {
            // When getUser returns null, the flag falls back to 1.
            pressureFlag = UserHelper.getUser(false)?.bloodPressure() ?: 1
            sugarFlag = UserHelper.getUser(false)?.bloodSugar() ?: 1
            fatFlag = UserHelper.getUser(false)?.bloodFat() ?: 1

            refreshFlagViews()
            llBloodPressure.setDebouncedClickListener(100) {
                // Maps 0 to 1 and every other value, including 1, to 0.
                pressureFlag = if (pressureFlag == 0) 1 else 0
                refreshFlagViews()
            }
            llBloodSugar.setDebouncedClickListener(100) {
                sugarFlag = if (sugarFlag == 0) 1 else 0
                refreshFlagViews()
            }
            llBloodFat.setDebouncedClickListener(100) {
                // Ends at 1 when the flag was 0 and at 0 otherwise, the same as the other two
                // rows.
                fatFlag = if (fatFlag == 0) {
                    fatFlag = -1
                    1
                } else {
                    0
                }
                refreshFlagViews()
            }

            ivSave.setDebouncedClickListener {
                func.invoke(pressureFlag, sugarFlag, fatFlag)
                dismiss()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }
}
