/*
 * Drives a food search screen: it reads an entry mode and its extras from the launching intent,
 * shows saved search history while the box is empty, and runs a paged keyword search whose results
 * fill a load-more list. The entry mode decides what tapping a result does: send it back over
 * BusUtils for the AI flow, open a record popup, or open the details page. Every search shares the
 * fields page and searchKeyword, so callers must set both before calling searchFood. History is a
 * newest-first string list kept as JSON in AppCache and mirrored in historySearchList and the
 * history adapter.
 */
package com.solnevik.healthcheck.page.home

import com.solnevik.healthcheck.ext.activity
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddFoodToSearchEventBody
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.FoodEventBody
import com.solnevik.healthcheck.databinding.ActivitySearchBinding
import com.solnevik.healthcheck.databinding.ItemSearchHistoryBinding
import com.solnevik.healthcheck.databinding.ItemSearchResultBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.page.home.pop.SearchHistoryClearPop
import com.solnevik.healthcheck.page.record.food.pop.RecordFoodDetailPop
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.InputFilters
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.FlowLayoutManager
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Search screen whose behaviour is chosen by joinType; history and result panels take turns on
 * screen through showHistoryPanel.
 */
class SearchActivity : BaseActivity() {
    /**
     * Meal type from the intent extras, passed on to RecordFoodDetailPop in record mode.
     */
    var mealType = 0

    /**
     * The start helpers write the extras that initView reads back, and the getters expose the same
     * keys and mode values to other classes.
     */
    companion object {
        private val DEFAULT_JOIN_TYPE = 0//默认入口
        private val AI_JOIN_TYPE = 1//从ai识别进入
        private val RECORD_JOIN_TYPE = 2//添加记录入口的搜索

        private val JOIN_TYPE_KEY = "PARAM_JOIN_TYPE"
        private val AI_RESULT_KEY = "PARAM_AI_RESULT"
        private val AI_POSITION_KEY = "PARAM_AI_POSITION"
        private val MEAL_TYPE_KEY = "PARAM_MEAL_TYPE"
        private val SELECT_TIME_KEY = "PARAM_SELECT_TIME"

        fun startDefault(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(JOIN_TYPE_KEY, getDefaultJoinType())
            context.startActivity(intent)
        }

        fun startWithAiResult(context: Context, aiResult: String, position: Int) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(JOIN_TYPE_KEY, getAiJoinType())
            intent.putExtra(AI_RESULT_KEY, aiResult)
            intent.putExtra(AI_POSITION_KEY, position)
            context.startActivity(intent)
        }

        /**
         * Record-mode entry that runs a shared-element transition from view, using
         * R.string.ts_search as the transition name; makeSceneTransitionAnimation needs an
         * Activity, hence context.activity().
         */
        fun startWithTransition(
            context: Context,
            mealType: Int,
            selectTime: Long,
            view: View,
        ) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(JOIN_TYPE_KEY, getRecordJoinType())
            intent.putExtra(MEAL_TYPE_KEY, mealType)
            intent.putExtra(SELECT_TIME_KEY, selectTime)
            val options = ActivityOptions.makeSceneTransitionAnimation(
                context.activity(),
                view,
                context.getString(R.string.ts_search)
            )
            context.startActivity(intent, options.toBundle())
        }

        fun getJoinTypeKey() = JOIN_TYPE_KEY
        fun getAiResultKey() = AI_RESULT_KEY
        fun getAiPositionKey() = AI_POSITION_KEY
        fun getMealTypeKey() = MEAL_TYPE_KEY
        fun getDefaultJoinType() = DEFAULT_JOIN_TYPE
        fun getAiJoinType() = AI_JOIN_TYPE
        fun getRecordJoinType() = RECORD_JOIN_TYPE
        fun getSelectTimeKey() = SELECT_TIME_KEY
    }

    /**
     * Holds one of the three *_JOIN_TYPE values; it picks the hint, whether the AI label shows and
     * what a result tap does.
     */
    private var joinType = DEFAULT_JOIN_TYPE //入口的类型
    private var aiResult = ""
    /**
     * Stays -1 unless the intent supplies a position; it is sent back unchanged inside
     * FoodEventBody.
     */
    private var aiPosition = -1
    /**
     * One-based page number: load-more increments it, a new search resets it to 1, and a failed or
     * empty later page steps it back so the next load-more asks for the same page again.
     */
    private var page = 1
    private var searchKeyword = ""
    /**
     * Only used as the cap on saved history entries; searchFood sends the keyword and page alone.
     */
    private var pageSize = 15

    /**
     * Defaults to now and is replaced in initView by the extra, falling back to now again when the
     * extra is absent.
     */
    var selectTime = TimeUtils.getNowMills()

    /**
     * Newest first; initHistory replaces the whole instance with the list parsed from the cache.
     */
    var historySearchList = mutableListOf<String>()

    private val foodAdapter by lazy {
        FoodAdapter()
    }

    private val historyAdapter by lazy {
        HistoryAdapter()
    }

    private val binding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    /**
     * Switches the status bar to light mode before handing the root view to BaseActivity.
     */
    override fun bindingRoot(): View {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        // A missing intent or extra falls back to the default entry mode.
        joinType = intent?.getIntExtra(JOIN_TYPE_KEY, DEFAULT_JOIN_TYPE) ?: DEFAULT_JOIN_TYPE
        if (joinType == AI_JOIN_TYPE) {
            // Only AI mode reads the recognised name, so the other modes keep an empty aiResult.
            aiResult = intent?.getStringExtra(AI_RESULT_KEY) ?: ""
        }
        // Position, meal type and time are read whatever the mode, each with its own default.
        aiPosition = intent?.getIntExtra(AI_POSITION_KEY, -1) ?: -1
        mealType = intent?.getIntExtra(MEAL_TYPE_KEY, 0) ?: 0
        selectTime =
            intent?.getLongExtra(SELECT_TIME_KEY, TimeUtils.getNowMills()) ?: TimeUtils.getNowMills()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        if (joinType == AI_JOIN_TYPE) {
            binding.edtSearchKey.hint = "食物名称纠错"
            binding.tvAiResult.text = "识别名：${aiResult}"
            binding.tvAiResult.setVisible()
        } else {
            binding.tvAiResult.setGone()
            binding.edtSearchKey.hint = "食物查一查"
        }
        binding.edtSearchKey.filters = arrayOf(InputFilters.Filter())
        // Focus and the soft keyboard are requested 400 ms later instead of during this setup
        // pass.
        binding.edtSearchKey.postDelayed({
            focusAndShowKeyboard(binding)
        }, 400)

        // initHistory runs last, after the list and listeners are wired, because it may call
        // showHistoryPanel, which toggles the refresh layout.
        initRecycler()
        bindListeners()
        initHistory()
    }

    override fun initData() {
    }

    /**
     * Stores the trimmed box text at the front of the history. With [a, b], saving c gives [c, a,
     * b]. An existing keyword is left where it is and not moved up. Once a 16th entry is added,
     * the oldest is dropped, so at most 15 entries remain, and each change is written back to
     * AppCache as JSON.
     */
    private fun saveSearchHistory() {
        val searchKey = binding.edtSearchKey.text.toString().trim()
        if (searchKey.isEmpty()) return

        // The empty-list branch is the else branch without the size check, since one entry cannot
        // reach the cap.
        if (historySearchList.isEmpty()) {
            historySearchList.add(0, searchKey)
            historyAdapter.setList(historySearchList)
            val historyJson = GsonUtils.toJson(historySearchList)
            AppCache.saveSearchHistory(historyJson)

        } else if (historySearchList.contains(searchKey)) {
            //已包含关键字的时候就不用保存搜索的历史记录了
        } else {
            historySearchList.add(0, searchKey)
            if (historySearchList.size > pageSize) {
                historySearchList.removeAt(historySearchList.lastIndex)
            }
            historyAdapter.setList(historySearchList)
            val historyJson = GsonUtils.toJson(historySearchList)
            AppCache.saveSearchHistory(historyJson)
        }
    }

    private fun focusAndShowKeyboard(viewBinding: ActivitySearchBinding) {
        viewBinding.edtSearchKey.requestFocus()
        KeyboardUtils.showSoftInput(viewBinding.edtSearchKey)
    }

    /**
     * Searches searchKeyword (trimmed) at the current page. Page 1 replaces the list and later
     * pages append. With no data, page 1 shows the empty container, while a later page marks no
     * more data and steps page back: an empty page 3 leaves page at 2.
     */
    private fun searchFood() {
        binding.llEmptyContainer.setGone()
        LogUtils.d(
            "search_1",
            searchKeyword.trim()
        )
        // Tied to lifecycleScope, so the work does not outlive the activity.
        lifecycleScope.launchWhenCreated {
            //请求出错时转成错误响应，返回码既不是成功也不是错误时取消协程
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.searchFood(searchKeyword.trim(), page)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown request becomes an error response as the value of withContext,
                    // which then goes through the non-SUCCESS branch below.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Refresh, load-more and the HUD are stopped on the main thread here too, so
                    // they do not stay on when this path cancels.
                    withContext(Dispatchers.Main) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        showHud(false)
                    }
                    cancel()
                }
                result
            }
            // Every response that reaches here clears the loading indicators and hides the AI
            // recognition label.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.tvAiResult.setGone()
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                if (response.data.isNullOrEmpty()) {
                    if (page == 1) {
                        showHistoryPanel(false)
                        binding.llEmptyContainer.setVisible()
                        foodAdapter.setList(mutableListOf())
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                        page -= 1
                    }
                } else {
                    response.data?.let { list ->
                        showHistoryPanel(false)
                        if (page == 1) {
                            foodAdapter.setList(list)
                        } else {
                            foodAdapter.addData(list)
                        }
                    }
                }
            } else {
                // On an error code, a first page shows the empty state. A later page only steps
                // page back and leaves no-more-data unset, so load-more can retry.
                if (page == 1) {
                    showHistoryPanel(false)
                    binding.llEmptyContainer.setVisible()
                    foodAdapter.setList(mutableListOf())
                } else {
                    page -= 1
                }
            }
        }
    }

    /**
     * Wires clear-all and the chip list, then loads history from the cache. With an empty box, the
     * panel shows only when cached history exists. With text already present, the list is loaded
     * but the panel stays hidden.
     */
    private fun initHistory() {
        binding.tvClearAll.setDebouncedClickListener {
            PopupUtils.showPopupSimple(
                SearchHistoryClearPop(
                    context
                ) {
                    //清空条目的操作
                    AppCache.saveSearchHistory("")
                    // Clearing mutates the same list instance that later saves append to; the
                    // cache is overwritten with an empty string, which the emptiness checks in
                    // this method treat as no history.
                    historySearchList.clear()
                    historyAdapter.setList(historySearchList)
                    showHistoryPanel(false)
                }
            )
        }
        binding.rlHistory.layoutManager = FlowLayoutManager()
        binding.rlHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onHistoryItemClick(adapter, view, position)
        }
        if (binding.edtSearchKey.text.toString().isEmpty()) {
            if (AppCache.getSearchHistory().isEmpty()) {
                showHistoryPanel(false)
            } else {
                showHistoryPanel(true)
                val historyJson = AppCache.getSearchHistory()
                // Gson parses the cached JSON array into a mutable list of strings, replacing the
                // field's previous instance.
                historySearchList =
                    GsonUtils.fromJson<MutableList<String>>(
                        historyJson,
                        GsonUtils.getListType(String::class.java)
                    )
                historyAdapter.setList(historySearchList)
            }
        } else {
            if (AppCache.getSearchHistory().isNotEmpty()) {
                val historyJson = AppCache.getSearchHistory()
                historySearchList =
                    GsonUtils.fromJson(historyJson, GsonUtils.getListType(String::class.java))
            }
            showHistoryPanel(false)
        }
    }

    /**
     * position is used as an index into historySearchList. Setting the text fires
     * afterTextChanged, but the text is not empty, so the history panel is not reopened.
     */
    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        searchKeyword = historySearchList[position]
        binding.edtSearchKey.setText(historySearchList[position])
        binding.edtSearchKey.setSelection(historySearchList[position].length)
        showHistoryPanel(false)
        searchFood()
    }

    /**
     * Pull-to-refresh is disabled and only load-more is enabled, though onRefresh is still
     * registered.
     */
    private fun initRecycler() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
        foodAdapter.setOnItemClickListener { adapter, view, position ->
            onFoodItemClick(adapter, view, position)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = foodAdapter

    }

    /**
     * Advances to the next page; searchFood steps it back if that page fails or comes back empty.
     */
    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        searchFood()
    }

    /**
     * Starts over from page 1 and clears the no-more-data flag so load-more works again.
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        binding.refreshLayout.setNoMoreData(false)
        searchFood()
    }

    /**
     * Tapping a result depends on the entry mode: AI mode returns the food and finishes, record
     * mode opens the record popup, and any other mode opens the details page.
     */
    private fun onFoodItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (joinType == AI_JOIN_TYPE) {
            // The event carries the chosen food and aiPosition under the tag
            // refresh_ai_result_food.
            BusUtils.post(
                "refresh_ai_result_food",
                FoodEventBody(foodAdapter.getItem(position), aiPosition)
            )
            finish()
        } else if (joinType == RECORD_JOIN_TYPE) {
            // The screen closes only once the popup reports an added food, posting the weight and
            // food under add_meal_to_search first.
            PopupUtils.showPopupSimple(
                RecordFoodDetailPop(
                    context,
                    selectTime,
                    mealType,
                    foodAdapter.getItem(position),
                    object : RecordFoodDetailPop.FoodAddCallback {
                        @SuppressLint("SetTextI18n")
                        override fun onFoodAdded(weight: Float, detailFoodBean: FoodBean) {
                            BusUtils.post(
                                "add_meal_to_search",
                                AddFoodToSearchEventBody(
                                    weight,
                                    detailFoodBean
                                )
                            )
                            finish()
                        }
                    }
                )
            )
        } else {
            // Default entry opens FoodDetailsActivity for the tapped item, with 0 as its third
            // argument.
            FoodDetailsActivity.start(
                this,
                foodAdapter.getItem(position), 0
            )
        }
    }

    /**
     * The search button and the keyboard search action follow the same steps: reset page and
     * no-more-data, take the untrimmed text, reject empty input with a toast, otherwise save
     * history, search and hide the keyboard. Only the button logs addfood_search_CK in record
     * mode, and only the keyboard path hides the history panel before searching.
     */
    private fun bindListeners() {
        binding.tvSearch.setDebouncedClickListener {
            if (joinType == getRecordJoinType()) {
                AnalyticsUtils.trackEvent("addfood_search_CK")
            }
            page = 1
            binding.refreshLayout.setNoMoreData(false)
            searchKeyword = binding.edtSearchKey.text.toString()
            if (searchKeyword.isEmpty()) {
                foodAdapter.setList(mutableListOf())
                ToastUtils.showShort("请输入关键字")
            } else {
                showHud(true)
                val params = mutableMapOf<String, String>()
                params["type"] = searchKeyword
                AnalyticsUtils.trackEvent("search_confirm_CK", params)
                saveSearchHistory()
                searchFood()
                KeyboardUtils.hideSoftInput(this)
            }
        }
        binding.edtSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box empties the results and brings back the history panel, even when
            // there is no saved history.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    foodAdapter.setList(mutableListOf())
                    showHistoryPanel(true)
                }
            }
        })
        binding.edtSearchKey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                binding.refreshLayout.setNoMoreData(false)
                searchKeyword = binding.edtSearchKey.text.toString()
                if (searchKeyword.isEmpty()) {
                    foodAdapter.setList(mutableListOf())
                    ToastUtils.showShort("请输入关键字")
                } else {
                    saveSearchHistory()
                    showHistoryPanel(false)
                    showHud(true)
                    searchFood()
                    val params = mutableMapOf<String, String>()
                    params["type"] = searchKeyword
                    AnalyticsUtils.trackEvent("search_confirm_CK", params)
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            // Returning false does not consume the editor action, so the default handling still
            // runs.
            false
        }
    }


    /**
     * The panels use invisible rather than gone, so each keeps its layout space while the other
     * shows.
     */
    private fun showHistoryPanel(show: Boolean) {
        if (show) {
            binding.clSearchHistory.setVisible()
            binding.refreshLayout.setInvisible()
        } else {
            binding.clSearchHistory.setInvisible()
            binding.refreshLayout.setVisible()
        }
    }

    /**
     * Binds each saved keyword to a chip in the flow layout.
     */
    inner class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
        override fun convert(holder: BaseViewHolder, item: String) {
            ItemSearchHistoryBinding.bind(holder.itemView).apply {
                tvName.text = item
            }
        }
    }

    /**
     * Shows each food's name and its calorie value, with the per-100 g unit appended as text.
     */
    inner class FoodAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_search_result) {
        override fun convert(holder: BaseViewHolder, item: FoodBean) {
            ItemSearchResultBinding.bind(holder.itemView).apply {
                tvName.text = item.name
                tvCalory.text = item.calory + "千卡/100g"
            }
        }
    }
}
