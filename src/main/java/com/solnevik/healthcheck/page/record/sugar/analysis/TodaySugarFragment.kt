/*
 * Shows one day's blood-sugar records: it observes the shared view model's record list, switches
 * between an empty state and a content state, and computes summary figures. The figures are
 * low/normal/high counts against each reading's time-slot range, a normal rate, and one row per
 * meal pairing the latest before-meal and after-meal readings, plus a final range row. Counting
 * runs on a background dispatcher over a snapshot of the records, then updateSummary writes the
 * results to the views, the footer and the list adapter. The record button opens the entry popup
 * only for a time that is not in the future.
 */
package com.solnevik.healthcheck.page.record.sugar.analysis

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.SugarWaveBean
import com.solnevik.healthcheck.databinding.FooterSugarItemBinding
import com.solnevik.healthcheck.databinding.FragmentTodaySugarBinding
import com.solnevik.healthcheck.databinding.ItemSuagrWaveDetailBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.sugar.SugarViewModel
import com.solnevik.healthcheck.page.record.sugar.pop.RecordBloodSugarPop
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.utils.AnimUtils
import com.solnevik.healthcheck.utils.GradientDrawableUtils
import com.solnevik.healthcheck.utils.PopupUtils
import app.config.HealthConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lxj.xpopup.enums.PopupAnimation

class TodaySugarFragment : BaseVBFragment<FragmentTodaySugarBinding>() {

    /**
     * Obtained from the activity's ViewModelProvider in initData, so this fragment shares one
     * SugarViewModel instance with anything else using the same activity scope.
     */
    private var viewModel: SugarViewModel? = null
    /**
     * Latest records delivered by the observer. It is cleared and refilled on every change, and
     * updateSummary reads its size for the total count.
     */
    private var bodies = mutableListOf<SugarBody>()
    private val waveAdapter by lazy { SugarWaveAdapter() }
    var binding: FragmentTodaySugarBinding? = null
    /**
     * Inflated once and reused, so the same footer view is removed and re-added each time the list
     * is rebound.
     */
    private val footerBinding: FooterSugarItemBinding by lazy {
        FooterSugarItemBinding.inflate(layoutInflater)
    }


    override fun initData(context: Context) {
        super.initData(context)
        // Must be assigned before observeData, because the observer and the click handler both go
        // through this nullable reference.
        viewModel = ViewModelProvider(requireActivity())[SugarViewModel::class.java]
        // The click listener is attached only if onViewBindingCreated has already stored the
        // binding when this runs.
        binding?.apply {
            ivRecordBtn.setDebouncedClickListener {
                // The button's animation is chained: when the first zoomOutFade ends, a second
                // call with different arguments runs from the listener.
                AnimUtils.zoomOutFade(ivRecordBtn, 2f, 1f, 0f, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator?) {}
                    override fun onAnimationEnd(animator: Animator?) {
                        AnimUtils.zoomOutFade(ivRecordBtn, 1f, 0f, 1f, null)
                    }

                    override fun onAnimationCancel(animator: Animator?) {}
                    override fun onAnimationRepeat(animator: Animator?) {}
                })
                viewModel?.let {
                    // A selected day whose time lies after the current clock is rejected with a
                    // toast, so the popup is only created for the present or past.
                    if (it.time > System.currentTimeMillis()) {
                        ToastUtils.showShort("无法记录未来的日子！")
                    } else {
                        PopupUtils.showPopupWithAnimation(
                            RecordBloodSugarPop(context, null, viewModel?.time),
                            PopupAnimation.ScrollAlphaFromBottom
                        )
                    }
                }
            }
        }
        observeData()
    }

    private fun observeData() {
        // The observer is tied to the fragment's view lifecycle, so it is removed with the view.
        viewModel?.todayRecords?.observe(viewLifecycleOwner) {
            onDataChanged(it)
        }
    }

    /**
     * Stores the binding that initData, updateSummary and showEmptyState all reach through the
     * nullable field.
     */
    override fun onViewBindingCreated(binding: FragmentTodaySugarBinding) {
        this.binding = binding
    }


    private fun onDataChanged(it: List<SugarBody>?) {
        // Clearing first means a null or empty update leaves bodies empty rather than keeping
        // stale records.
        bodies.clear()
        if (!it.isNullOrEmpty()) {
            bodies.addAll(it)
        }
        // Exceptions thrown while switching state or launching the coroutine are swallowed here.
        // The work inside the launched coroutine runs later, outside this block.
        runCatching {
            if (it == null || it.isEmpty()) {
                showEmptyState(true)
            } else {
                showEmptyState(false)
                bindData()
            }
        }
    }

    /**
     * Rows in waveList count toward single, unReachStandard or reachStandard according to their
     * dataSate; the extra range row is also counted once after it is added.
     */
    private fun bindData() {
        //一次测量、未达标、达标
        var single = 0
        var unReachStandard = 0
        var reachStandard = 0
        var normalCount = 0
        var highCount = 0
        var lowCount = 0
        var normalRate = 0.00f
        val waveList = SugarWaveBean().buildList()
         // Snapshot copy so the background loop is not affected if onDataChanged clears the field
         // list while it runs.
         val bodies = this.bodies.toList()
         // Tied to the fragment lifecycle. updateSummary runs back on the main thread after the
         // withContext block returns.
         lifecycleScope.launchWhenCreated {
            var waveMax = 0f
            var waveMin = 0f
             withContext(Dispatchers.Default){
                 if (bodies.isNotEmpty()) {
                     // Min and max are seeded from the first reading, so a single reading gives
                     // the same value for both.
                     waveMax = bodies[0].sugarValue
                     waveMin = bodies[0].sugarValue
                     bodies.forEach { body ->
                         val value = body.sugarValue
                         // A reading whose slot has no config is counted in none of low, high or
                         // normal, yet it still counts in bodies.size and so lowers the rate.
                         val slotBean = ConfigStore.getTimeSlotConfig(body.timeSlotId)
                         if (slotBean != null) {
                             when {
                                 value < slotBean.startPoint -> {
                                     lowCount += 1
                                 }
                                 value > slotBean.endPoint -> {
                                     highCount += 1
                                 }
                                 else -> {
                                     normalCount += 1
                                 }
                             }
                         }
                         // Recomputed on every pass; only the value after the last reading is
                         // used. Example: 3 normal of 4 readings gives 0.75, which tvRate shows as
                         // 75%.
                         normalRate = NumberUtils.format(normalCount / bodies.size.toFloat(), 2).toFloat()
                         if (body.sugarValue < waveMin) {
                             waveMin = body.sugarValue.toFloat()
                         }
                         if (body.sugarValue > waveMax) {
                             waveMax = body.sugarValue.toFloat()
                         }
                         // Each reading goes to the first row whose before-meal or after-meal slot
                         // ID equals the reading's slot.
                         val bean = waveList.firstOrNull {
                             (it.beforeSlotId == body.timeSlotId || it.afterSlotId == body.timeSlotId)
                         }
                         //刷新数据
                         bean?.apply {
                             // Keeps the newest reading per side: readings of 5.0 at timestamp 100
                             // and 6.1 at 200 in the before slot leave before at 6.1.
                             if (beforeSlotId == body.timeSlotId) { //餐前
                                 if (this.before != null) {
                                     if (this.timeStampBefore < body.timeStamp) {
                                         this.before = body.sugarValue
                                         this.timeStampBefore = body.timeStamp
                                     }
                                 } else {
                                     this.before = body.sugarValue
                                     this.timeStampBefore = body.timeStamp
                                 }
                             }
                             if (afterSlotId == body.timeSlotId) { //餐后
                                 if (this.after != null) {
                                     if (this.timeStampAfter < body.timeStamp) {
                                         this.after = body.sugarValue
                                         this.timeStampAfter = body.timeStamp
                                     }
                                 } else {
                                     this.after = body.sugarValue
                                     this.timeStampAfter = body.timeStamp
                                 }
                             }
                         }
                     }
                     val stateHelper = SugarWaveBean.Companion
                     waveList.forEach {
                         when (it.dataSate()) {
                             stateHelper.getStateSingle() -> single += 1 //一次测量
                             stateHelper.getStateUnreach() -> unReachStandard += 1 //未达标
                             stateHelper.getStateNormal() -> reachStandard += 1 //达标
                         }
                     }
                     //添加Max/Min
                     if (single == waveList.size) {
                         waveList.add(
                             SugarWaveBean(
                                 icon = R.mipmap.max_icon,
                                 beforeName = "最高",
                                 before = null,
                                 beforeSlotId = null,
                                 afterName = "最低",
                                 after = waveMax,
                                 afterSlotId = null,
                                 isMax = true,
                                 slot = "最大波动"
                             )
                         )
                     } else {
                         waveList.add(
                             SugarWaveBean(
                                 icon = R.mipmap.max_icon,
                                 beforeName = "最高",
                                 before = waveMin,
                                 beforeSlotId = null,
                                 afterName = "最低",
                                 after = waveMax,
                                 afterSlotId = null,
                                 isMax = true,
                                 slot = "最大波动"
                             )
                         )
                     }
                     // The range row just appended is classified here, because the loop above ran
                     // before it existed.
                     val dataSate = waveList[waveList.size - 1].dataSate()
                     when (dataSate) {
                         stateHelper.getStateSingle() -> single += 1 //一次测量
                         stateHelper.getStateUnreach() -> unReachStandard += 1 //未达标
                         stateHelper.getStateNormal() -> reachStandard += 1 //达标
                     }
                 }
             }
               //绑定数据
              updateSummary(
                  single,
                  waveList,
                  unReachStandard,
                  normalCount,
                  highCount,
                  lowCount,
                  normalRate
              )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSummary(
        single: Int,
        waveList: MutableList<SugarWaveBean>,
        unReachStandard: Int,
        normalCount: Int,
        highCount: Int,
        lowCount: Int,
        normalRate: Float
    ) {
        //footer状态
        binding?.apply {
            // Here waveList already includes the range row, so this holds only when every row, the
            // range row too, is in the single state. In that case the rating is hidden and the
            // last row's divider is turned off.
            if (single == waveList.size) { //隐藏
                footerBinding.container.setGone()
                footerBinding.note1.setGone()
                footerBinding.noteBg.setVisible()
                waveList[waveList.size - 1].showLine = false
            } else {
                footerBinding.container.setVisible()
                footerBinding.note1.setVisible()
                footerBinding.noteBg.setGone()
                // The rating follows how many rows are not up to standard: 0 gives the top label,
                // 1 or 2 the middle label, 3 or more the lowest.
                when (unReachStandard) {
                    0 -> {
                        footerBinding.tvValue.text = "优秀"
                        footerBinding.tvValue.setTextColor(resources.getColor(R.color.normal_color))
                    }
                    1, 2 -> {
                        footerBinding.tvValue.text = "一般"
                        footerBinding.tvValue.setTextColor(resources.getColor(R.color.low_color))
                    }
                    else -> {
                        footerBinding.tvValue.text = "较差"
                        footerBinding.tvValue.setTextColor(Color.parseColor("#ff4a4f"))
                    }
                }
            }
        }
        //血糖分析
        binding?.apply {
            tvNormalCount.text = "${normalCount}次"
            tvHighCount.text = "${highCount}次"
            tvLowCount.text = "${lowCount}次"
            tvRate.text = "${(normalRate * 100).toInt()}%"
            // Uses the field list, the same size as the snapshot taken in bindData for this
            // update.
            tvCountAll.text = "${bodies.size}"
            // The chart gets the three level counts and the total record count.
            sugarCircle.setData(
                RecordChartHelper.getLevelRatios(
                    normalCount,
                    highCount,
                    lowCount,
                    bodies.size
                )
            )
        }
        //今日血糖数据
        binding?.apply {
            // The layout manager and adapter are assigned again on every update, which reuses the
            // same lazy adapter instance.
            rl.layoutManager = LinearLayoutManager(rl.context)
            rl.adapter = waveAdapter
            waveAdapter.apply {
                // Removing the footer before adding it again keeps exactly one footer after
                // repeated updates.
                removeAllFooterView()
                setList(waveList)
                addFooterView(footerBinding.root)
            }
        }
    }

    /**
     * true shows the guide, empty image and record button and hides the content; false does the
     * reverse. The button becomes invisible rather than gone, so it keeps its layout space.
     */
    private fun showEmptyState(state: Boolean) {
        if (state) { //空
            binding?.apply {
                tvAddRecordGuide.setVisible()
                ivRecordEmpty.setVisible()
                ivRecordBtn.setVisible()
                container.setInvisible()
            }
        } else { //有数据
            binding?.apply {
                tvAddRecordGuide.setGone()
                ivRecordEmpty.setGone()
                ivRecordBtn.setInvisible()
                container.setVisible()
            }
        }
    }

    /**
     * Binds each SugarWaveBean row; the range row is recognised by isMax and gets its own tags
     * instead of the before/after-meal tags.
     */
    class SugarWaveAdapter :
        BaseQuickAdapter<SugarWaveBean, BaseViewHolder>(R.layout.item_suagr_wave_detail) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SugarWaveBean) {
            // Binds the already-inflated item view rather than inflating a new layout.
            val itemBinding = ItemSuagrWaveDetailBinding.bind(holder.itemView)
            with(itemBinding) {
                item.icon?.let { ivMealType.setImageResource(it) }
                tvMeal.text = item.slot
                // A missing value is shown as a no-record label instead of a number.
                if (item.before == null) {
                    tvBefore.text = "-无记录"
                } else {
                    tvBefore.text = "-${item.before}"
                }
                if (item.after == null) {
                    tvAfter.text = "无记录"
                } else {
                    tvAfter.text = "${item.after}"
                }
                if (item.isMax) {
                    tvBeforeTag.text = "(最低)"
                    tvAfterTag.text = "(最高)"
                } else {
                    tvBeforeTag.text = "(餐前)"
                    tvAfterTag.text = "(餐后)"
                }
                // Single-state rows show a placeholder. Other rows show the absolute gap, e.g.
                // before 5.2 and after 7.9 give 2.7, and the non-null assertions assume such rows
                // have both values set.
                if (item.dataSate() == SugarWaveBean.getStateSingle()) {
                    tvAll.text = "= -/-${HealthConfig.sugarUnit}"
                } else {
                    tvAll.text = "= ${NumberUtils.format(Math.abs(item.after!! - item.before!!), 1)}${HealthConfig.sugarUnit}"
                }
                //未达标/达标/一次测量
                tvReachResult.setVisible()
                // Only the normal and not-up-to-standard states get a badge with a 13dp circle
                // background; any other state hides the badge while keeping its space.
                if (item.dataSate() == SugarWaveBean.getStateNormal()) {
                    tvReachResult.text = "达标"
                    tvReachResult.setTextColor(context.resources.getColor(R.color.normal_color))
                    tvReachResult.background = GradientDrawableUtils.createCircleDrawable(
                        13.dp2px(),
                        Color.parseColor("#f2fbf8")
                    )
                } else if (item.dataSate() == SugarWaveBean.getStateUnreach()) {
                    tvReachResult.text = "未达标"
                    tvReachResult.setTextColor(context.resources.getColor(R.color.high_color))
                    tvReachResult.background = GradientDrawableUtils.createCircleDrawable(
                        13.dp2px(),
                        Color.parseColor("#FFE3E4")
                    )
                } else {
                    tvReachResult.setInvisible()
                }
                // showLine is cleared in updateSummary for the last row when every row is single;
                // all other rows keep their default value.
                if (item.showLine) {
                    line.setVisible()
                } else {
                    line.setInvisible()
                }
            }
        }
    }
}
