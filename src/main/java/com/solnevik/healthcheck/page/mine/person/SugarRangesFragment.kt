/*
 * Shows and edits blood sugar target ranges that live in the activity-scoped PersonalViewModel. On
 * view creation it fetches that view model, asks it to set up its meal ranges, lists them through
 * RangeAdapter, and shows the hemoglobinBefore value in tvGh. Tapping a value opens
 * RangesSelectPop. The chosen number is written into the view model, and the list is refilled from
 * it. The fragment keeps no copy of the ranges, so the view model's mealRanges stays the single
 * source for both display and edits.
 */
package com.solnevik.healthcheck.page.mine.person

import androidx.core.os.bundleOf
import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.databinding.FragmentSugarRangesBinding
import com.solnevik.healthcheck.databinding.ItemSugarRangesBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.record.sugar.pop.RangesSelectPop
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.ViewModelUtils

class SugarRangesFragment() : BaseVBFragment<FragmentSugarRangesBinding>() {

    // Kept in the arguments, which the system hands back to the fragment it re-creates.
    constructor(pageType: Int) : this() { arguments = bundleOf("pageType" to pageType) }
    /**
     * requireArguments throws if the no-arg constructor was used and no arguments were set before
     * the view is created.
     */
    val pageType get() = requireArguments().getInt("pageType")

    private val adapter by lazy {
        RangeAdapter()
    }
    /**
     * Null until onViewBindingCreated fetches it with the activity as owner.
     */
    private var viewModel: PersonalViewModel? = null

    override fun onViewBindingCreated(binding: FragmentSugarRangesBinding) {
        viewModel = ViewModelUtils.getViewModel(requireActivity(), PersonalViewModel::class.java)
        //初始化范围
        viewModel?.initMealRanges()
        // For defaultSource the start container is hidden; otherwise it is shown, and tapping it
        // calls notifyExit.
        if (pageType == PersonalProfileActivity.defaultSource) {
            binding.llStartContainer.setGone()
        } else {
            binding.llStartContainer.setVisible()
        }
        binding.llStartContainer.setDebouncedClickListener {
            viewModel?.notifyExit()
        }
        binding.rl.layoutManager = LinearLayoutManager(binding.rl.context)
        binding.rl.adapter = adapter
        // Both null and 0f display as "--"; for example 6.5f displays "6.5".
        if (viewModel?.hemoglobinBefore != null) {
            binding.tvGh.text = if (viewModel?.hemoglobinBefore != 0f) {
                viewModel?.hemoglobinBefore.toString()
            } else {
                "--"
            }
        } else {
            binding.tvGh.text = "--"
        }
        binding.tvGh.setDebouncedClickListener {
            // An unset value seeds the popup with 0f.
            val hemoglobinBefore = when {
                viewModel?.hemoglobinBefore != null -> {
                    viewModel?.hemoglobinBefore ?: 0f
                }
                else -> 0f
            }
            PopupUtils.showPopupSimple(RangesSelectPop(requireContext(), hemoglobinBefore, null, null, object : RangesSelectPop.ValueCallback { override fun onValueSelected(it: Float) {
                binding.tvGh.text = it.toString()
                viewModel?.hemoglobinBefore = it
            }}))
        }
        binding.tvRecover.setDebouncedClickListener {
            // Restores the view model's ranges and refills the list from them, which discards
            // edits made so far.
            viewModel?.reloadMealRanges()
            adapter.setList(viewModel?.mealRanges)
        }
        adapter.setList(viewModel?.mealRanges)

        // Only these two child views fire the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_1_start,R.id.tv_1_end)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.data[position] as ConfigCommonBean
            when (view.id) {
                R.id.tv_1_end -> {
                    // The end-value popup gets the row's startPoint as its third argument. The
                    // start-value popup instead passes endPoint as its fourth.
                    PopupUtils.showPopupSimple(RangesSelectPop(requireContext(), data.endPoint,data.startPoint, null, object : RangesSelectPop.ValueCallback { override fun onValueSelected(it: Float) {
                        // The edit goes into mealRanges at the clicked position, not into the
                        // adapter's data, so both lists must share the same order.
                        // this@SugarRangesFragment is needed because the lambda's own adapter
                        // parameter shadows the field.
                        viewModel?.mealRanges?.get(position)?.also { range ->
                            range.endPoint = it
                            // haveChange marks the range as edited by the user.
                            range.haveChange = true
                            this@SugarRangesFragment.adapter.setList(viewModel?.mealRanges)
                        }
                    }}))
                }
                R.id.tv_1_start -> {
                    PopupUtils.showPopupSimple(RangesSelectPop(requireContext(), data.startPoint,null,data.endPoint, object : RangesSelectPop.ValueCallback { override fun onValueSelected(it: Float) {
                        viewModel?.mealRanges?.get(position)?.also { range ->
                            range.startPoint = it
                            range.haveChange = true
                            this@SugarRangesFragment.adapter.setList(viewModel?.mealRanges)
                        }
                    }}))
                }
            }
        }

    }

    /**
     * Renders each ConfigCommonBean into one item_sugar_ranges row.
     */
    inner class RangeAdapter() :
        BaseQuickAdapter<ConfigCommonBean, BaseViewHolder>(R.layout.item_sugar_ranges) {

        /**
         * 给文本末尾的单位后缀设置灰色和 12dp 字号。
         */
        private fun buildSuffixSpan(text: String, sub: String = "（mmol/L）"): SpannableString {
            // The spans cover the last sub.length characters whatever they contain. For example, a
            // 15-character text with the default 8-character suffix is styled from index 7 to 15.
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                text.length - sub.length,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The false flag makes the size count as pixels, which dp2px has already converted.
            spannable.setSpan(
                AbsoluteSizeSpan(12.dp2px(), false),
                text.length - sub.length,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        override fun convert(holder: BaseViewHolder, item: ConfigCommonBean) {
            val binding = ItemSugarRangesBinding.bind(holder.itemView)
            // ghTag rows show only an upper bound, as "< end". setInvisible keeps the start view's
            // space, so columns stay aligned with range rows that show "start - end".
            if (item.ghTag) {
                binding.tv1.text = buildSuffixSpan(item.name, "（%）")
                binding.tv1Start.setInvisible()
                binding.tv1Divider.text = "<"
                binding.tv1End.text = item.endPoint.toString()
            } else {
                binding.tv1Start.setVisible()
                binding.tv1Divider.text = "-"
                binding.tv1.text = buildSuffixSpan(item.name)
                binding.tv1Start.text = item.startPoint.toString()
                binding.tv1End.text = item.endPoint.toString()
            }

        }
    }

}
