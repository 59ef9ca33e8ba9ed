/*
 * Lets the user pick an hour and a minute on two wheels in a bottom popup, then reports them
 * through TimeSelectCallback. onCreate fills the wheels and seeds selectHour and selectMin from
 * the constructor values. The wheel selection listeners keep both fields current. Confirm passes
 * the pair to onCallback.onSelected and then dismisses, while cancel only dismisses.
 */
package com.solnevik.healthcheck.page.mine.person.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.databinding.PopTimeRangesSelectBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener

class RangesTimeSelectPop(
    context: Context,
    var hourTime: Int,
    var minTime: Int,
    var onCallback: TimeSelectCallback
) : BaseBottomPopup(context) {

    lateinit var mBinding: PopTimeRangesSelectBinding

    // 数据源
    var smallList: List<Int> = listOf(0,30)

    // 选中的值
    var selectHour = 0
    var selectMin = 0

    override fun getBindingRoot(): View {
        mBinding = PopTimeRangesSelectBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.run {
            // Any Throwable in this block is swallowed. If setRange or setData throws, the lines
            // after it are skipped, and selectHour and selectMin keep 0.
            try {
                //时
                numBig.setRange(0, 24, 1)
                //分
                numSmall.setData(smallList)
                selectHour = hourTime
                selectMin = minTime
                numBig.setDefaultPosition(hourTime)
                // indexOf returns -1 when minTime is not in smallList. For minTime 15 the index is
                // -1, yet selectMin already holds 15 until the minute wheel reports a selection.
                numSmall.setDefaultPosition(smallList.indexOf(minTime))
            } catch (e: Throwable) {
            }
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            numBig.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelLoopFinished(view: WheelView?) {

                }

                override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {
                }

                override fun onWheelScrolled(view: WheelView?, i2: Int) {
                }

                override fun onWheelSelected(view: WheelView?, positon: Int) {
                    // The hour wheel starts at 0 with step 1, so the position is the hour itself:
                    // position 9 stores 9.
                    selectHour = positon
                }
            })
            numSmall.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelLoopFinished(view: WheelView?) {

                }

                override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {
                }

                override fun onWheelScrolled(view: WheelView?, i2: Int) {
                }

                override fun onWheelSelected(view: WheelView?, positon: Int) {
                    // Maps a position to its minute value, so position 1 stores 30.
                    selectMin = smallList[positon]
                }
            })

            // Reports whatever the two fields hold, which are still the constructor values if
            // neither wheel was moved.
            tvConfirm.setDebouncedClickListener {
                onCallback.onSelected(selectHour, selectMin)
                dismiss()
            }
        }
    }

    interface TimeSelectCallback {
        fun onSelected(hour: Int, minute: Int)
    }
}
