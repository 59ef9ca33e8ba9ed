/*
 * Shows two pages of blood-sugar analysis, today and the last 7 days, in a ViewPager2 with a
 * TabLayout whose tabs use a custom inflated view. When the binding arrives, setupViewPager
 * installs an adapter sized by TAB_TITLES, registers pageChangeCallback, then attaches a
 * TabLayoutMediator that calls bindTabView for each tab. On every page selection the callback logs
 * an analytics event and restyles all tabs so only the selected one is bold with a background
 * image. onDestroyView undoes these steps in reverse order and clears the stored binding.
 */
package com.solnevik.healthcheck.page.record.sugar.analysis

import android.content.Context
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.FragmentAnalysisSugarMainBinding
import com.solnevik.healthcheck.databinding.ItemSugarTabAnlysisBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.utils.AnalyticsUtils

class SugarAnalysisMainFragment: BaseVBFragment<FragmentAnalysisSugarMainBinding>() {
    companion object {
        /**
         * Created on first access and then shared, so every caller of INSTANCE gets the same
         * fragment object.
         */
        val INSTANCE by lazy { SugarAnalysisMainFragment() }
        /**
         * The list size sets the page count and each index gives that page's tab label;
         * createFragment returns SevenDaySugarFragment for every position other than 0.
         */
        val TAB_TITLES = listOf("今天","近7天")
    }
    /**
     * Kept so the callback and onDestroyView can reach the views; it is null before
     * onViewBindingCreated and after onDestroyView, which is why every access is null-safe.
     */
    var binding: FragmentAnalysisSugarMainBinding? = null
    var tabLayoutMediator: TabLayoutMediator? = null

    override fun initData(context: Context) {
        super.initData(context)
    }

    override fun onDestroyView() {
        // Detach the mediator and drop the callback with the view so neither keeps calling into
        // this fragment.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.viewPager?.adapter = null
        binding = null
        super.onDestroyView()
    }
    override fun onViewBindingCreated(binding: FragmentAnalysisSugarMainBinding) {
        this.binding = binding
        setupViewPager()
    }

    private fun setupViewPager() {
        binding?.apply {
            viewPager.offscreenPageLimit = -1 // 使用默认的预加载策略
            viewPager.isSaveEnabled = false // 禁用已保存的状态

            viewPager.adapter = object : FragmentStateAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            ) {
                override fun getItemCount(): Int = TAB_TITLES.size

                override fun createFragment(position: Int): Fragment {
                    // A new instance each time, in the order of TAB_TITLES: 0 is today, 1 is the
                    // 7-day view.
                    return if (position == 0) TodaySugarFragment() else SevenDaySugarFragment()
                }
            }

            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            // 生成自定义Tab
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                bindTabView(tab, position)
            }
            tabLayoutMediator?.attach()
        }
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        // Each tab gets its own newly inflated view with no parent; the callback later rebinds
        // these same views to restyle them.
        val customView = layoutInflater.inflate(R.layout.item_sugar_tab_anlysis, null, false)
        val tabBinding = ItemSugarTabAnlysisBinding.bind(customView)

        tabBinding.tvTime.text = TAB_TITLES[position]
        tab.customView = customView
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The selected position is sent as a string, so the 7-day page logs type "1".
            AnalyticsUtils.trackEvent(
                "GXT_stats_time_IM", hashMapOf(
                    "type" to position.toString()
                )
            )
            binding?.tabLayout?.let { tabLayout ->
                val tabCount = tabLayout.tabCount
                if (tabCount > 0) {
                    for (index in 0 until tabCount) {
                        val tab = tabLayout.getTabAt(index)
                        if (tab != null) {
                            // Tabs without a custom view are skipped.
                            tab.customView?.let {
                                val motionTab = ItemSugarTabAnlysisBinding.bind(it)
                                // With position 1, tab 0 gets the default typeface and a hidden
                                // background, while tab 1 turns bold and shows the selected
                                // background image.
                                if (tab.position == position) {
                                    motionTab.tvTime.typeface = Typeface.DEFAULT_BOLD
                                    motionTab.ivBg.setVisible()
                                    motionTab.ivBg.setImageResource(R.mipmap.sugar_tab_bg_select)
                                } else {
                                    motionTab.tvTime.typeface = Typeface.DEFAULT
                                    motionTab.ivBg.setGone()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
