/*
 * A bottom popup that lets the user set three parallel selections, pressure, sugar and fat, each
 * as a top-level flag plus an optional child index. onCreate copies the constructor's *Ps values
 * into the working fields. Every click handler then changes those fields and calls refreshViews,
 * which redraws the three selector icons and the child highlights from the fields alone. Saving
 * encodes each flag and child pair as a string, passes the three strings to func and dismisses the
 * popup.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopHyperPickerV104Binding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseBottomPopup

/**
 * func receives its strings in the order pressure, fat, sugar, which differs from the pressure,
 * sugar, fat order of the constructor parameters.
 */
class HyperPickerV104Pop constructor(
    context: Context,
    var pressureFlagPs: Int,
    var pressureChildFlagPs: Int,
    var sugarFlagPs: Int,
    var sugarChildFlagPs: Int,
    var fatFlagPs: Int,
    var fatChildFlagPs: Int,
    var func: (String, String, String) -> Unit
) : BaseBottomPopup(context) {

    /**
     * Assigned in getBindingRoot; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopHyperPickerV104Binding
    /**
     * These defaults are overwritten by onCreate from the constructor values before anything is
     * drawn. A child value of -1 means no child is highlighted.
     */
    var pressureFlag = 1
    var pressureChildFlag = -1
    var sugarFlag = 1
    var sugarChildFlag = -1
    var fatFlag = 1
    var fatChildFlag = -1

    /**
     * Flipping from 0 to 1 also resets the child to -1, while flipping from 1 to 0 keeps whatever
     * child was set. The fat and pressure toggles below follow the same pattern.
     */
    private fun toggleSugarFlag() {
        sugarFlag = if (sugarFlag == 0) {
            sugarChildFlag = -1
            1
        } else 0
        refreshViews()
    }

    private fun toggleFatFlag() {
        fatFlag = if (fatFlag == 0) {
            fatChildFlag = -1
            1
        } else 0
        refreshViews()
    }

    private fun togglePressureFlag() {
        pressureFlag = if (pressureFlag == 0) {
            pressureChildFlag = -1
            1
        } else 0
        refreshViews()
    }

    /**
     * The icon and its label both toggle the same top-level flag. Each child option acts like a
     * radio button that can also be deselected.
     */
    private fun bindClicks() {
        mBinding.pressureSelector.setDebouncedClickListener(50) { togglePressureFlag() }
        mBinding.tvBloodPressure.setDebouncedClickListener(50) { togglePressureFlag() }
        mBinding.bloodSugarSelector.setDebouncedClickListener(50) { toggleSugarFlag() }
        mBinding.tvBloodSugar.setDebouncedClickListener(50) { toggleSugarFlag() }
        mBinding.bloodFatSelector.setDebouncedClickListener(50) { toggleFatFlag() }
        mBinding.tvBloodFat.setDebouncedClickListener(50) { toggleFatFlag() }
        mBinding.tvPressureLv1.setDebouncedClickListener(50) {
            // Tapping the current child clears it to -1 and leaves pressureFlag at 0. Tapping any
            // other child forces pressureFlag to 0 and selects that child. Example: with child 1
            // selected, tapping Lv3 gives child 2 and flag 0; tapping Lv3 again gives child -1
            // with the flag still 0.
            pressureChildFlag = if (pressureChildFlag == 0) -1 else {
                pressureFlag = 0; 0
            }
            refreshViews()
        }
        mBinding.tvPressureLv2.setDebouncedClickListener(50) {
            pressureChildFlag = if (pressureChildFlag == 1) -1 else {
                pressureFlag = 0; 1
            }
            refreshViews()
        }
        mBinding.tvPressureLv3.setDebouncedClickListener(50) {
            pressureChildFlag = if (pressureChildFlag == 2) -1 else {
                pressureFlag = 0; 2
            }
            refreshViews()
        }
        mBinding.tvSugarLv1.setDebouncedClickListener(50) {
            sugarChildFlag = if (sugarChildFlag == 0) -1 else {
                sugarFlag = 0; 0
            }
            refreshViews()
        }
        mBinding.tvSugarLv2.setDebouncedClickListener(50) {
            sugarChildFlag = if (sugarChildFlag == 1) -1 else {
                sugarFlag = 0; 1
            }
            refreshViews()
        }
        // Sugar and fat each have four children with indices 0 to 3, while pressure has three.
        mBinding.tvSugarPregnant.setDebouncedClickListener(50) {
            sugarChildFlag = if (sugarChildFlag == 2) -1 else {
                sugarFlag = 0; 2
            }
            refreshViews()
        }
        mBinding.tvSugarSpecial.setDebouncedClickListener(50) {
            sugarChildFlag = if (sugarChildFlag == 3) -1 else {
                sugarFlag = 0; 3
            }
            refreshViews()
        }
        mBinding.tvFatChild1.setDebouncedClickListener(50) {
            fatChildFlag = if (fatChildFlag == 0) -1 else {
                fatFlag = 0; 0
            }
            refreshViews()
        }
        mBinding.tvFatChild2.setDebouncedClickListener(50) {
            fatChildFlag = if (fatChildFlag == 1) -1 else {
                fatFlag = 0; 1
            }
            refreshViews()
        }
        mBinding.tvFatChild3.setDebouncedClickListener(50) {
            fatChildFlag = if (fatChildFlag == 2) -1 else {
                fatFlag = 0; 2
            }
            refreshViews()
        }
        mBinding.tvFatChild4.setDebouncedClickListener(50) {
            fatChildFlag = if (fatChildFlag == 3) -1 else {
                fatFlag = 0; 3
            }
            refreshViews()
        }
    }

    // 更新血脂子菜单选中状态
    private fun updateFatChildViews() {
        mBinding.apply {
            tvFatChild1.isSelected = fatChildFlag == 0
            tvFatChild2.isSelected = fatChildFlag == 1
            tvFatChild3.isSelected = fatChildFlag == 2
            tvFatChild4.isSelected = fatChildFlag == 3
        }
    }

    /**
     * At most one view gets isSelected true; none does when the child is -1 or out of range.
     */
    private fun updatePressureChildViews() {
        mBinding.tvPressureLv1.isSelected = pressureChildFlag == 0
        mBinding.tvPressureLv2.isSelected = pressureChildFlag == 1
        mBinding.tvPressureLv3.isSelected = pressureChildFlag == 2
    }

    private fun updateSugarChildViews() {
        mBinding.tvSugarLv1.isSelected = sugarChildFlag == 0
        mBinding.tvSugarLv2.isSelected = sugarChildFlag == 1
        mBinding.tvSugarPregnant.isSelected = sugarChildFlag == 2
        mBinding.tvSugarSpecial.isSelected = sugarChildFlag == 3
    }

    /**
     * Only the value 1 selects the first icon; 0 or any other value gets the second.
     */
    private fun refreshViews() {
        if (pressureFlag == 1) {
            mBinding.pressureSelector.setImageResource(R.mipmap.edit_wxz)
        } else {
            mBinding.pressureSelector.setImageResource(R.mipmap.edit_xz)
        }

        if (fatFlag == 1) {
            mBinding.bloodFatSelector.setImageResource(R.mipmap.edit_wxz)
        } else {
            mBinding.bloodFatSelector.setImageResource(R.mipmap.edit_xz)
        }
        if (sugarFlag == 1) {
            mBinding.bloodSugarSelector.setImageResource(R.mipmap.edit_wxz)
        } else {
            mBinding.bloodSugarSelector.setImageResource(R.mipmap.edit_xz)
        }

        updatePressureChildViews()
        updateSugarChildViews()
        updateFatChildViews()
    }

    /**
     * Inflated with attachToRoot false, so the root is not added to bottomPopupContainer here.
     */
    override fun getBindingRoot(): View {
        mBinding = PopHyperPickerV104Binding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // This copy must happen before the refreshViews call below, so that the first draw shows
        // the caller's values.
        pressureFlag = pressureFlagPs
        pressureChildFlag = pressureChildFlagPs
        sugarFlag = sugarFlagPs
        sugarChildFlag = sugarChildFlagPs
        fatFlag = fatFlagPs
        fatChildFlag = fatChildFlagPs
        mBinding.ivSave.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("sangao_save_CK")
            // Each string is "flag:child" only when the flag is 0 and a child is set; otherwise it
            // is just the flag. Example: pressureFlag 0 with child 2 gives "0:2", flag 0 with
            // child -1 gives "0", and flag 1 gives "1" whatever the child.
            func("${if (pressureFlag == 0 && pressureChildFlag != -1) pressureFlag.toString() + ":" + pressureChildFlag else pressureFlag.toString()}",
                "${if (fatFlag == 0 && fatChildFlag != -1) fatFlag.toString() + ":" + fatChildFlag else fatFlag.toString()}",
                "${if (sugarFlag == 0 && sugarChildFlag != -1) sugarFlag.toString() + ":" + sugarChildFlag else sugarFlag.toString()}")
            // The callback runs before dismiss and gets the working fields. The constructor *Ps
            // properties are never updated by any handler.
            dismiss()
        }
        // Close dismisses without calling func, so any changes are discarded.
        mBinding.ivClose.setDebouncedClickListener { dismiss() }
        refreshViews()
        bindClicks()
    }
}
