/*
 * Builds the four-tab pager and bottom bar. When started from the guide with a link, it opens that
 * link. initData then loads the shared configuration in one coroutine, one request after another,
 * because each load suspends until it finishes. Tabs change only through selectTab, either from
 * bar clicks or from the "change_main_tab_position" bus event. Bus events also drive the loading
 * hud and a user reload. Every request goes through load, which saves data only on SUCCESS and
 * ignores failures without telling the user.
 */
package com.solnevik.healthcheck.page.main

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityMainBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.explore.ExploreFragment
import com.solnevik.healthcheck.page.home.HomeFragment
import com.solnevik.healthcheck.page.mine.MineFragment
import com.solnevik.healthcheck.page.record.RecordFragment
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.LinkOpener
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen: a non-swiping pager of the Home, Record, Explore and Mine tabs with a bottom
 * bar. On start it loads the shared configuration the tabs read (ads, pictures, tag rules, basic
 * config, three-high config).
 */
class MainActivity : BaseActivity() {

    companion object {
        private const val IS_GUIDE = "IS_GUIDE"
        private const val AN_LINK = "AN_LINK"
        private const val LINK_TYPE = "LINK_TYPE"
        private const val LINK_TYPE_NAME = "LINK_TYPE_NAME"

        /**
         * linkType null is stored as -1, the same default initView uses when reading it back.
         */
        fun start(
            context: Context,
            isGuide: Boolean = false,
            anLink: String? = null,
            linkType: Int? = null,
            linkTypeName: String? = null
        ) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                // CLEAR_TOP makes a running MainActivity come back to the top of the task, with
                // the activities above it closed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(IS_GUIDE, isGuide)
                putExtra(AN_LINK, anLink)
                putExtra(LINK_TYPE, linkType ?: -1)
                putExtra(LINK_TYPE_NAME, linkTypeName)
            })
        }
    }

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * List order fixes the tab positions 0 to 3 that selectTab and the bar listeners use. The
     * adapter hands out these same fragment objects.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(HomeFragment(), RecordFragment.instance, ExploreFragment.instance, MineFragment.getInstance())
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.run {
            // Swiping is off, so only selectTab moves the pager.
            vp2Content.isUserInputEnabled = false
            // A limit equal to the page count keeps all four tabs created and kept once the pager
            // lays them out.
            vp2Content.offscreenPageLimit = fragments.size
            vp2Content.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            // Home is marked selected to match the pager's starting item 0.
            navigationHome.isSelected = true
            navigationHome.setOnClickListener { selectTab(0) }
            navigationRecord.setOnClickListener {
                // The record tab requires a logged-in user
                if (UserHelper.isLogin(true)) selectTab(1)
            }
            navigationExplore.setOnClickListener { selectTab(2) }
            navigationMine.setOnClickListener { selectTab(3) }
        }
        // The link is opened only for a guide start with a non-empty link; the type defaults to
        // -1.
        if (intent.getBooleanExtra(IS_GUIDE, false)) {
            val link = intent.getStringExtra(AN_LINK)
            if (!link.isNullOrEmpty()) {
                LinkOpener.openLink(this, intent.getIntExtra(LINK_TYPE, -1), link, intent.getStringExtra(LINK_TYPE_NAME))
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            ConfigStore.syncAds()
            // After the pictures are cached, the bus post tells listeners to reread them.
            load({ ApiStore.apiGateway.getPicBasicInfoNew() }) {
                AppCache.savePicBasicInfos(it)
                BusUtils.post("refresh_pic_basic_info")
            }
            load({ ApiStore.apiGateway.getTagRules() }) { AppCache.saveTagRules(it) }
            load({ ApiStore.apiGateway.getBasicConfig() }) {
                AppCache.saveNutrientRanges(it.nutrientRanges)
                AppCache.saveNutritionSortList(it.nutrientOrders)
                AppCache.saveDrinkingTypes(it.drinkingTypes)
            }
            // Only a logged-in user is synced, and this happens after all config loads have
            // finished.
            UserHelper.getUserId()?.let { ConfigStore.syncUser(it) }
        }
    }

    /** Runs one start-up request on IO and hands its data to [save] when it succeeded. */
    private suspend fun <T> load(request: suspend () -> ApiResponse<T>, save: (T) -> Unit) {
        val response = withContext(Dispatchers.IO) {
            try {
                request()
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                ApiException.toApiException(e).toResponse()
            }
        }
        // A failure or null data skips save, so whatever is already cached stays as it is.
        if (response.returnCode == "SUCCESS") response.data?.let(save)
    }

    /**
     * Exactly one bar item is marked for positions 0 to 3. The pager jumps without animation
     * because smoothScroll is false.
     */
    fun selectTab(position: Int) {
        binding.run {
            navigationHome.isSelected = position == 0
            navigationRecord.isSelected = position == 1
            navigationExplore.isSelected = position == 2
            navigationMine.isSelected = position == 3
            vp2Content.setCurrentItem(position, false)
        }
    }

    /**
     * Other screens switch tabs through this handler, for example posting 1 shows Record.
     */
    @BusUtils.Bus(tag = "change_main_tab_position")
    fun changeTab(position: Int) {
        selectTab(position)
    }

    @BusUtils.Bus(tag = "show_loading")
    fun loadingState(state: Boolean) {
        // true shows the loading hud and false hides it.
        showHud(state)
    }

    @BusUtils.Bus(tag = "reload_user_info")
    fun reloadUser() {
        // With no stored user or unique code, nothing is reloaded. On success the user is stored
        // and "update_user_info" is posted.
        val uniqueCode = UserHelper.getUser()?.uniqueCode ?: return
        lifecycleScope.launch {
            load({ ApiStore.apiGateway.getUser(uniqueCode) }) {
                UserHelper.putUser(it)
                BusUtils.post("update_user_info")
            }
        }
    }
}
