/*
 * Shows a blood-sugar monitoring plan as a horizontal row of time labels above a weekly grid of
 * toggle cells, and lets the user edit both. onViewBindingCreated fetches PersonalViewModel, wires
 * the two lists and their click handlers; initData then requests the plan and feeds each emission
 * into both adapters. Tapping a time label opens a time picker and rewrites that slot's string,
 * while tapping a grid cell flips it between 0 and a non-zero id. Both edits mutate the view
 * model's lists in place, set sugarMonitorChanged and reload the adapter from those lists.
 */
package com.solnevik.healthcheck.page.mine.person

import androidx.core.os.bundleOf
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarTimeItem
import com.solnevik.healthcheck.bean.SugarWeekItem
import com.solnevik.healthcheck.databinding.FragmentSugarMonitorPalnBinding
import com.solnevik.healthcheck.databinding.ItemTimeLabBinding
import com.solnevik.healthcheck.databinding.SugarMonitorLevel1Binding
import com.solnevik.healthcheck.databinding.SugarMonitorLevel2Binding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.mine.person.pop.RangesTimeSelectPop
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.ViewModelUtils

class SugarMonitorPlanFragment() :
    BaseVBFragment<FragmentSugarMonitorPalnBinding>() {

    // Kept in the arguments, which the system hands back to the fragment it re-creates.
    constructor(pageType: Int) : this() { arguments = bundleOf("pageType" to pageType) }
    /**
     * requireArguments throws if the fragment was created with the empty constructor and no
     * arguments were set.
     */
    val pageType get() = requireArguments().getInt("pageType")

    /**
     * Assigned in onViewBindingCreated; until then it is null and every call through ?. is
     * skipped.
     */
    private var viewModel: PersonalViewModel? = null

    /**
     * Lazy fields live as long as the fragment, so a re-created view reattaches the same adapter
     * and its data.
     */
    private val timeLabelAdapter: TimeLabelAdapter by lazy {
        TimeLabelAdapter()
    }

    private val weekAdapter: SugarMonitorWeekAdapter by lazy {
        SugarMonitorWeekAdapter()
    }

    /**
     * Relies on viewModel already being assigned; if it is still null, neither the request nor the
     * observer is set up.
     */
    override fun initData(context: Context) {
        super.initData(context)
        viewModel?.requestSugarMonitor()
        viewModel?.sugarMonitorLive?.observe(this) {
            // A null emission passes null lists to both adapters.
            timeLabelAdapter.setList(it?.timeList)
            weekAdapter.setList(it?.weekList)
        }
    }

    override fun onViewBindingCreated(binding: FragmentSugarMonitorPalnBinding) {
        viewModel =
            ViewModelUtils.getViewModel(requireActivity(), PersonalViewModel::class.java)
        // Runs before the click handler below, which reads timeItems.
        viewModel?.prepareMealTimeItems()
        // Only the default source hides the start container; every other page type shows it.
        if (pageType == PersonalProfileActivity.defaultSource) {
            binding.llStartContainer.setGone()
        } else {
            binding.llStartContainer.setVisible()
        }
        with(binding) {
            llStartContainer.setDebouncedClickListener {
                viewModel?.notifyExit()
            }
            rlTimes.layoutManager =
                LinearLayoutManager(rlTimes.context, LinearLayoutManager.HORIZONTAL, false)
            rlTimes.adapter = timeLabelAdapter
            rlPlans.layoutManager = LinearLayoutManager(rlPlans.context)
            rlPlans.adapter = weekAdapter
        }
        timeLabelAdapter.setOnItemClickListener { adapter, view, position ->
            AnalyticsUtils.trackEvent("k_50010")
            // The tapped position indexes viewModel.timeItems directly, so that list must match
            // the adapter's order.
            val list = viewModel?.timeItems ?: return@setOnItemClickListener
            val time = list[position].timeSlot
            // Expects "hour:minute", e.g. "07:30" gives 7 and 30; a slot without a colon or with
            // non-digits throws below.
            val times = time.split(":")
            PopupUtils.showPopupSimple(
                RangesTimeSelectPop(
                    requireContext(),
                    times[0].toInt(),
                    times[1].toInt(),
                    object : RangesTimeSelectPop.TimeSelectCallback {
                        override fun onSelected(hour: Int, minute: Int) {
                            viewModel?.sugarMonitorChanged = true
                            list[position].timeSlot =
                                DateTimeUtils.formatTimeFloat(hour + minute / 60F)
                            // The item was changed in place, so the whole list is set again to
                            // redraw it.
                            timeLabelAdapter.setList(viewModel?.timeItems)
                        }
                    })
            )
        }
    }


    class TimeLabelAdapter :
        BaseQuickAdapter<SugarTimeItem, BaseViewHolder>(layoutResId = R.layout.item_time_lab) {
        override fun convert(holder: BaseViewHolder, item: SugarTimeItem) {
            ItemTimeLabBinding.bind(holder.itemView).let {
                it.tvTime.text = item.timeSlot
            }
        }


    }

    /**
     * Declared inner so its cell handler can reach viewModel and weekAdapter.
     */
    inner class SugarMonitorWeekAdapter :
        BaseQuickAdapter<SugarWeekItem, BaseViewHolder>(layoutResId = R.layout.sugar_monitor_level_1) {
        override fun convert(holder: BaseViewHolder, item: SugarWeekItem) {
            SugarMonitorLevel1Binding.bind(holder.itemView).let {
                // Shows only the third character of the weekday text; a weekday shorter than three
                // characters throws.
                it.tvTime.text = item.weekday.subSequence(2, 3)
                // A new child adapter and listener are built on every bind of the row.
                val timeAdapter = PlanItemAdapter()
                it.rlItem.layoutManager =
                    LinearLayoutManager(it.rlItem.context, LinearLayoutManager.HORIZONTAL, false)
                it.rlItem.adapter = timeAdapter
                timeAdapter.setList(item.idList)
                timeAdapter.setOnItemClickListener { adapter, view, position ->
                    viewModel?.sugarMonitorChanged = true
                    viewModel?.weekItems?.let {
                        // 找到该星期在 weekItems 中的索引
                        val weekIndex = it.indexOfFirst { week ->
                            week.weekday == item.weekday
                        }
                        // Toggles the cell: 0 becomes position + 4 (position 1 becomes 5), any
                        // non-zero value becomes 0.
                        if (item.idList?.get(position) == 0) {
                            AnalyticsUtils.trackEvent("k_50008")
                            // 如果当前时间段为 0，则修改为 position + 4
                            viewModel?.weekItems?.get(weekIndex)?.idList?.set(
                                position, position + 4
                            )
                        } else {
                            AnalyticsUtils.trackEvent("k_50009")
                            // 如果当前时间段不为 0，则修改为 0
                            viewModel?.weekItems?.get(weekIndex)?.idList?.set(position, 0)
                        }
                        // 更新适配器
                        weekAdapter.setList(viewModel?.weekItems)
                    }
                }
            }
        }

    }

    class PlanItemAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(layoutResId = R.layout.sugar_monitor_level_2) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            SugarMonitorLevel2Binding.bind(holder.itemView).let {
                // 0 means unselected: the mark is hidden and the grey background used; any
                // non-zero id shows the mark.
                if (item == 0) {
                    it.selectView.setGone()
                    it.viewBg.setBackgroundResource(R.drawable.shape_round_99eeeeee_9dp)
                } else {
                    it.selectView.setVisible()
                    it.viewBg.setBackgroundResource(R.drawable.shape_round_fff9ed_ffdaad_9dp)
                }
            }
        }
    }
}
