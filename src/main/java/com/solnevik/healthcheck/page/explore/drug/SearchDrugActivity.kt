/*
 * Lets the user browse drugs by category or search them by keyword, and opens a tapped drug's
 * htmlUrl in WebActivity. Two paged flows run side by side: loadCategories fills the category
 * column and drugAdapter from categoryPage and selectedCategoryIndex, and searchDrug fills
 * searchAdapter from searchPage and searchKeyword. Each flow fetches on Dispatchers.IO inside
 * lifecycleScope, then updates the adapters and stops the refresh spinners back on the main
 * thread. A load-more raises the page counter before the request, and an empty or failed later
 * page lowers it again. toggleResultPanels switches between the category panel and the search
 * panel; clearing the search text goes back to the category panel.
 */
package com.solnevik.healthcheck.page.explore.drug

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.DrugCategory
import com.solnevik.healthcheck.bean.DrugInfo
import com.solnevik.healthcheck.databinding.ActivitySearchDrugBinding
import com.solnevik.healthcheck.databinding.ItemSearchDrugCategoryBinding
import com.solnevik.healthcheck.databinding.ItemSearchDrugListBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.InputFilters
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 搜索药物
 */
class SearchDrugActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; initData loads the first category
         * page by itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SearchDrugActivity::class.java))
        }
    }

    /**
     * drugAdapter and searchAdapter are separate instances of the same ListAdapter: one holds
     * drugs of the selected category, the other holds keyword search results.
     */
    private val drugAdapter by lazy { ListAdapter() }
    private val searchAdapter by lazy { ListAdapter() }
    private val categoryAdapter by lazy { CategoryAdapter() }

    private val binding by lazy { ActivitySearchDrugBinding.inflate(layoutInflater) }

    /**
     * 1-based page numbers sent with a page size of 10; each page is read when the request is
     * built, so it must be set before loadCategories or searchDrug runs.
     */
    private var categoryPage = 1 // 药品多级分类页
    private var searchPage = 1 // 药品页
    private var searchKeyword = ""
    private var categories: List<DrugCategory>? = null
    /**
     * -1 means no category is chosen yet, so the request sends a null category id; the first
     * successful response sets it to 0. CategoryAdapter also reads it to style every row.
     */
    private var selectedCategoryIndex = -1
    /**
     * Holds the latest category request, so loadCategories can cancel an older one before a slower
     * response overwrites the list for a newer selection.
     */
    private var categoryJob: Job? = null

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // show = true only here, so the progress hud appears only for the first category load.
        loadCategories(true)
    }

    override fun initView() {
        initCategoryView()
        initSearchView()
    }

    private fun initCategoryView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.refreshLayoutCategory.setEnableRefresh(false)
        binding.refreshLayoutCategory.setEnableLoadMore(true)
        // Raises the page before loading; if that page comes back empty or fails, loadCategories
        // lowers it again.
        binding.refreshLayoutCategory.setOnLoadMoreListener {
            categoryPage += 1
            loadCategories(show = false)
        }
        binding.refreshLayoutCategory.setOnRefreshListener {
            categoryPage = 1
            binding.refreshLayoutCategory.setNoMoreData(false)
            loadCategories(show = false)
        }

        drugAdapter.setOnItemClickListener { _, _, i ->
            drugAdapter.getItem(i)?.let {
                // Sends the drug name with the event, or an empty string when the name is null.
                AnalyticsUtils.trackEvent(
                    "k_60011",
                    mapOf("status" to (it.name ?: ""))
                )
                WebActivity.start(this, it.htmlUrl, it.name)
            }
        }
        binding.recyclerDrug.apply {
            layoutManager = LinearLayoutManager(this@SearchDrugActivity)
            adapter = drugAdapter
        }
        // Choosing a category restarts paging at page 1 for that category and clears the
        // no-more-data flag, so load-more works again after an earlier list ran out.
        categoryAdapter.setOnItemClickListener { _, _, i ->
            categoryAdapter.getItem(i)?.let {
                AnalyticsUtils.trackEvent(
                    "k_60010",
                    mapOf("status" to it.id.toString())
                )
                selectedCategoryIndex = i
                // Redraws all rows because the rows just above and just below the selection also
                // change their background shape.
                categoryAdapter.notifyDataSetChanged()
                categoryPage = 1
                loadCategories(show = false)
                binding.refreshLayoutCategory.setNoMoreData(false)
            }
        }
        binding.recyclerCategory.apply {
            layoutManager = LinearLayoutManager(this@SearchDrugActivity)
            adapter = categoryAdapter
        }
    }

    private fun initSearchView() {
        binding.edtSearchKey.filters = arrayOf(InputFilters.Filter())
        binding.refreshLayoutSearch.setEnableRefresh(false)
        binding.refreshLayoutSearch.setEnableLoadMore(true)
        binding.refreshLayoutSearch.setOnLoadMoreListener {
            searchPage += 1
            searchDrug()
        }
        binding.refreshLayoutSearch.setOnRefreshListener {
            searchPage = 1
            binding.refreshLayoutSearch.setNoMoreData(false)
            searchDrug()
        }

        searchAdapter.setOnItemClickListener { _, _, i ->
            searchAdapter.getItem(i)?.let {
                AnalyticsUtils.trackEvent(
                    "k_60011",
                    mapOf("status" to (it.name ?: ""))
                )
                WebActivity.start(this, it.htmlUrl, it.name)
            }
        }
        binding.recyclerSearch.apply {
            layoutManager = LinearLayoutManager(this@SearchDrugActivity)
            adapter = searchAdapter
        }
        // The keyword is captured only on a search action; later load-more pages reuse
        // searchKeyword even if the text field has changed since.
        binding.ivSearch.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("k_60012")
            searchPage = 1
            binding.refreshLayoutSearch.setNoMoreData(false)
            searchKeyword = binding.edtSearchKey.text.toString()
            // An empty keyword clears the results and shows a toast instead of sending a request.
            if (searchKeyword.isEmpty()) {
                searchAdapter.setList(mutableListOf())
                ToastUtils.showShort("请输入关键字")
            } else {
                // This path does not switch panels itself; searchDrug switches to the search panel
                // when it handles page 1.
                this.showHud(true)
                searchDrug()
                KeyboardUtils.hideSoftInput(this)
            }
        }
        binding.edtSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the field empties the old results and returns to the category panel.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    searchAdapter.setList(mutableListOf())
                    toggleResultPanels(true)
                }
            }
        })
        // Handles only the keyboard's search action and returns false for every action, so none is
        // reported as consumed.
        binding.edtSearchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AnalyticsUtils.trackEvent("k_60012")
                searchPage = 1
                binding.refreshLayoutSearch.setNoMoreData(false)
                searchKeyword = binding.edtSearchKey.text.toString()
                if (searchKeyword.isEmpty()) {
                    searchAdapter.setList(mutableListOf())
                    ToastUtils.showShort("请输入关键字")
                } else {
                    // Unlike the search button, this shows the search panel right away, before the
                    // response arrives.
                    toggleResultPanels(false)
                    this@SearchDrugActivity.showHud(true)
                    searchDrug()
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Binds the already inflated item view on every convert, then sets the title and loads the
     * image from picUrl.
     */
    inner class ListAdapter :
        BaseQuickAdapter<DrugInfo, BaseViewHolder>(R.layout.item_search_drug_list) {
        override fun convert(holder: BaseViewHolder, item: DrugInfo) {
            val itemBinding = ItemSearchDrugListBinding.bind(holder.itemView)
            itemBinding.tvTitle.text = item.name
            itemBinding.ivImage.loadUrlImageSimple(item.picUrl)
        }
    }

    /**
     * Styles category rows around the selection: the selected row is white, the rows just above
     * and below are grey with one corner rounded toward it, and all other rows are flat grey.
     * Example with selection 2: row 2 is white with square corners, row 1 rounds its bottom-right,
     * and row 3 rounds its top-right.
     */
    inner class CategoryAdapter :
        BaseQuickAdapter<DrugCategory, BaseViewHolder>(R.layout.item_search_drug_category) {
        override fun convert(holder: BaseViewHolder, item: DrugCategory) {
            val itemBinding = ItemSearchDrugCategoryBinding.bind(holder.itemView)
            itemBinding.tvTitle.text = item.labelName
            val shape = GradientDrawable()
            when {
                selectedCategoryIndex == holder.layoutPosition -> {
                    shape.setColor(Color.parseColor("#ffffff"))
                    // When the selected row is the first row, it keeps a rounded top-left corner,
                    // matching the first row's shape in the other branches.
                    if (selectedCategoryIndex == 0) {
                        shape.cornerRadii = buildCornerRadii(
                            leftTop = 10f.dp2px(),
                            rightTop = 0f,
                            leftBottom = 0f,
                            rightBottom = 0f
                        )
                    } else {
                        shape.cornerRadius = 0f
                    }
                    itemBinding.tvTitle.background = shape
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#986331"))
                }
                // The row just above the selection; if it is the first row, it also keeps the
                // top-left rounding.
                selectedCategoryIndex - 1 == holder.layoutPosition -> {
                    shape.setColor(Color.parseColor("#F8F8F8"))
                    if (holder.layoutPosition == 0) {
                        shape.cornerRadii = buildCornerRadii(
                            leftTop = 10f.dp2px(),
                            rightTop = 0f,
                            leftBottom = 0f,
                            rightBottom = 10f.dp2px()
                        )
                    } else {
                        shape.cornerRadii = buildCornerRadii(
                            leftTop = 0f,
                            rightTop = 0f,
                            leftBottom = 0f,
                            rightBottom = 10f.dp2px()
                        )
                    }
                    itemBinding.tvTitle.background = shape
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#999999"))

                }
                // The row just below the selection rounds only its top-right corner.
                selectedCategoryIndex + 1 == holder.layoutPosition -> {
                    shape.setColor(Color.parseColor("#F8F8F8"))
                    shape.cornerRadii = buildCornerRadii(
                        leftTop = 0f,
                        rightTop = 10f.dp2px(),
                        leftBottom = 0f,
                        rightBottom = 0f
                    )
                    itemBinding.tvTitle.background = shape
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#999999"))
                }
                else -> {
                    shape.setColor(Color.parseColor("#F8F8F8"))
                    shape.cornerRadius = 0f
                    itemBinding.tvTitle.background = shape
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }


    /**
     * Requests page searchPage of up to 10 drugs for searchKeyword. A thrown error is turned into
     * an error response through ApiException, so the UI code below still runs for network
     * failures.
     */
    private fun searchDrug() {
        lifecycleScope.launchWhenCreated {
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getSearchDrug(
                        searchKeyword,
                        searchPage,
                        10
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // neither SUCCESS nor ERROR: the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) {
                        this@SearchDrugActivity.showHud(false)
                        binding.refreshLayoutSearch.finishRefresh()
                        binding.refreshLayoutSearch.finishLoadMore()
                    }
                    // Cancels the scope of this withContext block, so the call ends with a
                    // cancellation instead of returning result, and the UI steps below are
                    // skipped; that is why the hud and spinners are stopped just above first.
                    cancel()
                }
                return@withContext result
            }
            this@SearchDrugActivity.showHud(false)
            binding.refreshLayoutSearch.finishRefresh()
            binding.refreshLayoutSearch.finishLoadMore()
            // Both SUCCESS branches switch to the search panel on page 1, so an empty first page
            // shows an empty search panel instead of the categories.
            if (response.returnCode == "SUCCESS") {
                if (response.data.isNullOrEmpty()) {
                    if (searchPage == 1) {
                        toggleResultPanels(show = false)
                        searchAdapter.setList(mutableListOf())
                    } else {
                        // An empty later page marks the end of the list and rolls the page back.
                        // Example: page 3 is empty, so searchPage returns to 2 and the next
                        // load-more asks for page 3 again.
                        binding.refreshLayoutSearch.setNoMoreData(true)
                        searchPage--
                    }
                } else {
                    response.data?.let {
                        if (searchPage == 1) {
                            toggleResultPanels(show = false)
                            searchAdapter.setList(it)
                        } else {
                            searchAdapter.addData(it)
                        }
                    }
                }

            } else {
                // ERROR replies and converted exceptions clear the list on page 1; on a later page
                // they only roll the page back so it can be requested again.
                if (searchPage == 1) {
                    toggleResultPanels(show = false)
                    searchAdapter.setList(mutableListOf())
                } else {
                    searchPage--
                }
            }
        }
    }

    /**
     * Loads one page of drugs for the selected category together with the category list itself,
     * using the id at selectedCategoryIndex or null while it is -1.
     */
    private fun loadCategories(show: Boolean = false) {
        categoryJob?.cancel()
        // launchWhenCreated runs the block only while the activity is at least created; cancelling
        // categoryJob stops an unfinished earlier request.
        categoryJob = lifecycleScope.launchWhenCreated {
            if (show) this@SearchDrugActivity.showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getDrugAndType(
                        if (selectedCategoryIndex == -1) null else categoryAdapter.getItem(
                            selectedCategoryIndex
                        ).id,
                        categoryPage,
                        10
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // neither SUCCESS nor ERROR: the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) {
                        if (show) this@SearchDrugActivity.showHud(false)
                        binding.refreshLayoutCategory.finishRefresh()
                        binding.refreshLayoutCategory.finishLoadMore()
                    }
                    // Same cancellation as in searchDrug: the category list and drug list are left
                    // unchanged after the spinners stop.
                    cancel()
                }
                return@withContext result
            }
            if (show) this@SearchDrugActivity.showHud(false)
            binding.refreshLayoutCategory.finishRefresh()
            binding.refreshLayoutCategory.finishLoadMore()
            if (response.returnCode == "SUCCESS") {
                // With no data at all, the category list is kept and only the first page clears
                // the drug list.
                if (response.data == null) {
                    if (categoryPage == 1) {
                        drugAdapter.setList(mutableListOf())
                    }
                } else {
                    // Picks the first category before setList, so the first drawn rows already
                    // have a selected row to style around.
                    if (selectedCategoryIndex == -1) selectedCategoryIndex = 0
                    // The category list is replaced with every successful response, including
                    // load-more pages, and this field mirrors what categoryAdapter shows.
                    categories = response.data!!.labelInfos
                    categoryAdapter.setList(categories)
                    if (response.data!!.drugInfos.isNullOrEmpty()) {
                        if (categoryPage == 1) {
                            drugAdapter.setList(mutableListOf())
                        } else {
                            // The same end-of-list rollback as in searchDrug: the page counter
                            // steps back, so a later load-more asks for the same page again.
                            binding.refreshLayoutCategory.setNoMoreData(true)
                            categoryPage--
                        }
                    } else {
                        response.data?.drugInfos?.let {
                            if (categoryPage == 1) {
                                drugAdapter.setList(it)
                            } else {
                                drugAdapter.addData(it)
                            }
                        }
                    }
                }
            } else {
                // A failed first page empties the drug list; a failed later page only rolls the
                // counter back.
                if (categoryPage == 1) {
                    drugAdapter.setList(mutableListOf())
                } else {
                    categoryPage--
                }
            }
        }
    }

    /**
     * show = true shows the category panel and hides the search panel; false does the opposite.
     */
    private fun toggleResultPanels(show: Boolean) {
        if (show) {
            binding.llSearchResult.setGone()
            binding.llCategoryResult.setVisible()
        } else {
            binding.llSearchResult.setVisible()
            binding.llCategoryResult.setGone()
        }
    }

    /**
     * Builds the 8-value array GradientDrawable expects, as x and y radius pairs in the order
     * top-left, top-right, bottom-right, bottom-left. Example: leftTop = 10dp in pixels with the
     * rest 0 gives a shape rounded only at its top-left.
     */
    private fun buildCornerRadii(
        leftTop: Float,
        rightTop: Float,
        leftBottom: Float,
        rightBottom: Float
    ): FloatArray {
        return floatArrayOf(
            leftTop,
            leftTop,
            rightTop,
            rightTop,
            rightBottom,
            rightBottom,
            leftBottom,
            leftBottom
        )
    }

}
