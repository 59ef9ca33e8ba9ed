/*
 * Shows the diet tab: a list of recipe menus, a VIP area that switches between an upgrade prompt,
 * a prompt to pick a plan, an expired-plan entry and a banner of today's meals, plus a feedback
 * popup. initData loads the menu list once. onResume and the "update_user_info" bus event redraw
 * the VIP area from UserHelper's current user and the last loaded dayMeals. Both network loads run
 * on Dispatchers.IO and then update the views on the lifecycle scope. A single fragment instance
 * and its binding are reused, so the view tree and list data outlive view recreation.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.loadUrlCircleImage
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.bean.RecipeMenuDayMeal
import com.solnevik.healthcheck.databinding.FragmentRecipeBinding
import com.solnevik.healthcheck.databinding.ItemPlanMealBinding
import com.solnevik.healthcheck.databinding.ItemRecipeBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.recipe.pop.RecipeFeedbackPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.banner.BaseBannerAdapter
import com.solnevik.sweetie.store.ApiStore
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeFragment : BaseFragment() {
    companion object {
        /**
         * The lazy holder makes getInstance hand out the same fragment every time within the
         * process, which is why the binding is cached per host context below.
         */
        private val fragmentHolder = lazy { RecipeFragment()  }
        fun getInstance() :RecipeFragment {
            return fragmentHolder.value
        }
    }

    /**
     * The binding is reused while the host activity stays the same, so the view tree survives view
     * recreation of this single instance.
     */
    private var bindingLazy = lazy { FragmentRecipeBinding.inflate(layoutInflater) }
    private val adapterLazy = lazy { RecipeAdapter() }

    // 菜单列表数据
    private var menus = mutableListOf<RecipeMenu>()
    // 今日菜谱/方案数据
    private var dayMeals = mutableListOf<RecipeMenuDayMeal>()

    /**
     * When bindingLazy has never been read, the first read of binding inflates with the fragment's
     * own layoutInflater rather than the passed one. A fresh lazy is swapped in only after a
     * binding already exists under a different context.
     */
    override fun bindingRoot(inflater: LayoutInflater, container: ViewGroup?, bindingVisible: Boolean): View {
        // The cached root is returned while the host stays the same; a new host gets a view tree
        // inflated with the given inflater.
        if (bindingLazy.isInitialized() && binding.root.context != inflater.context) {
            bindingLazy = lazy { FragmentRecipeBinding.inflate(inflater, container, false) }
        }
        return binding.root
    }
    override fun initView(view: View?) {
        lifeCycleOwner.observeLifecycle()

        // 会员开通提示图片点击事件
        binding.ivNotVipTop.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "0"))
            AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "2"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(requireContext(), fromPage = "食谱")
            } else {
                LoginActivity.start(requireContext())
            }
        }
        binding.ivNotVipLeft.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "1"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(requireContext(), type = PurchaseVipActivity.typeSugar, fromPage = "食谱")
            } else {
                LoginActivity.start(requireContext())
            }
        }
        binding.ivNotVipRight.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "2"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(requireContext(), type = PurchaseVipActivity.typeWeight, fromPage = "食谱")
            } else {
                LoginActivity.start(requireContext())
            }
        }
        // 查看菜谱列表点击跳转
        binding.clRecipeContainer.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_list_CK")
            RecipeListActivity.start(requireContext()) }
        // Tapping a menu row requires login. A row with vipFlag 1 also requires a VIP user.
        // menuFlag 0 then opens the single-recipe page with id, flag and name; any other flag
        // opens the multi-recipe page with the whole item.
        adapter.setOnItemClickListener { _, _, position ->
            // 记录Item点击用户
            try {
                val adapterItem = adapter.getItem(position)
                AnalyticsUtils.trackEvent("diet_type_CK", mapOf("type" to adapterItem.menuName))
            } catch (e: Throwable) {
                // 埋点失败不影响后续跳转
            }

            // 如果未登陆
            if (!UserHelper.isLogin()) {
                LoginActivity.start(requireContext())
                return@setOnItemClickListener
            }

            val adapterItem = adapter.getItem(position)

            // 如果是VIP专属，但是非VIP用户，进入VIP开通页面
            if (adapterItem.vipFlag == 1) {
                val isVip = UserHelper.getUser()?.isVip ?: false
                if (isVip) {
                    if (adapterItem.menuFlag == 0) {
                        RecipeSingleActivity.start(requireContext(), adapterItem.id, adapterItem.menuFlag, adapterItem.menuName)
                    } else {
                        RecipeManyActivity.start(requireContext(), adapterItem)
                    }
                } else {
                    AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "7"))
                    PurchaseVipActivity.start(requireContext(), fromPage = "食谱")
                    // Overrides the transition of the purchase page just started, so it slides in
                    // from the bottom.
                    requireActivity().overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay)
                }
                return@setOnItemClickListener
            }

            // 根据接口是单个食谱还是套餐区分跳转
            if (adapterItem.menuFlag == 0) {
                RecipeSingleActivity.start(requireContext(), adapterItem.id, adapterItem.menuFlag, adapterItem.menuName)
            } else {
                RecipeManyActivity.start(requireContext(), adapterItem)
            }
        }
        // 设置底部菜谱列表
        binding.recyclerRecipe.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RecipeFragment.adapter
        }
        binding.tvIntegralRule.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_score_CK")
            if (UserHelper.isLogin()) {
                IntegralRuleActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }
        binding.llPlanOvertime.setDebouncedClickListener {
            // 如果方案过期，则根据planId点击跳转
            val user = UserHelper.getUser() ?: return@setDebouncedClickListener
            val planType = user.planId
            if (planType != null) {
                RecipeCalendarActivity.start(requireContext(), planType.toInt(), 1)
            }
        }
        binding.llVipNotPlan.setDebouncedClickListener {
            // 如果vip未制定方案，则进入菜谱列表推荐方案
            RecipeListActivity.start(requireContext())
        }
    }
    /**
     * The menu list is fetched once here. It is not reloaded on resume; only the VIP area is
     * refreshed there.
     */
    override fun initData(context: Context?) {
        // 请求第一页的食谱
        loadFirstPageMenus()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsUtils.trackEvent("diet_IM")

        // Redraws from the cached dayMeals without a new request, so a change in VIP or plan state
        // is visible right away. Fresh meals arrive only through pushUpdateUserinfo.
        refreshPlanState()
        showFeedbackIfNeeded()
    }

    /**
     * 用户信息更新后重新加载今日方案
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo() {
        loadTodayPlanFood()
    }

    /**
     * 渲染方案列表
     */
    private fun setupPlanBanner() {
        // Called only from refreshPlanState when dayMeals is non-empty. Auto-play and looping are
        // off, so pages map one-to-one to meals. Tapping any page opens the same plan calendar as
        // the expired-plan entry, regardless of position.
        binding.planMealBanner
            .setAutoPlay(false)
            .setCanLoop(false)
            .setAdapter(FoodBannerAdapter())
            .setOnPageClickListener { _, position ->
                val user = UserHelper.getUser() ?: return@setOnPageClickListener
                val planType = user.planId
                if (planType != null) {
                    RecipeCalendarActivity.start(requireContext(), planType.toInt(), 1)
                }
            }
            .setData(dayMeals)

        // The index choice needs at least three meals, so indices 1 and 2 exist. Example: hour 13
        // selects 1 (second meal), hour 20 selects 2, and hours 0 to 10 or 22 to 23 stay on 0. The
        // scroll is not animated.
        if (dayMeals.size > 2) {
            // 根据当前时间选中对应的餐次
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val selectedIndex = when (currentHour) {
                in 11..15 ->
                    1
                in 16..21 ->
                    2
                else ->
                    0
            }
            binding.planMealBanner.setCurrentItem(selectedIndex, false)
        }
    }

    /**
     * 更新菜单列表显示
     */
    private fun updateMenuView() {
        // An empty list hides the whole bottom card, so there is no empty RecyclerView with its
        // header.
        if (menus == null || menus.isEmpty()) {
            binding.cardBottomContainer.setGone()
            return
        }

        binding.cardBottomContainer.setVisible()
        // setNewInstance hands the menus list itself to the adapter, which rebinds all rows.
        adapter.setNewInstance(menus)
    }

    private val adapter: RecipeAdapter
        get() = adapterLazy.value

    private val binding: FragmentRecipeBinding
        get() = bindingLazy.value

    /**
     * 获取首页食谱数据
     */
    private fun loadFirstPageMenus() {
        // launchWhenCreated holds the block until the lifecycle reaches CREATED. The result is
        // applied back on the lifecycle scope's dispatcher, so views are touched after leaving the
        // IO context.
        lifecycleScope.launchWhenCreated {
            val result = withContext(Dispatchers.IO) {
                val apiResult = try {
                    ApiStore.apiGateway.getFirstPageMenus()
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown request is turned into a response object, so the code below sees a
                    // returnCode instead of an exception.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非失败时视为鉴权失效，取消当前请求
                if (apiResult.returnCode != "SUCCESS" && apiResult.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling the withContext scope makes withContext throw
                    // CancellationException, so neither the menu update nor updateMenuView runs
                    // for such a response.
                    cancel()
                }
                return@withContext apiResult
            }

            // Only SUCCESS replaces menus, and null data becomes an empty list. For ERROR, menus
            // keeps its earlier content, but the view is still refreshed.
            if (result.returnCode == "SUCCESS") {
                // 更新数据并通知数据刷新
                menus = result.data?.toMutableList() ?: mutableListOf()
            }
            updateMenuView()
        }
    }

    /**
     * 获取今天应该的饮食方案
     */
    private fun loadTodayPlanFood() {
        // 如果用户未登陆
        val user = UserHelper.getUser() ?: return
        // Requests are made only for a logged-in VIP who has started a plan, the same conditions
        // under which refreshPlanState can reach the meal banner.
        if (!user.isVip)
            return
        // 未开始任何方案则不请求
        if (UserHelper.getUser()?.isStartPlan != true) {
            return
        }
        val currentUser = UserHelper.getUser() ?: return

        lifecycleScope.launchWhenCreated {
            val result = withContext(Dispatchers.IO) {
                val apiResult = try {
                    // Sends the user's planFlag together with the current time in milliseconds,
                    // from which the server picks today's meals.
                    ApiStore.apiGateway.getTodayPlanFood(currentUser.planFlag!!, System.currentTimeMillis())
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // 既非成功也非失败时视为鉴权失效，取消当前请求
                if (apiResult.returnCode != "SUCCESS" && apiResult.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                return@withContext apiResult
            }

            // A SUCCESS with null data leaves dayMeals as it was, and then refreshPlanState may
            // show the previous day's meals. Any other result also keeps the old list.
            if (result.returnCode == "SUCCESS") {
                // 更新数据并通知数据刷新
                result.data?.let {
                    dayMeals = it.toMutableList()
                }
            }
            refreshPlanState()
        }
    }

    /**
     * 更新vip页面的更新状态
     */
    private fun refreshPlanState() {
        // 先隐藏所有VIP模块
        binding.llNotVip.setGone()
        binding.llVipNotPlan.setGone()
        binding.llPlanBeing.setGone()
        binding.llPlanOvertime.setGone()

        val user = UserHelper.getUser()

        // 如果不是VIP用户，显示"VIP用户权益"
        if (user?.isVip != true) {
            binding.llNotVip.setVisible()
            binding.ivNotVipTop.loadUrlImageSimple(AppCache.getPicUrlByFlag("menu_html_no_vip1"))
            binding.ivNotVipLeft.loadUrlImageSimple(AppCache.getPicUrlByFlag("menu_html_no_vip2"))
            binding.ivNotVipRight.loadUrlImageSimple(AppCache.getPicUrlByFlag("menu_html_no_vip3"))
            return
        }

        // 如果未开始任何方案，显示方案列表
        if (UserHelper.getUser()?.isStartPlan != true) {
            binding.llVipNotPlan.setVisible()
            binding.ivVipNotPlan.loadUrlImageSimple(
                AppCache.getPicUrlByFlag("menu_html_vip")
            )
            return
        }

        // A VIP with a started plan but no meals loaded is treated as having an expired plan and
        // gets the calendar entry instead of the banner.
        if (dayMeals.isEmpty())
        {
            binding.llPlanOvertime.setVisible()
        } else {
            binding.llPlanBeing.setVisible()
            setupPlanBanner()
        }
    }

    inner class RecipeAdapter : BaseQuickAdapter<RecipeMenu, BaseViewHolder>(R.layout.item_recipe) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenu) {
            // Binds ViewBinding onto the recycled item view on every convert call; the binding
            // object itself is not cached in the holder.
            val itemBinding = ItemRecipeBinding.bind(holder.itemView)
            itemBinding.tvTitle.text = item.menuName
            // The second argument 10 is passed straight through to loadUrlCircleImage together
            // with the picture URL.
            itemBinding.ivImage.loadUrlCircleImage(item.menuPic, 10)
            itemBinding.tvDesc.text = item.tagName
        }
    }

    inner class FoodBannerAdapter : BaseBannerAdapter<RecipeMenuDayMeal>() {
        override fun onBind(holder: com.solnevik.healthcheck.views.banner.BaseViewHolder<RecipeMenuDayMeal>?, data: RecipeMenuDayMeal, position: Int, pageSize: Int) {
            // A null holder is skipped silently, leaving that page unbound.
            if (holder == null) {
                return
            }
            val view = ItemPlanMealBinding.bind(holder.itemView)
            view.run {
                tvFood.text = data.mealFood
                tvPlusFood.text = data.addFood
                tvTitle.text = data.mealName
                tvTime.text = data.timeSlot
                ivIcon.loadUrlImageSimple(data.mealPic)
                // The page style is picked by the meal name from the server. The first two names
                // get their own line colour, background image and time badge. Every other name,
                // including an unexpected one, gets the third style.
                when (data.mealName) {
                    "早餐" -> {
                        viewLine.setBackgroundColor(Color.parseColor("#B9E1C7"))
                        ivImage.setImageResource(R.mipmap.recipe_banner_bg_zaocan)
                        tvTime.setBackgroundResource(R.drawable.shape_round_recipe_banner_zaocan_time_bg)
                    }
                    "午餐" -> {
                        viewLine.setBackgroundColor(Color.parseColor("#FADEA5"))
                        ivImage.setImageResource(R.mipmap.recipe_banner_bg_wucan)
                        tvTime.setBackgroundResource(R.drawable.shape_round_recipe_banner_wucan_time_bg)
                    }
                    else -> {
                        viewLine.setBackgroundColor(Color.parseColor("#B3E3FB"))
                        ivImage.setImageResource(R.mipmap.recipe_banner_bg_wancan)
                        tvTime.setBackgroundResource(R.drawable.shape_round_recipe_banner_wancan_time_bg)
                    }
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_plan_meal
        }
    }

    // 反馈弹窗
    fun showFeedbackIfNeeded() {
        // Decides whether to show the feedback popup, using per-user counters and a last-shown
        // date kept in AppCache. Nothing happens without a logged-in user.
        val user = UserHelper.getUser() ?: return

        var isFeedbackReady = false
        val inputFormat = "yyyyMMdd"
        val date = AppCache.getShowRecipeMenuFeedbackTime(user.id)
        // With no stored date the user qualifies at once. Otherwise today and the stored day are
        // both parsed as yyyyMMdd, so after() is true only from the next calendar day on; a second
        // check on the same day yields false.
        isFeedbackReady = if (date.isNullOrEmpty()) {
            true
        } else {
            val todayDate = TimeUtils.string2Date(TimeUtils.getNowString(SimpleDateFormat(inputFormat)),inputFormat)
            val lastDate = TimeUtils.string2Date(AppCache.getShowRecipeMenuFeedbackTime(user.id)!!,inputFormat)
            todayDate!!.after(lastDate)
        }
        // A change counter of zero or below blocks the popup even when the day qualifies. The else
        // branch below sets it to -1, which keeps blocking while it stays there.
        if (isFeedbackReady && AppCache.getRecipeMenuFeedbackChange(user.id)>0) {
            AppCache.run {
                incrementRecipeMenuFeedbackChange(user.id)
                // After the increment, a counter above 1 with a show count below 3 only raises the
                // show count. Example: counts 0, 1 and 2 become 1, 2 and 3, and the next
                // qualifying call takes the else branch. That branch records today's date, resets
                // the count to 0 and sets the counter to -1.
                if (getRecipeMenuFeedbackChange(user.id)>1 && getRecipeMenuFeedbackShowCount(user.id)< 3) {
                    setRecipeMenuFeedbackShowCount(user.id, getRecipeMenuFeedbackShowCount(user.id)+1)
                } else {
                    saveShowRecipeMenuFeedbackTime(user.id)
                    setRecipeMenuFeedbackShowCount(user.id,0)
                    setRecipeMenuFeedbackChange(user.id, -1)
                }
            }
            // The popup reports whether the user accepted. Only true opens the feedback page with
            // the user's stored previous id.
            val cb: (Boolean)->Unit = {
                var isClick = it
                if (isClick) {
                    CookBookFeedBackActivity.start(requireContext(), AppCache.getRecipeMenuFeedbackPreId(user.id))
                }
            }
            // The popup is shown on both counter branches, including the one that records the date
            // and disables further prompts.
            PopupUtils.showPopupSimple(RecipeFeedbackPop(requireContext(), cb))
        }
    }
}
