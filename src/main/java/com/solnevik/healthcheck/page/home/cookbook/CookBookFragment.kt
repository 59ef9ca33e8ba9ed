/*
 * Shows one day's meal plan, identified by dayNum, and talks to the rest of the app only through
 * BusUtils tags. initView wires the lists and the plan buttons. Until a response exists, onResume
 * shows a loading animation and may request the day's data. The refresh_cook_book_day_data
 * subscriber then fills the macro chart, the meal list and the dietitian text once, and the
 * clock-state and start-plan subscribers work out again which plan button to show. Button taps
 * post tags carrying dayNum instead of acting directly, and most visible size changes post
 * refresh_vp2_content_height.
 */
package com.solnevik.healthcheck.page.home.cookbook

import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setCompoundDrawableRes
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.CookBookEvent
import com.solnevik.healthcheck.bean.CookBookFood
import com.solnevik.healthcheck.bean.CookBookMeal
import com.solnevik.healthcheck.bean.CookBookResponse
import com.solnevik.healthcheck.databinding.FragmentCookBookBinding
import com.solnevik.healthcheck.databinding.ItemCookBookFoodBinding
import com.solnevik.healthcheck.databinding.ItemCookBookFoodChildBinding
import com.solnevik.healthcheck.databinding.ItemCookBookNoticeBinding
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.ExpandableView

import org.libpag.PAGFile

class CookBookFragment : BaseFragment() {
    companion object {
        /**
         * getInstance always hands back this one lazily built instance, which has no arguments, so
         * its dayNum stays empty; newInstance builds a separate fragment each call.
         */
        private val instanceLazy = lazy { CookBookFragment() }

        fun getInstance(): CookBookFragment {
            return instanceLazy.value
        }

        private val dayNumKey = "day_num"

        fun newInstance(dayNum: String): CookBookFragment {
            val fragment = CookBookFragment()
            val bundle = Bundle()
            bundle.putString(getDayNumKey(), dayNum)
            fragment.arguments = bundle
            return fragment
        }

        fun getDayNumKey(): String {
            return dayNumKey
        }
    }

    /**
     * Stays null until the first matching refresh_cook_book_day_data event; onResume and
     * updatePlanIcons both branch on it.
     */
    var response: CookBookResponse? = null
    private val binding by lazy {
        FragmentCookBookBinding.inflate(
            layoutInflater
        )
    }
    private val notices = listOf(
        "肾功能异常患者谨慎食用",
        "如食谱内有过敏食材，请谨慎选择",
        "食疗作用因人而异，不能代替药物治疗"
    )
    private val noticeAdapter by lazy { NoticeAdapter() }
    private val foodAdapter by lazy { CookBookFoodAdapter() }
    var dayNum: String = ""


    override fun bindingRoot(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): View {
        return binding.root
    }

    override fun initView(view: View?) {
        lifeCycleOwner.observeLifecycle()
        // Falls back to an empty string when the fragment was created without arguments, as with
        // getInstance.
        dayNum = arguments?.getString(dayNumKey, "") ?: ""

        binding.recyclerNotice.apply {
            adapter = noticeAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        noticeAdapter.setList(notices)

        binding.recyclerFood.apply {
            adapter = foodAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Toggles between the full meal list and its first two meals. For example, with five
        // meals, expanding shows five and collapsing shows two again. The arrow icon follows the
        // state.
        binding.tvExpand.setDebouncedClickListener {
            expanded = !expanded
            if (expanded) {
                foodAdapter.setList(response?.foodList)
                binding.tvExpand.setCompoundDrawableRes(end = R.mipmap.done_up_icon)
            } else {
                foodAdapter.setList(response?.foodList?.subList(0, 2))
                binding.tvExpand.setCompoundDrawableRes(end = R.mipmap.done_down_icon)
            }
            BusUtils.post("refresh_vp2_content_height")
        }
        binding.tvSayContent.setOpenAndCloseCallback(object :
            ExpandableView.OpenCloseListener {
            override fun onOpen() {
                BusUtils.post("refresh_vp2_content_height")
            }

            override fun onClose() {
                BusUtils.post("refresh_vp2_content_height")
            }
        })

        binding.ivStartPlan.setDebouncedClickListener {
            // The status value tells the four plan buttons apart: 0 is start, 1 is clock in, 2 is
            // cancel clock, and 3 is end plan.
            AnalyticsUtils.trackEvent("recipe_plan_CK", mapOf("status" to "0"))
            BusUtils.post("click_start_plan")
        }
        binding.ivEndPlan.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("recipe_plan_CK", mapOf("status" to "3"))
            BusUtils.post("click_end_plan")
        }
        binding.ivCancelClock.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("recipe_plan_CK", mapOf("status" to "2"))
            // These two tags carry dayNum, so the listener knows which day is being clocked in or
            // cancelled.
            BusUtils.post("click_plan_cancel_clock", dayNum)
        }
        binding.ivClock.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("recipe_plan_CK", mapOf("status" to "1"))
            BusUtils.post("click_plan_clock", dayNum)
        }
    }

    override fun initData(context: Context?) {

    }

    override fun onResume() {
        super.onResume()
        // Without data, the loading container replaces the content. The isPlaying check keeps a
        // repeat resume from reloading and restarting the animation.
        if (response == null) {
            if (!binding.pagview.isPlaying) {
                binding.pagview.setComposition(PAGFile.Load(requireActivity().assets, "loading_bmp.pag"))
                binding.pagview.setRepeatCount(0)
                binding.pagview.play()
                binding.llLoadingContainer.setVisible()
                binding.llContentContainer.setGone()
            }
            // Every day label other than the one compared here asks for its own data over the bus.
            // That label gets no request from this fragment, so its data arrives only when some
            // other sender posts refresh_cook_book_day_data.
            if (dayNum != "第一天") {
                BusUtils.post("notice_get_cook_book_day_data", dayNum)
            }
        } else {
            binding.llLoadingContainer.setGone()
            binding.llContentContainer.setVisible()
            if (binding.pagview.isPlaying) {
                binding.pagview.stop()
            }
        }
        BusUtils.post("refresh_vp2_content_height")
    }

    @BusUtils.Bus(tag = "refresh_clock_state", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshClockState(clockDays: MutableList<String>) {
        // Keeps the caller's list itself rather than a copy, so later changes the caller makes to
        // it show up on the next updatePlanIcons.
        this.clockDays = clockDays
        updatePlanIcons()
    }

    @BusUtils.Bus(tag = "refresh_cook_book_day_data", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshCookBookDayData(bookEvent: CookBookEvent) {
        // Every subscriber receives each day's event, so events for other days are dropped here.
        if (bookEvent.dayNum != dayNum) return
        binding.llLoadingContainer.setGone()
        binding.llContentContainer.setVisible()
        if (binding.pagview.isPlaying) {
            binding.pagview.stop()
        }
        // Only the first matching event fills the views. Later ones just hide the loading state
        // and leave the shown data as it is.
        if (response == null) {
            response = bookEvent.data
            response.let { data ->
                binding.tvDay.text = "/${data!!.dayNum}"
                foodAdapter.setList(data.foodList.subList(0, 2))
                val protein = data.protein
                val carbohydrate = data.carbohydrate
                val fat = data.fat
                // The chart takes the percentages in protein, carbohydrate, fat order, while each
                // label gets its own value with a percent sign, so a protein of 20 reads "20%".
                binding.structureChat.setStrPercent(intArrayOf(protein, carbohydrate, fat))
                binding.tvCarbohydrate.text = "$carbohydrate%"
                binding.tvProtein.text = "$protein%"
                binding.tvFat.text = "$fat%"
                binding.tvSayContent.setText(data.dietitianWords)

                updatePlanIcons()
                BusUtils.post("refresh_vp2_content_height")
            }
        }
    }

    @BusUtils.Bus(tag = "refresh_start_plan", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshStartPlan() {
        updatePlanIcons()
    }

    /**
     * Read and flipped only by the tvExpand click listener. It starts collapsed.
     */
    var expanded = false

    /**
     * Holds the day labels already clocked in. Its size and whether it contains dayNum drive
     * updatePlanIcons.
     */
    var clockDays = mutableListOf<String>()

    // Shows the single plan button that fits the user's plan and clock-in state
    private fun updatePlanIcons() {
        // Before data arrives the buttons are left unchanged, but the height refresh below is
        // still posted. Once the plan has started, all four are hidden first and one is then
        // shown. An empty list shows clock. Seven or more entries show end plan, whichever day
        // this is. If dayNum is listed, cancel clock shows. Otherwise clock shows. For example,
        // with clockDays holding two labels that include dayNum, the cancel button appears. With
        // no user, or a plan not started, only the start button shows.
        if (response != null) {
            val user = UserHelper.getUser()
            if (user != null && user.isStartPlan) {
                binding.ivStartPlan.setGone()
                binding.ivEndPlan.setGone()
                binding.ivClock.setGone()
                binding.ivCancelClock.setGone()
                if (clockDays.isEmpty()) {
                    binding.ivClock.setVisible()
                } else if (clockDays.size >= 7) {
                    binding.ivEndPlan.setVisible()
                } else if (clockDays.contains(dayNum)) {
                    binding.ivCancelClock.setVisible()
                } else {
                    binding.ivClock.setVisible()
                }
            } else {
                binding.ivStartPlan.setVisible()
                binding.ivEndPlan.setGone()
                binding.ivClock.setGone()
                binding.ivCancelClock.setGone()
            }
        }
        BusUtils.post("refresh_vp2_content_height")
    }

    inner class NoticeAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cook_book_notice) {
        override fun convert(holder: BaseViewHolder, item: String) {
            ItemCookBookNoticeBinding.bind(holder.itemView).tvContent.text = item
        }

    }

    inner class CookBookFoodAdapter :
        BaseQuickAdapter<CookBookMeal, BaseViewHolder>(R.layout.item_cook_book_food) {
        /**
         * Each bind creates a fresh child adapter and layout manager for the nested list, so no
         * nested state carries over between recycled rows.
         */
        override fun convert(holder: BaseViewHolder, item: CookBookMeal) {
            ItemCookBookFoodBinding.bind(holder.itemView).apply {
                tvTitle.text = item.mealName
                tvTime.text = item.timeSlot
                ivIcon.loadUrlImageSimple(item.mealPic)
                val childAdapter = CookBookFoodChildAdapter()
                recycler.layoutManager = LinearLayoutManager(recycler.context)
                recycler.adapter = childAdapter
                // A meal without a time slot is shown as a single line holding its first food's
                // name, in place of the nested list. A meal with a time slot shows the nested list
                // and hides that line.
                if (item.timeSlot.isNullOrEmpty()) {
                    childAdapter.setList(emptyList())
                    tvTime.setGone()
                    tvContent.setVisible()
                    tvContent.text = item.foodList?.get(0)?.foodName
                } else {
                    childAdapter.setList(item.foodList)
                    tvTime.setVisible()
                    tvContent.setGone()
                    // Clearing the text and the notice keeps a recycled row from showing a
                    // previous meal's values.
                    tvContent.text = ""
                }
                if (item.notice.isNullOrEmpty()) {
                    tvNotice.setGone()
                    tvNotice.text = ""
                } else {
                    tvNotice.setVisible()
                    tvNotice.text = item.notice
                }
            }
        }
    }

    inner class CookBookFoodChildAdapter :
        BaseQuickAdapter<CookBookFood, BaseViewHolder>(R.layout.item_cook_book_food_child) {
        override fun convert(holder: BaseViewHolder, item: CookBookFood) {
            ItemCookBookFoodChildBinding.bind(holder.itemView).apply {
                tvName.text = item.foodName
                tvVal.text = item.foodWeight
                // The divider is hidden only under the last row, found by comparing its position
                // with itemCount minus one.
                if (holder.layoutPosition == itemCount - 1) viewLine.setGone() else viewLine.setVisible()
            }
        }
    }
}
