/*
 * Drives the home screen from cached app state and from network requests. The screen shows a daily
 * question, a health-value card, an ad strip, a recipe-plan area and a recipe list. Requests run
 * on the IO dispatcher, and their results are applied back on the fragment's lifecycle scope.
 * initData starts the loading and rendering, initView wires the click handlers and lists, and
 * BusUtils tags let other screens ask for parts of the page to be re-rendered.
 * loadProgressPlanFood fills the shared planBanners list and then calls refreshPlanState, which
 * picks one of four panels from the user's plan and VIP flags and binds the banner for a running
 * plan. Most navigation checks login first and sends guests to the login screen.
 */
package com.solnevik.healthcheck.page.home

import com.solnevik.healthcheck.ext.activity
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.necer.enumeration.CheckModel
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ProgressPlanBanner
import com.solnevik.healthcheck.bean.ProgressPlanFood
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.bean.RecipeMenuDayFoodChild
import com.solnevik.healthcheck.databinding.BannerItemHomeRecipePlanBinding
import com.solnevik.healthcheck.databinding.BannerItemHomeRecipePlanChildBinding
import com.solnevik.healthcheck.databinding.FragmentHomeBinding
import com.solnevik.healthcheck.databinding.ItemRecipeBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadUrlCircleImage
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.ext.takePictureWithPermission
import com.solnevik.healthcheck.page.home.menus.MenuMainActivity
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeCalendarActivity
import com.solnevik.healthcheck.page.recipe.RecipeFeedBackActivity
import com.solnevik.healthcheck.page.recipe.RecipeManyActivity
import com.solnevik.healthcheck.page.recipe.RecipeSingleActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.recipe.pop.RecipeFeedbackPop
import com.solnevik.healthcheck.store.HemoglobinInfo
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.LinkOpener
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.banner.BaseBannerAdapter
import com.solnevik.healthcheck.views.banner.BaseViewHolder as BannerViewHolder
import calendar.painter.LargeDayPainter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * The lazy lives in the companion, so getInstance returns one fragment for the whole
         * process, and its fields (binding, lists, banners) outlive any single host.
         */
        private val instanceLazy = lazy { HomeFragment() }
        fun getInstance() = instanceLazy.value
    }

    /**
     * The binding is kept after the view is destroyed, so later views of the same host reuse the
     * same tree.
     */
    private var bindingLazy = lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * The first read inflates through whichever lazy is current, so after bindingRoot swaps the
     * lazy, every later read resolves to the new tree.
     */
    private val binding get() = bindingLazy.value

    private var planFood: ProgressPlanFood? = null
    /**
     * Replaced as a whole by loadFirstPageMenus and empty until the first successful response,
     * which keeps the recipe section hidden until then.
     */
    private var recipeMenus = listOf<RecipeMenu>()
    private val recipeAdapterLazy = lazy { RecipeAdapter() }

    private val recipeAdapter get() = recipeAdapterLazy.value

    /**
     * Holds either zero or three banners and is built only by loadProgressPlanFood.
     * refreshPlanState reads its emptiness to tell an ended plan from a running one, and
     * setupPlanBanner hands it to the banner as page data.
     */
    private var planBanners = mutableListOf<ProgressPlanBanner>()

    override fun bindingRoot(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): View {
        // A new host gets a view tree inflated with the given inflater.
        if (bindingLazy.isInitialized() && binding.root.context != inflater.context) {
            bindingLazy = lazy { FragmentHomeBinding.inflate(inflater, parent, false) }
        }
        // When nothing was inflated yet or the contexts match, the existing lazy creates or keeps
        // the tree, so the same root is returned each time.
        return binding.root
    }

    /**
     * The requests launched here return later, while the cached-state renderers after them run at
     * once.
     */
    override fun initData(context: Context?) {
        //加载每日问答
        if (!AppCache.hasAnsweredDailyQuestionToday()) {
            // A new question is fetched only when today's one has not been answered; otherwise the
            // cached question is rendered together with its answered state.
            loadRandomDailyQuestion()
        } else {
            showDailyQuestion()
        }

        loadFirstPageMenus()
        loadProgressPlanFood()
        showAdBanner()
        showHemoglobin()
        // This runs before the plan-food response arrives. With a started plan and an empty
        // planBanners it first shows the ended-plan panel, and loadProgressPlanFood calls it again
        // once the banners exist.
        refreshPlanState()
    }


    override fun initView(view: View?) {
        //注册页面刷新监听
        lifeCycleOwner.observeLifecycle()
        bindQuestionClicks()
        bindToolbarClicks()
        initRecipeList()
        bindHeaderClicks()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.trackEvent("home_IM")
        // Runs on every resume, so the check repeats whenever the user comes back; its own day and
        // counter checks decide whether a popup appears.
        showRecipeFeedbackIfDue()
    }

    /**
     * 刷新首页方案展示
     */
    @BusUtils.Bus(tag = "refresh_pic_basic_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshPicBasciInfo() {
        refreshPlanState()
    }

    /**
     * 展示每日问答
     */
    @BusUtils.Bus(tag = "refresh_day_ask_status", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshDayAskStatus() {
        showDailyQuestion()
    }

    @BusUtils.Bus(tag = "refresh_ad_pic")
    fun refreshAdPic() {
        showAdBanner()
    }

    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun updateUserInfo() {
        // Plan food is reloaded because the user data changed. The refreshPlanState call below
        // still sees the old planBanners, and the reload repaints the panels once its response
        // arrives.
        loadProgressPlanFood()
        showDailyQuestion()
        //刷新血糖相关信息
        showHemoglobin()
        refreshPlanState()
    }

    /**
     * 跨天后按计数弹出食谱反馈弹窗
     */
    fun showRecipeFeedbackIfDue() {
        val user = UserHelper.getUser()
        if (user != null) {
            // isNewDay is true when no time is stored for this user, or when today's date, parsed
            // back at day precision, is later than the stored one. For example, a stored yesterday
            // gives true and a stored today gives false, so the popup can appear at most once per
            // calendar day.
            val isNewDay = if (!AppCache.getShowRecipeMenuFeedbackTime(user.id).isNullOrEmpty()) {
                val lastDate = TimeUtils.string2Date(AppCache.getShowRecipeMenuFeedbackTime(user.id), "yyyyMMdd")
                TimeUtils.string2Date(TimeUtils.getNowString(SimpleDateFormat("yyyyMMdd")), "yyyyMMdd")
                    .after(lastDate)
            } else {
                true
            }
            // Nothing happens unless the change counter is positive. The time is stored before the
            // popup, so a second resume on the same day finds isNewDay false.
            if (isNewDay && AppCache.getRecipeMenuFeedbackChange(user.id) > 0) {
                AppCache.saveShowRecipeMenuFeedbackTime(user.id)
                // With a change count above 1 and fewer than three shows, the show count goes up
                // by one; otherwise the counters reset. For example, change 2 with shows 2 becomes
                // shows 3, and on the next new day the same change 2 with shows 3 takes the reset
                // branch. Either branch then shows the popup.
                if (AppCache.getRecipeMenuFeedbackChange(user.id) > 1
                    && AppCache.getRecipeMenuFeedbackShowCount(user.id) < 3
                ) {
                    AppCache.setRecipeMenuFeedbackShowCount(
                        user.id,
                        AppCache.getRecipeMenuFeedbackShowCount(user.id) + 1
                    )
                } else {
                    AppCache.resetRecipeMenuFeedbackChange(user.id)
                    AppCache.setRecipeMenuFeedbackShowCount(user.id, 0)
                    AppCache.setRecipeMenuFeedbackPreId(0, -1)
                }
                // The id passed to the feedback page is read from AppCache only when the user
                // confirms, after the counters above have already been updated.
                PopupUtils.showPop(RecipeFeedbackPop(requireContext()) { confirmed ->
                    if (confirmed) {
                        RecipeFeedBackActivity.start(
                            requireContext(),
                            AppCache.getRecipeMenuFeedbackPreId(user.id)
                        )
                    }
                })
            }
        }
    }

    private fun showHemoglobin() {
        val binding = binding
        // Guests get fixed placeholder text in the else branch. A logged-in user with no user
        // object or no hemoglobinInfo leaves the card text as it was.
        if (UserHelper.isLogin()) {
            val user = UserHelper.getUser()
            if (user != null) {
                val hemoglobinInfo = user.hemoglobinInfo
                if (hemoglobinInfo != null) {
                    // With initFlag 0 the weight target alone decides: a non-null, nonzero
                    // weightTarget shows weight, and anything else shows hemoglobin values.
                    if (hemoglobinInfo.initFlag == 0) {
                        //是否有目标体重
                        if (hemoglobinInfo.weightTarget != null && hemoglobinInfo.weightTarget != 0f) {
                            //展示体重目标
                            showWeightValues(binding, hemoglobinInfo)
                        } else {
                            //展示血糖目标
                            showHemoglobinValues(binding, hemoglobinInfo)
                        }
                    } else {
                        // For any other initFlag the hemoglobin target takes priority. Only an
                        // exact 0f passes the choice on to the weight check. A null
                        // hemoglobinTarget compares unequal to 0f, so it shows hemoglobin values.
                        if (hemoglobinInfo.hemoglobinTarget == 0f) {
                            if (hemoglobinInfo.weightTarget != null && hemoglobinInfo.weightTarget != 0f) {
                                showWeightValues(binding, hemoglobinInfo)
                            } else {
                                //展示血糖目标
                                showHemoglobinValues(binding, hemoglobinInfo)
                            }
                        } else {
                            //展示血糖目标
                            showHemoglobinValues(binding, hemoglobinInfo)
                        }
                    }
                }
            }
        } else {
            // Guests see dashes for both measured values and a fixed target text under the
            // hemoglobin title.
            binding.tvGhTargetTitleVal.text = "糖化血红蛋白%"
            binding.tvGhPreVal.text = "--"
            binding.tvGhNewVal.text = "--"
            binding.tvGhTargetVal.text = "6.5"
        }
    }

    private fun showDailyQuestion() {
        val binding = binding

        // Without a cached question the method returns before touching any view, so the previously
        // shown text stays.
        val question = AppCache.loadRandomDailyQuestion() ?: return
        binding.tvHqContent.text = question.questionContent
        binding.tvAnswerOne.text = question.answerOne
        binding.tvAnswerTwo.text = question.answerTwo

        //判断今天是否已经答过, 未答过,显示答案,答过,隐藏答案,显示查看
        if (AppCache.getLastRandomDailyQuestionAnswer(UserHelper.getUserId())
                .isNullOrEmpty()
        ) {
            // A missing or empty saved answer for the current user counts as unanswered: the
            // answer buttons show and the detail icon hides. Any saved answer flips both.
            binding.llAnswerContainer.setVisible()
            binding.ivSeeDetails.setGone()
        } else {
            binding.llAnswerContainer.setGone()
            binding.ivSeeDetails.setVisible()
        }
    }

    private fun setupPlanBanner() {
        // Called on every refreshPlanState with a running plan, so the banner gets a fresh
        // adapter, fresh listeners and the current planBanners each time. Autoplay and looping are
        // off, so pages change only by swipe or by setCurrentItem.
        binding.planMealBanner.setAutoPlay(false)
            .setCanLoop(false)
            .setAdapter(RecipePlanBannerAdapter())
            .setOnPageClickListener { view, position ->
                openRecipeCalendar(view, position)
            }
            .setPageTransformer { view, position ->
                transformPage(view, position)
            }
            .setData(planBanners)
        // When all three meal banners are present, the start page follows the hour: 11 to 15 opens
        // index 1, 16 to 21 opens index 2, and any other hour opens index 0. For example, hour 14
        // shows the second banner and hour 22 the first. The false argument jumps without
        // animation.
        if (planBanners.size > 2) {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            binding.planMealBanner.setCurrentItem(
                when (hour) {
                    in 11..15 -> 1

                    in 16..21 -> 2

                    else -> 0
                },
                false
            )
        }
    }

    /**
     * Routing does not depend on which page was tapped: every page opens the same calendar for the
     * user's plan. Nothing opens when the user or planId is null.
     */
    private fun openRecipeCalendar(view: View, position: Int) {
        val user = UserHelper.getUser()
        if (user != null) {
            val planId = user.planId
            if (planId != null) {
                RecipeCalendarActivity.start(requireContext(), planId.toInt(), 1)
            }
        }
    }

    /**
     * Runs for each page as the banner transforms, so the pager height keeps following the pages
     * in view. Any error while measuring is caught here, so it never propagates out of the
     * transformer callback.
     */
    private fun transformPage(page: View, position: Float) {
        try {
            //测量高度
            adjustBannerHeight(page, binding.planMealBanner.viewPager)
        } catch (e: Throwable) {
            // 忽略异常
        }
    }

    /**
     * All four panels are hidden first so that exactly one becomes visible below, whatever was
     * shown before.
     */
    private fun refreshPlanState() {
        //未开通VIP会员
        binding.llNotVip.setGone()
        //已开通VIP会员,未开启方案
        binding.llVipNotPlan.setGone()
        //已开通VIP会员,进行中方案
        binding.llPlanBeing.setGone()
        //已开通VIP会员,方案已结束
        binding.llPlanOvertime.setGone()

        val user = UserHelper.getUser()
        // A started plan shows the running panel only when planBanners has content. An empty list,
        // including after a failed or unfinished load, shows the ended-plan panel.
        if (user != null && user.isStartPlan) {
            //开启了方案
            if (planBanners.isEmpty()) {
                //方案已过期
                binding.llPlanOvertime.setVisible()
            } else {
                binding.llPlanBeing.setVisible()
                setupPlanBanner()
            }
        } else {
            //未开启方案
            if (UserHelper.getUser()?.isVip == true) {
                //VIP会员
                binding.llVipNotPlan.setVisible()
                binding.ivVipNotPlan.loadUrlImageSimple(
                    AppCache.getPicUrlByFlag("first_page_vip_no_plan")
                )
            } else {
                //未开通VIP会员
                binding.llNotVip.setVisible()
                binding.ivNotVipTop.loadUrlImageSimple(
                    AppCache.getPicUrlByFlag("first_page_no_vip_big")
                )
                binding.ivNotVipLeft.loadUrlImageSimple(
                    AppCache.getPicUrlByFlag("first_page_no_vip_small1")
                )
                binding.ivNotVipCenter.loadUrlImageSimple(
                    AppCache.getPicUrlByFlag("first_page_no_vip_small2")
                )
                binding.ivNotVipRight.loadUrlImageSimple(
                    AppCache.getPicUrlByFlag("first_page_no_vip_small3")
                )
            }
        }
    }


    /**
     * Zero and null both render as "--". For example, hemoglobinBefore 7.2f shows "7.2" and 0f
     * shows "--"; null passes the zero check and reaches the elvis fallback.
     */
    private fun showHemoglobinValues(binding: FragmentHomeBinding, hemoglobinInfo: HemoglobinInfo) {
        binding.tvGhTargetTitleVal.text = "糖化血红蛋白%"
        binding.tvGhPreVal.text =
            if (hemoglobinInfo.hemoglobinBefore == 0f) "--" else "${hemoglobinInfo.hemoglobinBefore ?: "--"}"
        binding.tvGhNewVal.text =
            if (hemoglobinInfo.hemoglobinLastest == 0f) "--" else "${hemoglobinInfo.hemoglobinLastest ?: "--"}"
        binding.tvGhTargetVal.text =
            if (hemoglobinInfo.hemoglobinTarget == 0f || hemoglobinInfo.hemoglobinTarget == null) "--" else "${hemoglobinInfo.hemoglobinTarget}"
    }

    /**
     * The before and latest fields both show the user's current weight, so they always match. A
     * missing user or a weight of 0f shows "--" in both.
     */
    private fun showWeightValues(binding: FragmentHomeBinding, hemoglobinInfo: HemoglobinInfo) {
        binding.tvGhTargetTitleVal.text = "体重公斤"
        val user = UserHelper.getUser()
        val curentWeight = user?.weight ?: 0f
        binding.tvGhPreVal.text = if (curentWeight == 0f) "--" else "${curentWeight}"
        binding.tvGhNewVal.text = if (curentWeight == 0f) "--" else "${curentWeight}"
        binding.tvGhTargetVal.text =
            if (hemoglobinInfo.weightTarget == 0f || hemoglobinInfo.weightTarget == null) "--" else "${hemoglobinInfo.weightTarget}"
    }

    /**
     * Posting defers the measuring until after the current layout pass, when the page has a
     * laid-out width to measure against.
     */
    private fun adjustBannerHeight(view: View, viewPager: ViewPager2) {
        view.post {
            // 先测量宽度, 再测量高度
            measureBannerHeight(view, viewPager)
        }
    }

    /**
     * Measuring at the page's exact current width with an unspecified height makes the page report
     * the full height of its content. For example, a page whose content needs 300 px gives the
     * pager a height of 300 px, so pages with different content resize the pager as they come into
     * view.
     */
    private fun measureBannerHeight(view: View, viewPager: ViewPager2) {
        val itemView = view
        // 1. 先强制测量宽度
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // 2. 获取测量高度
        val measuredHeight = itemView.measuredHeight
        // 3. 动态设置 ViewPager 高度
        viewPager.layoutParams = viewPager.layoutParams.apply {
            // Reassigning layoutParams makes the view request a new layout, which is what applies
            // the new height.
            height = measuredHeight
        }
        // 4. 强制刷新 UI
        viewPager.invalidate()
    }


    private fun bindQuestionClicks() {
        val binding = binding
        // Tapping the container logs the question content when one is cached. The container and
        // both answer buttons all open the answer screen for logged-in users and the login screen
        // otherwise, so the actual answering happens on that screen.
        binding.llHqContainer.setDebouncedClickListener {
            val question = AppCache.loadRandomDailyQuestion()
            if (question != null) {
                AnalyticsUtils.trackEvent(
                    "home_qa_CK", mutableMapOf("type" to question.questionContent)
                )
            }
            if (UserHelper.isLogin(false)) {
                DayAnswerActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }

        binding.tvAnswerOne.setDebouncedClickListener {
            if (UserHelper.isLogin(false)) {
                DayAnswerActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }

        binding.tvAnswerTwo.setDebouncedClickListener {
            if (UserHelper.isLogin(false)) {
                DayAnswerActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }

        // The ad opens only when a cached first_page ad has a non-null link; its link type is
        // passed along with the link to LinkOpener.
        binding.ivAdImage.setDebouncedClickListener {
            val cifAd = AppCache.findCifAd("first_page")
            if (cifAd != null) {
                cifAd.anLink?.let {
                    LinkOpener.openLink(requireContext(), cifAd.linkType, it, "首页")
                }
            }
        }

        binding.ivEditInformation.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_file_CK")
            if (UserHelper.isLogin(false)) {
                PersonalProfileActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }
    }

    private fun bindHeaderClicks() {
        val binding = binding

        binding.weekCalendar.calendarPainter = LargeDayPainter(
            context, binding.weekCalendar
        )
        binding.weekCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED)
        // Clicks on this view over the week strip route through onWeekClick. Its touch listener
        // returns false, so the touch is not consumed and the click still fires.
        binding.viewWeek.setOnClickListener { onWeekClick(it) }


        binding.viewWeek.setOnTouchListener { view, event -> onWeekTouch(view, event) }

        // Opens the same plan calendar as a banner page tap, and does nothing without a user or
        // planId.
        binding.llRecipe1Container.setDebouncedClickListener {
            val user = UserHelper.getUser()
            if (user != null) {
                val planId = user.planId
                if (planId != null) {
                    RecipeCalendarActivity.start(requireContext(), planId.toInt(), 1)
                }
            }
        }

        // The ended-plan panel, the set-plan text and the VIP-without-plan panel all lead to the
        // recipe list.
        binding.llPlanOvertime.setDebouncedClickListener {
            RecipeListActivity.start(requireContext())
        }
        binding.tvSetPlan.setDebouncedClickListener {
            RecipeListActivity.start(requireContext())
        }
        binding.llVipNotPlan.setDebouncedClickListener {
            RecipeListActivity.start(requireContext())
        }

        // Each non-VIP image logs its own type value and opens the purchase page, with the left
        // and center images presetting a sugar or weight type. The top image also logs a general
        // VIP impression with type 2.
        binding.ivNotVipTop.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "0"))
            AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "2"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(requireContext(), fromPage = "首页")
            } else {
                LoginActivity.start(requireContext())
            }
        }
        binding.ivNotVipLeft.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "1"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(
                    requireContext(),
                    type = PurchaseVipActivity.typeSugar,
                    fromPage = "首页"
                )
            } else {
                LoginActivity.start(requireContext())
            }
        }
        binding.ivNotVipCenter.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_VIP_CK", mapOf("type" to "2"))
            if (UserHelper.isLogin()) {
                PurchaseVipActivity.start(
                    requireContext(),
                    type = PurchaseVipActivity.typeWeight,
                    fromPage = "首页"
                )
            } else {
                LoginActivity.start(requireContext())
            }

        }
        binding.ivNotVipRight.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_diet_more_CK")
            if (UserHelper.isLogin()) {
                RecipeListActivity.start(requireContext())
            } else {
                LoginActivity.start(requireContext())
            }
        }
    }

    /**
     * Guests go to login. A started plan with a planId opens its calendar, and a null planId does
     * nothing. Otherwise VIP users get the recipe list and everyone else the purchase page,
     * matching the panels that refreshPlanState shows.
     */
    private fun onWeekClick(view: View) {
        if (UserHelper.isLogin()) {
            if (UserHelper.getUser()?.isStartPlan == true) {
                //开启了方案
                val planId = UserHelper.getUser()?.planId
                if (planId != null) {
                    RecipeCalendarActivity.start(requireContext(), planId.toInt(), 1)
                }
            } else {
                //未开启方案
                if (UserHelper.getUser()?.isVip == true) {
                    //VIP会员
                    RecipeListActivity.start(requireContext())
                } else {
                    //未开通VIP会员
                    PurchaseVipActivity.start(requireContext(), fromPage = "首页")
                }
            }
        } else {
            LoginActivity.start(requireContext())
        }

    }

    // 不拦截触摸事件
    private fun onWeekTouch(view: View, event: MotionEvent): Boolean {
        return false
    }

    private fun initRecipeList() {
        val binding = binding
        // Clicks route through onRecipeItemClick, which reads the item back from recipeAdapter by
        // position.
        recipeAdapter.setOnItemClickListener { adapter, view, position ->
            onRecipeItemClick(adapter, view, position)
        }
        binding.recyclerRecipe.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recipeAdapter
        }

        binding.tvRecipeMore.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_list_more_CK")
            RecipeListActivity.start(requireContext())
        }
    }

    private fun onRecipeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tracking is wrapped in runCatching, so a failure to read the item or send the event does
        // not stop the navigation below.
        runCatching {
            AnalyticsUtils.trackEvent(
                "diet_type_CK", mapOf("type" to recipeAdapter.getItem(position).menuName)
            )
        }
        if (UserHelper.isLogin()) {
            val recipeMenu = recipeAdapter.getItem(position)
            // vipFlag 1 marks a VIP-only menu, and non-VIP users who tap one get the purchase page
            // instead. menuFlag 0 opens the single-recipe page with the menu's id, flag and name;
            // any other value opens the multi-recipe page with the whole menu.
            if (recipeMenu.vipFlag == 1) {
                //需要VIP会员
                if (UserHelper.getUser()?.isVip == true) {
                    //VIP用户
                    when (recipeMenu.menuFlag) {
                        0 -> {
                            RecipeSingleActivity.start(
                                requireContext(),
                                recipeMenu.id,
                                recipeMenu.menuFlag,
                                recipeMenu.menuName
                            )
                        }

                        else -> {
                            RecipeManyActivity.start(requireContext(), recipeMenu)
                        }
                    }
                } else {
                    AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "7"))
                    PurchaseVipActivity.start(requireContext(), fromPage = "首页")
                    // This follows the start call because overridePendingTransition applies to the
                    // transition just started: the purchase page slides up from the bottom while
                    // this page stays.
                    requireActivity().overridePendingTransition(
                        R.anim.retech_page_from_bottom, R.anim.retech_page_stay
                    )
                }
            } else {
                when (recipeMenu.menuFlag) {
                    0 -> {
                        RecipeSingleActivity.start(
                            requireContext(),
                            recipeMenu.id,
                            recipeMenu.menuFlag,
                            recipeMenu.menuName
                        )
                    }

                    else -> {
                        RecipeManyActivity.start(requireContext(), recipeMenu)
                    }
                }
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun bindToolbarClicks() {
        val binding = binding
        // The search field is passed as a shared element under the ts_search transition name, so
        // the search screen can animate it into place. The intent carries the default join type.
        binding.tvSearch.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_search_CK")
            val context = this.requireContext()
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(SearchActivity.getJoinTypeKey(), SearchActivity.getDefaultJoinType())
            context.startActivity(
                intent, ActivityOptions.makeSceneTransitionAnimation(
                    context.activity(),
                    binding.tvSearch,
                    context.getString(R.string.ts_search)
                ).toBundle()
            )
        }
        binding.ivScanFood.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_camera_CK")
            requireActivity().takePictureWithPermission(
                "请允许使用您的“相机”权限，以便您可以正常使用食物识别功能", OpenAiScanAction(
                    this
                )
            )
        }
        binding.ivFoodRank.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("home_list_CK")
            RankingActivity.start(requireContext())
        }
        binding.ivRecipe.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("k_10011")
            MenuMainActivity.start(requireContext())
        }
        binding.ivExperience.setDebouncedClickListener(block = MainTabSwitchClick)
    }

    /**
     * Empty menus hide the whole section; otherwise setList replaces the adapter's data with the
     * current list.
     */
    private fun updateRecipeVisibility() {
        if (recipeMenus.isEmpty()) {
            binding.llRecipeContainer.setGone()
        } else {
            binding.llRecipeContainer.setVisible()
            recipeAdapter.setList(recipeMenus)
        }
    }

    private fun loadFirstPageMenus() {
        // launchWhenCreated suspends the block while the lifecycle is below CREATED. The request
        // runs on IO, and the result is applied back on the main thread.
        lifecycleScope.launchWhenCreated {
            val apiResponse =
                withContext(Dispatchers.IO) {
                    firstPageMenusRequest()
                }
            // A non-SUCCESS response keeps the previous recipeMenus, and the section is
            // re-rendered either way. A SUCCESS with null data empties the list and so hides the
            // section.
            if (apiResponse.returnCode == "SUCCESS") {
                recipeMenus = apiResponse.data ?: ArrayList()
            }
            updateRecipeVisibility()
        }
    }

    private fun loadRandomDailyQuestion() {
        lifecycleScope.launchWhenCreated {
            val apiResponse = withContext(Dispatchers.IO) {
                dailyQuestionRequest()
            }
            // Only a SUCCESS with data changes anything. The date and the question are saved, and
            // the current user's previous answer is removed, so the new question shows as
            // unanswered.
            if (apiResponse.returnCode == "SUCCESS") {
                if (apiResponse.data != null) {
                    val today = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                    //保存今日日期
                    AppCache.setLastRandomDailyQuestionDate(today)
                    AppCache.saveRandomDailyQuestion(apiResponse.data)
                    //每次更换问题的时候就清空上一题的回答
                    AppCache.removeLastRandomDailyQuestionAnswer(UserHelper.getUserId())
                    showDailyQuestion()
                }
            }
        }
    }

    private fun loadProgressPlanFood() {
        // Nothing loads without a user id; the id is converted to Int before the request is
        // launched.
        val userId = UserHelper.getUserId()
        if (userId != null) {
            val userIdValue = userId.toInt()
            lifecycleScope.launchWhenCreated {
                val apiResponse = withContext(Dispatchers.IO) {
                    progressPlanFoodRequest(userIdValue)
                }
                // The list is cleared before the result is checked. Any non-SUCCESS or empty
                // response therefore leaves planBanners empty, and refreshPlanState then shows the
                // ended-plan panel for a started plan.
                planBanners.clear()
                if (apiResponse.returnCode == "SUCCESS") {
                    val progressPlanFood = apiResponse.data
                    if (progressPlanFood != null) {
                        // Each of the three lists becomes one banner, typed 1 to 3. A banner holds
                        // the first item with the exact meal name, the first with the exact snack
                        // name, and the first whose name contains the sport word. A field with no
                        // match stays null, and the banner page hides or replaces that section.
                        planBanners.add(
                            ProgressPlanBanner(
                                1,
                                progressPlanFood.list1.firstOrNull { it.mealName == "早餐" },
                                progressPlanFood.list1.firstOrNull { it.mealName == "早点" },
                                progressPlanFood.list1.firstOrNull { it.mealName.contains("运动") },
                            )
                        )
                        planBanners.add(
                            ProgressPlanBanner(
                                2,
                                progressPlanFood.list2.firstOrNull { it.mealName == "午餐" },
                                progressPlanFood.list2.firstOrNull { it.mealName == "午点" },
                                progressPlanFood.list2.firstOrNull { it.mealName.contains("运动") },
                            )
                        )
                        planBanners.add(
                            ProgressPlanBanner(
                                3,
                                progressPlanFood.list3.firstOrNull { it.mealName == "晚餐" },
                                progressPlanFood.list3.firstOrNull { it.mealName == "晚点" },
                                progressPlanFood.list3.firstOrNull { it.mealName.contains("运动") },
                            )
                        )
                    }
                }
                refreshPlanState()
            }
        }
    }

    private fun showAdBanner() {
        val binding = binding
        // The ad strip shows only when a first_page ad is cached. Glide loads it as a bitmap into
        // a custom target, so the view height can be set from the image ratio before the image is
        // displayed.
        val cifAd = AppCache.findCifAd("first_page")
        if (cifAd != null) {
            binding.llAdContainer.setVisible()
            LogUtils.dTag("refreshAdPic", cifAd.adResource)
            Glide.with(requireContext()).asBitmap().load(cifAd.adResource)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        if (resource.isRecycled) {
                            return
                        }
                        //设置 ImageView 高度
                        val width = resource.width
                        val height = resource.height
                        // r is width divided by height: up to 3 gives 35dp, up to 5 gives 40dp,
                        // and anything wider gives 45dp. For example, a 600×150 px image gives r =
                        // 4 and a 40dp strip.
                        val r = width.toFloat() / height.toFloat()
                        val value = if (r <= 3) {
                            SizeUtils.dp2px(35f).toFloat()
                        } else if (r <= 5) {
                            SizeUtils.dp2px(40f).toFloat()
                        } else {
                            SizeUtils.dp2px(45f).toFloat()
                        }
                        val layoutParams = binding.ivAdImage.layoutParams
                        // Layout params are reassigned only when the height actually changes, so
                        // an ad of the same size does not trigger a new layout.
                        if (layoutParams.height != value.toInt()) {
                            layoutParams.height = value.toInt()
                            binding.ivAdImage.layoutParams = layoutParams
                        }

                        //设置 ImageView 资源
                        binding.ivAdImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed load hides the whole ad container rather than leaving an empty
                    // strip.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        binding.llAdContainer.setGone()
                    }
                })
        } else {
            LogUtils.dTag("refreshAdPic", "ad.adResource==null")
            binding.llAdContainer.setGone()
        }
    }

    inner class RecipeAdapter : BaseQuickAdapter<RecipeMenu, BaseViewHolder>(R.layout.item_recipe) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenu) {
            // Each bind creates a view binding over the recycled item view. The image is loaded
            // with a corner value of 10.
            val binding = with(holder.itemView) { ItemRecipeBinding.bind(this@with) }
            binding.tvTitle.text = item.menuName
            binding.ivImage.loadUrlCircleImage(item.menuPic, 10)
            binding.tvDesc.text = item.tagName
        }
    }

    inner class RecipePlanBannerAdapter : BaseBannerAdapter<ProgressPlanBanner>() {
        override fun onBind(
            holder: BannerViewHolder<ProgressPlanBanner>?,
            data: ProgressPlanBanner,
            position: Int,
            pageSize: Int
        ) {
            // A null holder binds nothing.
            holder?.let {
                val binding =
                    with(holder.itemView) { BannerItemHomeRecipePlanBinding.bind(this@with) }

                // New child adapters are created on every bind, so each page's food and sport
                // lists start from the data passed in.
                val foodAdapter = RecipePlanBannerChildAdapter()
                binding.recyclerFood.apply {
                    layoutManager = LinearLayoutManager(this@HomeFragment.requireContext())
                    adapter = foodAdapter
                }
                // On ACTION_UP the inner list forwards a click to the page view, so tapping the
                // list counts as a page tap for the banner's click listener. Returning false
                // leaves the event to the list so it can still scroll.
                binding.recyclerFood.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick()
                    }
                    return@setOnTouchListener false
                }
                val sportAdapter = RecipePlanBannerChildAdapter()
                binding.recyclerSport.apply {
                    layoutManager = LinearLayoutManager(this@HomeFragment.requireContext())
                    adapter = sportAdapter
                }
                binding.recyclerSport.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick()
                    }
                    return@setOnTouchListener false
                }

                if (data.food != null) {
                    data.food?.let { food ->
                        binding.tvTitle.text = food.mealName
                        binding.tvTime.text = food.timeSlot
                        binding.ivIcon.loadUrlImageSimple(food.mealPic)
                        foodAdapter.setList(food.foodList)
                    }
                }

                // Snack food names are joined with "/" and no trailing separator. For example, A,
                // B and C give "A/B/C", and a null foodList gives empty text.
                if (data.plus != null) {
                    binding.llPlus.setVisible()
                    data.plus?.let { food ->
                        binding.tvPlusTitle.text = food.mealName
                        binding.ivPlusIcon.loadUrlImageSimple(food.mealPic)
                        val builder = StringBuilder()
                        food.foodList?.forEachIndexed { index, recipeMenuDayFoodChild ->
                            builder.append(recipeMenuDayFoodChild.foodName)
                            if (index < food.foodList!!.size - 1) {
                                builder.append("/")
                            }
                        }
                        binding.tvPlusVal.text = builder.toString()
                    }
                } else {
                    binding.llPlus.setGone()
                }

                // Without a sport item, the no-data image takes the place of the sport container.
                if (data.sport != null) {
                    binding.ivSportNoData.setGone()
                    binding.llSportContainer.setVisible()
                    data.sport?.let { food ->
                        binding.ivSportIcon.loadUrlImageSimple(food.mealPic)
                        binding.tvSportTitle.text = food.mealName
                        binding.tvSportTime.text = food.timeSlot
                        sportAdapter.setList(food.foodList)
                    }
                } else {
                    binding.ivSportNoData.setVisible()
                    binding.llSportContainer.setGone()
                }

                // Types 1 and 2 pick their own header image; type 3 and any other value use the
                // third.
                when (data.type) {
                    1 -> binding.ivTopImage.setImageResource(R.mipmap.banner_item_recipe_top_bg1)
                    2 -> binding.ivTopImage.setImageResource(R.mipmap.banner_item_recipe_top_bg2)
                    else -> binding.ivTopImage.setImageResource(R.mipmap.banner_item_recipe_top_bg3)
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.banner_item_home_recipe_plan
        }
    }

    inner class RecipePlanBannerChildAdapter :
        BaseQuickAdapter<RecipeMenuDayFoodChild, BaseViewHolder>(R.layout.banner_item_home_recipe_plan_child) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayFoodChild) {
            val binding =
                with(holder.itemView) { BannerItemHomeRecipePlanChildBinding.bind(this@with) }
            // Child rows show only the weight text and the food name.
            binding.tvCount.text = item.foodWeight
            binding.tvName.text = item.foodName
        }
    }

}
