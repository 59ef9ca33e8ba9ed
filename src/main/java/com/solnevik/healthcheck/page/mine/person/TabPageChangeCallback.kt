/*
 * Keeps the tab strip in step with the pager: when a page is selected, the tab at the same
 * position is selected, which fires the activity's tab listener for restyling and analytics.
 */
package com.solnevik.healthcheck.page.mine.person

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solnevik.healthcheck.databinding.ActivityPersonalProfileBinding

class TabPageChangeCallback(private val binding: ActivityPersonalProfileBinding) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tabAt = binding.tabLayout.getTabAt(position)
        tabAt?.select()
        binding.vp.setCurrentItem(position, false)
    }
}
