/*
 * Shows one day's recipe menu. The launcher passes a menu id and flag as extras, and initData
 * reads them, fills the header from the cached user and fetches the menu detail in a coroutine.
 * The fetched detail is regrouped into meal rows in foodShows, and the meal list shows either all
 * of them or only the first, depending on the expanded toggle. Each meal row nests its own food
 * adapter, and the notice list shows fixed texts.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.setCompoundDrawableRes
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.RecipeMenuDayDetail
import com.solnevik.healthcheck.bean.RecipeMenuDayFoodChild
import com.solnevik.healthcheck.bean.RecipeMenuDayFoodShow
import com.solnevik.healthcheck.databinding.ActivityRecipeSingleBinding
import com.solnevik.healthcheck.databinding.ItemCookBookNoticeBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarMealBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarMealFoodBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.purchase.PurchaseMembersActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeSingleActivity : BaseActivity() {

    /**
     * Intent extra keys; paramIdKey and paramFlagKey expose them so other code can use the same
     * extras.
     */
    companion object {
        private const val PARAM_ID = "param_id"
        private const val PARAM_FLAG = "param_flag"

        fun paramIdKey() = PARAM_ID
        fun paramFlagKey() = PARAM_FLAG

        /**
         * menuName is only sent to tracking and is not put into the intent; id and flag travel as
         * Int extras.
         */
        fun start(context: Context, id: Int, flag: Int, menuName: String) {
            AnalyticsUtils.trackEvent("diet_detail_IM",  mapOf("type" to menuName))
            context.startActivity(Intent(context, RecipeSingleActivity::class.java).apply {
                putExtra(PARAM_ID, id)
                putExtra(PARAM_FLAG, flag)
            })
        }
    }

    private val binding by lazy { ActivityRecipeSingleBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        // Light status bar mode is set each time the root is requested.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    private val noticeAdapter by lazy { NoticeAdapter() }
    private val mealAdapter by lazy { MealAdapter() }

    private val notices = listOf(
        "肾功能异常患者谨慎食用",
        "如食谱内有过敏食材，请谨慎选择",
        "食疗作用因人而异，不能代替药物治疗",
    )

    /**
     * True when every meal row is shown and false when only the first is; each load resets it to
     * false.
     */
    var expanded = false
    /**
     * -1 means the extra was missing, and loadMenuByTime does nothing while menuId or flag is -1.
     */
    var menuId = -1
    var flag = -1
    /**
     * Replaced only by a SUCCESS reply, so after a failed request it stays null or keeps the
     * previous menu.
     */
    var menuDetail: RecipeMenuDayDetail? = null
    /**
     * Written by bindMenuDetail and read by the expand listener to switch between the full list
     * and one row.
     */
    var foodShows = mutableListOf<RecipeMenuDayFoodShow>()

    override fun initData() {
        // Both extras must be read before loadMenuByTime, which checks them.
        menuId = intent.getIntExtra(PARAM_ID, -1)
        flag = intent.getIntExtra(PARAM_FLAG, -1)
        loadMenuByTime()
        // When no user is cached, all header, badge and click setup below is skipped.
        UserHelper.getUser()?.also { user ->
            binding.tvNickname.text = user.nickName

            //检查并显示血糖，血脂和血压检测
            if (user.sugarFlag?.contains("0") == true) {
                // Shown only when the flag contains "0" anywhere, so "10" shows it while "1" or
                // null hides it; the fat and pressure badges follow the same rule.
                binding.tvBloodSugar.setVisible()
            } else {
                binding.tvBloodSugar.setGone()
            }
            if (user.fatFlag?.contains("0") == true) {
                binding.tvBloodFat.setVisible()
            } else {
                binding.tvBloodFat.setGone()
            }
            if (user.pressureFlag?.contains("0") == true) {
                binding.tvBloodPressure.setVisible()
            } else {
                binding.tvBloodPressure.setGone()
            }

            //开通vip
            if (user.isVip) {
                binding.llBottom.setGone()
                binding.cardVipContainer.setGone()
            } else {
                binding.llBottom.setVisible()
                binding.cardVipContainer.setVisible()
            }

            //头像
            binding.ivAvatar.loadUrlImageWithPlaceholder(user.headPic,
                if (user.gender == 1) R.mipmap.gender_girl_selector else R.mipmap.gender_boy_selector)

            //定制概述更多监听
            binding.tvConceptVal.setOpenAndCloseCallback(ExpandableToggleCallback())

            //收起和展开
            binding.tvExpand.setDebouncedClickListener {
                // Each tap flips the state and rebuilds the list from foodShows; take(1) gives an
                // empty list before any menu has loaded.
                expanded = !expanded
                if (expanded) {
                    mealAdapter.setList(foodShows)
                    binding.tvExpand.setCompoundDrawableRes(end = R.mipmap.done_up_icon)
                    AnalyticsUtils.trackEvent("recipe_complete_CK")
                } else {
                    mealAdapter.setList(foodShows.take(1))
                    binding.tvExpand.setCompoundDrawableRes(end = R.mipmap.done_down_icon)
                }
                // Posted after either branch, because the number of visible rows has changed.
                BusUtils.post("refresh_vp2_content_height")
            }

            // 成为会员
            binding.tvOpenVip.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "8"))
                // When menuDetail is null, toString on the null chain yields the text "null", so
                // the event still fires.
                AnalyticsUtils.trackEvent("oneday_GXY_more_CK", mapOf("type" to menuDetail?.menuName.toString()))
                PurchaseVipActivity.PurchaseLauncher.start(this, fromPage = "单日食谱")
                overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay)
            }
            binding.cardVipContainer.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("oneday_GXY_unlock_CK", mapOf("type" to menuDetail?.menuName.toString()))
                PurchaseMembersActivity.start(this)
                overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay)
            }
        }
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }
        // Notices are fixed, so they are bound once; the meal adapter starts empty until
        // bindMenuDetail fills it.
        binding.recyclerNotice.adapter = noticeAdapter
        binding.recyclerNotice.layoutManager = LinearLayoutManager(this)
        noticeAdapter.setList(notices)

        binding.recyclerFood.layoutManager = LinearLayoutManager(this)
        binding.recyclerFood.adapter = mealAdapter
    }

    private fun loadMenuByTime() {
        // When an extra is missing or no user is cached, nothing is requested and the meal list
        // stays empty.
        if (menuId == -1 || flag == -1) return
        val user = UserHelper.getUser(false) ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // The finally block hides the overlay on every exit: a normal reply, a thrown error,
            // or the cancel below.
            val serverResult: ApiResponse<RecipeMenuDayDetail> = try { withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getMenuByTime(user.id, menuId, flag)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // The early return skips the auth check below, so the converted error is
                    // handled only by the SUCCESS test after withContext.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the login is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling stops the whole launched block, so apart from hiding the overlay
                    // nothing after withContext runs for this reply.
                    cancel()
                }
                response
            }
            } finally {
                showHud(false)
            }
            // On any other code the previous menuDetail, or null on the first load, is bound
            // again.
            if (serverResult.returnCode == "SUCCESS") {
                menuDetail = serverResult.data
            }
            // Reset before binding, because bindMenuDetail always shows only the first row.
            expanded = false
            bindMenuDetail()
        }
    }

    private fun bindMenuDetail() {
        menuDetail?.run {
            binding.tvPageTitle.text = menuName
            binding.tvConceptVal.setText(customizedConcept)
            binding.tvBasicsVal.text = standardCalory
            binding.tvIntakeVal.text = needCalory
            // Because run is inline, this return leaves bindMenuDetail itself, so a null foodList
            // keeps the old foodShows and the old list.
            val mealList = foodList ?: return
            foodShows.clear()
            // Each main meal is paired with its snack by mealName, and firstOrNull leaves either
            // half null when that name is absent. Three pair rows are always added, so foodShows
            // ends with three or four entries.
            foodShows.add(RecipeMenuDayFoodShow(
                mealList.firstOrNull { it.mealName == "早餐" },
                mealList.firstOrNull { it.mealName == "早点" }))
            foodShows.add(RecipeMenuDayFoodShow(
                mealList.firstOrNull { it.mealName == "午餐" },
                mealList.firstOrNull { it.mealName == "午点" }))
            foodShows.add(RecipeMenuDayFoodShow(
                mealList.firstOrNull { it.mealName == "晚餐" },
                mealList.firstOrNull { it.mealName == "晚点" }))
            val allDayTea = mealList.firstOrNull { it.mealName == "全天茶饮" }
            if (allDayTea != null) {
                // This extra row uses the single-meal constructor and is added only when that meal
                // exists.
                foodShows.add(RecipeMenuDayFoodShow(allDayTea))
            }
            // subList(0, 1) is always in range because three rows were just added, and it matches
            // expanded = false.
            mealAdapter.setList(foodShows.subList(0, 1))
        }
    }

    inner class NoticeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cook_book_notice) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val bind = ItemCookBookNoticeBinding.bind(holder.itemView)
            bind.tvContent.text = item
        }
    }

    inner class MealAdapter : BaseQuickAdapter<RecipeMenuDayFoodShow, BaseViewHolder>(R.layout.item_recipe_calendar_meal) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayFoodShow) {
            val bind = ItemRecipeCalendarMealBinding.bind(holder.itemView)
            // Each bound meal row gets a new inner adapter, so a recycled row does not keep the
            // previous meal's foods.
            val foodAdapter = MealFoodAdapter()
            bind.recyclerFood.layoutManager = LinearLayoutManager(this@RecipeSingleActivity)
            bind.recyclerFood.adapter = foodAdapter

            // A missing main meal hides only its own block; the snack block below is decided
            // separately.
            if (item.food == null) {
                bind.llFoodContainer.setGone()
            } else {
                bind.llFoodContainer.setVisible()
                bind.tvTitle.text = item.food?.mealName ?: ""
                bind.tvTime.text = item.food?.timeSlot ?: ""
                bind.ivIcon.loadUrlImageSimple(item.food?.mealPic)
                foodAdapter.setList(item.food?.foodList)
            }

            // The divider is shown or hidden together with the snack block.
            if (item.plusFood == null) {
                bind.llPlusContainer.setGone()
                bind.viewLine.setGone()
            } else {
                bind.llPlusContainer.setVisible()
                bind.viewLine.setVisible()
                // Snack names are joined with "/" and the trailing slash is dropped, so [A, B]
                // gives "A/B/" and then "A/B"; an empty or null list leaves the text empty.
                val plusFoodListSbr = StringBuffer("")
                item.plusFood?.foodList?.forEach { plus ->
                    plusFoodListSbr.append(plus.foodName)
                    plusFoodListSbr.append("/")
                }
                if (plusFoodListSbr.endsWith("/")) {
                    plusFoodListSbr.deleteCharAt(plusFoodListSbr.length - 1)
                }
                bind.tvPlusTitle.text = item.plusFood?.mealName
                bind.tvPlusFood.text = plusFoodListSbr.toString()
            }
        }

    }

    inner class MealFoodAdapter : BaseQuickAdapter<RecipeMenuDayFoodChild, BaseViewHolder>(R.layout.item_recipe_calendar_meal_food) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayFoodChild) {
            val bind = ItemRecipeCalendarMealFoodBinding.bind(holder.itemView)
            bind.tvFoodCount.text = item.foodWeight
            bind.tvFoodName.text = item.foodName
            // The check icon is hidden on every food row of this page.
            bind.ivCk.setGone()
        }
    }
}
