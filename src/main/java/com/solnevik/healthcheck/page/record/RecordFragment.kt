/*
 * Shows the record page: a calendar strip for choosing a day, summary cards for calorie intake,
 * exercise consumption and a hemoglobin or weight target, and two lists of feature cards drawn by
 * item providers. fetchRecordData loads one RecordPageData for the user and selectTime.
 * refreshAllViews then copies that data onto every FucItem, resets both lists and rebinds the
 * summary cards. Calendar day clicks, the today button and most bus events lead back to
 * fetchRecordData. List clicks open the matching record screen for selectTime, and the providers
 * change what they show only after loadUserFucItems runs again.
 */
package com.solnevik.healthcheck.page.record

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setNumWithAnimation
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.necer.calendar.BaseCalendar
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FucItem
import com.solnevik.healthcheck.bean.NrvInfo
import com.solnevik.healthcheck.bean.RecordPageData
import com.solnevik.healthcheck.bean.SugarBody
import com.solnevik.healthcheck.bean.SugarReachItem
import com.solnevik.healthcheck.bean.PressureBody
import com.solnevik.healthcheck.databinding.FragmentRecord106Binding
import com.solnevik.healthcheck.databinding.ItemSuagrRecordBinding
import com.solnevik.healthcheck.databinding.ProviderFucDrinkItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucFoodItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucPressureItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucSettingItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucSportItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucSugarItemBinding
import com.solnevik.healthcheck.databinding.ProviderFucWeightItemBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.page.record.drink.DrinkWaterMainActivity
import com.solnevik.healthcheck.page.record.food.FoodMainActivity
import com.solnevik.healthcheck.page.record.pressure.PressureMainActivity
import com.solnevik.healthcheck.page.record.setting.FucSettingActivity
import com.solnevik.healthcheck.page.record.sport.SportMainActivity
import com.solnevik.healthcheck.page.record.sugar.SugarMainActivity
import com.solnevik.healthcheck.page.record.weight.WeightMainActivity
import com.solnevik.healthcheck.store.HemoglobinInfo
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.TransparentDrawablePainter
import app.config.HealthConfig
import calendar.painter.SmallDayPainter
import com.necer.enumeration.CalendarState
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class RecordFragment : BaseFragment() {
    companion object {
        // 懒加载实例
        val instance by lazy {
            // Created on first access and returned by every later access, so state fields such as
            // selectTime and pageData belong to this one fragment object.
            RecordFragment()
        }
    }

    /**
     * Each bindingRoot call inflates a fresh root view.
     */
    private lateinit var binding: FragmentRecord106Binding

    // 使用 lazy 延迟初始化适配器
    private val specialAdapter by lazy { FunctionAdapter() }
    /**
     * Shares the FunctionAdapter type with specialAdapter, so both lists can show any card type;
     * which cards appear depends only on the FucItem lists given to each.
     */
    private val healthAdapter by lazy { FunctionAdapter() }

    // 数据模型
    var pageData: RecordPageData? = null
    /**
     * Kept between loads so that, when getUser returns null, loadUserFucItems can still show the
     * last known lists.
     */
    private var specialItems: List<FucItem>? = null
    private var healthItems: List<FucItem>? = null

    /**
     * Epoch millis of the chosen day. A calendar click sets it to the start of that day, while the
     * today button and calendar initialisation set it to the current instant; both the request and
     * every opened record screen use it.
     */
    var selectTime = System.currentTimeMillis()
    /**
     * Formats selectTime as the full weekday name in the default locale; the name is sent with the
     * request next to the raw millis.
     */
    var weekFormat = SimpleDateFormat("EEEE")

    override fun bindingRoot(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): View {
        binding = FragmentRecord106Binding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initData(context: Context?) {
        fetchRecordData() // 初始加载数据
    }
    /**
     * Starts at construction time, so item clicks in the first 1.2 seconds after the fragment is
     * created are ignored as well.
     */
    private var lastClickTime = System.currentTimeMillis()

    override fun initView(view: View?) {
        // Registration must come before any bus event can reach the @BusUtils.Bus methods below.
        val lifecycleOwner = getLifeCycleOwner()
        lifecycleOwner.observeLifecycle() // 注册EventBus

        // 初始化 RecyclerView
        initRecyclerViews()

        // 日历初始化
        initToday()

        // 绑定列表点击监听器
        bindItemClick(specialAdapter, binding.rlSpecial)
        // Both adapters share the single lastClickTime, so a click in one list also blocks the
        // other list for 1.2 seconds.
        bindItemClick(healthAdapter, binding.rlHealth)

        // 加载数据并刷新 UI
        loadUserFucItems()
        // These run before any request finishes, so the cards first show values from the stored
        // user profile or "--" until refreshAllViews runs after the fetch.
        bindHemoglobinCard()
        refreshSportConsume()
        // Labels the month from the current time and not from selectTime, which is still the
        // construction time at this point.
        showCurrentMonth(TimeUtils.getNowDate())
    }

    private fun initRecyclerViews() {
        // 特殊事项
        binding.rlSpecial.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = specialAdapter
        }

        // 健康记录
        binding.rlHealth.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = healthAdapter
        }
    }

    // 绑定 RecyclerView 点击监听
    private fun bindItemClick(adapter: BaseProviderMultiAdapter<FucItem>, recyclerView: RecyclerView) {
        // Ignores a click that comes less than 1200 ms after the last accepted one. For example,
        // with an accepted click at t=10000 ms, a click at t=11000 is dropped and a click at
        // t=11300 goes through and becomes the new reference.
        adapter.setOnItemClickListener { _, _, position ->
            // 判断是否是快速连击 避免重复快速点击
            if (System.currentTimeMillis() - lastClickTime < 1200L) {
                return@setOnItemClickListener
            }
            lastClickTime = System.currentTimeMillis()

            // The item id is the same value used as view type: 0 food, 1 sugar, 2 pressure, 3
            // weight, 4 sport, 5 water, -1 settings. Any other id does nothing.
            when (adapter.getItem(position).id) {
                0 -> {
                    AnalyticsUtils.trackEvent("record_diet_CK")
                    if (UserHelper.isLogin(true)) {
                        FoodMainActivity.start(requireContext(), selectTime)
                    }
                }

                1 -> {
                    AnalyticsUtils.trackEvent("record_GXT_CK")
                    if (UserHelper.isLogin(true)) {
                        SugarMainActivity.start(requireContext(), selectTime)
                    }
                }

                2 -> {
                    AnalyticsUtils.trackEvent("record_GXY_CK")
                    if (UserHelper.isLogin(true)) {
                        PressureMainActivity.start(requireContext(), selectTime)
                    }
                }

                3 -> {
                    AnalyticsUtils.trackEvent("record_weight_CK")
                    if (UserHelper.isLogin(true)) {
                        // The activity cast requires the host to be MainActivity; any other host
                        // throws ClassCastException here.
                        WeightMainActivity.startWithTransition(
                            requireContext(),
                            activity as MainActivity,
                            recyclerView,
                            R.mipmap.weight_bg,
                            selectTime
                        )
                    }
                }

                5 -> {
                    AnalyticsUtils.trackEvent("record_water_CK")
                    if (UserHelper.isLogin(true)) {
                        DrinkWaterMainActivity.startWithTransition(
                            requireContext(),
                            activity as MainActivity,
                            recyclerView,
                            R.mipmap.drink_water_bg,
                            selectTime
                        )
                    }
                }

                4 -> {
                    AnalyticsUtils.trackEvent("record_exercise_CK")
                    if (UserHelper.isLogin(true)) {
                        SportMainActivity.startWithTransition(
                            requireContext(),
                            activity as MainActivity,
                            recyclerView,
                            R.mipmap.sport_fuc_bg,
                            selectTime
                        )
                    }
                }

                -1 -> {
                    AnalyticsUtils.trackEvent("record_manage_CK")
                    // This is the only branch that calls isLogin with no argument; the other
                    // branches pass true.
                    if (UserHelper.isLogin()) {
                        FucSettingActivity.start(requireContext())
                    }
                }
            }
        }
    }

    // 日历相关
    @SuppressLint("SetTextI18n")
    private fun initToday() {
        binding.apply {
            // 使用 setDebouncedClickListenerDefault 避免重复点击
            tvToday.setDebouncedClickListener {
                // When today is already selected, only the month label and calendar position are
                // reset and no request is made. Otherwise selectTime is updated before
                // fetchRecordData so the request uses the new day.
                if (TimeUtils.isToday(selectTime)) {
                    showCurrentMonth(TimeUtils.getNowDate())
                    weekCalendar.toToday()
                } else {
                    selectTime = System.currentTimeMillis()
                    weekCalendar.toToday()
                    showCurrentMonth(TimeUtils.getNowDate())
                    fetchRecordData()
                }
            }

            // A plain listener without debounce; each tap flips the calendar between week and
            // month view.
            llContainerTime.setOnClickListener { v ->
                toggleCalendarExpand(binding, v)
            }

            // 日历初始化和监听
            weekCalendar.apply {
                setCalendarPainter(SmallDayPainter(this@RecordFragment.context, weekCalendar))
                setMonthCalendarBackground(TransparentDrawablePainter())
                // Opens with no day checked, so the selection is not shown until the user picks a
                // day.
                setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
                setOnCalendarChangedListener { baseCalendar, year, month, localDate, dateChangeBehavior ->
                    onCalendarChanged(baseCalendar, year, month, localDate, dateChangeBehavior)
                }
                setOnCalendarStateChangedListener { bCalendar ->
                    onCalendarStateChanged(binding, bCalendar)
                }
            }
        }
    }

    private fun onCalendarChanged(
        baseCalendar: BaseCalendar?,
        year: Int,
        month: Int,
        localDate: LocalDate?,
        dateChangeBehavior: DateChangeBehavior?
    ) {
        // Only a user click on a day changes the loaded data. PAGE, from swiping, just relabels
        // the month, and INITIALIZE resets selectTime without a request.
        if (dateChangeBehavior == DateChangeBehavior.CLICK) {
            AnalyticsUtils.trackEvent("diet_date_CK")
            localDate?.let {
                // Joda LocalDate.toDate gives midnight at the start of that day in the default
                // time zone, so selectTime becomes the day start and not the current time of day.
                selectTime = it.toDate().time
                fetchRecordData()
            }
        } else if (dateChangeBehavior == DateChangeBehavior.INITIALIZE) {
            selectTime = System.currentTimeMillis()
        } else if (dateChangeBehavior == DateChangeBehavior.PAGE) {
            // Paging does not change selectTime, so the label can show a month other than the one
            // of the loaded day.
            binding.tvCurrentMonth.text = "${year}年${month}月"
        }
    }

    private fun onCalendarStateChanged(
        binding: FragmentRecord106Binding,
        bCalendar: CalendarState?
    ) {
        val dates = binding.weekCalendar.currPagerDateList.toList()
        if (dates.isNotEmpty()) {
            // Takes the middle date of the visible page so that a page spanning two months gets
            // the month most of its days belong to. For a seven-day page the index is 7/2 = 3.
            val middleDate = dates[dates.size / 2]
            binding.tvCurrentMonth.text = "${middleDate.year}年${middleDate.monthOfYear}月"
        }
    }

    private fun toggleCalendarExpand(binding: FragmentRecord106Binding, v: View) {
        AnalyticsUtils.trackEvent("record_date_CK")
        if (binding.weekCalendar.calendarState == CalendarState.WEEK) {
            // 当前是周视图，切换到月视图
            binding.ivNext.setImageResource(R.mipmap.square_up)
            // The container height is changed before switching the view mode: WRAP_CONTENT lets it
            // grow for the month grid, and 70 dp fixes it back to the height of a single week row.
            binding.llTopCalendar.layoutParams = binding.llTopCalendar.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.weekCalendar.toMonth()
        } else {
            // 当前是月视图，切换到周视图
            binding.ivNext.setImageResource(R.mipmap.square_down)
            binding.llTopCalendar.layoutParams = binding.llTopCalendar.layoutParams.apply {
                height = 70.dp2px()
            }
            binding.weekCalendar.toWeek()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCurrentMonth(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so March gives 2 and is shown as 3.
        val month = calendar.get(Calendar.MONTH) + 1
        binding.tvCurrentMonth.text = "${year}年${month}月"
    }

    // 运动消耗相关
    private fun refreshSportConsume() {
        binding.apply {
            // 设置目标值
            tvTargetSportConsume.text = UserHelper.getStandardSportCalory()?.toString() ?: "--"

            // 设置当前值
            tvCurrentSportConsume.text = (pageData?.useCalory?.takeIf { it != 0 }?.toString() ?: "--")
        }
    }

    // 血红蛋白相关
    private fun bindHemoglobinCard() {
        // A logged-in user whose hemoglobinInfo is null leaves the card as it was.
        if (UserHelper.isLogin()) {
            UserHelper.getUser()?.hemoglobinInfo?.let { hemoglobinInfo ->
                if (hemoglobinInfo.initFlag == 0) {
                    // The weight card is chosen only when weightTarget is non-null and non-zero
                    // and either initFlag is 0 or hemoglobinTarget is 0. For example, initFlag 1,
                    // hemoglobinTarget 7.0 and weightTarget 60 still give the hemoglobin card.
                    if (hemoglobinInfo.weightTarget != null && hemoglobinInfo.weightTarget != 0.0f) {
                        bindWeightTarget(binding, hemoglobinInfo)
                    } else {
                        bindHemoglobinTarget(binding, hemoglobinInfo)
                    }
                } else if (hemoglobinInfo.hemoglobinTarget == 0.0f) {
                    if (hemoglobinInfo.weightTarget != null && hemoglobinInfo.weightTarget != 0.0f) {
                        bindWeightTarget(binding, hemoglobinInfo)
                    } else {
                        bindHemoglobinTarget(binding, hemoglobinInfo)
                    }
                } else {
                    bindHemoglobinTarget(binding, hemoglobinInfo)
                }
            }
        } else {
            // 未登录时显示默认目标
            binding.tvTitleTarget.text = "糖化血红蛋白%"
            binding.tvCurrentGh.text = "--"
            binding.tvTargetGh.text = "6.5"
            binding.tvTargetEnd.text = "%"
        }
    }

    private fun bindHemoglobinTarget(
        binding: FragmentRecord106Binding,
        hemoglobinInfo: HemoglobinInfo
    ) {
        binding.tvTitleTarget.text = "糖化血红蛋白%"
        val hemoglobinLastest = hemoglobinInfo.hemoglobinLastest
        // A latest value of exactly 0.0 is treated as no reading. The target falls back to "--"
        // only when it is null, so a target of 0.0 is shown as "0.0".
        binding.tvCurrentGh.text = if (hemoglobinLastest == 0.0f) "--" else hemoglobinLastest.toString()
        binding.tvTargetGh.text = (hemoglobinInfo.hemoglobinTarget ?: "--").toString()
        binding.tvTargetEnd.text = "%"
    }

    private fun bindWeightTarget(binding: FragmentRecord106Binding, hemoglobinInfo: HemoglobinInfo) {
        binding.tvTitleTarget.text = "体重公斤"
        // The current weight comes from the stored user profile and not from pageData, so it does
        // not follow the selected day.
        val weight = UserHelper.getUser()?.weight ?: 0.0f

        // 设置当前体重
        binding.tvCurrentGh.text = if (weight == 0.0f) "--" else weight.toString()

        // 设置目标体重
        binding.tvTargetGh.text = if (hemoglobinInfo.weightTarget == 0.0f || hemoglobinInfo.weightTarget == null) "--" else hemoglobinInfo.weightTarget.toString()
        binding.tvTargetEnd.text = "KG"
    }

    // 营养和卡路里相关
    @SuppressLint("SetTextI18n")
    private fun bindNrvAndMeals(nrvList: List<NrvInfo>?, mealTypes: List<Int>?) {
        // 配置中第 7 项为热量
        val calorieNrv = nrvList?.firstOrNull { it.nameEn == HealthConfig.nutrientConfigs[6].nameEn }
        if (calorieNrv != null) {
            // Writes the day's standard calorie value onto the user object returned by getUser.
            // When no calorie entry is found, the value stored earlier stays and is still shown as
            // the target.
            UserHelper.getUser()?.standardCalorieForFood = calorieNrv.standardvalue.toString()
        }

        if (UserHelper.getUser()?.standardCalorieForFood == null) {
            binding.tvTargetCalorieIn.text = "- -"
        } else {
            binding.tvTargetCalorieIn.text = UserHelper.getUser()?.standardCalorieForFood ?: "--"
        }

        // The current intake is shown only when both lists are non-empty and a calorie entry
        // exists. The sum is cut to an Int, so 1234.8 animates to 1234; every other case shows
        // "--".
        if (!nrvList.isNullOrEmpty() && !mealTypes.isNullOrEmpty()) {
            val calorieIndex = nrvList.indexOfFirst { it.nameEn == HealthConfig.nutrientConfigs[6].nameEn }
            if (calorieIndex != -1) {
                binding.tvCurrentCalorieIn.setNumWithAnimation(nrvList[calorieIndex].sum.toInt())
                return
            }
            binding.tvCurrentCalorieIn.text = "--"
            return
        }
        binding.tvCurrentCalorieIn.text = "--"
    }

    // 页面刷新逻辑
    private fun refreshAllViews() {
        // 更新基础数据
        loadUserFucItems()

        // 刷新血红蛋白
        bindHemoglobinCard()

        // 刷新营养和卡路里
        bindNrvAndMeals(pageData?.nrvList, pageData?.mealTypes)

        // 刷新运动卡路里
        refreshSportConsume()
    }

    // 加载用户配置的功能项
    private fun loadUserFucItems() {
        // Every item gets the current pageData, and the providers read only item.data. So this
        // must run again whenever pageData changes, which is why refreshAllViews calls it first.
        // With no user, the lists keep their old items, which still take the current pageData.
        UserHelper.getUser()?.let { user ->
            specialItems = user.getRecordPointList(0)
            // The list passed as 0 fills the single-column list and the list passed as 1 fills the
            // two-column grid.
            healthItems = user.getRecordPointList(1)
        }
        // onEach assigns the data in place and returns the same list, so the FucItem objects
        // obtained from the user are changed as well.
        specialAdapter.setList(specialItems?.onEach { it.data = pageData })
        healthAdapter.setList(healthItems?.onEach { it.data = pageData })
    }

    // 绑定事件
    @BusUtils.Bus(tag = "refresh_drink_water_show")
    fun refreshDrinkWaterShow() {
        // Each of these bus handlers reloads the data for the current selectTime with the loading
        // indicator allowed.
        fetchRecordData()
    }

    @BusUtils.Bus(tag = "refresh_food_show")
    fun refreshDataShow() {
        fetchRecordData()
    }

    @BusUtils.Bus(tag = "refresh_pressure_show")
    fun refresPressureShow() {
        fetchRecordData()
    }

    @BusUtils.Bus(tag = "refresh_sugar_show")
    fun refreshSugarShow() {
        fetchRecordData()
    }

    @BusUtils.Bus(tag = "refresh_sport_show")
    fun refresh_sport_show() {
        fetchRecordData()
    }


    /**
     * The only handler here bound to the main thread. When the user is logged in it reloads
     * without the loading indicator. After logout it clears pageData and rebinds every card with
     * no request, because fetchRecordData does nothing without a user.
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo() {
        if (UserHelper.isLogin()) {
            fetchRecordData(showHub = false) // 不显示加载框
        } else {
            pageData = null
            refreshAllViews()
        }
    }

    /**
     * Registered under the same tag as refresh_sport_show above; this handler only rebuilds the
     * card lists from the user's stored settings and current pageData, with no request.
     */
    @BusUtils.Bus(tag = "refresh_sport_show")
    fun refreshFucList() {
        loadUserFucItems()
    }

    private fun fetchRecordData(showHub: Boolean = true) {
        // 当前用户不为空时才请求数据
        val currentUser = UserHelper.getUser(false)
        // With no current user nothing happens at all, not even a view refresh.
        currentUser?.let { user ->
            lifecycleScope.launchWhenCreated {
                // The indicator is shown only when the fragment is visible and the caller allowed
                // it, but the finally below hides it in every case.
                if (isVisible && showHub) {
                    showHud(true)
                }
                // The request runs on the IO dispatcher. runCatching turns any thrown error into a
                // response built by ApiException, so the code after it always gets a response with
                // a returnCode.
                val apiResponse = try { withContext(Dispatchers.IO) {
                    kotlin.runCatching {
                        ApiStore.apiGateway.let {
                            // 成功请求定义为 ReturnCode 为 SUCCESS
                            val response = it.getRecordPageNew(
                                user.id,
                                null,
                                user.upRecordPointIndex,
                                user.downRecordPointIndex,
                                selectTime,
                                weekFormat.format(selectTime)
                            )
                            // 返回码既不是 SUCCESS 也不是 ERROR 时视为登录失效
                            if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                                Log.e("ApiCaller", "request auth invalid")
                                cancel()
                            }
                            response
                        }
                    }.getOrElse {
                        Log.e("ApiCaller", "request error", it)
                        ApiException.toApiException(it).toResponse()
                    }
                } } finally {
                    showHud(false)
                }
                // 成功就更新数据
                if (apiResponse.returnCode == "SUCCESS") {
                    pageData =
                        apiResponse.data as RecordPageData?
                }
                refreshAllViews()
            }
        }
    }

    /**
     * Serves as the adapter for both lists. Each card type is drawn by the provider whose
     * itemViewType equals the item's id, as returned by getItemType.
     */
    class FunctionAdapter: BaseProviderMultiAdapter<FucItem>() {
        init {
            addItemProvider(WeightProvider())
            addItemProvider(SportProvider())
            addItemProvider(DrinkWaterProvider())
            addItemProvider(SettingProvider())
            addItemProvider(FoodProvider())
            addItemProvider(SugarProvider())
            addItemProvider(PressureProvider())
        }

        /**
         * The item id is the view type. Each id must equal the value one provider returns from
         * itemViewType: 0, 1, 2, 3, 4, 5 or -1.
         */
        override fun getItemType(data: List<FucItem>, position: Int): Int {
            return data[position].id
        }
    }

    /**
     * Shows four meal markers for the selected day from the meal type codes: 0 breakfast, 1 lunch,
     * 2 dinner, 3 extra meal.
     */
    class FoodProvider : BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 0
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_food_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val binding = ProviderFucFoodItemBinding.bind(helper.itemView)
            bindFoodIcons(binding, item.data?.nrvList, item.data?.mealTypes)
        }

        private fun bindFoodIcons(
            binding: ProviderFucFoodItemBinding,
            nrvs: List<NrvInfo?>?,
            mealTypes: List<Int>?
        ) {
            // When mealTypes is null or empty all four markers show not recorded. When only nrvs
            // is empty while mealTypes has items, no icon is set, so each view keeps the image it
            // already had.
            if (nrvs.isNullOrEmpty() || mealTypes.isNullOrEmpty()) {
                if (mealTypes == null || mealTypes.isEmpty()) {
                    binding.ivAdd.setImageResource(R.mipmap.food_un_record)
                    binding.ivBreak.setImageResource(R.mipmap.food_un_record)
                    binding.ivLaunch.setImageResource(R.mipmap.food_un_record)
                    binding.ivSupper.setImageResource(R.mipmap.food_un_record)
                }
            } else {
                if (mealTypes.isEmpty()) {
                    binding.ivAdd.setImageResource(R.mipmap.food_un_record)
                    binding.ivBreak.setImageResource(R.mipmap.food_un_record)
                    binding.ivLaunch.setImageResource(R.mipmap.food_un_record)
                    binding.ivSupper.setImageResource(R.mipmap.food_un_record)
                }else{
                    // 加餐
                    if(mealTypes.contains(3)) {
                        binding.ivAdd.setImageResource(R.mipmap.food_have_record)

                    } else {
                        binding.ivAdd.setImageResource(R.mipmap.food_un_record)
                    }

                    // 早餐
                    if(mealTypes.contains(0)) {
                        binding.ivBreak.setImageResource(R.mipmap.food_have_record)

                    } else {
                        binding.ivBreak.setImageResource(R.mipmap.food_un_record)
                    }

                    // 午餐
                    if(mealTypes.contains(1)) {

                        binding.ivLaunch.setImageResource(R.mipmap.food_have_record)

                    } else {
                        binding.ivLaunch.setImageResource(R.mipmap.food_un_record)
                    }

                    // 晚餐
                    if(mealTypes.contains(2)) {

                        binding.ivSupper.setImageResource(R.mipmap.food_have_record)

                    } else {
                        binding.ivSupper.setImageResource(R.mipmap.food_un_record)
                    }
                }
            }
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

    class PressureProvider: BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 2
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_pressure_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val recordPageData = item.data
            val pressureData: List<PressureBody>? = recordPageData?.pressureInfos

            val binding = ProviderFucPressureItemBinding.bind(helper.itemView)
            if (pressureData.isNullOrEmpty()) {
                binding.tvHighPressureValue.text = "--"
                binding.tvLowPressureValue.text = "--"
                binding.tvRateValue.text = "--"
            } else {
                // Shows the last entry of pressureInfos; the list order decides which reading that
                // is.
                val latest = pressureData.last()

                binding.tvHighPressureValue.text = latest.highPressure.toString()
                binding.tvLowPressureValue.text = latest.lowPressure.toString()
                binding.tvRateValue.text = latest.heartRate.toString()
            }

        }

    }

    class SugarProvider: BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 1
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_sugar_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val recordPageData = item.data
            val sugarData: List<SugarBody>? = recordPageData?.sugarInfos
            // Missing counts become 0. A target of 0 or less gives no markers, and the loop fills
            // the first reach-count slots as reached. For example, target 4 and reach 2 give
            // [true, true, false, false]; a reach count above the target marks every slot.
            val sugarTargetNum = item.data?.sugarTargetNum ?: 0
            val sugarReachNum = item.data?.sugarReachNum ?: 0

            val models = mutableListOf<SugarReachItem>()
            if (sugarTargetNum > 0) {
                for (index in 0 until sugarTargetNum) {
                    models.add(SugarReachItem(index < sugarReachNum))
                }
            }
            val binding = ProviderFucSugarItemBinding.bind(helper.itemView)
            if (sugarData.isNullOrEmpty()) {
                binding.tvSugarValue.text = "--"
            } else {
                val latest = sugarData.last()
                // The time slot text is set only when there is a reading.
                binding.tvTime.text = latest.timeSlot
                binding.tvSugarValue.text = latest.sugarValue.toString()
            }

            // reach show
            val adapter = SugarReachAdapter()
            binding.rl.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
            adapter.setList(models)
        }

    }

    class SugarReachAdapter: BaseQuickAdapter<SugarReachItem, BaseViewHolder>(R.layout.item_suagr_record) {
        override fun convert(viewHolder: BaseViewHolder, item: SugarReachItem) {
            val binding = ItemSuagrRecordBinding.bind(viewHolder.itemView)
            // Reached slots get the bordered filled shape, and the other slots get the plain
            // rounded shape.
            if(item.record) {
                binding.llContainer.setBackgroundResource(R.drawable.shape_round_986331_aed7b4_5dp)
            } else {
                binding.llContainer.setBackgroundResource(R.drawable.shape_round_986331_10dp)
            }
        }
    }


    class DrinkWaterProvider : BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 5
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_drink_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val recordPageData = item.data
            val canDrinkWaterAmount = recordPageData?.needDrinkWaterAmount
            recordPageData?.drinkWaterTime

            val binding = ProviderFucDrinkItemBinding.bind(helper.itemView)

            // A null amount shows "--" and leaves the prefix text as it was.
            if (canDrinkWaterAmount == null) {
                binding.tvDrinkWaterVal.text = "--"
            } else {
                // The sign of the amount picks the wording. For example, 300 shows "300" after
                // "还需喝", and -200 shows "200" after "多喝了".
                if (canDrinkWaterAmount >= 0) {
                    binding.tvDrinkWaterVal.text = canDrinkWaterAmount.toString()
                    binding.tvDrinkWaterPre.text = "还需喝"
                } else {
                    binding.tvDrinkWaterVal.text = abs(canDrinkWaterAmount).toString()
                    binding.tvDrinkWaterPre.text = "多喝了"
                }
            }
        }
    }

    class SportProvider : BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 4
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_sport_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val dataModel = item.data
            val sportNum = dataModel?.sportTotalTime
            val binding = ProviderFucSportItemBinding.bind(helper.itemView)
            // Only null shows "--"; a total of 0 is shown as "0".
            if (sportNum == null) {
                binding.tvSport.text = "--"
            } else {
                binding.tvSport.text = sportNum.toString()
            }
        }
    }

    class SettingProvider : BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return -1
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_setting_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            // This card shows no data, and its click is handled by the fragment's item listener
            // for id -1.
            ProviderFucSettingItemBinding.bind(helper.itemView)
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

    class WeightProvider : BaseItemProvider<FucItem>() {
        override val itemViewType: Int get() {
            return 3
        }

        override val layoutId: Int get() {
            return R.layout.provider_fuc_weight_item
        }

        override fun convert(helper: BaseViewHolder, item: FucItem) {
            val recordPageData = item.data
            val weight = recordPageData?.weight
            val weightTime = recordPageData?.weightTime
            val binding = ProviderFucWeightItemBinding.bind(helper.itemView)

            // The hide flag lives in AppCache, not in this item, so toggling it affects every
            // weight card and persists across binds. The listener uses the weight captured in this
            // bind, and the listener is set again on every convert.
            binding.ivWeightEye.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("weight_hide_CK")
                AppCache.setHideRecordWeightVal(!AppCache.isHideRecordWeightVal())
                binding.ivWeightEye.setImageResource(if (AppCache.isHideRecordWeightVal()) R.mipmap.eye_close else R.mipmap.eye_open)
                setWeightText(binding, weight, weightTime)
            }

            setWeightText(binding, weight, weightTime)
        }

        private fun setWeightText(
            binding: ProviderFucWeightItemBinding,
            weight: Double?,
            weightTime: Long?
        ) {
            weight?.let {
                // Hiding applies only when a weight exists: a null weight shows "--" whether or
                // not hiding is on.
                binding.tvWeightVal.text = if (AppCache.isHideRecordWeightVal()) "**" else "$it"
            } ?: run {
                binding.tvWeightVal.text = "--"
            }
        }
    }


}
