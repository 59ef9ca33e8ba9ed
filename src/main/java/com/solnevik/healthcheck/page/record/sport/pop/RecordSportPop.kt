/*
 * Bottom sheet for logging one chosen sport. refresh turns the slider's value into whole minutes
 * and calories, shows both, and keeps them in currentTime and currentCalory. The save button
 * passes the sport's id and name with those two values to func. refresh runs on every slider
 * change and once at the end of onCreate, so the labels match the starting value of 60.
 */
package com.solnevik.healthcheck.page.record.sport.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solnevik.healthcheck.bean.SportDetail
import com.solnevik.healthcheck.databinding.PopRecordSportBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseBottomPopup
import kotlin.math.roundToInt

class RecordSportPop(
    context: Context,
    var selectedSport: SportDetail,
    var func: (id: Int, name: String, sportTime: Int, calory: Int) -> Unit,
) : BaseBottomPopup(context) {
    lateinit var mBinding: PopRecordSportBinding
    var currentTime = 60
    var currentCalory = 0

    override fun getBindingRoot(): View {
        return PopRecordSportBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        ).also {
            mBinding = it
        }.root
    }

    override fun onCreate() {
        mBinding.run {
            tvSportTitle.text = selectedSport.sportName
            tvSportVal.text = "${selectedSport.unitCalory}${selectedSport.unit}"
            slidingRuleView.currentValue = 60f
            slidingRuleView.setOnValueChangedListener { f ->
                if (f < 1) {
                    // Values below 1 are set back to 1 before refresh reads the slider, so refresh
                    // gets 1 rather than a smaller value.
                    slidingRuleView.currentValue = 1f
                }
                refresh()
            }
            ivClose.setDebouncedClickListener {
                dismiss()
            }
            tvSave.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("add_sports_save_CK")
                //添加运动的时候，时间为0不让添加
                if (currentTime > 0) {
                    func.invoke(
                        selectedSport.id,
                        selectedSport.sportName,
                        currentTime,
                        currentCalory,
                    )
                    dismiss()
                }
            }
        }
        refresh()
    }

    private fun refresh() {
        mBinding.run {
            // toInt truncates, so 59.8 becomes 59 minutes.
            currentTime = slidingRuleView.currentValue.toInt()
            currentCalory =
                (selectedSport.unitCalory * (currentTime.toFloat() / 60f)).roundToInt()
            tvCaloryValue.text = "$currentCalory"
            tvTimeValue.text = "$currentTime"
        }
    }
}
