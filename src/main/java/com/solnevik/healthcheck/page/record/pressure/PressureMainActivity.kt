/*
 * Hosts a three-page blood pressure screen (chart, history, analysis) in a ViewPager2 whose pages
 * change only through the bottom navigation buttons and switchTab. initData asks the shared
 * PressureViewModel for record, today and seven-day data for the logged-in user. It runs again
 * when the "refresh_pressure_show" bus event fires. initView stores the launch timestamp on the
 * view model and builds the pages. Page selections are sent to analytics, and that callback is
 * removed in onDestroy.
 */
package com.solnevik.healthcheck.page.record.pressure

import com.solnevik.healthcheck.ext.observeLifecycle
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityPressureMainBinding
import com.solnevik.healthcheck.page.record.pressure.analysis.PressureAnalysisFragment
import com.solnevik.healthcheck.page.record.pressure.chart.PressureFragmentMainChart
import com.solnevik.healthcheck.page.record.pressure.history.PressureHistoryFragment
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.SharedElementLauncher

class PressureMainActivity : BaseActivity() {

    companion object {
        val TIME_PARAMS = "TIME_PARAMS" // 时间戳

        /**
         * The timestamp is read back in initView. startWithSharedElement sends no extra, so
         * screens opened that way use the current time.
         */
        fun start(context: Context, timestamp: Long) {
            context.startActivity(Intent(context, PressureMainActivity::class.java).apply {
                putExtra(TIME_PARAMS, timestamp)
            })
        }


        fun startWithSharedElement(
            context: Context,
            from: Activity,
            view: View,
            duration: Int,
        ) {
            SharedElementLauncher.from(from, view)
                .setDuration(duration)
                .go {
                    context.startActivity(
                        Intent(from, PressureMainActivity::class.java)
                    )
                }
        }
    }

    /**
     * Built on first use, which is bindingRoot returning the root view.
     */
    private val binding by lazy { ActivityPressureMainBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[PressureViewModel::class.java] }

    /**
     * The selected page index goes out as a string, so opening the analysis page sends type "2".
     */
    private val mPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            AnalyticsUtils.trackEvent("GXY_tab_IM", mutableMapOf("type" to position.toString()))
        }
    }


    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // With no user id, none of the three requests is made and the pages get no fresh data.
        UserHelper.getUserId()?.toInt()?.let { userId ->
            viewModel.requestRecord(userId)
            viewModel.requestToday(userId)
            viewModel.requestSevenDay(userId)
        }
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        viewModel.timestamp = (
            intent.getLongExtra(TIME_PARAMS, TimeUtils.getNowMills())
        )

        fragments.apply {
            add(PressureFragmentMainChart.getInstance()) // 折线图
            add(PressureHistoryFragment.getInstance()) // 记录
            add(PressureAnalysisFragment.instance) // 分析
        }

        binding.vp2Content.registerOnPageChangeCallback(mPageChange)
        // Swipes are ignored, so switchTab is the only way to move between pages.
        binding.vp2Content.isUserInputEnabled = false
        binding.vp2Content.adapter =
            object : FragmentStateAdapter(this@PressureMainActivity) {
                // Returns the same instances held in fragments, so the list order defines page
                // order.
                override fun createFragment(position: Int): Fragment = fragments[position]
                override fun getItemCount(): Int = fragments.size
            }

        // Marks the first button to match page 0, the pager's starting page. The title is not set
        // here.
        binding.navigationHome.isSelected = true
        binding.navigationHome.setOnClickListener { onHomeClick(it) }
        binding.navigationRecord.setOnClickListener { onRecordClick(it) }
        binding.navigationMine.setOnClickListener { onMineClick(it) }
    }


    private fun onHomeClick(view: View) {
        switchTab(0)
    }

    private fun onRecordClick(view: View) {
        // If isLogin(true) returns false, the selection and page stay unchanged.
        if (UserHelper.isLogin(true)) {
            switchTab(1)
        }
    }

    private fun onMineClick(view: View) {
        switchTab(2)

    }

    // tab 0 图表, 1 历史记录, 2 数据分析
    private fun switchTab(tab: Int, smoothScroll: Boolean = true) {
        binding.navigationHome.isSelected = tab == 0
        binding.navigationRecord.isSelected = tab == 1
        binding.navigationMine.isSelected = tab == 2

        // This flag decides whether the pager moves at all. The move itself never animates, since
        // false is passed.
        if (smoothScroll) {
            binding.vp2Content.setCurrentItem(tab, false)
        }

        // Any tab other than 1 or 2, including 0, gets the chart title.
        when (tab) {
            1 -> binding.navBar.setTitle("血压历史")
            2 -> binding.navBar.setTitle("血压分析")
            else -> binding.navBar.setTitle("血压图表")
        }
    }

    /**
     * Filled once in initView. Indices 0 to 2 match the tab numbers used by switchTab.
     */
    var fragments = arrayListOf<Fragment>()


    /**
     * The bus flag maps straight onto showHud: true shows the loading indicator, false hides it.
     */
    @BusUtils.Bus(tag = "show_loading")
    fun loadingState(isLoading: Boolean) {
        if (isLoading) {
            showHud(true)
        } else {
            showHud(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view models in this activity's store, including PressureViewModel.
        viewModelStore.clear()
        binding.vp2Content.unregisterOnPageChangeCallback(mPageChange)
    }

    @BusUtils.Bus(tag = "refresh_pressure_show")
    fun refreshDataShow() {
        initData()
    }
}
