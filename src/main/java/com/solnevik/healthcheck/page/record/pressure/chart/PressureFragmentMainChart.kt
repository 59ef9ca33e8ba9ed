/*
 * Hosts the blood-pressure charts as two ViewPager2 pages, today's readings and a 7-day view,
 * linked to a TabLayout by a TabLayoutMediator. Each tab shows a custom TextView whose typeface
 * turns bold when its page is selected. Each selection also sends an analytics event carrying the
 * page index. A single instance is created lazily and returned by getInstance on every call.
 */
package com.solnevik.healthcheck.page.record.pressure.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.databinding.FragmentChartMainPressureBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils

class PressureFragmentMainChart : BaseVBFragment<FragmentChartMainPressureBinding>() {

    /**
     * Set on view creation and cleared in onDestroy; the page callback reads it and does nothing
     * once it is null.
     */
    var binding: FragmentChartMainPressureBinding? = null
    /**
     * Kept so onDestroy can detach the mediator from the tab layout and pager.
     */
    var tabMediator: TabLayoutMediator? = null

    override fun initData(context: Context) {
        super.initData(context)
    }

    override fun onViewBindingCreated(binding: FragmentChartMainPressureBinding) {
        this.binding = binding
        setupViewPager()
    }

    /**
     * VP页面切换监听
     */
    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The event type carries the page index as a string: 0 for today, 1 for the 7-day tab.
            AnalyticsUtils.trackEvent("GXY_time_IM", mapOf("type" to position.toString()))
            binding?.run {
                val tabCount = tabLayout.tabCount
                if (tabCount > 0) {
                    for (i in 0 until tabCount) {
                        val tab = tabLayout.getTabAt(i)
                        // The cast relies on configureTab having given every tab a TextView as its
                        // custom view when the mediator attached.
                        val tabView = (tab?.customView) as TextView
                        if (tab.position == position) tabView.typeface = Typeface.DEFAULT_BOLD else tabView.typeface =
                            Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * 设置ViewPager2和TabLayout
     */
    private fun setupViewPager() {
        binding?.apply {
            // -1 is ViewPager2's default limit, which leaves offscreen pages to RecyclerView
            // caching instead of keeping a fixed number alive.
            viewPager.offscreenPageLimit = -1

            // With saving disabled the pager doesn't save or restore its adapter's fragment state,
            // so pages are built fresh after recreation.
            viewPager.isSaveEnabled = false

            viewPager.adapter = object : FragmentStateAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            ) {
                override fun getItemCount(): Int {
                    // The page count follows TAB_TITLES, which also supplies each tab's text.
                    return TAB_TITLES.size
                }

                override fun createFragment(position: Int): Fragment {
                    // A new instance each time, in the order of TAB_TITLES: 0 is today, 1 is the
                    // 7-day chart.
                    return if (position == 0) PressureChartFragmentToday() else PressureChartFragmentSeven()
                }
            }

            // Registered on each view creation and unregistered in onDestroy.
            viewPager.registerOnPageChangeCallback(changeCallback)

            // 设置TabLayout与ViewPager2的关联
            tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tab, position)
            }
            // attach builds one tab per adapter item and calls configureTab for each position.
            tabMediator?.attach()
        }
    }

    override fun onDestroy() {
        // Detaching and unregistering happen before super.onDestroy while binding still refers to
        // the views; the shared instance then lets go of them.
        tabMediator?.detach()
        binding?.viewPager?.unregisterOnPageChangeCallback(changeCallback)
        binding = null
        super.onDestroy()
    }


    /**
     * 配置Tab的布局和样式
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Gray, centered 14sp text; changeCallback applies the bold typeface to the selected tab
        // later.
        val tabTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#434343"))
            gravity = Gravity.CENTER
            textSize = 14f
            text = TAB_TITLES[position]
        }
        tab.customView = tabTextView
    }

    companion object {
        val TAB_TITLES = listOf("今天", "近7天")

        /**
         * Creates the fragment on the first getInstance call and returns that same object
         * afterwards, so fields such as tabMediator carry across uses.
         */
        private val instanceHolder = lazy { PressureFragmentMainChart() }
        fun getInstance(): PressureFragmentMainChart {
            return instanceHolder.value
        }
    }
}
