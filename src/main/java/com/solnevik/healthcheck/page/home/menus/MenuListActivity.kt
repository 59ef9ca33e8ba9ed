/*
 * Shows a paged two-column grid of recipes for the MenuCollect passed in the launching Intent, and
 * opens a detail page when an item is tapped. Pull-to-refresh and load-more both go through
 * getCookbooksByType, which reads the shared page counter, asks for ten items on the IO dispatcher
 * and then fills, appends to or clears listAdapter. page is moved before each request and moved
 * back when a later page fails or comes back empty, so the next load-more retries the same page.
 * start launches the screen with the MenuCollect stored under extraKey.
 */
package com.solnevik.healthcheck.page.home.menus

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MenuCollect
import com.solnevik.healthcheck.bean.MenuInfo
import com.solnevik.healthcheck.databinding.ActivityMenuListBinding
import com.solnevik.healthcheck.databinding.ItemMenuMainListBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.GridDecoration
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 菜谱列表
 */
class MenuListActivity : BaseActivity() {

    private val binding by lazy { ActivityMenuListBinding.inflate(layoutInflater) }

    /**
     * Null when the Intent carries no extra; then no title is set and getCookbooksByType returns
     * without loading.
     */
    var menuCollect: MenuCollect? = null

    private val listAdapter by lazy { ListAdapter() }

    override fun bindingRoot(): View {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * 1-based number of the page being requested; onRefresh resets it and onLoadMore advances it
     * before the call.
     */
    private var page = 1

    override fun initData() {
        menuCollect = intent.getParcelableExtra(extraKey)
        menuCollect?.let {
            binding.tvTitle.text = it.labelName
            binding.tvMenusIntroduction.text = it.introduction
            // Starting a refresh fires the listener set in initView, so the first page-1 load
            // comes from onRefresh rather than a direct call.
            binding.refreshLayout.autoRefresh(100)
        }
    }

    override fun initView() {
        binding.apply {
            ivBack.setDebouncedClickListener {
                finish()
            }
            refreshLayout.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setOnLoadMoreListener { onLoadMore(it) }
                setOnRefreshListener { onRefresh(it) }
            }
            listAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    onItemClick(adapter, view, position)
                }
            }
            recyclerMenus.apply {
                layoutManager = GridLayoutManager(this@MenuListActivity, 2)
                addItemDecoration(
                    GridDecoration(
                        19.dp2px(),
                        10.dp2px()
                    )
                )
                adapter = listAdapter
            }
        }
    }

    private fun getCookbooksByType(){
        val collect = menuCollect ?: return
        // 加载数据
        lifecycleScope.launchWhenCreated {
            // Runs the request off the main thread. The lambda's value becomes response: either
            // the server reply or an error response built from a thrown exception.
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getCookbooksByType(
                        collect.id,
                        page,
                        10
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Returning early skips the return-code check below, so exception responses go
                    // straight to the result handling.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // A later page is rolled back here, so the next load-more asks for it again.
                        if (page > 1) page--
                    }
                    // Any return code other than SUCCESS or ERROR cancels this scope, so
                    // withContext throws CancellationException and none of the result handling
                    // below runs.
                    this.cancel()
                }
                result
            }
            // 处理请求结果
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (response.returnCode == "SUCCESS") {
                // Empty SUCCESS: on page 1 the grid is cleared; on a later page, say page 3,
                // load-more is disabled and page goes back to 2.
                if (response.data.isNullOrEmpty()) {
                    if (page == 1) {
                        listAdapter.setList(arrayListOf())
                    } else {
                        binding.refreshLayout.setNoMoreData(true)
                        page--
                    }
                } else {
                    response.data?.let {
                        if (page == 1) {
                            listAdapter.setList(it)
                        } else {
                            listAdapter.addData(it)
                        }
                    }
                }
            } else {
                // Non-SUCCESS reply, such as ERROR: on page 1 the grid is emptied; a later page is
                // rolled back so it can be asked for again.
                if (page == 1) {
                    listAdapter.setList(arrayListOf())
                } else {
                    page--
                }
            }
        }
    }

    private fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Advanced before the request; getCookbooksByType undoes it when the page fails or comes
        // back empty.
        page++
        getCookbooksByType()
    }

    private fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Refresh restarts at page 1 and undoes the setNoMoreData(true) set when a later page came back empty.
        page = 1
        binding.refreshLayout.setNoMoreData(false)
        getCookbooksByType()
    }

    // 列表项点击事件
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(listAdapter) {
            getItem(position)?.let {
                // A null name is sent as an empty string, so the map always has both keys.
                AnalyticsUtils.trackEvent("k_10016", mapOf("status" to (it.name ?: ""), "type" to "2"))
                // 跳转到详情页
                MenuDetailsActivity.start(this@MenuListActivity, it.id)
            }
        }
    }

    /**
     * Shows MenuInfo rows using item_menu_main_list; convert binds each holder's view through
     * ItemMenuMainListBinding.
     */
    inner class ListAdapter :
    // 列表适配器
        BaseQuickAdapter<MenuInfo, BaseViewHolder>(R.layout.item_menu_main_list) {
        /**
         * Called for each bound item, including recycled holders, so tagRecommend is hidden first
         * and shown again only when the item has tags.
         */
        override fun convert(holder: BaseViewHolder, item: MenuInfo) {
            ItemMenuMainListBinding.bind(holder.itemView).apply {
                tvTitle.text = item.name
                ivImage.loadUrlImageSimple(item.picUrl)
                tagRecommend.setInvisible()
                // Tags arrive as one comma-separated string, so "a,b" becomes two tag views. Null
                // tags leave the tag row invisible.
                val tagList = item.tags?.split(",")
                tagList?.let {
                    tagRecommend.setVisible()
                    tagRecommend.setMaxSelectCount(0)
                    tagRecommend.setAdapter(object : com.zhy.view.flowlayout.TagAdapter<String>(it) {

                        override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
                            val tv = LayoutInflater.from(context)
                                .inflate(
                                    R.layout.menu_tag_layout,
                                    tagRecommend,
                                    false
                                ) as TextView
                            tv.text = bean
                            return tv
                        }
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Shared by start and initData; both must use the same key for the MenuCollect to arrive.
         */
        val extraKey = "param.data"

        fun start(context: Context, collect: MenuCollect) {
            context.startActivity(Intent(context, MenuListActivity::class.java).apply {
                putExtra(extraKey, collect)
            })
        }
    }

}
