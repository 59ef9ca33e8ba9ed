/*
 * Shows the self-test tools as a paged, pull-to-refresh list, and tapping an item opens
 * SelfCheckingActivity for it. A refresh resets page to 1 and a load-more raises it. Both then
 * call loadSelfTests, which fetches that page of 10 on the IO dispatcher and then replaces or
 * extends the adapter's list. The page counter is the only paging state: it moves before each
 * request and is moved back when a later page comes back empty or fails, so the next load-more
 * asks for the same page again.
 */
package com.solnevik.healthcheck.page.explore.selftest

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
import com.solnevik.healthcheck.bean.SelfTest
import com.solnevik.healthcheck.databinding.ActivitySelfCheckToolsBinding
import com.solnevik.healthcheck.databinding.ItemSelfCheckBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SelfCheckToolsActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelfCheckToolsActivity::class.java))
        }
    }

    private val binding by lazy { ActivitySelfCheckToolsBinding.inflate(layoutInflater) }
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // Starts the first load by firing the refresh listener set in initView, which resets page
        // to 1 before fetching.
        binding.refreshLayout.autoRefresh(100)
    }

    private var page = 1
    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request because loadSelfTests reads the field
            // directly; a failed or empty result lowers it again.
            page++
            loadSelfTests()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            // Clears the no-more-data state set when a later page came back empty, so load-more
            // works again after a refresh.
            binding.refreshLayout.setNoMoreData(false)
            loadSelfTests()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val any = adapter.getItem(position)
            any?.run {
                AnalyticsUtils.trackEvent("k_60003", mapOf("status" to (any.title ?: "")))
                SelfCheckingActivity.start(this@SelfCheckToolsActivity, this)
            }
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@SelfCheckToolsActivity)
            adapter = this@SelfCheckToolsActivity.adapter
        }
    }

    private fun loadSelfTests() {
        // launchWhenCreated tied to lifecycleScope means the load is cancelled when the activity
        // is destroyed, so the UI updates below never run on a dead screen.
        lifecycleScope.launchWhenCreated {
            val response: ApiResponse<List<SelfTest>> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getSelfTest(page, 10)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error becomes an error response instead of crashing the load, and
                    // it then takes the non-SUCCESS branch below.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any status other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The indicators are stopped here because cancel() ends this coroutine, and
                    // withContext then throws, so the lines after it never run for this response.
                    withContext(Dispatchers.Main) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    cancel()
                }
                result
            }
            // Both indicators are stopped because this code cannot tell whether a refresh or a
            // load-more started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (response.returnCode == "SUCCESS") {
                // Empty data on page 1 clears the list. On a later page it marks the end of the
                // data and undoes the increment; for example, page 2 coming back empty puts page
                // back to 1.
                if (response.data.isNullOrEmpty()) {
                    if (page == 1) {
                        adapter.setList (arrayListOf())
                    }else{
                        binding.refreshLayout.setNoMoreData(true)
                        page--
                    }
                } else
                    response.data?.let {
                        if (page == 1) {
                            adapter.setList(it)
                        } else {
                            adapter.addData(it)
                        }
                    }
            }else{
                // A failed request on page 1 shows an empty list. On a later page it only rolls
                // back the counter, so after page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
                if (page == 1) {
                    adapter.setList (arrayListOf())
                }else{
                    page--
                }
            }


        }
    }

    private val adapter by lazy {
        ListAdapter()
    }

    /**
     * Each row binds its view again with ItemSelfCheckBinding.bind, then sets the title, subtitle
     * and image from the item.
     */
    inner class ListAdapter : BaseQuickAdapter<SelfTest, BaseViewHolder>(R.layout.item_self_check) {
        override fun convert(holder: BaseViewHolder, item: SelfTest) {
            val itemBinding = ItemSelfCheckBinding.bind(holder.itemView)
            itemBinding.apply {
                tvTitle.text = item.title
                tvDesc.text = item.subtitle
                ivImage.loadUrlImageSimple(item.picUrl)
            }
        }
    }
}
