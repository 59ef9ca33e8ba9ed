/*
 * Builds the record page: a two-column grid of health cards (sugar, pressure, weight, sport,
 * water, settings) under a food header that holds a calorie ring, a nutrient progress grid and
 * four meal buttons. requestData loads a RecordPageData for the current user and selectedDate on
 * the IO dispatcher, keeps it in pageData only on SUCCESS, and then calls refreshPage to redraw
 * both parts. updateFunctionList takes the card list from the user and gives every card the same
 * pageData, so each item provider reads its own fields from item.data when it binds. A card's id
 * picks both the provider that draws it and the screen a tap opens. Bus events reload the data or
 * rebuild the card list, and setupFoodHeader must attach the header before updateFoodSection
 * writes into it.
 */
package com.solnevik.healthcheck.page.record

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setNumWithAnimation
import com.solnevik.healthcheck.ext.setVisible
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FucItem
import com.solnevik.healthcheck.bean.NrvInfo
import com.solnevik.healthcheck.bean.RecordPageData
import com.solnevik.healthcheck.databinding.FragmentRecord105Binding
import com.solnevik.healthcheck.databinding.HeaderFucFoodBinding
import com.solnevik.healthcheck.databinding.ItemFucDrinkBinding
import com.solnevik.healthcheck.databinding.ItemFucPressureBinding
import com.solnevik.healthcheck.databinding.ItemFucSettingBinding
import com.solnevik.healthcheck.databinding.ItemFucSportBinding
import com.solnevik.healthcheck.databinding.ItemFucSugarBinding
import com.solnevik.healthcheck.databinding.ItemFucWeightBinding
import com.solnevik.healthcheck.databinding.ItemNrvDetailBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.drink.DrinkWaterMainActivity
import com.solnevik.healthcheck.page.record.food.AddMealActivity
import com.solnevik.healthcheck.page.record.food.FoodMainActivity
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.setting.FucSettingActivity
import com.solnevik.healthcheck.page.record.sport.SportMainActivity
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.weight.WeightMainActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.TIIView
import com.solnevik.sweetie.store.ApiStore
import app.config.HealthConfig
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecordFragment105 : BaseFragment() {

    /**
     * Holds the last server payload. It stays null until the first SUCCESS response and is set
     * back to null on logout. Every card gets this same reference through FucItem.data.
     */
    var pageData: RecordPageData? = null

    companion object {
        /**
         * The fragment is created once, on first access, and then reused. JvmName renames the
         * generated getter so that it does not clash on the JVM with getInstance().
         */
        @get:JvmName("lazyInstance") private val instance by lazy { RecordFragment105() }
        fun getInstance() = instance
    }

    /**
     * Inflated on first access and returned by bindingRoot, so the same view tree is handed back
     * each time the fragment's view is created.
     */
    private val binding by lazy { FragmentRecord105Binding.inflate(layoutInflater) }
    private val functionAdapter: RecordFunctionAdapter by lazy { RecordFunctionAdapter() }
    private val nrvAdapter by lazy { NrvAdapter() }
    /**
     * The card grid's header. It is inflated once and added to functionAdapter in setupFoodHeader;
     * updateFoodSection, updateStandardCalorie and bindMealButtons all write into this one
     * instance.
     */
    private val foodHeaderBinding by lazy { HeaderFucFoodBinding.inflate(layoutInflater) }
    /**
     * The cards last taken from the user. They are kept when no user is available, so the grid can
     * still be refreshed with new pageData.
     */
    private var fucItems: List<FucItem> = arrayListOf()
    /**
     * The day the page shows. It is sent with every request and passed to the meal and detail
     * screens on tap. Assigning it does not reload the page; requestData has to run afterwards.
     */
    var selectedDate: Date = TimeUtils.getNowDate()

    override fun bindingRoot(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): View {
        return binding.root
    }

    override fun initData(context: Context?) {
        requestData()
    }

    override fun initView(view: View?) {
        lifeCycleOwner.observeLifecycle()
        // Registers the food header and the empty layout before the card list is filled, so the
        // first setList already shows the header above the cards.
        setupFoodHeader()
        binding.rl.layoutManager = GridLayoutManager(binding.rl.context, 2)
        binding.rl.adapter = functionAdapter
        // The calorie ring view is handed to the food screen's transition.
        foodHeaderBinding.root.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("record_diet_CK")
            FoodMainActivity.startWithTransition(
                requireContext(),
                activity as MainActivity,
                foodHeaderBinding.foodCircle
            )
        }
        setupItemClick()
        updateFunctionList()
    }

    /**
     * Runs on the main thread. When the user is logged in the page reloads. Otherwise pageData is
     * cleared and the page is redrawn, so the cards and the header fall back to their empty
     * states.
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo() {
        if (UserHelper.isLogin()) {
            requestData()
        } else {
            pageData = null
            refreshPage()
        }
    }

    @BusUtils.Bus(tag = "refresh_pressure_show")
    fun refresPressureShow() {
        requestData()
    }

    @BusUtils.Bus(tag = "refresh_food_show")
    fun refreshDataShow() {
        requestData()
    }

    @BusUtils.Bus(tag = "refresh_drink_water_show")
    fun refreshDrinkWaterShow() {
        requestData()
    }

    /**
     * Shares its tag with refresh_sport_show below. This one only rebuilds the card list from the
     * user's stored points and makes no network request.
     */
    @BusUtils.Bus(tag = "refresh_sport_show")
    fun refreshFucList() {
        updateFunctionList()
    }

    @BusUtils.Bus(tag = "refresh_sugar_show")
    fun refreshSugarShow() {
        requestData()
    }

    @BusUtils.Bus(tag = "refresh_sport_show")
    fun refresh_sport_show() {
        requestData()
    }

    private fun refreshPage() {
        val data = pageData
        // Reading the lazy property inflates the layout if that has not happened yet.
        binding
        updateFunctionList()

        // A null pageData resets the header to its empty state. updateFunctionList has already
        // handed the cards the same null data.
        if (data == null) {
            updateFoodSection(null, null)
        } else {
            updateFoodSection(data.nrvList, data.mealTypes)
        }
    }

    private fun updateFunctionList() {
        val user = UserHelper.getUser()
        // Without a user, the adapter keeps the items it already had, which still take pageData.
        if (user != null) {
            fucItems = user.recordPointList
        }
        // Every card gets the same pageData reference. The providers read their own fields from it
        // when the list rebinds after setList.
        fucItems.forEach {
            it.data = pageData
        }
        functionAdapter.setList(fucItems)
    }

    @SuppressLint("SetTextI18n")
    private fun setupFoodHeader() {
        // Clearing first keeps repeated calls from stacking a second header.
        functionAdapter.removeAllHeaderView()
        val binding = foodHeaderBinding
        binding.rl.layoutManager = GridLayoutManager(binding.rl.context, 3)
        binding.rl.adapter = nrvAdapter
        binding.tvReconEat.text =
            "推荐摄入${UserHelper.getUser()?.standardCalorieForFood ?: "--"}千卡"
        // Keeps the header visible when the card list is empty and the empty layout is shown.
        functionAdapter.headerWithEmptyEnable = true
        functionAdapter.addHeaderView(binding.root)
        functionAdapter.setEmptyView(R.layout.item_food_empty_view)
        // The nutrient grid stays empty until data arrives.
        nrvAdapter.setList(arrayListOf())
    }

    private fun requestData() {
        // With no user nothing is requested, and the page keeps its current state.
        val user = UserHelper.getUser(false) ?: return
        // The block starts once the lifecycle is at least CREATED and is suspended while it is
        // below that state.
        lifecycleScope.launchWhenCreated {
            // The network call runs on the IO dispatcher. The let block below runs back in
            // lifecycleScope, on the main thread, where the views can be touched.
            withContext<ApiResponse<RecordPageData>>(Dispatchers.IO) {
                var result = runCatching {
                    ApiStore.apiGateway
                        .getRecordPageNew(user.id, user.recordPointIndex, user.upRecordPointIndex,
                            user.downRecordPointIndex, selectedDate.time, TimeUtils.date2String(selectedDate, "EEEE"))
                }.onFailure {
                    Log.e("ApiCaller", "request error", it)
                }.getOrElse {
                    // A thrown error becomes an error response and is returned at once, which
                    // skips the returnCode check below.
                    return@withContext ApiException.toApiException(it).toResponse()
                }

                // Any code other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling the withContext scope makes withContext throw a
                    // CancellationException when the block returns. The let block is then skipped
                    // and the page is not redrawn.
                    cancel()
                }
                result
            }.let {
                // Only a SUCCESS replaces pageData. Any other response keeps the previous data,
                // and refreshPage redraws the page either way.
                if ((it.returnCode == "SUCCESS")) {
                    pageData = it.data
                }

                refreshPage()
            }
        }
    }

    /**
     * Binds one nutrient cell of the header grid: a progress view coloured per nutrient, the
     * nutrient's name and a sum/standard text.
     */
    class NrvAdapter : BaseQuickAdapter<NrvInfo, BaseViewHolder>(R.layout.item_nrv_detail) {

        private fun colorOf(item: NrvInfo): String {
            // Finds the colour by matching nameEn against the nutrient config. A nutrient that is
            // not in the config gets the fixed fallback colour.
            val index = HealthConfig.nutrientConfigs.indexOfFirst {
                it.nameEn == item.nameEn
            }
            if (index == -1) {
                return "#ABEBCF"
            }
            return HealthConfig.nutrientConfigs[index].colorString

        }

        private fun percentOf(item: NrvInfo): Float {
            // Gives the percentage of the standard without a cap. A sum of 30 against a
            // standardvalue of 60 gives 50, and a sum of 90 gives 150.
            return item.sum / item.standardvalue * 100
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: NrvInfo) {
            val binding = ItemNrvDetailBinding.bind(holder.itemView)
            binding.lpView.updateProgress(colorOf(item), percentOf(item))
            binding.tvName.text = item.name

            // Both numbers are printed through string templates with no rounding or formatting.
            binding.tvValue.text = "${item.sum}/${item.standardvalue} ${item.unitName}"
        }

    }

    /**
     * Fills the food header. The ring and the two texts compare the calorie entry of nrvList with
     * the user's standardCalorieForFood, which updateStandardCalorie has just refreshed from the
     * same list. The other nutrients go to the grid, and mealTypes sets which meal buttons are
     * checked.
     */
    private fun updateFoodSection(nrvList: List<NrvInfo>?, mealTypes: List<Int>?) {
        updateStandardCalorie(nrvList)
        bindMealButtons()
        val binding = foodHeaderBinding
        // If either list is null or empty, the divider and the grid are hidden, the ring is
        // emptied and the full standard is shown as the amount left. The meal buttons are reset
        // only when mealTypes itself is empty, so meals with no nutrients keep their previous
        // button states.
        if (nrvList.isNullOrEmpty() || mealTypes.isNullOrEmpty()) {
            binding.dashDivider.setGone()
            binding.rl.setGone()
            binding.foodCircle.setRate(0f)
            binding.tvEatTitle.text = getString(R.string.eat_less)
            binding.tvLeaveEat.text =
                UserHelper.getUser()?.standardCalorieForFood ?: "--"
            if (mealTypes.isNullOrEmpty()) {
                binding.tiAdd.setState(TIIView.getDefaultState())
                binding.tiBreakfast.setState(TIIView.getDefaultState())
                binding.tiLaunch.setState(TIIView.getDefaultState())
                binding.tiSupper.setState(TIIView.getDefaultState())
            }

        } else {
            binding.dashDivider.setVisible()
            binding.rl.setVisible()

            val nrvCaculated = nrvList
            val standardValue = UserHelper.getUser()?.standardCalorieForFood

            // With no user there is no standard, so the ring and both texts keep whatever they
            // showed before.
            if (standardValue != null) {
                // Entry 6 of the nutrient config is the calorie item
                val currentNrvItemIndex = nrvCaculated.indexOfFirst {
                    it.nameEn == HealthConfig.nutrientConfigs[6].nameEn
                }

                if (currentNrvItemIndex != -1) {

                    // Example: with a standard of "2000" and a calorie sum of 2300, the ring fills
                    // in the exceed colour and shows 300 over. A sum of 1500 gives a rate of 0.75
                    // and shows 500 left.
                    if (nrvCaculated[currentNrvItemIndex].sum > standardValue.toFloat()) {
                        binding.foodCircle.setRate(
                            1f,
                            ColorUtils.int2ArgbString(ColorUtils.getColor(R.color.color_exceed))
                        )
                        binding.tvEatTitle.text = getString(R.string.eat_more)
                        // The difference is negative in this branch, hence abs. toInt truncates
                        // toward zero, so 2000 minus 2300.6 gives -300 and the text shows 300.
                        binding.tvLeaveEat.setNumWithAnimation(abs((standardValue.toFloat() - nrvCaculated[currentNrvItemIndex].sum).toInt()))
                    } else {
                        binding.foodCircle.setRate(nrvCaculated[currentNrvItemIndex].sum / standardValue.toFloat())
                        binding.tvEatTitle.text = getString(R.string.eat_less)
                        binding.tvLeaveEat.setNumWithAnimation((standardValue.toFloat() - nrvCaculated[currentNrvItemIndex].sum).toInt())
                    }
                } else {

                    // The list has no calorie entry, so the ring is empty and the whole standard
                    // is shown as the amount left.
                    binding.foodCircle.setRate(0f)
                    binding.tvEatTitle.text = getString(R.string.eat_less)
                    binding.tvLeaveEat.setNumWithAnimation(standardValue.toInt())
                }
            }


            binding.rl.layoutManager = GridLayoutManager(binding.rl.context, 3)
            binding.rl.adapter = nrvAdapter
            val items = arrayListOf<NrvInfo>()
            // The calorie entry is left out of the grid, because the ring already shows it.
            nrvList.forEach {

                if (it.nameEn != HealthConfig.nutrientConfigs[6].nameEn) {
                    items.add(it)
                }
            }
            nrvAdapter.setList(items)

            if (mealTypes.isEmpty()) {
                binding.tiAdd.setState(TIIView.getDefaultState())
                binding.tiBreakfast.setState(TIIView.getDefaultState())
                binding.tiLaunch.setState(TIIView.getDefaultState())
                binding.tiSupper.setState(TIIView.getDefaultState())
            } else {
                // Meal type ids map to buttons as 0 to tiBreakfast, 1 to tiLaunch, 2 to tiSupper
                // and 3 to tiAdd. bindMealButtons passes the same numbers to AddMealActivity. Each
                // button is set one way or the other, so a stale checked state is cleared.
                if (mealTypes.contains(3)) {
                    binding.tiAdd.setState(TIIView.getCheckedState())
                } else {
                    binding.tiAdd.setState(TIIView.getDefaultState())
                }
                if (mealTypes.contains(0)) {
                    binding.tiBreakfast.setState(TIIView.getCheckedState())
                } else {
                    binding.tiBreakfast.setState(TIIView.getDefaultState())
                }
                if (mealTypes.contains(1)) {
                    binding.tiLaunch.setState(TIIView.getCheckedState())
                } else {
                    binding.tiLaunch.setState(TIIView.getDefaultState())
                }
                if (mealTypes.contains(2)) {
                    binding.tiSupper.setState(TIIView.getCheckedState())
                } else {
                    binding.tiSupper.setState(TIIView.getDefaultState())
                }
            }
        }
    }

    private fun setupItemClick() {
        // Sends each tap to onFunctionItemClick, which branches on the card's id.
        functionAdapter.setOnItemClickListener { adapter, view, position ->
            onFunctionItemClick(adapter, view, position)
        }
    }

    /**
     * Water card, view type 5. When needDrinkWaterAmount is null, its content is hidden behind the
     * empty container.
     */
    class DrinkWaterProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_drink
        override val itemViewType: Int
            get() = 5

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val drinkWaterAmount = item.data?.needDrinkWaterAmount
            val drinkWaterTime = item.data?.drinkWaterTime
            val binding = ItemFucDrinkBinding.bind(helper.itemView)
            if (drinkWaterAmount == null) {
                binding.rlDrinkWaterContainer.setGone()
                binding.drinkWaterEmptyContainer.setVisible()
            } else {

                binding.rlDrinkWaterContainer.setVisible()
                binding.drinkWaterEmptyContainer.setGone()
                // The sign picks the prefix text. A non-negative amount is shown as it is. A
                // negative one is shown as its absolute value with the other prefix, so -200 shows
                // 200.
                if (drinkWaterAmount >= 0) {
                    binding.tvDrinkWaterVal.setText(drinkWaterAmount.toString())

                    binding.tvDrinkWaterPre.setText("还需喝")
                } else {
                    binding.tvDrinkWaterVal.setText(abs(drinkWaterAmount).toString())
                    binding.tvDrinkWaterPre.setText("多喝了")
                }


                // A null time shows an empty string.
                binding.tvDrinkWaterTime.setText(
                    if (drinkWaterTime == null) "" else DateTimeUtils.formatTimeOrMonthDayTime(
                        drinkWaterTime
                    )
                )

            }
        }
    }

    /**
     * Sport card, view type 4. It shows useCalory, or "--" when useCalory is null.
     */
    class SportProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_sport
        override val itemViewType: Int
            get() = 4

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val binding = ItemFucSportBinding.bind(helper.itemView)
            val useCalory = item.data?.useCalory
            val sportTime = item.data?.sportTime

            if (useCalory == null) {
                binding.tvSport.setText("--")
            } else {
                binding.tvSport.setText(useCalory.toString())
            }

            // The time is shown when useCalory is null or non-zero, and blanked when it is exactly
            // 0. With a null sportTime the time text is not touched and keeps the last value set
            // on this view.
            if (sportTime != null) {
                if (useCalory == null || useCalory != 0) {
                    binding.tvDrinkWaterTime.setText(
                        DateTimeUtils.formatTimeOrMonthDayTime(
                            sportTime.toLong()
                        )
                    )
                } else {
                    binding.tvDrinkWaterTime.setText(
                        ""
                    )
                }
            }
        }
    }

    /**
     * Pressure card, view type 2. Only the first entry of pressureInfos is shown, and a null or
     * empty list shows the empty container.
     */
    class PressureProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_pressure
        override val itemViewType: Int
            get() = 2

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val pressureData = item.data?.pressureInfos
            val binding = ItemFucPressureBinding.bind(helper.itemView)
            if (pressureData.isNullOrEmpty()) {
                binding.rlPressureContainer.setGone()
                binding.pressureEmptyContainer.setVisible()
            } else {
                binding.rlPressureContainer.setVisible()
                binding.pressureEmptyContainer.setGone()
                pressureData.first().let { pressureBody ->
                    binding.tvPressureTime.setText(DateTimeUtils.formatTimeOrMonthDayTime(pressureBody.timeStamp))
                    binding.tvSystolicValue.setText(pressureBody.highPressure.toString())
                    binding.tvDiastolicValue.setText(pressureBody.lowPressure.toString())
                    binding.tvPulseValue.setText(pressureBody.heartRate.toString())
                }
            }
        }
    }

    /**
     * Weight card, view type 3. Its eye icon toggles a global flag that hides the weight value.
     */
    class WeightProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_weight
        override val itemViewType: Int
            get() = 3

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val weight = item.data?.weight
            val weightTime = item.data?.weightTime
            val binding = ItemFucWeightBinding.bind(helper.itemView)

            // The listener is set again on every bind and captures this bind's weight and time, so
            // a tap redraws the item with the values it currently shows.
            binding.ivWeightEye.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("weight_hide_CK")
                // The AppCache flag is global. Only this item is rebound here, and other views pick up
                // the new state the next time they bind.
                AppCache.setHideRecordWeightVal(!AppCache.isHideRecordWeightVal())
                binding.ivWeightEye.setImageResource(if (AppCache.isHideRecordWeightVal()) R.mipmap.eye_close else R.mipmap.eye_open)

                bindWeight(binding, weight, weightTime)
            }
            bindWeight(binding, weight, weightTime)
        }

        /**
         * Shows the empty container when there is no weight. Otherwise it shows the value, or "**"
         * while the hide flag is on, and moves the value's constraints to suit.
         */
        private fun bindWeight(
            binding: ItemFucWeightBinding,
            weight: Double?,
            weightTime: Long?
        ) {
            if (weight == null) {
                binding.rlWeightContainer.setGone()
                binding.weightEmptyContainer.setVisible()
            } else {
                binding.rlWeightContainer.setVisible()
                binding.weightEmptyContainer.setGone()


                val params = binding.tvWeightVal.layoutParams as ConstraintLayout.LayoutParams
                if (AppCache.isHideRecordWeightVal()) {
                    binding.tvWeightVal.setText("**")
                    // In ConstraintLayout, 0 is the parent id and -1 is the unset value. The
                    // masked text is therefore anchored to the parent's start, centred vertically
                    // on the unit label, and loses its baseline link.
                    params.startToStart = 0
                    params.topToTop = R.id.tv_weight_unit
                    params.bottomToBottom = R.id.tv_weight_unit
                    params.baselineToBaseline = -1
                } else {

                    binding.tvWeightVal.setText(weight.toString())
                    params.startToStart = 0
                    params.topToTop = R.id.tv_weight_unit
                    params.bottomToBottom = R.id.tv_weight_unit
                    // A visible number is also aligned by baseline with the unit label.
                    params.baselineToBaseline = R.id.tv_weight_unit
                }
                // Assigning the params back makes the view apply the changed constraints.
                binding.tvWeightVal.setLayoutParams(params)

                binding.ivWeightEye.setImageResource(if (AppCache.isHideRecordWeightVal()) R.mipmap.eye_close else R.mipmap.eye_open)

                binding.tvWeightTime.setText(
                    if (weightTime == null) "" else DateTimeUtils.formatTimeOrMonthDayTime(
                        weightTime
                    )
                )
            }
        }


    }

    /**
     * Sugar card, view type 1. Only the first entry of sugarInfos is shown, and a null or empty
     * list shows the empty container.
     */
    class SugarProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_sugar
        override val itemViewType: Int
            get() = 1

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val binding = ItemFucSugarBinding.bind(helper.itemView)
            val sugarInfos = item.data?.sugarInfos
            if (sugarInfos.isNullOrEmpty()) {
                binding.rlSugarContainer.setGone()
                binding.sugarEmptyContainer.setVisible()


            } else {
                binding.rlSugarContainer.setVisible()
                binding.sugarEmptyContainer.setGone()
                sugarInfos.first().let {
                    // The level from RecordChartHelper only sets the ring colour; the ring itself
                    // is always drawn at 360.
                    val levelInfo = RecordChartHelper.getLevelByBody(it)
                    binding.tvSugarTime.setText(DateTimeUtils.formatTimeOrMonthDayTime(it.timeStamp))
                    binding.tvSuagerValue.text =
                        "" + NumberUtils.format(it.sugarValue, 1, true)
                    binding.tvSugarTimeX2.setText(it.timeSlot)
                    binding.clProgress.setRate(
                        360f,
                        levelInfo.circleColor
                    )
                }
            }
        }
    }

    /**
     * Settings card, view type -1. Binding adds nothing beyond the layout, and the onClick
     * override only calls the parent.
     */
    class SettingProvider : BaseItemProvider<FucItem>() {
        override val layoutId: Int
            get() = R.layout.item_fuc_setting
        override val itemViewType: Int
            get() = -1

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val binding = ItemFucSettingBinding.bind(helper.itemView)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: FucItem,
            position: Int
        ) {
            super.onClick(helper, view, data, position)
        }
    }

    /**
     * Each provider is registered under its itemViewType, and getItemType returns the card's id,
     * so a FucItem's id decides which provider binds it.
     */
    class RecordFunctionAdapter : BaseProviderMultiAdapter<FucItem>() {
        init {
            addItemProvider(SugarProvider())
            addItemProvider(PressureProvider())
            addItemProvider(WeightProvider())
            addItemProvider(SportProvider())
            addItemProvider(DrinkWaterProvider())
            addItemProvider(SettingProvider())
        }

        override fun getItemType(data: List<FucItem>, position: Int): Int {
            return data[position].id
        }
    }

    private fun onFunctionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val pageDataModule = functionAdapter.getItem(position).id
        // The branches use the same ids as the providers' view types. Each branch logs its event
        // and opens the detail screen only when logged in, passing binding.rl as the transition
        // view along with a background image.
        when (pageDataModule) {
            -1 -> {
                AnalyticsUtils.trackEvent("record_manage_CK")
                if (UserHelper.isLogin()) {
                    FucSettingActivity.startWithTransition(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.setting_fuc_bg
                    )
                }
            }
            1 -> {
                AnalyticsUtils.trackEvent("record_GXT_CK")
                if (UserHelper.isLogin(true)) {
                    SugarMainActivity.startWithSharedElement(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.sugar_bg
                    )
                }
            }
            2 -> {
                AnalyticsUtils.trackEvent("record_GXY_CK")
                if (UserHelper.isLogin(true)) {
                    PressureMainActivity.startWithSharedElement(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.pressure_bg
                    )
                }
            }
            // The weight, sport and water screens also receive selectedDate.time. The sugar and
            // pressure screens do not.
            3 -> {
                AnalyticsUtils.trackEvent("record_weight_CK")
                if (UserHelper.isLogin(true)) {
                    WeightMainActivity.startWithTransition(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.weight_bg,
                        selectedDate.time
                    )
                }
            }
            4 -> {
                AnalyticsUtils.trackEvent("record_exercise_CK")
                if (UserHelper.isLogin(true)) {
                    SportMainActivity.startWithTransition(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.sport_fuc_bg,
                        selectedDate.time
                    )
                }
            }
            5 -> {
                AnalyticsUtils.trackEvent("record_water_CK")
                if (UserHelper.isLogin(true)) {
                    DrinkWaterMainActivity.startWithTransition(
                        requireContext(),
                        activity as MainActivity,
                        binding.rl,
                        R.mipmap.drink_water_bg,
                        selectedDate.time
                    )
                }
            }
        }
    }


    /**
     * Runs on every updateFoodSection, and each call replaces the four buttons' listeners. The
     * meal type sent to AddMealActivity matches the analytics type field, and selectedDate is read
     * at the moment of the tap.
     */
    private fun bindMealButtons() {
        val binding = foodHeaderBinding
        binding.tiBreakfast.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("record_addfood_IM", mapOf("type" to "0", "status" to "a"))
            if (UserHelper.isLogin(true)) {
                AddMealActivity.launchWithParams(
                    requireContext(),
                    0,
                    selectedDate.time
                )
            }
        }
        binding.tiLaunch.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("record_addfood_IM", mapOf("type" to "1", "status" to "a"))
            if (UserHelper.isLogin(true)) {
                AddMealActivity.launchWithParams(
                    requireContext(),
                    1,
                    selectedDate.time
                )
            }
        }
        binding.tiSupper.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("record_addfood_IM", mapOf("type" to "2", "status" to "a"))
            if (UserHelper.isLogin(true)) {
                AddMealActivity.launchWithParams(
                    requireContext(),
                    2,
                    selectedDate.time
                )
            }
        }
        binding.tiAdd.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("record_addfood_IM", mapOf("type" to "3", "status" to "a"))
            if (UserHelper.isLogin(true)) {
                AddMealActivity.launchWithParams(
                    requireContext(),
                    3,
                    selectedDate.time
                )
            }
        }
    }

    /**
     * Copies the calorie entry's standardvalue into the cached user as text, then writes the
     * recommendation line. If the list has no calorie entry, the user's stored value is kept.
     */
    @SuppressLint("SetTextI18n")
    private fun updateStandardCalorie(nrvList: List<NrvInfo>?) {
        val nrvInfo = nrvList?.find {
            it.nameEn == HealthConfig.nutrientConfigs[6].nameEn
        }
        if (nrvInfo != null) {
            UserHelper.getUser()?.standardCalorieForFood = nrvInfo.standardvalue.toString()
        }

        val bindings = foodHeaderBinding
        // With no user, or no stored value, the line shows the dashes version instead of a number.
        if (UserHelper.getUser()?.standardCalorieForFood == null) {
            bindings.tvReconEat.text = "推荐摄入 - -"
        } else {
            bindings.tvReconEat.text =
                "推荐摄入 ${UserHelper.getUser()?.standardCalorieForFood ?: "--"}千卡"
        }
    }


}
