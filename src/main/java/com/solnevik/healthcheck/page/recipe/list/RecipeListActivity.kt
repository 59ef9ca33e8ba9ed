/*
 * Shows a tabbed recipe list in which each tab pairs a label with a CommonRecipeListFragment built
 * from that label's id. Labels come from the MenuLabelStore cache when it holds any. Otherwise
 * they come from a getMenus request, and the three built-in labels are used when that request
 * fails or returns no labels. In every path, createFragments must run before initViewPager,
 * because the adapter reads fragments by position. The page callback then keeps the selected tab's
 * text bold.
 */
package com.solnevik.healthcheck.page.recipe.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.bean.LabelInfo
import com.solnevik.healthcheck.databinding.ActivityRecipeListBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.MenuLabelStore
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeListActivity : BaseActivity() {

    /**
     * Label ids 0, 1 and 2 double as tab positions for the default labels, and the three public
     * getters expose them to other code.
     */
    companion object {
        private const val BLOOD_PRESSURE = 0
        private const val BLOOD_SUGAR = 1
        private const val BLOOD_LIPID = 2

        fun lipidId(): Int {
            return BLOOD_LIPID
        }

        fun pressureId(): Int {
            return BLOOD_PRESSURE
        }

        fun sugarId(): Int {
            return BLOOD_SUGAR
        }

        /**
         * Logs the analytics event before launching, so each start call counts once.
         */
        fun start(context: Context) {
            AnalyticsUtils.trackEvent("diet_list_IM")
            context.startActivity(Intent(context, RecipeListActivity::class.java))
        }
    }

    private val binding: ActivityRecipeListBinding by lazy {
        ActivityRecipeListBinding.inflate(layoutInflater)
    }

    /**
     * Fragments are indexed in the same order as labels, so fragments[1] holds the fragment for
     * labels[1].
     */
    private val fragments: MutableList<CommonRecipeListFragment> = mutableListOf()

    /**
     * Default labels, used as they are when the cache is empty and the request fails or returns an
     * empty label list.
     */
    var labels = mutableListOf<LabelInfo>(
        LabelInfo(BLOOD_PRESSURE, "高血压"),
        LabelInfo(BLOOD_SUGAR, "高血糖"),
        LabelInfo(BLOOD_LIPID, "高血脂")
    )

    private val changeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Walks every tab and sets bold only on the one whose position matches the selected page.
        // The cast assumes configureTab has already set each tab's custom view to a TextView.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = binding.tabLayout.tabCount
            if (tabCount > 0) {
                repeat(tabCount) {
                    val tab = binding.tabLayout.getTabAt(it)
                    val tabView: TextView = tab?.customView as TextView
                    if (tab.position == position)
                        tabView.typeface = Typeface.DEFAULT_BOLD
                    else
                        tabView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun bindingRoot(): View {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        getTabsByCache()
    }

    /**
     * A non-empty cache builds the tabs at once with no network call. Otherwise the loading
     * indicator stays up until the request settles.
     */
    private fun getTabsByCache() {
        if (MenuLabelStore.labels.isNotEmpty()) {
            labels.clear()
            labels.addAll(MenuLabelStore.labels)
            createFragments()
            initViewPager()
        } else {
            showHud(true)
            lifecycleScope.launchWhenCreated {
                val rsp = withContext(Dispatchers.IO) {
                    // Any thrown error is turned into a response object, so the code after this
                    // block still gets a returnCode and a msg.
                    val response = try {
                        ApiStore.apiGateway.getMenus(null)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Statuses other than SUCCESS and ERROR mark an invalid auth
                    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // The indicator is hidden and the tabs are built from the default labels first.
                        withContext(Dispatchers.Main) {
                            showHud(false)
                            createFragments()
                            initViewPager()
                        }
                        // Runs after the tabs have been built from the default labels on the main
                        // thread.
                        cancel()
                    }
                    response
                }
                showHud(false)
                // A non-empty labelList replaces the defaults and is also added to the cache, so
                // later openings take the cached branch.
                if (rsp.returnCode == "SUCCESS") {
                    rsp.data?.let {
                        if (it.labelList.isNotEmpty()) {
                            labels.clear()
                            labels.addAll(it.labelList)
                            MenuLabelStore.labels.addAll(it.labelList)
                        }
                    }
                    createFragments()
                    initViewPager()
                } else {
                    // Shows the response message and falls back to whatever is in labels, which
                    // here are still the defaults.
                    showToast(rsp.msg)
                    createFragments()
                    initViewPager()
                }
            }
        }
    }

    var tabLayoutMediator: TabLayoutMediator? = null
    private fun initViewPager() {
        // The item count follows labels.size while pages come from fragments, so both lists must
        // hold the same number of entries.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return labels.size
                }
            }
        binding.viewPager.registerOnPageChangeCallback(changeCallback)
        // The mediator calls configureTab for each position when attach runs.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }
        tabLayoutMediator?.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(context)
        textView.setTextColor(Color.parseColor("#434343"))
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        // The tab text is taken from the label at the same position as the page.
        textView.text = labels[position].labelName
        tab.customView = textView
    }

    private fun createFragments() {
        // Guarded so a second call leaves the existing fragments in place and adds no duplicates.
        if (fragments.isEmpty()) {
            labels.forEach {
                fragments.add(
                    CommonRecipeListFragment(it.id)
                )
            }
        }
    }

    override fun initData() {}
}
