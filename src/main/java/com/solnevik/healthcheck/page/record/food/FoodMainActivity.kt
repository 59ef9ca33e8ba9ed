/*
 * Shows one day's food log: it fetches that day's meal records and nutrient totals, lists meals by
 * type with a nested list of foods in each, and fills a header with a calorie ring and a nutrient
 * grid. selectedDate is the shared state: it is read from the launch intent in initView and read
 * again by the fetch, the add-meal buttons, the date label and the picker. getDrinkRecord is the
 * single load path, and it is reached from initData, from a changed picker day, from the
 * "refresh_food_show" bus handler and after a successful delete. Its response is split between
 * updateMeals, which sets the list and the button states, and updateNrvSummary, which fills the
 * header.
 */
package com.solnevik.healthcheck.page.record.food

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setNumWithAnimation
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkRecordBody
import com.solnevik.healthcheck.bean.AddDrinkRecordResponse
import com.solnevik.healthcheck.bean.NrvInfo
import com.solnevik.healthcheck.databinding.ActivityFoodMainBinding
import com.solnevik.healthcheck.databinding.HeaderFoodMainBinding
import com.solnevik.healthcheck.databinding.ItemFoodMainMealBinding
import com.solnevik.healthcheck.databinding.ItemFoodMainMealChildBinding
import com.solnevik.healthcheck.databinding.ItemNrvDetailBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.food.pop.DeleteFoodPop
import com.solnevik.healthcheck.page.record.timepicker.CustomCalendarPicker
import com.solnevik.healthcheck.page.record.timepicker.CustomFoodTimePicker
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnimUtils
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.TIIView
import com.solnevik.sweetie.store.ApiStore
import app.config.HealthConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class FoodMainActivity : BaseActivity() {

    private val binding by lazy { ActivityFoodMainBinding.inflate(layoutInflater) }

    private val nrvAdapter by lazy { NrvAdapter() }

    private val mealAdapter by lazy { MealAdapter() }

    private val mealChildAdapter by lazy { MealChildAdapter() }

    private val headerBinding by lazy { HeaderFoodMainBinding.inflate(layoutInflater) }

    /**
     * Defaults to now, is replaced by the intent extra in initView, and changes afterwards only
     * when the picker returns a different calendar day.
     */
    var selectedDate: Date = TimeUtils.getNowDate()

    /**
     * Nested rather than inner, so it cannot reach activity state. It binds one grid cell per
     * nutrient.
     */
    class NrvAdapter :
        BaseQuickAdapter<NrvInfo, BaseViewHolder>(R.layout.item_nrv_detail) {

        // Matches the nutrient to its display config by nameEn; when no config matches, a fixed
        // fallback colour is used.
        private fun getColorFor(item: NrvInfo): String {
            val colorFor = HealthConfig.nutrientConfigs.indexOfFirst { it.nameEn == item.nameEn }
            if (colorFor == -1) return "#ABEBCF"
            return HealthConfig.nutrientConfigs[colorFor].colorString
        }

        // Not clamped, so for example sum 30 with standardvalue 60 gives 50, and sum 90 gives 150.
        // The result feeds the progress view directly.
        private fun getPercent(item: NrvInfo): Float {
            return item.sum / item.standardvalue * 100
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: NrvInfo) {
            val binding = ItemNrvDetailBinding.bind(holder.itemView)
            binding.lpView.updateProgress(
                getColorFor(item), getPercent(item)
            )
            binding.tvName.text = item.name
            binding.tvValue.text = item.sum.toString() + "/" + item.standardvalue + " " + item.unitName
        }
    }

    /**
     * One row per meal record. Types 0, 1 and 2 are breakfast, lunch and dinner, and every other
     * value falls into the extra-meal style. These codes match the ones passed by the add buttons
     * and checked in updateMealStates.
     */
    inner class MealAdapter :
        BaseQuickAdapter<AddDrinkRecordResponse, BaseViewHolder>(R.layout.item_food_main_meal) {
        override fun convert(holder: BaseViewHolder, item: AddDrinkRecordResponse) {
            val binding = ItemFoodMainMealBinding.bind(holder.itemView)

            when (item.mealType) {
                0 -> {
                    binding.tvMeal.text = "早餐"
                    binding.ivBg.setImageResource(R.mipmap.breakfast_bg)
                    binding.ivMealType.setImageResource(R.mipmap.breakfast_icon)
                }
                1 -> {
                    binding.tvMeal.text = "午餐"
                    binding.ivBg.setImageResource(R.mipmap.luanch_bg)
                    binding.ivMealType.setImageResource(R.mipmap.launch_icon)
                }
                2 -> {
                    binding.tvMeal.text = "晚餐"
                    binding.ivBg.setImageResource(R.mipmap.supper_bg)
                    binding.ivMealType.setImageResource(R.mipmap.supper_icon)
                }
                else -> {
                    binding.tvMeal.text = "加餐"
                    binding.ivBg.setImageResource(R.mipmap.eat_add_bg)
                    binding.ivMealType.setImageResource(R.mipmap.add_eat)
                }
            }

            // Null weights or calories count as zero. For example, foods of 150 g/200 kcal and 50
            // g/null give "200.0克 200千卡".
            var sumWt = 0.0f
            var sumCalorie = 0
            item.drinkList.forEach { body ->
                sumWt += (body.weight ?: 0f)
                sumCalorie += (body.calory ?: 0)
            }

            binding.tvTotal.text = "总计：" + sumWt + "克 " + sumCalorie + "千卡"

            // A new child adapter and layout manager are created on every bind, so a recycled row
            // never keeps the food list of the meal it showed before.
            val mAdapter = MealChildAdapter()
            with(binding.recycler) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            mAdapter.setList(item.drinkList)
        }

    }

    /**
     * Inner so that deleteFood can use the activity's lifecycleScope, showHud and getDrinkRecord.
     */
    inner class MealChildAdapter :
        BaseQuickAdapter<AddDrinkRecordBody, BaseViewHolder>(R.layout.item_food_main_meal_child) {

        override fun convert(holder: BaseViewHolder, item: AddDrinkRecordBody) {
            val binding = ItemFoodMainMealChildBinding.bind(holder.itemView)

            // Only foodType 0 is shown as a text row with name, weight and calories. Any other
            // value, null included, is shown as an image: it loads name when name is non-empty and
            // filePath otherwise.
            if (item.foodType != 0) {
                binding.ivPic.setVisible()
                binding.tvTitle.setGone()
                binding.tvSubTotal.setGone()
                if (item.name.isNullOrEmpty()) {
                    Glide.with(context).load(item.filePath).into(binding.ivPic)
                } else {
                    Glide.with(context).load(item.name).into(binding.ivPic)
                }
            } else {
                binding.ivPic.setGone()
                binding.tvTitle.setVisible()
                binding.tvSubTotal.setVisible()
                binding.tvTitle.text = item.name
                binding.tvSubTotal.text = item.weight.toString() + "克 " + item.calory + "千卡"
            }

            // Deletion runs only from the confirm callback of the popup, never directly on tap.
            binding.ivDel.setDebouncedClickListener {
                PopupUtils.showPop(DeleteFoodPop(context) {
                    deleteFood(item)
                })
            }
        }

        /**
         * The HUD is shown first, so every early return below must hide it again. A body without a
         * record returns silently, while a missing id or foodType shows an error toast before
         * returning.
         */
        private fun deleteFood(body: AddDrinkRecordBody) {
            showHud(true)
            if (!body.haveRecord()) {
                showHud(false)
                return
            }

            if (body.id == null || body.foodType == null) {
                showHud(false)
                ToastUtils.showShort("数据错误，删除失败！")
                return
            }
            // The request runs on IO, and any thrown error is turned into a response object, so
            // the code below always has a returnCode to branch on.
            lifecycleScope.launchWhenCreated {
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.delDrinkRecord(body.id!!, body.foodType!!)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Any status other than SUCCESS or ERROR means the login is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        withContext(Dispatchers.Main) { showHud(false) }
                        // cancel() cancels the withContext scope, so the launched block stops
                        // there instead of reaching the toast or refresh below. That is why the
                        // HUD is hidden first on Main.
                        cancel()
                    }
                    result
                }
                // The bus post uses the same tag that refreshDataShow listens on, and this screen
                // is also reloaded directly. An "ERROR" code lands in the failure toast.
                if (response.returnCode == "SUCCESS") {
                    BusUtils.post("refresh_food_show")
                    getDrinkRecord()
                } else {
                    ToastUtils.showShort("删除失败，请检查网络设置！")
                }
                showHud(false)
            }
        }
    }

    /**
     * The entry whose nameEn matches nutrientConfigs[6] drives the calorie ring and is left out of
     * the grid. The header changes only when a user exists and standardCalorieForFood is a
     * non-empty digit string.
     */
    @SuppressLint("SetTextI18n")
    private fun updateNrvSummary(nrvInfoList: List<NrvInfo>) {
        val binding = headerBinding

        // 更新摄入和总结
        val user = UserHelper.getUser()
        if (user != null) {
            val target = nrvInfoList.indexOfFirst {
                it.nameEn == HealthConfig.nutrientConfigs[6].nameEn // 摄入 
            }

            val standardCalorie = user.standardCalorieForFood

            if (!standardCalorie.isNullOrEmpty() && TextUtils.isDigitsOnly(standardCalorie)) {
                if (target != -1) {
                    // With a standard of 2000 and a sum of 2300, the ring is full in the exceed
                    // colour and shows 300. With a sum of 500, the ring rate is 0.25 and it shows
                    // 1500.
                    if (nrvInfoList[target].sum > standardCalorie.toFloat()) {
                        // 当前已经摄入的热量 > 设置值
                        binding.tvEatTitle.text = getString(R.string.eat_more)
                        binding.foodCircle.setRate(1.0f,
                            ColorUtils.int2ArgbString(ColorUtils.getColor(R.color.color_exceed)))

                        binding.tvLeaveEat.setNumWithAnimation(
                            abs((standardCalorie.toFloat() - nrvInfoList[target].sum).toInt())
                        )
                    } else {
                        // 当前已经摄入的热量 < 设置值
                        binding.tvEatTitle.text = getString(R.string.eat_less)
                        binding.foodCircle.setRate(
                            nrvInfoList[target].sum / standardCalorie.toFloat()
                        )

                        binding.tvLeaveEat.setNumWithAnimation(
                            (standardCalorie.toFloat() - nrvInfoList[target].sum).toInt()
                        )
                    }
                } else {
                    // No calorie entry in the response means nothing has been eaten yet: the ring
                    // is empty and the full standard is shown as remaining.
                    binding.foodCircle.setRate(0.0f)
                    binding.tvLeaveEat.setNumWithAnimation(standardCalorie.toFloat().toInt())
                    binding.tvEatTitle.text = getString(R.string.eat_less)
                }
            }
        }

        // 更新NRV
        val data = ArrayList<NrvInfo>()
        // The remaining nutrients keep their response order.
        nrvInfoList.forEach {
            if (it.nameEn != HealthConfig.nutrientConfigs[6].nameEn) {
                data.add(it)
            }
        }

        nrvAdapter.setList(data)
    }

    /**
     * extraKey exposes the private extra name for callers that build their own intent.
     */
    companion object {
        private val EXTRA_TIME = "TIME_PARAMS"

        val extraKey: String get() = EXTRA_TIME

        /**
         * datePoint is an epoch-millisecond time, which initView turns back into selectedDate.
         */
        fun start(context: Context, datePoint: Long) {
            val intent = Intent(context, FoodMainActivity::class.java)
            intent.putExtra(extraKey, datePoint)
            context.startActivity(intent)
        }

        /**
         * No time extra is added here, so initView falls back to the current time. The "circle
         * view" name has to match a transition name on the target screen for the shared-element
         * animation to pair up.
         */
        fun startWithTransition(context: Context, activity: Activity, view: View) {
            val it = Intent(context, FoodMainActivity::class.java)
            val p = ActivityOptions.makeSceneTransitionAnimation(activity, view, "circle view").toBundle()
            context.startActivity(it, p)
        }
    }

    /**
     * Switches the status bar to light mode as a side effect and then returns the root view.
     */
    override fun bindingRoot(): View {
        return BarUtils.setStatusBarLightMode(this, true).let {
            binding.root
        }
    }

    override fun initData() {
        // 根据当前选择的日期设置视图
        refreshDateLabel()

        // 拉取数据
        getDrinkRecord()
    }

    /**
     * The tag has to match the string posted after a successful delete.
     */
    @BusUtils.Bus(tag = "refresh_food_show")
    fun refreshDataShow() {
        // 刷新数据
        getDrinkRecord()
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()

        // 获取并同步选择日期
        val timeLong = intent.getLongExtra(EXTRA_TIME, TimeUtils.getNowMills())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeLong
        selectedDate = calendar.time

        // 设置Header布局
        setupHeader()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        with(binding.rlEat) {
            layoutManager = LinearLayoutManager(context)
            adapter = mealAdapter
        }
        with(mealAdapter) {
            animationEnable = true
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }

        // Each button passes its meal-type code, 0 to 3 as MealAdapter maps them, together with
        // the selected day in milliseconds.
        binding.tiBreakfast.setDebouncedClickListener {
            AnalyticsUtils.onEvent("record_addfood_IM", mapOf("type" to "0", "status" to "b"))
            AddMealActivity.launchWithParams(context, 0, selectedDate.time)
        }
        binding.tiLaunch.setDebouncedClickListener {
            AnalyticsUtils.onEvent("record_addfood_IM", mapOf("type" to "1", "status" to "b"))
            AddMealActivity.launchWithParams(context, 1, selectedDate.time)
        }
        binding.tiSupper.setDebouncedClickListener {
            AnalyticsUtils.onEvent("record_addfood_IM", mapOf("type" to "2", "status" to "b"))
            AddMealActivity.launchWithParams(context, 2, selectedDate.time)
        }
        binding.tiAdd.setDebouncedClickListener {
            AnalyticsUtils.onEvent("record_addfood_IM", mapOf("type" to "3", "status" to "b"))
            AddMealActivity.launchWithParams(context, 3, selectedDate.time)
        }

        binding.ivTime.setDebouncedClickListener {
            AnalyticsUtils.onEvent("diet_date_CK")
            // The icon grows to 1.2 and shrinks back to 1.0 when that animation ends. The picker
            // opens at once rather than waiting for the animation.
            AnimUtils.zoomIn(binding.ivTime, 1.2f, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    AnimUtils.zoomIn(binding.ivTime, 1.0f, null)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            openDatePicker(binding)
        }

        binding.llOtherDayContainer.setDebouncedClickListener {
            openDatePicker(binding)
        }
    }

    /**
     * For today only the clock icon is shown. For any other day the formatted date replaces it.
     * Both open the same picker.
     */
    fun refreshDateLabel() {
        if (TimeUtils.isToday(selectedDate)) {
            binding.llOtherDayContainer.setGone()
            binding.ivTime.setVisible()
        } else {
            binding.llOtherDayContainer.setVisible()
            binding.ivTime.setGone()

            // 更新View
            binding.tvTime.text = RecordChartHelper.formatDate(selectedDate.time)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupHeader() {
        // Clearing headers first keeps a repeated call from stacking a second copy of the header.
        mealAdapter.removeAllHeaderView()

        val binding = headerBinding

        with(binding.rl) {
            layoutManager = GridLayoutManager(context, 3)
            adapter = nrvAdapter
        }

        // Shows "--" when there is no user or no calorie target.
        binding.tvReconEat.text = "推荐摄入" + (UserHelper.getUser()?.standardCalorieForFood ?: "--") + "千卡"

        // Keeps the header visible alongside the empty view, so the calorie ring still shows on a
        // day with no meals.
        mealAdapter.headerWithEmptyEnable = true

        mealAdapter.addHeaderView(binding.root)

        mealAdapter.setEmptyView(R.layout.item_food_empty_view)
        // The grid starts empty until the first response arrives.
        nrvAdapter.setList(arrayListOf())
    }

    private fun openDatePicker(binding: ActivityFoodMainBinding) {
        with(binding.tagView) {
            val pickerView = CustomFoodTimePicker(this@FoodMainActivity.context, selectedDate.time,
                object : CustomCalendarPicker.TimeSelectCallback {

                    // Choosing the day already shown does nothing. Any other day updates the label
                    // and reloads.
                    override fun onSelect(date: Date) {
                        if (!DateTimeUtils.isSameDay(selectedDate.time, date.time)) {
                            selectedDate = date
                            refreshDateLabel()
                            getDrinkRecord()
                        }
                    }
                })
            PopupUtils.showAttachPop(this, pickerView, com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromRightTop)
        }
    }

    /**
     * Without a user id the block returns before the HUD or the request. selectedDate is read
     * inside the IO block, so the request uses its value at that moment.
     */
    private fun getDrinkRecord() {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            val id = userId.toInt()
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getDrinkRecord(id, selectedDate.time)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)

            // A non-success response leaves the current list and header unchanged and shows no
            // message. A success with null data clears both.
            if (response.returnCode == "SUCCESS") {
                if (response.data != null) {
                    // 刷新餐单
                    updateMeals(response.data!!.drinkList)
                    // 刷新营养成分
                    updateNrvSummary(response.data!!.nrvList ?: ArrayList())
                } else {
                    // 刷新餐单
                    updateMeals(ArrayList())
                    // 刷新营养成分
                    updateNrvSummary(ArrayList())
                }
            }
        }
    }

    /**
     * The empty view is set again on each update before the list is replaced.
     */
    private fun updateMeals(list: List<AddDrinkRecordResponse>?) {
        mealAdapter.setEmptyView(R.layout.item_food_empty_view)

        mealAdapter.setList(list)

        // 更新TextView状态
        updateMealStates(list)
    }

    /**
     * A button is checked when any record carries its type. For example, types [0, 2] check
     * breakfast and dinner and reset lunch and extra. A mealType outside 0 to 3 appears in the
     * list under the extra-meal style but does not check tiAdd.
     */
    private fun updateMealStates(list: List<AddDrinkRecordResponse>?) {
        val typeList = ArrayList<Int>()
        list?.forEach {
            typeList.add(it.mealType)
        }

        val binding = this.binding
        // With no records all four buttons are reset to the default state.
        if (typeList.isEmpty()) {
            binding.tiAdd.setState(TIIView.getDefaultState())
            binding.tiBreakfast.setState(TIIView.getDefaultState())
            binding.tiLaunch.setState(TIIView.getDefaultState())
            binding.tiSupper.setState(TIIView.getDefaultState())
        } else {
            if (typeList.contains(3)) {
                binding.tiAdd.setState(TIIView.getCheckedState())
            } else {
                binding.tiAdd.setState(TIIView.getDefaultState())
            }

            if (typeList.contains(0)) {
                binding.tiBreakfast.setState(TIIView.getCheckedState())
            } else {
                binding.tiBreakfast.setState(TIIView.getDefaultState())
            }

            if (typeList.contains(1)) {
                binding.tiLaunch.setState(TIIView.getCheckedState())
            } else {
                binding.tiLaunch.setState(TIIView.getDefaultState())
            }

            if (typeList.contains(2)) {
                binding.tiSupper.setState(TIIView.getCheckedState())
            } else {
                binding.tiSupper.setState(TIIView.getDefaultState())
            }
        }
    }
}
