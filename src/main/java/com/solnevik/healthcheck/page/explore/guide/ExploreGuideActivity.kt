/*
 * Shows a paged list of guides for one DiscoverGuide, which arrives as a parcelable intent extra.
 * Pull-to-refresh resets the shared page counter to 1 and load-more increments it. Both then call
 * loadGuides, which fetches ten items on the IO dispatcher and either replaces or appends the
 * adapter's list. When a load fails or returns nothing, the counter is stepped back, so the next
 * load-more asks for the same page again. Tapping a row logs an analytics event and opens the
 * item's HTML page in WebActivity.
 */
package com.solnevik.healthcheck.page.explore.guide

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.DiscoverGuide
import com.solnevik.healthcheck.bean.DiscoverGuideList
import com.solnevik.healthcheck.databinding.ActivityExploreGuideBinding
import com.solnevik.healthcheck.databinding.ItemExploreGuideListBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ExploreGuideActivity : BaseActivity() {

    companion object Launcher {
        /**
         * start writes the extra under this key and initData reads it back through getExtraKey, so
         * the two always agree.
         */
        private val extraGuide: String = "param.data"

        fun getExtraKey() = extraGuide

        fun start(context: Context, guide: DiscoverGuide) {
            val intent = Intent(context, ExploreGuideActivity::class.java)
            intent.putExtra(getExtraKey(), guide)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityExploreGuideBinding.inflate(layoutInflater)
    }

    /**
     * Stays null if the extra is missing; loadGuides then requests with id 0.
     */
    private var guide: DiscoverGuide? = null

    /**
     * One-based page number. Listeners change it before calling loadGuides, and loadGuides undoes
     * a load-more increment when nothing is added.
     */
    private var page = 1

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // Returns null when no extra was passed; the block below then skips the first load and
        // leaves the header empty.
        guide = intent.getParcelableExtra(getExtraKey())

        val guideTemp = guide
        if (guideTemp != null) {
            // Fires the refresh listener after a 100 ms delay, which resets page to 1 and performs
            // the first load.
            binding.refreshLayout.autoRefresh(100)
            binding.tvTitle.text = guideTemp.labelName
            binding.ivAdImage.loadUrlImageSimple(guideTemp.picUrl)
        }
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            // The increment happens first so loadGuides requests the new page.
            page++
            loadGuides()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            // 设置时关闭无更多数据
            binding.refreshLayout.setNoMoreData(false)
            loadGuides()
        }
        // getItem can return null for an out-of-range position, so the let block is skipped in
        // that case.
        adapter.setOnItemClickListener { _, _, position ->
            val itemGuide = adapter.getItem(position)
            itemGuide?.let {
                // A null title is sent as an empty string.
                AnalyticsUtils.trackEvent("k_60019", mapOf("status" to (it.title ?: "")))
                WebActivity.start(this, it.htmlUrl ?: "", it.title)
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    private fun loadGuides() {
        lifecycleScope.launchWhenCreated {
            val result = try { withContext(Dispatchers.IO) {
                val response = try {
                    // Requests pages of 10.
                    ApiStore.apiGateway.getDiscoverGuideList(
                        guide?.id ?: 0,
                        page,
                        10
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Exceptions become an error response rather than propagating, so they reach
                    // the non-SUCCESS branch below.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the request's auth is invalid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // cancel() cancels this withContext scope, so withContext throws
                    // CancellationException once the block returns and none of the result handling
                    // below runs for this response; the catch only stops the spinners and undoes a
                    // load-more's page increment.
                    cancel()
                }
                response
            } } catch (e: CancellationException) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // Only a load-more is undone here, and rethrowing keeps the coroutine cancelled.
                if (page > 1) page--
                throw e
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Example: page 3 returns an empty list, so no-more-data is set and page drops to 2; a
            // later refresh clears the flag.
            if (result.returnCode == "SUCCESS") {
                if (result.data.isNullOrEmpty()) {
                    if (page == 1) {
                        adapter.setList(mutableListOf())
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                        page--
                    }
                } else {
                    result.data?.let {
                        if (page == 1) {
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                    }
                }
            } else {
                // A failed first page clears the list, while a failed later page keeps the loaded
                // items and rolls page back.
                if (page == 1) {
                    adapter.setList(mutableListOf())
                } else {
                    page--
                }
            }
        }
    }

    /**
     * Created lazily on first use in initView and shared with loadGuides.
     */
    private val adapter: ListAdapter by lazy {
        ListAdapter()
    }

    inner class ListAdapter :
        BaseQuickAdapter<DiscoverGuideList, BaseViewHolder>(R.layout.item_explore_guide_list) {
        override fun convert(holder: BaseViewHolder, item: DiscoverGuideList) {
            // Binds to the recycled item view on every convert call rather than caching the
            // binding.
            val bindingItem = ItemExploreGuideListBinding.bind(holder.itemView)
            bindingItem.tvTitle.text = item.title
            bindingItem.tvSubTitle.text = item.subtitle
            bindingItem.tvTags.text = item.tag
        }
    }
}
