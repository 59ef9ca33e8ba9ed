/*
 * A bottom sheet for picking one of five labor-intensity rows, stored as an index from 0 to 4,
 * with -1 meaning nothing is picked. onCreate seeds selectedLevel from labourIntensityPs, each
 * row's click toggles its index, and updateLevelViews redraws all five rows from selectedLevel
 * after every change. Save hands the index to func and closes, Close just dismisses. mBinding is
 * lateinit and is only assigned in getBindingRoot, so onCreate and updateLevelViews depend on that
 * having run first.
 */
package com.solnevik.healthcheck.page.mine.pop

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.PopLaborIntensityPickerBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.views.BaseBottomPopup

class LaborIntensityPickerPop(context: Context, var labourIntensityPs: Int, var func: (level: Int) -> Unit) : BaseBottomPopup(context) {
    lateinit var mBinding: PopLaborIntensityPickerBinding
    /**
     * Index 0 to 4 matches rows Lv1 to Lv5, and -1 means none. The starting -1 is replaced in
     * onCreate.
     */
    private var selectedLevel = -1

    override fun getBindingRoot(): View {
        mBinding = PopLaborIntensityPickerBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.apply {
            // The incoming value is copied without a range check. A value outside 0 to 4
            // highlights no row, and because it is not -1, Save would pass it on unchanged.
            selectedLevel = labourIntensityPs
            // The views are drawn once here so the seeded choice is visible before any tap.
            updateLevelViews()
            //级别1
            llLabourIntensityLv1.setDebouncedClickListener(100) {
                // Tapping the picked row clears the choice, and tapping another row moves it. With
                // selectedLevel 0, a tap here gives -1; with selectedLevel 2, a tap here gives 0.
                selectedLevel = if (selectedLevel == 0) -1 else 0
                updateLevelViews()
            }
            //级别2
            llLabourIntensityLv2.setDebouncedClickListener(100) {
                selectedLevel = if (selectedLevel == 1) -1 else 1
                updateLevelViews()
            }
            //级别3
            llLabourIntensityLv3.setDebouncedClickListener(100) {
                selectedLevel = if (selectedLevel == 2) -1 else 2
                updateLevelViews()
            }
            //级别4
            llLabourIntensityLv4.setDebouncedClickListener(100) {
                selectedLevel = if (selectedLevel == 3) -1 else 3
                updateLevelViews()
            }
            //级别5
            llLabourIntensityLv5.setDebouncedClickListener(100) {
                selectedLevel = if (selectedLevel == 4) -1 else 4
                updateLevelViews()
            }

            //保存
            ivSave.setDebouncedClickListener {
                // With no row picked, a toast is shown and the sheet stays open, so func never
                // receives -1 from here.
                if (selectedLevel == -1) {
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u52b3\u52a8\u5f3a\u5ea6")
                    return@setDebouncedClickListener
                }
                // func gets the zero-based index (Lv3 gives 2), and it runs before dismiss.
                func(selectedLevel)
                dismiss()
            }

            //取消
            ivClose.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * Every row is rewritten on each call, so at most one row shows its icon, its highlighted
     * background and its highlighted text color, and the others revert to their plain styles.
     */
    private fun updateLevelViews() {
        mBinding.apply {
            //级别1
            ivLabourIntensityLv1.visibility = if (selectedLevel == 0) View.VISIBLE else View.GONE
            llLabourIntensityLv1.setBackgroundResource(if (selectedLevel == 0) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvLabourIntensityLv1.setTextColor(if (selectedLevel == 0) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
            //级别2
            ivLabourIntensityLv2.visibility = if (selectedLevel == 1) View.VISIBLE else View.GONE
            llLabourIntensityLv2.setBackgroundResource(if (selectedLevel == 1) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvLabourIntensityLv2.setTextColor(if (selectedLevel == 1) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
            //级别3
            ivLabourIntensityLv3.visibility = if (selectedLevel == 2) View.VISIBLE else View.GONE
            llLabourIntensityLv3.setBackgroundResource(if (selectedLevel == 2) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvLabourIntensityLv3.setTextColor(if (selectedLevel == 2) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
            //级别4
            ivLabourIntensityLv4.visibility = if (selectedLevel == 3) View.VISIBLE else View.GONE
            llLabourIntensityLv4.setBackgroundResource(if (selectedLevel == 3) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvLabourIntensityLv4.setTextColor(if (selectedLevel == 3) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
            //级别5
            ivLabourIntensityLv5.visibility = if (selectedLevel == 4) View.VISIBLE else View.GONE
            llLabourIntensityLv5.setBackgroundResource(if (selectedLevel == 4) R.drawable.shape_round_line_ffab70_r10dp else R.drawable.shape_round_line_ffdec7_r10dp)
            tvLabourIntensityLv5.setTextColor(if (selectedLevel == 4) Color.parseColor("#FF6900") else Color.parseColor("#666666"))
        }
    }


}
