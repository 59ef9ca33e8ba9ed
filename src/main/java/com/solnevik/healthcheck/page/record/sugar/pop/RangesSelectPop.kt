/*
 * Shows a bottom popup with two wheels that pick a number with one decimal place: the first wheel
 * gives the whole part from 0 to 20 and the second the tenths digit. onCreate sets both wheels
 * from value, and the wheel listeners keep startPosition and endPosition current. Confirm turns
 * those two positions back into a Float, checks it against one limit and passes it to onCallback.
 */
package com.solnevik.healthcheck.page.record.sugar.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.databinding.PopRangesSelectBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener

class RangesSelectPop(context: Context, value: Float, startValue: Float? = null,
    endValue: Float? = null, var onCallback: ValueCallback) : BaseBottomPopup(context) {

    lateinit var mBinding: PopRangesSelectBinding

    /**
     * Index on the whole-number wheel. That range starts at 0 with step 1, so the index equals the
     * whole part.
     */
    var startPosition = 0
    /**
     * Index of the tenths label in values, so index 3 means ".3".
     */
    var endPosition = 0

    var value = value
    var startValue = startValue
    var endValue = endValue

    override fun getBindingRoot(): View {
        mBinding = PopRangesSelectBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    private val values = run {
        val list = mutableListOf<String>()
        for (i in 0..9){
            list.add(".$i")
        }
        list
    }

    override fun onCreate() {
        super.onCreate()

        with(mBinding){
            // Any exception while setting up the wheels is swallowed, so the popup still opens
            // with whatever positions were set before it.
            runCatching {
                numBig.setRange(0,20,1)
                numSmall.setData(values)

                // Sets the wheels from the Float's text: 6.4 gives "6" and "4", so the wheels
                // start at indexes 6 and 4.
                val list = value.toString().split(".")
                startPosition = list[0].toInt()
                numBig.setDefaultPosition(startPosition)
                endPosition = list[1].toInt()
                numSmall.setDefaultPosition(endPosition)
            }

            tvCancel.setDebouncedClickListener {
                dismiss()
            }

            // Only onWheelSelected records the position. Confirm reads these fields, not the wheels.
            numBig.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelSelected(view: WheelView?, position: Int) {
                    startPosition = position
                }

                override fun onWheelLoopFinished(view: WheelView?) {
                }

                override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {
                }

                override fun onWheelScrolled(view: WheelView?, i: Int) {
                }
            })

            numSmall.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelSelected(view: WheelView?, position: Int) {
                    endPosition = position
                }

                override fun onWheelLoopFinished(view: WheelView?) {
                }

                override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {
                }

                override fun onWheelScrolled(view: WheelView?, i: Int) {
                }
            })

            tvConfirm.setDebouncedClickListener {
                // Rebuilds the number from the two indexes, e.g. 12 and 5 give "12.5", which
                // becomes 12.5f.
                val value = (startPosition.toString() + "." + endPosition).toFloat()

                // Confirming the unchanged value closes the popup without calling onCallback.
                if (value == this@RangesSelectPop.value){
                    dismiss()
                    return@setDebouncedClickListener
                }
                // When endValue is set, only this upper limit is checked. With endValue 10.0,
                // picking 12.4 shows a toast and keeps the popup open.
                endValue?.let {
                    if (value > it){
                        ToastUtils.showLong("不能大于当前最大值："+this@RangesSelectPop.endValue+" ")
                        return@setDebouncedClickListener
                    }
                    onCallback.onValueSelected(value)
                    dismiss()
                }?:let {
                    // startValue is consulted only when endValue is null. A value below it shows a
                    // toast and leaves the popup open.
                    startValue?.let {
                        if (value < it){
                            ToastUtils.showLong("不能小于当前最小值："+this@RangesSelectPop.startValue+" ")
                            return@setDebouncedClickListener
                        }
                        onCallback.onValueSelected(value)
                        dismiss()
                    }?:let {
                        onCallback.onValueSelected(value)
                        dismiss()
                    }
                }

            }
        }
    }

    interface ValueCallback{
        fun onValueSelected(value: Float)
    }

}
