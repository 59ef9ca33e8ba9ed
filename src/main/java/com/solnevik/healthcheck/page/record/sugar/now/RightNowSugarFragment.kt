/*
 * Shows blood sugar data for the selected day: a chart of that day's records, the latest edited
 * reading with a level badge and note, plus buttons to record a reading, change target ranges and
 * open a VIP or diet banner. The SugarViewModel is shared with the host activity, and its
 * todayRecords and lastEdit streams drive the chart and reading views. onViewBindingCreated must
 * run first, because it fetches the view model, stores the binding and registers the observers.
 * bindSugarBody reads the stored binding, which onDestroyView clears. A bus event tagged
 * refresh_sugar_show asks the view model to refresh.
 */
package com.solnevik.healthcheck.page.record.sugar.now

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.databinding.FragmentRightNowSugarBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeCalendarActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.sugar.SugarViewModel
import com.solnevik.healthcheck.page.record.sugar.now.target.SugarRangesActivity
import com.solnevik.healthcheck.page.record.sugar.pop.RecordBloodSugarPop
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.GradientDrawableUtils
import com.solnevik.healthcheck.utils.PopupUtils

class RightNowSugarFragment : BaseVBFragment<FragmentRightNowSugarBinding>() {
    /**
     * Set in onViewBindingCreated and null before then, so every use goes through a safe call.
     */
    private var viewModel: SugarViewModel? = null
    /**
     * Stored so bindSugarBody can reach the views without a parameter. It is cleared in
     * onDestroyView, so later updates change nothing.
     */
    private var binding: FragmentRightNowSugarBinding? = null

    companion object {
        /**
         * Created lazily on first read, after which every reader gets the same fragment.
         */
        val instance: RightNowSugarFragment by lazy {
            RightNowSugarFragment()
        }
    }

    /**
     * Removes the stored meal_range entry and then refreshes. Before onViewBindingCreated has set
     * the view model, only the removal happens.
     */
    @BusUtils.Bus(tag = "refresh_sugar_show")
    fun refreshDataShow() {
        ConfigStore.remove("meal_range")
        viewModel?.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared instance outlives its host, so it lets go of the host's views here.
        binding = null
    }

    override fun onViewBindingCreated(binding: FragmentRightNowSugarBinding) {
        getLifeCycleOwner().observeLifecycle()

        // Scoped to the activity, so this fragment and its host share one SugarViewModel and its
        // data.
        viewModel = ViewModelProvider(requireActivity()).get(SugarViewModel::class.java)
        this.binding = binding
        observeViewModel(binding)

        // 修改目标值
        binding.tvChangeTarget.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("GXT_goal_CK")
            SugarRangesActivity.start(requireContext())
        }

        binding.ivRecordBtn.setDebouncedClickListener {
            // The check uses the current clock, not the day boundary: a selected time even one
            // minute ahead is refused with a toast.
            viewModel?.let { model ->
                // 只能记录今天之前的日志
                if (model.time > System.currentTimeMillis()) {
                    ToastUtils.showShort("无法记录未来的日子！")
                } else {
                    // The popup is given the view model's selected time as its third argument.
                    PopupUtils.showPopupSimple(
                        RecordBloodSugarPop(requireContext(), null, viewModel?.time)
                    )
                }
            }
        }

        binding.tvAll.setDebouncedClickListener {
            (requireActivity() as SugarMainActivity).m(2)
        }


        // The banner image URL comes from AppCache under the sugar_record_to_vip flag.
        Glide.with(requireContext()).load(AppCache.getPicUrlByFlag("sugar_record_to_vip"))
            .into(binding.ivBanner)

        // With no cached user, the tap does nothing. A VIP with a started plan goes to the plan
        // calendar, and a VIP without one goes to the recipe list. Anyone else is tracked and sent
        // to the purchase page.
        binding.ivBanner.setDebouncedClickListener {
            val cachedUser = UserHelper.getUser()
            if (cachedUser != null) {
                if (cachedUser.isVip) {
                    if (UserHelper.getUser()?.isStartPlan == true) {
                        // If planId is null, the let block is skipped and no screen opens.
                        UserHelper.getUser()?.planId?.toInt()?.let { plainId ->
                            // 跳转饮食计划日历页面
                            RecipeCalendarActivity.start(
                                requireContext(),
                                plainId, 1)
                        }
                    } else {
                        //跳转到饮食方案列表页面
                        RecipeListActivity.start(requireContext())
                    }
                } else {
                    AnalyticsUtils.trackEvent("VIP_unlock_IM", mapOf("status" to "2"))
                    PurchaseVipActivity.start(requireActivity(), fromPage = "血糖_即时页面")
                    // Applied right after the start call, so the purchase screen slides in from
                    // the bottom while this page stays.
                    requireActivity().overridePendingTransition(
                        R.anim.retech_page_from_bottom,
                        R.anim.retech_page_stay
                    )
                }
            }
        }

    }

    /**
     * A null list leaves the chart as it was. Otherwise the chart gets a mutable copy of the list.
     */
    private fun bindChartData(binding: FragmentRightNowSugarBinding, list: List<SugarBody>?) {
        list?.let {
            binding.chart.setData(it.toMutableList())
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun observeViewModel(binding: FragmentRightNowSugarBinding) {
        // Both observers use the fragment's view lifecycle owner, so they are removed when this
        // fragment's view is destroyed.
        viewModel?.todayRecords?.observe(viewLifecycleOwner) { list ->
            bindChartData(binding, list)
        }

        viewModel?.lastEdit?.observe(viewLifecycleOwner) { sugarBody ->
            bindSugarBody(sugarBody)
        }
    }

    private fun bindSugarBody(sugarBody: SugarBody?) {
        if (sugarBody != null) {
            binding?.let {
                it.tvValue.setText(sugarBody.timeSlot + "      " + sugarBody.sugarValue)
                // This level sets the badge colours, the badge text and the note resource below.
                val levelByBody = RecordChartHelper.getLevelByBody(sugarBody)
                val bg =
                    GradientDrawableUtils.createCircleDrawable(13.dp2px(), Color.parseColor(levelByBody.textBgColor))
                it.tvSugarStatus.setBackgroundDrawable(bg)
                // An empty name makes the badge invisible, so it still holds its space. Its
                // background was already replaced above.
                if (levelByBody.name.isNullOrEmpty()) {
                    it.tvSugarStatus.setInvisible()
                } else {
                    it.tvSugarStatus.setVisible()
                    it.tvSugarStatus.setText(levelByBody.name)
                    it.tvSugarStatus.setTextColor(Color.parseColor(levelByBody.textColor))
                }
                it.tvSugarPj.setText(resources.getString(levelByBody.statusNote))
            }
        } else {
            // With no reading, all three texts show dashes. The badge keeps whatever visibility it
            // had before.
            binding?.let {
                it.tvValue.setText("--")
                it.tvSugarStatus.setText("--")
                it.tvSugarPj.setText("--")
            }
        }
    }
}
