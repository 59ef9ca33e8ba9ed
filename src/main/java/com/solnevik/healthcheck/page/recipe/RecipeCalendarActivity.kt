/*
 * Shows one day of a customised recipe plan on a week calendar and lets the user tick dishes off
 * as eaten. Picking a day sets selectedDate and calls getMenuByTime. That stores the result in
 * menuDetail, and renderMenu turns it into a macro chart, an advice list and the mealItems rows
 * (meal, sport, tea) of a multi-type adapter. Tapping a dish's check icon goes through
 * OnFoodClickListener to the add or the delete coroutine, which calls the API, then sets or clears
 * drinkId on that child in mealItems and redraws. The one-key button gathers every unchecked dish
 * into one batch request, and all these paths read the shared selectedDate, paramId and mealItems.
 */
package com.solnevik.healthcheck.page.recipe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import calendar.painter.LargeDayPainter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddRecipeRecordRequestBody
import com.solnevik.healthcheck.bean.AddRecipeRequestBody
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.MealMultiItem
import com.solnevik.healthcheck.bean.RecipeMenuAdvice
import com.solnevik.healthcheck.bean.RecipeMenuDayDetail
import com.solnevik.healthcheck.bean.RecipeMenuDayFood
import com.solnevik.healthcheck.bean.RecipeMenuDayFoodChild
import com.solnevik.healthcheck.databinding.ActivityRecipeCalendarBinding
import com.solnevik.healthcheck.databinding.ItemCookBookSuggestionBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCaleandarSportChildBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarMeal106Binding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarMealFoodBinding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarSport106Binding
import com.solnevik.healthcheck.databinding.ItemRecipeCalendarTea106Binding
import com.solnevik.healthcheck.ext.*
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.page.record.food.FoodMainActivity
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.statistical.StatisticalItem
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecipeCalendarActivity : BaseActivity() {

    private val binding by lazy { ActivityRecipeCalendarBinding.inflate(layoutInflater) }
    /**
     * Shared by every MealProvider row and works as a toggle. A child with no drinkId is not
     * recorded yet, so it goes to addDrinkRecord to create a record. A child that already has a
     * drinkId goes to addFoodRecord, which runs DelDrinkRecordCoroutine and removes that record.
     */
    private val mealListener = object : OnFoodClickListener {
        override fun onChildClick(
            groupPosition: Int,
            childPosition: Int,
            mealName: String,
            bean: RecipeMenuDayFoodChild
        ) {
            if (bean.drinkId == null) {
                //添加饮食记录
                AnalyticsUtils.trackEvent("diet_select_CK", mapOf("type" to menuDetail?.menuName.toString()))
                addDrinkRecord(groupPosition, childPosition, mealName, bean)
            } else {
                addFoodRecord(groupPosition, childPosition, mealName, bean)
            }
        }
    }

    private val suggestionAdapter by lazy { SuggestionAdapter() }
    private val mealAdapter by lazy { MealNewAdapter() }

    /**
     * -1 marks a missing intent extra, and getMenuByTime does nothing while either paramId or
     * paramFlag is still -1.
     */
    var paramId = -1
    var paramFlag = -1
    /**
     * Epoch milliseconds of the day shown. Every add request sends it as the record date, so it
     * must match the menu currently rendered.
     */
    var selectedDate = System.currentTimeMillis()
    /**
     * Null means no plan for the selected day, and renderMenu then shows the empty container.
     */
    var menuDetail: RecipeMenuDayDetail? = null

    //餐数据
    var mealItems = mutableListOf<MealMultiItem>()

    //加防抖
    var lastClickTime = 0L

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this,true)
        return binding.root
    }

    override fun initView() {
        // Missing extras leave the -1 sentinels in place.
        paramId = intent.getIntExtra(paramIdKey, -1)
        paramFlag = intent.getIntExtra(paramFlagKey, -1)

        //添加Lifecycle
        lifeCycleOwner.observeLifecycle()


        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.weekCalendar.calendarPainter = LargeDayPainter(context, binding.weekCalendar)
        binding.weekCalendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_UNCHECKED)
        // The header month label updates on every change type. Only CLICK and INITIALIZE reload
        // the menu.
        binding.weekCalendar.setOnCalendarChangedListener { baseCalendar, year, month, localDate, type ->
            binding.tvCurrentMonth.text = "${month}月"

            // A user tap converts the picked LocalDate to millis and loads that day.
            if (type == com.necer.enumeration.DateChangeBehavior.CLICK) {
                AnalyticsUtils.trackEvent("diet_date_CK")
                localDate?.let {
                    selectedDate = it.toDate().time
                    getMenuByTime()
                }
            } else if (type == com.necer.enumeration.DateChangeBehavior.INITIALIZE) {
                selectedDate = System.currentTimeMillis()
                getMenuByTime()
            }
            // Runs for every change type, so the jump-to-today button tracks whichever date is now
            // selected.
            updateJumpTodayVisibility()
        }
        binding.tvJumpToday.setDebouncedClickListener(block = ToTodayClickListener(binding, this))

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@RecipeCalendarActivity)
            adapter = mealAdapter
        }

        binding.recyclerSuggestion.apply {
            layoutManager = LinearLayoutManager(this@RecipeCalendarActivity)
            adapter = suggestionAdapter
        }

        binding.llOnekeyRecord.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_record_CK", mapOf("type" to menuDetail?.menuName.toString()))
            // Batch-records all dishes not yet ticked, across every meal row.
            addOneTimeDrinkRecord()
        }

        binding.tvUpdateRecord.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_check_CK", mapOf("type" to menuDetail?.menuName.toString()))
            // Opens the food record screen for the same day the calendar shows.
            FoodMainActivity.start(this, selectedDate)
        }

        binding.tvSetPlan.setDebouncedClickListener {
            //跳转定制饮食
            RecipeListActivity.start(this)
        }

        binding.tvTopUpdate.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("diet_change_CK", mapOf("type" to menuDetail?.menuName.toString()))
            //重新定制一份
            RecipeListActivity.start(this)
        }
    }

    override fun initData() {

    }

    private fun addFoodRecord(
        groupPosition: Int,
        childPosition: Int,
        mealName: String,
        bean: RecipeMenuDayFoodChild
    ) {
        // Removes the existing record. The listener only routes here when bean.drinkId is
        // non-null, which the delete call relies on.
        lifecycleScope.launchWhenCreated {
            DelDrinkRecordCoroutine(bean, this@RecipeCalendarActivity, groupPosition, mealName, childPosition).run()
        }
    }

    /**
     * 添加没吃过的记录
     * groupPosition 组位置
     * childPosition 孩子位置
     * mealName 类似早餐等
     */
    private fun addDrinkRecord(
        groupPosition: Int,
        childPosition: Int,
        mealName: String,
        bean: RecipeMenuDayFoodChild
    ) {
        // With no logged-in user the tap is ignored silently.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            AddDrinkRecordCoroutine(mealName, bean, user, this@RecipeCalendarActivity,
                groupPosition, childPosition).run()
        }
    }

    /**
     * 根据时间获取菜单
     */
    fun getMenuByTime() {
        // Without both plan parameters there is nothing to query, so the page keeps its current
        // content.
        if (paramId == -1 || paramFlag == -1)
            return
        val user = UserHelper.getUser(false) ?: return
        lifecycleScope.launchWhenCreated {
            // The loading overlay covers the IO call and is hidden before any result handling.
            showHud(true)
            val response = withContext(Dispatchers.IO) {
               MenuByTimeLoader(user, this@RecipeCalendarActivity).load(this)
            }
            showHud(false)
            // Any code other than SUCCESS clears menuDetail, so a failed load shows the empty
            // state instead of the previous day's plan.
            if (response.returnCode == "SUCCESS") {
                menuDetail = response.data
            } else {
                menuDetail = null
            }

            // Order matters: renderMenu rebuilds mealItems first, and updateOneKeyRecordVisibility
            // then scans the new list.
            renderMenu()
            updateOneKeyRecordVisibility()
        }
    }

    private fun renderMenu() {
        // No plan: a generic title, the empty container shown and the content hidden.
        if (menuDetail == null) {
            binding.tvPageTitle.text = "定制食谱"
            binding.llEmptyContainer.setVisible()
            binding.llContentContainer.setGone()
            return
        }
        binding.tvPageTitle.text = menuDetail!!.menuName

        binding.llEmptyContainer.setGone()
        binding.llContentContainer.setVisible()

        //饮食结构
        val dataSource = mutableListOf<StatisticalItem>()
        // Missing macro values count as 0. Each percentage becomes a ratio for the chart, e.g.
        // protein 30 gives 0.3f with the label "30%".
        val protein = menuDetail?.protein ?: 0
        val carbohydrate = menuDetail?.carbohydrate ?: 0
        val fat = menuDetail?.fat ?: 0
        dataSource.add(
            StatisticalItem(
                if (protein == 0) 0f else protein / 100f,
                Color.parseColor("#FFD786"),
                Color.parseColor("#333333"),
                "蛋白质",
                "$protein%"
            )
        )
        dataSource.add(
            StatisticalItem(
                if (carbohydrate == 0) 0f else carbohydrate / 100f,
                Color.parseColor("#9ADCFF"),
                Color.parseColor("#333333"),
                "碳水化合物",
                "$carbohydrate%"
            )
        )
        dataSource.add(
            StatisticalItem(
                if (fat == 0) 0f else fat / 100f,
                Color.parseColor("#FF99A3"),
                Color.parseColor("#333333"),
                "脂肪",
                "$fat%"
            )
        )
        binding.csvStructure.setDataSource(dataSource)
        //点评
        binding.tvSayContent.setTextColor(Color.parseColor("#333333"))
        binding.tvSayContent.setText(menuDetail!!.dietitianWords)

        //推荐语
        suggestionAdapter.setList(menuDetail!!.adviceList)

        //处理多layout
        val foodList = menuDetail!!.foodList
        // Rows are rebuilt in a fixed order, so adapter positions are stable: breakfast with
        // morning snack, morning exercise, lunch with afternoon snack, midday exercise, dinner
        // with evening snack, evening exercise, then the optional all-day tea. Slots are matched
        // by exact mealName, so a name the server spells differently leaves that slot null. Sport
        // rows are added even when nothing matched, and SportProvider then shows its no-data
        // image.
        mealItems.clear()
        if (foodList != null) {
            //早餐
            mealItems.add(MealMultiItem(1, 1, foodList.firstOrNull { it.mealName == "早餐" },
                foodList.firstOrNull { it.mealName == "早点" }))
            //上午运动
            mealItems.add(MealMultiItem(2,
                sport = foodList.firstOrNull { it.mealName == "晨间运动" }))
            //午餐
            mealItems.add(MealMultiItem(1, 2, foodList.firstOrNull { it.mealName == "午餐" },
                foodList.firstOrNull { it.mealName == "午点" }))
            //下午运动
            mealItems.add(MealMultiItem(2,
                sport = foodList.firstOrNull { it.mealName == "午间运动" }))
            //晚餐
            mealItems.add(MealMultiItem(1, 3, foodList.firstOrNull { it.mealName == "晚餐" },
                foodList.firstOrNull { it.mealName == "晚点" }))
            //晚间运动
            mealItems.add(MealMultiItem(2,
                sport = foodList.firstOrNull { it.mealName == "晚间运动" }))
            // The tea row is only appended when the plan has an all-day tea entry, so the list has
            // either six or seven rows.
            val foodMeal = foodList.firstOrNull { it.mealName == "全天茶饮" }
            if (foodMeal != null) {
                //饮品
                mealItems.add(MealMultiItem(3,
                    tea = foodMeal))
            }
        }
        mealAdapter.setList(mealItems)
    }

    fun updateJumpTodayVisibility() {
        // Invisible instead of gone keeps the header layout from shifting when the button toggles.
        if (TimeUtils.isToday(selectedDate)) {
            binding.tvJumpToday.setInvisible()
        } else {
            binding.tvJumpToday.setVisible()
        }
    }

    private fun updateOneKeyRecordVisibility() {
        // True when any dish in a row's main or snack list still has no drinkId. That decides
        // whether the one-key record button or the update-record link is shown.
        val hasNoRecord = mealItems.any { item ->
            item.food?.foodList?.any { it.drinkId == null } == true ||
                    item.plusFood?.foodList?.any { it.drinkId == null } == true

        }
        if (hasNoRecord) {
            binding.llOnekeyRecord.setVisible()
            binding.tvUpdateRecord.setGone()
        } else {
            binding.llOnekeyRecord.setGone()
            binding.tvUpdateRecord.setVisible()
        }
    }

    private fun addOneTimeDrinkRecord() {
        val user = UserHelper.getUser() ?: return
        // The pending requests and the indexes list are built in parallel. Each index remembers
        // which row, which child and whether it sits in food or plusFood, for one unrecorded dish.
        lifecycleScope.launchWhenCreated {
            val requests = mutableListOf<AddRecipeRequestBody>()
            val indexes = mutableListOf<com.solnevik.healthcheck.bean.RecipeSelectIndex>()
            mealItems.forEachIndexed { index, item ->
                if (item.typeId == 1) {
                    item.food?.let { addOneTimeItem(it, index, true, user, requests, indexes) }
                    item.plusFood?.let { addOneTimeItem(it, index, false, user, requests, indexes) }
                }
            }
            // Everything is already recorded, so no request and no overlay.
            if (requests.isEmpty()) return@launchWhenCreated

            showHud(true)
            // The finally block hides the overlay even when the request coroutine is cancelled by
            // the auth check and no response arrives.
            val response = try {
                withContext(Dispatchers.IO) {
                    AddOneTimeDrinkRecordRequest(requests).run()
                }
            } finally {
                showHud(false)
            }
            if (response.returnCode == "SUCCESS") {
                BusUtils.post("refresh_food_show")
                // The loop pairs the i-th returned id with the i-th stored index. This relies on
                // the ids coming back in the same order the records were collected, meal by meal
                // and child by child.
                val ids = response.data as List<Number>?
                ids?.forEachIndexed { responseIndex, idValue ->
                    val selectedIndex = indexes[responseIndex]
                    val drinkId = idValue.toInt()
                    val parentItem = mealItems[selectedIndex.position]
                    // The stored isFood flag picks the main list or the snack list of the row, so
                    // the id lands on the exact child that was sent.
                    val parentGroup = if (selectedIndex.isFood) parentItem.food else parentItem.plusFood
                    parentGroup?.foodList?.get(selectedIndex.childPosition)?.drinkId = drinkId
                }
                // Rebinds every row so the check icons and colours reflect the new ids.
                mealAdapter.notifyDataSetChanged()
                updateOneKeyRecordVisibility()
            }
        }
    }

    /**
     * Adds one request body per meal group, holding only its unrecorded children. It also appends
     * one RecipeSelectIndex per child, in the same order as the records.
     */
    private fun addOneTimeItem(
        food: RecipeMenuDayFood,
        mealItemIndex: Int,
        isFood: Boolean,
        user: com.solnevik.healthcheck.store.User,
        requests: MutableList<AddRecipeRequestBody>,
        indexes: MutableList<com.solnevik.healthcheck.bean.RecipeSelectIndex>
    ) {
        // Breakfast, lunch and dinner map to 0, 1 and 2, and every other name maps to 3. For
        // example, a morning snack group is sent as type 3.
        val mealType = when (food.mealName) {
            "早餐" -> 0
            "午餐" -> 1
            "晚餐" -> 2
            else -> 3
        }
        val records = mutableListOf<AddRecipeRecordRequestBody>()
        food.foodList?.forEachIndexed { childIndex, child ->
            if (child.drinkId == null) {
                records.add(
                    AddRecipeRecordRequestBody(
                        child.foodid,
                        child.foodName,
                        child.weight,
                        child.calory,
                        child.fat,
                        child.protein,
                        child.carbohydrate,
                        child.fiberDietary,
                        child.natrium,
                        child.cholesterol
                    )
                )
                indexes.add(com.solnevik.healthcheck.bean.RecipeSelectIndex(mealItemIndex, childIndex, isFood))
            }
        }
        // A group with nothing left to record adds no request body, while its indexes list stays
        // unchanged.
        if (records.isNotEmpty()) {
            requests.add(AddRecipeRequestBody(user.id, mealType, paramId, selectedDate, records))
        }
    }

    /**
     * Lists the plan's advice entries as question and answer pairs.
     */
    inner class SuggestionAdapter :
        BaseQuickAdapter<RecipeMenuAdvice, BaseViewHolder>(R.layout.item_cook_book_suggestion) {

        override fun convert(holder: BaseViewHolder, item: RecipeMenuAdvice) {
            val binding = ItemCookBookSuggestionBinding.bind(holder.itemView)
            binding.tvTitle.text = item.adviceQuestion
            binding.tvContent.text = item.adviceAnswer
        }

    }

    /**
     * A multi-type adapter over mealItems. Each row's typeId picks one of the three providers
     * registered below.
     */
    inner class MealNewAdapter() : BaseProviderMultiAdapter<MealMultiItem>() {

        /**
         * Each provider's itemViewType must match the typeId returned by getItemType: 1 is meal, 2 is sport and 3 is
         * tea.
         */
        init {
            addItemProvider(MealProvider(mealListener))
            addItemProvider(SportProvider())
            addItemProvider(TeaProvider())
        }

        override fun getItemType(data: List<MealMultiItem>, position: Int): Int {
            // Returns the row's typeId directly, so a typeId with no matching provider has no
            // layout to bind.
            return data[position].typeId
        }

    }

    /**
     * Binds a meal row: a main meal list and an optional snack list, each with its own inner
     * MealFoodAdapter. Check-icon taps are debounced and forwarded to the listener with the row's
     * adapter position.
     */
    inner class MealProvider(listener: OnFoodClickListener) :
        BaseItemProvider<MealMultiItem>() {

        private var listener: OnFoodClickListener? = listener

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: MealMultiItem) {
            val binding = ItemRecipeCalendarMeal106Binding.bind(helper.itemView)
            // Held views are reused, so the header pieces are first hidden and only meal type 1
            // shows them again. Without this reset, a recycled breakfast view would keep its
            // header on other meals.
            binding.viewSpace.setGone()
            binding.ivHeader.setGone()
            binding.tvTopSlogan.setGone()
            when(item.mealType) {
                1 -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg1)
                    binding.viewSpace.setVisible()
                    binding.ivHeader.setVisible()
                    binding.tvTopSlogan.setVisible()
                }
                2 -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg2)
                }
                else -> {
                    binding.ivTopImage.setImageResource(R.mipmap.item_recipe_top_bg3)
                }
            }

            // New inner adapters are created on every bind, so the click lambdas always capture
            // the current row item.
            val foodAdapter = MealFoodAdapter()
            // Only the check icon is registered as a child view, and taps elsewhere on the dish go
            // to the item click handler.
            foodAdapter.addChildClickViewIds(R.id.iv_ck)
            foodAdapter.setOnItemChildClickListener { adapter, view, i1 ->
                onFoodChildClick(this@RecipeCalendarActivity, foodAdapter, item, this@MealProvider,
                    helper, adapter, view, i1)
            }
            foodAdapter.setOnItemClickListener { adapter, view, i1 ->
                onFoodItemClick(foodAdapter, this@RecipeCalendarActivity, adapter, view, i1)
            }
            binding.recyclerFood.apply {
                layoutManager = LinearLayoutManager(this@RecipeCalendarActivity)
                adapter = foodAdapter
            }

            val plusAdapter= MealFoodAdapter()
            plusAdapter.addChildClickViewIds(R.id.iv_ck)
            plusAdapter.setOnItemChildClickListener { adapter, view, i1 ->
               onPlusChildClick(this@RecipeCalendarActivity, plusAdapter, item, this@MealProvider,
                   helper, adapter, view, i1)
            }
            plusAdapter.setOnItemClickListener { adapter, view, i1 ->
                onPlusFoodItemClick(plusAdapter, this@RecipeCalendarActivity, adapter, view, i1)
            }
            binding.recyclerPlusFood.apply {
                layoutManager = LinearLayoutManager(this@RecipeCalendarActivity)
                adapter = plusAdapter
            }

            // A row with no main meal hides that block, and one with no snack hides the snack
            // block and its divider.
            if (item.food == null) {
                binding.llFoodContainer.setGone()
            } else {
                binding.llFoodContainer.setVisible()
                binding.tvTitle.text = item.food?.mealName ?: ""
                binding.tvTime.text = item.food?.timeSlot ?: ""
                binding.ivIcon.loadUrlImageSimple(item.food?.mealPic)
                foodAdapter.setList(item.food?.foodList)
            }

            if (item.plusFood == null) {
                binding.llPlusContainer.setGone()
                binding.viewLine.setGone()
            } else {
                binding.llPlusContainer.setVisible()
                binding.viewLine.setVisible()
                binding.tvPlusTime.text = item.plusFood?.timeSlot ?: ""
                binding.ivPlusIcon.loadUrlImageSimple(item.plusFood?.mealPic)
                plusAdapter.setList(item.plusFood?.foodList)
            }
        }

        /**
         * Must equal the typeId that renderMenu gives meal rows.
         */
        override val itemViewType = 1

        override val layoutId = R.layout.item_recipe_calendar_meal_106

        /**
         * Opens the detail page for a snack dish, and only when the dish has a foodid.
         */
        private fun onPlusFoodItemClick(plusAdapter: MealFoodAdapter, activity: RecipeCalendarActivity,
                                adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = plusAdapter.getItem(position)
            item.foodid?.let {
                FoodDetailsActivity.start(activity,
                    FoodBean(foodid = it, name = item.foodName, calory = item.calory), 5)
            }
        }

        /**
         * Handles the check icon in the snack list. The shared lastClickTime throttles taps to one
         * per 1000 ms across every row and both lists. helper.layoutPosition is passed as the
         * group position, and the record coroutines use it to look up the row in mealAdapter.
         */
        private fun onPlusChildClick(activity: RecipeCalendarActivity, plusAdapter: MealFoodAdapter,
                             item: MealMultiItem,
                             provider: MealProvider,
                             helper: BaseViewHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.iv_ck -> {
                    if (System.currentTimeMillis() - activity.lastClickTime > 1000L) {
                        activity.lastClickTime = System.currentTimeMillis()
                        val bean = plusAdapter.getItem(position)
                        item.plusFood?.let { parent ->
                            provider.listener?.onChildClick(helper.layoutPosition, position, parent.mealName, bean)
                        }
                    }
                }
            }
        }

        /**
         * Opens the detail page for a main-meal dish, and only when the dish has a foodid.
         */
        private fun onFoodItemClick(foodAdapter: MealFoodAdapter, activity: RecipeCalendarActivity,
                                adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = foodAdapter.getItem(position)
            item.foodid?.let {
                FoodDetailsActivity.start(activity,
                    FoodBean(foodid = it, name = item.foodName, calory = item.calory), 5)
            }
        }

        /**
         * Same flow as onPlusChildClick, but for the main-meal list, passing the main meal's name.
         */
        fun onFoodChildClick(activity: RecipeCalendarActivity, foodAdapter: MealFoodAdapter,
                                     item: MealMultiItem,
                                     provider: MealProvider,
                                     helper: BaseViewHolder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.iv_ck -> {
                    if (System.currentTimeMillis() - activity.lastClickTime > 1000L) {
                        activity.lastClickTime = System.currentTimeMillis()
                        val bean = foodAdapter.getItem(position)
                        item.food?.let { parent ->
                            provider.listener?.onChildClick(helper.layoutPosition, position, parent.mealName, bean)
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds an exercise row. When the row has no sport entry it shows the no-data image instead of
     * the content.
     */
    inner class SportProvider : BaseItemProvider<MealMultiItem>() {

        override fun convert(helper: BaseViewHolder, item: MealMultiItem) {
            val binding = ItemRecipeCalendarSport106Binding.bind(helper.itemView)
            if (item.sport == null) {
                binding.ivNoData.setVisible()
                binding.llContentContainer.setGone()
            } else {
                binding.ivNoData.setGone()
                binding.llContentContainer.setVisible()

                // A fresh child adapter per bind lists the exercises with their amount text.
                val sportAdapter = SportChildAdapter()
                binding.recyclerSport.apply {
                    layoutManager = LinearLayoutManager(this@RecipeCalendarActivity)
                    adapter = sportAdapter
                }
                binding.tvSportTime.text = item.sport?.timeSlot
                binding.tvSportTitle.text = item.sport?.mealName
                binding.ivSportIcon.loadUrlImageSimple(item.sport?.mealPic)
                sportAdapter.setList(item.sport?.foodList)
            }
        }

        override val itemViewType = 2

        override val layoutId = R.layout.item_recipe_calendar_sport_106

    }

    /**
     * Each exercise line shows its foodWeight text as the amount next to the name.
     */
    inner class SportChildAdapter :
        BaseQuickAdapter<RecipeMenuDayFoodChild, BaseViewHolder>(R.layout.item_recipe_caleandar_sport_child) {

        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayFoodChild) {
            val binding = ItemRecipeCaleandarSportChildBinding.bind(holder.itemView)
            binding.tvCount.text = item.foodWeight
            binding.tvName.text = item.foodName
        }

    }

    /**
     * Binds the all-day tea row, showing only the first child's name and notice.
     */
    inner class TeaProvider : BaseItemProvider<MealMultiItem>() {

        override fun convert(helper: BaseViewHolder, item: MealMultiItem) {
            val binding = ItemRecipeCalendarTea106Binding.bind(helper.itemView)
            item.tea?.let { tea ->
                binding.ivTeaIcon.loadUrlImageSimple(tea.mealPic)
                binding.tvTeaTitle.text = tea.mealName
                tea.foodList?.firstOrNull()?.let { foodChild ->
                    binding.tvTea.text = foodChild.foodName
                    binding.tvNoice.text = foodChild.notice
                }
            }
        }

        override val itemViewType = 3

        override val layoutId = R.layout.item_recipe_calendar_tea_106

    }

    /**
     * Renders one dish. A null drinkId means unrecorded (dark text and the normal icon), and any
     * drinkId means recorded (orange text and the selected icon).
     */
    inner class MealFoodAdapter :
        BaseQuickAdapter<RecipeMenuDayFoodChild, BaseViewHolder>(R.layout.item_recipe_calendar_meal_food) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: RecipeMenuDayFoodChild) {
            val binding = ItemRecipeCalendarMealFoodBinding.bind(holder.itemView)
            binding.tvFoodCount.text = item.foodWeight

            binding.tvFoodName.text = item.foodName
            if (item.drinkId == null) {
                binding.tvFoodName.setTextColor(Color.parseColor("#333333"))
                binding.tvFoodCount.setTextColor(Color.parseColor("#333333"))
                binding.ivCk.setImageResource(R.mipmap.recipe_ck_normal)
            } else {
                binding.tvFoodName.setTextColor(Color.parseColor("#FF8442"))
                binding.tvFoodCount.setTextColor(Color.parseColor("#FF8442"))
                binding.ivCk.setImageResource(R.mipmap.recipe_ck_selector)
            }
        }
    }

    /**
     * Lets MealProvider report a check-icon tap with the row position, the child position, the
     * meal name and the tapped dish.
     */
    interface OnFoodClickListener {
        fun onChildClick(groupPosition: Int, childPosition: Int, mealName: String,
                         bean: RecipeMenuDayFoodChild)
    }

    // add drink food record
    class AddDrinkRecordCoroutine(
        private val mealName: String,
        private val bean: RecipeMenuDayFoodChild,
        private val user: User,
        private val activity: RecipeCalendarActivity,
        private val position: Int,
        private val childPosition: Int,
    ){
        /**
         * Records a single dish. On success it writes the returned id into the child at position
         * and childPosition, so the check state flips without reloading the menu.
         */
        suspend fun run() {
            // Uses the same mapping as addOneTimeItem: breakfast 0, lunch 1, dinner 2, and any
            // other meal 3.
            val mealType = when(mealName){
                "早餐"->{0}
                "午餐"->{1}
                "晚餐"->{2}
                else->{3}
            }
            val addRecipeRecordRequestBody = AddRecipeRecordRequestBody(bean.foodid,bean.foodName,bean.weight,
                bean.calory,bean.fat,bean.protein,bean.carbohydrate,bean.fiberDietary,bean.natrium,bean.cholesterol)
            // Sends a one-element record list, tied to the plan id and the currently selected
            // date.
            val addRecipeRequestBody = AddRecipeRequestBody(user.id,mealType,activity.paramId,activity.selectedDate, mutableListOf(addRecipeRecordRequestBody))
            activity.showHud(true)
            val response: ApiResponse<Int> = withContext(Dispatchers.IO) {
                // Failures come back as an error response, and the non-SUCCESS path below then
                // leaves the UI unchanged.
                val result = try {
                    ApiStore.apiGateway.addMenuDrinkRecord(addRecipeRequestBody)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Network and parsing failures come back as a response, not an exception, so
                    // callers must check `returnCode`.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The overlay is hidden on the main thread before cancelling. After cancel(),
                    // withContext discards the result and throws, so the showHud(false) after it
                    // would never run.
                    withContext(Dispatchers.Main) { activity.showHud(false) }
                    cancel()
                }
                result
            }
            activity.showHud(false)
            // Posts the refresh event so other screens reload food data, then writes the new id
            // locally.
            if(response.returnCode == "SUCCESS"){
                BusUtils.post("refresh_food_show")
                val drinkId = response.data
                if (drinkId!=null){
                    //赋值返回的drinkId
                    (activity.mealAdapter.getItem(position) as MealMultiItem?)?.apply {
                        if(mealName=="午餐"||mealName=="早餐"||mealName=="晚餐"){
                            food?.foodList?.get(childPosition)?.drinkId = drinkId
                        }else{
                            plusFood?.foodList?.get(childPosition)?.drinkId = drinkId
                        }
                    }
                    activity.mealAdapter.notifyDataSetChanged()
                    //更新更新一键食材状态
                    activity.updateOneKeyRecordVisibility()
                }
            }
        }
    }

    // add one time drink food record
    class AddOneTimeDrinkRecordRequest(private val listBody: List<AddRecipeRequestBody>){
        /**
         * Sends all batch bodies in one call and returns the raw response. This class does no
         * overlay handling, and the caller's finally takes care of that.
         */
        suspend fun run(): ApiResponse<List<Int>> {
            return withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.addOneTimeDrinkRecord(listBody)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancels the request scope when the code signals invalid authorisation, so
                    // the caller gets no response and only its finally block runs.
                    cancel()
                }
                result
            }
        }
    }

    // del drink food record
    class DelDrinkRecordCoroutine(
        private val bean: RecipeMenuDayFoodChild,
        private val activity: RecipeCalendarActivity,
        private val position: Int,
        private val mealName: String,
        private val childPosition: Int
    ){
        /**
         * Deletes the dish's record with no loading overlay. On success it clears drinkId on the
         * matching child, and any other result shows a toast.
         */
        suspend fun run(){
            val response: ApiResponse<String> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.delDrinkRecord(bean.drinkId!!, 0)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the authorization is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    cancel()
                }
                result
            }

            if (response.returnCode == "SUCCESS") {
                BusUtils.post("refresh_food_show")
                // The local state is only cleared when the server returns data, so an empty
                // success still posts the refresh event but leaves the icon checked.
                if(response.data!=null) {
                    (activity.mealAdapter.getItem(position) as MealMultiItem?)?.apply {
                        // Uses the same main-meal versus snack split as AddDrinkRecordCoroutine,
                        // so a record added to a snack is cleared from plusFood.
                        if(mealName=="午餐"||mealName=="早餐"||mealName=="晚餐"){
                            food?.foodList?.get(childPosition)?.drinkId = null
                        }else{
                            plusFood?.foodList?.get(childPosition)?.drinkId = null
                        }
                    }
                    activity.mealAdapter.notifyDataSetChanged()
                    activity.updateOneKeyRecordVisibility()
                }
            } else {
                ToastUtils.showShort("删除失败，请检查网络设置！")
            }
        }
    }

    /**
     * Intent keys that initView reads for the plan id and flag.
     */
    companion object {
        val paramIdKey: String = "param_id"
        val paramFlagKey: String = "param_flag"
        /**
         * Starts the page with the plan id and flag as intent extras, using the keys provided by
         * RecipeSingleActivity.
         */
        fun start(context: Context, id: Int, flag: Int) {
            context.startActivity(Intent(context, RecipeCalendarActivity::class.java).apply {
                putExtra(RecipeSingleActivity.paramIdKey(), id)
                putExtra(RecipeSingleActivity.paramFlagKey(), flag)
            })
        }
    }
}
