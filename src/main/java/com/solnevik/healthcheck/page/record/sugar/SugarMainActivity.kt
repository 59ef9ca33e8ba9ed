/*
 * Shows the blood sugar screen. Three fragments sit in a ViewPager2 with swiping turned off, so
 * the bottom tabs are the only way to change pages. Each tab click goes through m, which keeps the
 * tab highlight and the visible page in step. A SugarViewModel scoped to this activity gets its
 * reference time from the launch intent in initView, and initData fills it with three requests for
 * the logged-in user. BusUtils tags let other code toggle the loading HUD or reload everything
 * through initData.
 */
package com.solnevik.healthcheck.page.record.sugar

import com.solnevik.healthcheck.ext.observeLifecycle
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivitySugarMainBinding
import com.solnevik.healthcheck.page.record.sugar.analysis.SugarAnalysisMainFragment
import com.solnevik.healthcheck.page.record.sugar.history.SugarHistoryFragment
import com.solnevik.healthcheck.page.record.sugar.now.RightNowSugarFragment
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.SharedElementLauncher

class SugarMainActivity : BaseActivity() {

    companion object {
        val TIME_PARAMS = "TIME_PARAMS"
        /**
         * The time is stored under TIME_PARAMS. initView reads it as milliseconds and uses the
         * current time when it is absent.
         */
        fun start(context: Context, time: Long) {
            context.startActivity(Intent(context, SugarMainActivity::class.java).apply {
                putExtra(TIME_PARAMS, time)
            })
        }

        fun startWithSharedElement(
            context: Context,
            activity: Activity,
            view: View,
            param: Int
        ) {
            // The activity is started only inside the go callback. The param goes to
            // SharedElementLauncher, not into the intent.
            SharedElementLauncher.with(activity, view).setParam(param).go {
                launchActivity(context, activity)
            }
        }

        private fun launchActivity(
            context: Context,
            activity: Activity,
        ) {
            val intent =
                Intent(activity, SugarMainActivity::class.java).apply {

                }
            context.startActivity(intent)
        }


    }

    private val viewBinding by lazy {
        ActivitySugarMainBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[SugarViewModel::class.java]
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    override fun initData() {
        // Without a user id nothing is requested, so a bus refresh while there is no user does
        // nothing.
        UserHelper.getUserId()?.let {
            viewModel.requestLastEdit(it)
            viewModel.requestToday(it)
            viewModel.requestAll(it)
        }
    }

    override fun initView() {
        getLifeCycleOwner().observeLifecycle()
        // The time extra is optional; launches through startWithSharedElement never set it, so
        // they always get the TimeUtils.getNowMills() fallback.
        val timeParams = intent.getLongExtra(TIME_PARAMS, TimeUtils.getNowMills())
        viewModel.time = timeParams
        viewBinding.run {
            fragments.add(RightNowSugarFragment.instance)
            fragments.add(SugarAnalysisMainFragment.INSTANCE)
            fragments.add(SugarHistoryFragment.instance)
            vp2Content.registerOnPageChangeCallback(pageChangeCallback)
            vp2Content.isUserInputEnabled = false
            // Pages come from the fragments list by position. The tab indices 0, 1 and 2 used in m
            // must match the order of the adds above.
            vp2Content.adapter = object : FragmentStateAdapter(this@SugarMainActivity) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

            }
            // Page 0 is the pager's starting page, so the home tab begins highlighted to match it.
            navigationHome.isSelected = true
            navigationHome.setOnClickListener {
                onHomeClick(it)
            }
            navigationRecord.setOnClickListener {
                onRecordClick(it)

            }
            navigationMine.setOnClickListener {
                onMineClick(it)
            }
        }
    }

    private fun onHomeClick(view: View) {
        m(0)
    }

    // The record tab requires a logged-in user
    private fun onRecordClick(view: View) {
        if (UserHelper.isLogin(true)) {
            m(1)
        }
    }

    private fun onMineClick(view: View) {
        m(2)
    }

    @BusUtils.Bus(tag = "show_loading")
    fun loadingState(state: Boolean) {
        if (state) {
            showHud(true)
        } else {
            showHud(false)
        }
    }


    /**
     * Sets exactly one tab as selected and moves the pager to match. For example, m(1) highlights
     * only the record tab and jumps to page 1 without animation. With needSetCurrent false, only
     * the highlights and the analytics event change, and the page stays where it is.
     */
    fun m(position: Int, needSetCurrent: Boolean = true) {
        // Each tab switch is logged with its index, as a string, under the type key.
        AnalyticsUtils.trackEvent("GXT_tab_IM", mapOf("type" to position.toString()))
        viewBinding.run {
            navigationHome.isSelected = position == 0
            navigationRecord.isSelected = position == 1
            navigationMine.isSelected = position == 2
            if (needSetCurrent) {
                vp2Content.setCurrentItem(position, false)
            }
        }
    }

    var fragments = arrayListOf<Fragment>()

    override fun onDestroy() {
        super.onDestroy()
        // Clears every ViewModel held by this activity's store, including SugarViewModel.
        viewModelStore.clear()
        viewBinding.vp2Content.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    @BusUtils.Bus(tag = "refresh_sugar_show")
    fun refreshDataShow() {
        // Repeats the last-edit, today and all requests for the current user id.
        this.initData()
    }

    override fun bindingRoot(): View {
        // Switches the status bar to light mode each time the root view is requested.
        BarUtils.setStatusBarLightMode(this, true)
        return viewBinding.root
    }
}
