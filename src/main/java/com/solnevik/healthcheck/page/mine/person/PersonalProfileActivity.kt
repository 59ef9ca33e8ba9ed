/*
 * Runs a four-tab personal profile editor: a TabLayout drives a ViewPager2 that cannot be swiped
 * and whose four fragments all receive the page source read from the intent. Selecting a tab
 * restyles it and moves the pager, while TabPageChangeCallback selects the matching tab when the
 * pager changes page. The back button, the view model's exit event and a successful save all lead
 * to finishOrJump, which chooses between closing to the main screen and opening the guide
 * according to the source. initView fills the fragment list before it builds the tabs and the
 * adapter that reads that list.
 */
package com.solnevik.healthcheck.page.mine.person

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.TabInfo
import com.solnevik.healthcheck.databinding.ActivityPersonalProfileBinding
import com.solnevik.healthcheck.databinding.ItemTabBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.mine.person.pop.PersonalChangePop
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.ViewModelUtils
import com.solnevik.healthcheck.views.CustomToolBar

class PersonalProfileActivity : BaseActivity() {
    private val bindingLazy by lazy { ActivityPersonalProfileBinding.inflate(layoutInflater) }
    private val viewModelLazy by lazy { ViewModelUtils.getViewModel(this, PersonalViewModel::class.java) }

    private val model: PersonalViewModel
        get() = viewModelLazy

    val binding: ActivityPersonalProfileBinding
        get() = bindingLazy

    /**
     * The adapter returns these exact instances. initView clears the list before refilling it, so
     * a repeated call leaves four pages rather than eight.
     */
    val fragments = mutableListOf<BaseFragment>()

    private val tabs = listOf(
        TabInfo(0, "基础信息", R.mipmap.basic_personal_info),
        TabInfo(1, "控糖目标", R.mipmap.sugar_personal_lab),
        TabInfo(2, "减重目标", R.mipmap.weight_personal_lab),
        TabInfo(3, "监测计划", R.mipmap.monitor_plan_personal)
    )

    /**
     * Overwritten in initView from the intent extra. It then decides the toolbar icon and which
     * exit route finishOrJump takes.
     */
    var currentPage = defaultSource

    companion object {
        var defaultSource: Int = 0
        var reportSource: Int = 1
        var extraKey = "PAGE_PARAMS"

        /**
         * The analytics status is inverted relative to the source. For example, pageParams = 1
         * (reportSource) logs "0", and any other value logs "1".
         */
        fun start(context: Context, pageParams: Int = defaultSource) {
            if (pageParams == reportSource) {
                AnalyticsUtils.onEvent("guide_report_IM", mapOf("status" to "0"))
            } else {
                AnalyticsUtils.onEvent("guide_report_IM", mapOf("status" to "1"))
            }
            val intent = Intent(context, PersonalProfileActivity::class.java)
            intent.putExtra(extraKey, pageParams)
            context.startActivity(intent)
        }
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // 设置事件监听
        binding.toolbar.setEvenListener(object : CustomToolBar.ToolBarListener {
            override fun onBackClick() {
                AnalyticsUtils.onEvent("k_50001")
                confirmExit()
            }
        })
        // The view model can request the same change-check exit flow as the toolbar's back button.
        model.exitEvent.observe(this) {
            runOnUiThread {
                confirmExit()
            }
        }

        // Only a true result leaves the screen. A false result keeps the user here.
        model.saveStatusLive.observe(this) { success ->
            runOnUiThread {
                if (success) {
                    finishOrJump()
                }
            }
        }
    }

    override fun initView() {
        // 获取传递的页面参数
        currentPage = intent.getIntExtra(extraKey, defaultSource)

        // 设置来源类型
        model.sourceType = currentPage

        // 设置工具栏图标
        if (currentPage == reportSource) {
            binding.toolbar.setLeftIcon(R.mipmap.close_107)
        }

        // 初始化Fragment列表
        fragments.clear()
        fragments.add(BasicInfoFragment(currentPage))
        fragments.add(SugarRangesFragment(currentPage))
        fragments.add(WeightTargetFragment(currentPage))
        fragments.add(SugarMonitorPlanFragment(currentPage))
        // 初始化Tab
        initTabAndVp()
    }

    /**
     * The default source finishes this screen. Any other value goes to jumpToGuide, which falls
     * back to finishToMain when there is no cached guide entry.
     */
    private fun finishOrJump() {
        if (currentPage == defaultSource) {
            finishToMain()
        } else {
            jumpToGuide()
        }
    }

    /**
     * MainActivity is opened only for the report source. For the default source, finishing simply
     * returns to the previous screen.
     */
    private fun finishToMain() {
        finish()
        if (currentPage == reportSource) {
            MainActivity.start(context, true)
        }
    }

    private fun confirmExit() {
        // 有修改才提示用户
        if (model.checkChanges()) {
            // The popup receives two actions. Saving leaves only once saveStatusLive reports
            // success, while the other action leaves without saving.
            PopupUtils.showPopupSimple(PersonalChangePop(context, { model.saveChanges() }, {
                finishOrJump()
            }))
        } else {
            finishOrJump()
        }

    }

    /**
     * 初始化 Tab 栏和 ViewPager
     */
    private fun initTabAndVp() {
        // Tab 0 is styled as selected up front to match the pager's starting page, because no
        // selection callback restyles it at this point.
        tabs.forEachIndexed { index, tabInfo ->
            // 创建 Tab
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            // 设置自定义 TabView
            val itemBinding = ItemTabBinding.inflate(layoutInflater)
            itemBinding.ivImage.setImageResource(tabInfo.resSelect)
            itemBinding.tvTitle.text = tabInfo.name
            if (index == 0) {
                itemBinding.tvTitle.setTextColor(Color.parseColor("#333333"))
                itemBinding.ivImage.alpha = 1f
            } else {
                itemBinding.tvTitle.setTextColor(Color.parseColor("#999999"))
                itemBinding.ivImage.alpha = 0.5f
            }
            tab.customView = itemBinding.root

            // 添加 Tab 到 TabLayout 中
            tab.tag = tabInfo
            binding.tabLayout.addTab(tab)
        }

        // 保存
        binding.tvSave.setDebouncedClickListener {
            AnalyticsUtils.onEvent("k_50002")
            model.saveChanges()
        }
        // 设置Adapter
        binding.vp.isUserInputEnabled = false
        // Four pages are kept on each side of the current one, so all four fragments stay alive
        // and keep their unsaved edits across tab switches.
        binding.vp.offscreenPageLimit = 4
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]

        }

        // 设置 ViewPager2 监听器
        binding.vp.registerOnPageChangeCallback(TabPageChangeCallback(binding))
        // Logs the event for tab 0 because that page is shown first without going through
        // onTabSelected.
        AnalyticsUtils.onEvent("k_50004")

        // 设置 TabLayout 选中监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when (it.position) {
                        0 -> AnalyticsUtils.onEvent("k_50004")
                        1 -> AnalyticsUtils.onEvent("k_50005")
                        2 -> AnalyticsUtils.onEvent("k_50006")
                        3 -> AnalyticsUtils.onEvent("k_50007")
                    }
                    // Besides restyling the tab, this also moves the pager to the tab's page.
                    updateTabState(it, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabState(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun jumpToGuide() {
        // A cached entry under this key supplies the guide link. If there is none, this screen
        // closes to the main screen instead.
        val first = AppCache.findCifAd("first_start_Jump")
        if (first == null) {
            finishToMain()
        } else {
            // 跳转到引导页
            MainActivity.start(
                context,
                isGuide = true,
                anLink = first.anLink,
                linkType = first.linkType,
                linkTypeName = "引导页"
            )
        }
    }


    /**
     * 更新Tab选中状态
     */
    fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        // The tag's index is used as the pager position, so it must match the tab's order in the
        // list.
        val tabInfo = tab.tag as TabInfo // 拿到当前的 TabInfo
        binding.vp.setCurrentItem(tabInfo.index, false)
        tab.customView?.let { view ->
            val tabBinding = ItemTabBinding.bind(view)
            tabBinding.ivImage.setImageResource(tabInfo.resSelect)
            tabBinding.tvTitle.text = tabInfo.name
            if (isSelected) {
                tabBinding.tvTitle.setTextColor(Color.parseColor("#333333"))
                tabBinding.ivImage.alpha = 1f
            } else {
                tabBinding.tvTitle.setTextColor(Color.parseColor("#999999"))
                tabBinding.ivImage.alpha = 0.5f
            }
        }
    }
}
