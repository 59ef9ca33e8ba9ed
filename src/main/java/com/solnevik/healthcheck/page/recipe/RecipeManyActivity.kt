/*
 * Shows one recipe menu and lets the user start it as a diet plan or switch to it from another
 * plan. The menu arrives as an intent extra. initData stores it in the menu field, renders the
 * header through bindMenu, and fetches the per-day meal data through loadMenuById into a two-level
 * list: days outside, meals inside. The plan buttons open a date picker whose timestamp goes to
 * startPlan or changePlan. Both send a request, and on success they broadcast bus events, reopen
 * the calendar screen and close the list screens along with this one. The shared menu field is
 * read by both buttons and both plan requests.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.bean.RecipeMenuDayMeal
import com.solnevik.healthcheck.bean.RecipeMenuSurvey
import com.solnevik.healthcheck.databinding.ActivityRecipeManyBinding
import com.solnevik.healthcheck.databinding.ItemRecipeManyBinding
import com.solnevik.healthcheck.databinding.ItemRecipeManyChildBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.recipe.pop.RecipeDatePickerPop
import com.solnevik.healthcheck.page.recipe.pop.UpdateRecipePop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeManyActivity : BaseActivity() {

    companion object {
        /**
         * Written by start and read back by initData, so both must use this same key.
         */
        val extraKey = "param_data"

        /**
         * Logs the detail-view analytics event, tagged with the menu name, before launching the
         * screen.
         */
        fun start(context: Context, menu: RecipeMenu) {
            AnalyticsUtils.trackEvent("diet_detail_IM",mapOf("type" to menu.menuName))
            val intent = Intent(context, RecipeManyActivity::class.java)
            intent.putExtra(extraKey, menu)
            context.startActivity(intent)
        }

    }

    private val binding by lazy {
        ActivityRecipeManyBinding.inflate(layoutInflater)
    }

    private var menu: RecipeMenu? = null
    private val adapter by lazy {
        RecipeManyAdapter()
    }


    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * If the extra is missing, nothing is rendered or fetched and menu stays null, so startPlan
     * and changePlan later return without sending anything.
     */
    override fun initData() {
        val menu = intent.getParcelableExtra<RecipeMenu>(RecipeManyActivity.extraKey)
        this.menu = menu
        if (menu != null) {
            bindMenu(menu)
            loadMenuById(menu.id)
        }
    }


    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this@RecipeManyActivity)
        binding.recycler.adapter = adapter

        // bindMenu shows this button only when the user's active plan is this menu, so a picked
        // date always goes through changePlan.
        binding.tvUpdatePlan.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_plan_change_CK",mapOf("type" to "${menu?.menuName}"))
            PopupUtils.showPopupSimple(RecipeDatePickerPop(
                this, menu
            ) {
                changePlan(it)
            })
        }


        binding.tvStartPlan.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_plan_start_CK",mapOf("type" to "${menu?.menuName}"))
            val user = UserHelper.getUser()
            // Any user who has already started some plan, even a different one, must confirm in
            // UpdateRecipePop first; the picked date then switches plans instead of starting a new
            // one.
            if (user != null && user.isStartPlan) {
                PopupUtils.showPopupSimple(UpdateRecipePop(
                    this, menu
                ) { update ->
                    if (update) {
                        PopupUtils.showPopupSimple(RecipeDatePickerPop(
                            this, menu
                        ) {
                            changePlan(it)
                        })
                    }
                })
            } else {
                PopupUtils.showPopupSimple(RecipeDatePickerPop(
                    this, menu
                ) {
                    startPlan(it)
                })
            }

        }

    }


    private fun bindMenu(data: RecipeMenu) {

        binding.tvPageTitle.text = data.menuName
        // Builds the introduction as a fixed bold orange 14sp label followed by the menu text at
        // 12sp; a null introduction becomes an empty string.
        SpanUtils.with(binding.tvIntroduction)
            .append("食谱简介：")
            .setBold()
            .setFontSize(14, true)
            .setForegroundColor(Color.parseColor("#FF9259"))
            .append(data.menuIntroduction ?: "")
            .setFontSize(12, true)
            .create()
        val user = UserHelper.getUser()
        // Example: the user is on plan 5 and views menu 7, so Start is shown; tapping it still
        // leads to the update confirmation because isStartPlan is true.
        if (user != null && user.isStartPlan && user.planId == data.id) {
            binding.tvUpdatePlan.setVisible()
            binding.tvStartPlan.setGone()
        } else {
            binding.tvUpdatePlan.setGone()
            binding.tvStartPlan.setVisible()
        }
        binding.ivRecipe.loadUrlImageSimple(data.menuDetailPic)

    }

    private fun loadMenuById(id: Int) {
        // The block suspends until the activity is at least CREATED, so the HUD and adapter calls
        // run against a live view.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                // Any thrown error is turned into a response object, so network failures reach the
                // same returnCode check as server replies.
                val result = try {
                    ApiStore.apiGateway.getMenuById(id)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the request's authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The HUD has to be hidden here on the main thread, because cancel() stops the
                    // enclosing coroutine and the showHud(false) after withContext never runs.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            // A SUCCESS reply with null data keeps the current list. Every other code, including
            // converted exceptions, empties the list.
            if (response.returnCode == "SUCCESS") {
                response.data?.let {
                    adapter.setList(it)
                }
            } else {
                adapter.setList(emptyList())
            }
        }
    }


    /**
     * Binds one row per day and fills that row's nested list with the day's meals.
     */
    inner class RecipeManyAdapter :
        BaseQuickAdapter<RecipeMenuSurvey, BaseViewHolder>(R.layout.item_recipe_many) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenuSurvey) {
            val binding = ItemRecipeManyBinding.bind(holder.itemView)
            binding.tvDayNum.text = item.dayNum
            // A new child adapter and layout manager are attached on every bind, so a recycled row
            // never keeps the meals of the day it showed before.
            val adapter = RecipeManyChildAdapter()
            binding.recyclerMeal.layoutManager = LinearLayoutManager(this@RecipeManyActivity)
            binding.recyclerMeal.adapter = adapter
            // A null meal list is treated as empty, so the nested list is cleared rather than left
            // holding stale items.
            if (item.list.isNullOrEmpty()) {
                adapter.setList(emptyList())
            } else {
                adapter.setList(item.list)
            }
        }

    }

    private fun startPlan(timestamp: Long) {
        // With no menu, or no user id, the method returns before any HUD or request.
        val menu = this.menu ?: return
        val userId = UserHelper.getUserId()?.toInt() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.startMenuPlan(
                        userId, menu.id, timestamp
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the request's authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                // Listeners refresh user and menu state first. Then any existing calendar screen
                // is finished so that a single fresh one opens for this menu.
                BusUtils.post("reload_user_info")
                BusUtils.post("update_recipe_menu_success")
                try {
                    // Errors from finishing other screens are ignored on purpose, so the
                    // navigation that follows still happens.
                    ActivityUtils.finishActivity(RecipeCalendarActivity::class.java)
                } catch (e: Throwable) {
                }
                RecipeCalendarActivity.start(this@RecipeManyActivity, menu.id, menu.menuFlag)

                // Closes the rule and list screens that led here, then this screen, so back
                // navigation from the calendar skips them.
                try {
                    ActivityUtils.finishActivity(IntegralRuleActivity::class.java)
                    ActivityUtils.finishActivity(RecipeListActivity::class.java)
                } catch (e: Throwable) {
                }
                finish()
            } else {
                // Shows the message carried by the failed response, which includes responses built
                // from caught exceptions.
                ToastUtils.showShort(response.msg)
            }
        }
    }

    private fun changePlan(timestamp: Long) {
        val menu = this.menu ?: return
        // The user object is captured before the request, so later reads of user.planId give the
        // plan being replaced, not the new one.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.changePlan(
                        user.id, menu.id, user.planId!!, timestamp
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the request's authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                // Counts the change and records the previous plan for feedback. For example,
                // switching from plan 5 to menu 7 stores 5, or -1 if the user had no plan id.
                AppCache.incrementRecipeMenuFeedbackChange(user.id)
                AppCache.setRecipeMenuFeedbackPreId(user.id, user.planId ?: -1)
                BusUtils.post("reload_user_info")
                BusUtils.post("update_recipe_menu_success")
                try {
                    ActivityUtils.finishActivity(RecipeCalendarActivity::class.java)
                } catch (e: Throwable) {
                }
                RecipeCalendarActivity.start(this@RecipeManyActivity, menu.id, menu.menuFlag)
                try {
                    ActivityUtils.finishActivity(IntegralRuleActivity::class.java)
                    ActivityUtils.finishActivity(RecipeListActivity::class.java)
                } catch (e: Throwable) {
                }
                finish()
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }
    /**
     * Binds one meal of a day: its name, time slot, food, optional add-on food and picture.
     */
    inner class RecipeManyChildAdapter :
        BaseQuickAdapter<RecipeMenuDayMeal, BaseViewHolder>(R.layout.item_recipe_many_child) {
        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayMeal) {
            val binding = ItemRecipeManyChildBinding.bind(holder.itemView)
            binding.tvFood.text = item.mealFood
            binding.tvPlusFood.text = item.addFood
            binding.tvTitle.text = item.mealName
            binding.tvTime.text = item.timeSlot
            binding.ivIcon.loadUrlImageSimple(item.mealPic)
            // With no add-on food, the divider and the add-on block are both hidden; otherwise
            // both are shown again, because recycled views may have hidden them.
            if (item.addFood.isNullOrEmpty()) {
                binding.viewLine.setGone()
                binding.llPlusContainer.setGone()
            } else {
                binding.viewLine.setVisible()
                binding.llPlusContainer.setVisible()
            }

            // Picks the header background by comparing the meal name with the breakfast and lunch
            // labels; any other name, including null, gets the third image.
            when (item.mealName) {
                "早餐" -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg1)
                }

                "午餐" -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg2)
                }

                else -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg3)
                }
            }
        }

    }

}
