/*
 * Lets the user pick a water target from a vertical picker and passes the chosen millilitre value
 * to func. onCreate first fills the parallel values and labels lists and then wires the views, so
 * picker position i always matches values[i]. oldTarget only sets the starting position.
 * getBindingRoot must have set mBinding before onCreate runs.
 */
package com.solnevik.healthcheck.page.record.drink.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.healthcheck.databinding.PopUpdateDrinkWaterTargetBinding
/**
 * 修改饮水目标用量
 */
class UpdateDrinkWaterTargetPop(
    context: Context,
    var oldTarget:Int,
    var func: (Int) -> Unit,
) : BaseCenterPopup(context) {

    lateinit var mBinding: PopUpdateDrinkWaterTargetBinding

    private val maxIndex = 20

    private var values: MutableList<Int> = mutableListOf()
    private var labels: MutableList<String> = mutableListOf()

    private fun buildOptions() {
        values.clear()
        labels.clear()
        // The inclusive range gives 21 options, from 1000 to 3000 in steps of 100.
        for (i in 0..maxIndex) {
            values.add(1000 + i * 100)
            labels.add("${values[i]}ml")
        }
    }

    private fun initViews() {
        mBinding.ivCancel.setDebouncedClickListener {
            dismiss()
        }
        mBinding.pickerVertical.setData(labels)
        // Integer division maps 1500 to index 5, and 1550 also to 5; targets outside 1000–3000
        // give indices outside 0–20.
        val selectIndex = (oldTarget - 1000) / 100
        mBinding.pickerVertical.setDefaultPosition(selectIndex)
        mBinding.ivConfirm.setDebouncedClickListener {
            val data = values[mBinding.pickerVertical.getCurrentPosition()]
            // Here func is called before dismiss, the reverse of the delete dialogs.
            func.invoke(data)
            dismiss()
        }
    }

    override fun getBindingRoot(): View {
        mBinding = PopUpdateDrinkWaterTargetBinding.inflate(LayoutInflater.from(context), this.centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        buildOptions()
        initViews()
    }
}
