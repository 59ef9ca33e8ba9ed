/*
 * Shows a menu home screen with a horizontal row of labels and a two-column grid of cookbook
 * entries, both filled from one network request. getCookbooks fetches on the IO dispatcher, turns
 * failures into a response object and, on a SUCCESS code, hands labelInfos and cookbookInfos to
 * the two adapters. initView attaches those adapters to their RecyclerViews and routes their
 * clicks. Label clicks open a list screen and entry clicks open a detail screen, each after
 * logging an analytics event.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MenuCollect
import com.solnevik.healthcheck.bean.MenuInfo
import com.solnevik.healthcheck.bean.MenuMainData
import com.solnevik.healthcheck.databinding.ActivityMenuMainBinding
import com.solnevik.healthcheck.databinding.ItemMenuMainCollectBinding
import com.solnevik.healthcheck.databinding.ItemMenuMainListBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.GridDecoration
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MenuMainActivity : BaseActivity() {


    companion object Launcher {


        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MenuMainActivity::class.java
                )
            )
        }
    }


    /**
     * Both adapters are created lazily on first access: initView attaches them to the lists, and
     * getCookbooks fills them.
     */
    private val collectAdapter by lazy { CollectAdapter() }
    private val listAdapter by lazy { ListAdapter() }

    private val binding by lazy { ActivityMenuMainBinding.inflate(layoutInflater) }

    //屏幕宽度的 1/4
    var itemWidth = ScreenUtils.getScreenWidth() / 4

    /**
     * Switches the status bar to light mode before handing over the root view, which inflates the
     * lazy binding on its first use.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        getCookbooks()
    }

    override fun initView() {


        binding.run {



            ivBack.setDebouncedClickListener{

                finish()

            }


            //收藏列表
            this@MenuMainActivity.collectAdapter.setOnItemClickListener { adapter, view, position ->

                onCollectItemClick(adapter, view, position)

            }

            recyclerCollect.run {

                // A horizontal, non-reversed row, so the quarter-screen cells set in
                // CollectAdapter scroll sideways.
                layoutManager = LinearLayoutManager(this@MenuMainActivity, LinearLayoutManager.HORIZONTAL, false)

                adapter = this@MenuMainActivity.collectAdapter

            }


            //菜谱列表
            this@MenuMainActivity.listAdapter.setOnItemClickListener { adapter, view, position ->

                onMenuItemClick(adapter, view, position)

            }
            recyclerMenus.run {


                // Two spans, so cookbook entries appear two per row.
                layoutManager = GridLayoutManager(this@MenuMainActivity,2)

                // Both spacing values are given in dp and converted to pixels here.
                addItemDecoration(GridDecoration(19.dp2px(),10.dp2px()))

                adapter = this@MenuMainActivity.listAdapter

            }

        }

    }

    private fun getCookbooks() {
        // The block starts once the lifecycle is at least CREATED, and it is suspended while the
        // lifecycle is below that state.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // Yields either the gateway's response or a response built from the caught exception,
            // so the code below only has to read returnCode and data.
            val response = withContext(Dispatchers.IO) {
                try {
                    ApiStore.apiGateway.getCookbooks()
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A failed request is turned into a response instead of being thrown, so the
                    // caller only checks returnCode. The early return also skips the
                    // return-code check below.
                    return@withContext ApiException.toApiException(e).toResponse<MenuMainData>()
                }.apply {
                    // 既非成功也非错误的返回码视为登录失效，取消当前请求
                    if (returnCode != "SUCCESS" && returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // Cancelling here stops the outer coroutine when withContext returns, so
                        // nothing below it runs for this response. The hud is hidden first, and
                        // the lists are not filled.
                        withContext(Dispatchers.Main) { showHud(false) }
                        cancel()
                    }
                }
            }
            // Reached on the SUCCESS and ERROR paths. The cancel path has already hidden the hud
            // on the main thread.
            showHud(false)
            // ERROR codes, converted failures and a null data field all leave both lists as they
            // were, and the user is not told.
            if (response.returnCode == "SUCCESS") {

                response.data?.let {

                    collectAdapter.setList(it.labelInfos)

                    listAdapter.setList(it.cookbookInfos)

                }

            }
        }
    }


    private fun onCollectItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        collectAdapter.getItem(position)?.let {

            // 药膳，茶饮，健康，疾病

            it.labelName?.let {

                // Only the first keyword that matches, in this order, is logged. A label
                // containing both 药膳 and 茶饮 logs k_10012 only, and a label with no keyword logs
                // nothing but still navigates.
                when {
                    it.contains("药膳") -> AnalyticsUtils.trackEvent("k_10012")
                    it.contains("茶饮") -> AnalyticsUtils.trackEvent("k_10013")
                    it.contains("健康") -> AnalyticsUtils.trackEvent("k_10014")
                    it.contains("疾病") -> AnalyticsUtils.trackEvent("k_10015")

                }

            }

            // Runs even when labelName is null and passes the whole label object to the list
            // screen.
            MenuListActivity.start(this, it)

        }

    }

    /**
     * 列表点击事件
     */
    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        listAdapter.getItem(position)?.let {

            // A null name is sent as an empty string, and type is always "1".
            AnalyticsUtils.trackEvent("k_10016", mapOf("status" to (it.name ?: ""),"type" to "1"))

            MenuDetailsActivity.start(this,it.id)

        }

    }




    inner class CollectAdapter : BaseQuickAdapter<MenuCollect, BaseViewHolder>(R.layout.item_menu_main_collect) {
        override fun convert(holder: BaseViewHolder, item: MenuCollect) {
            ItemMenuMainCollectBinding.bind(holder.itemView).run {

                // The layout params are set back on the view so the new width is applied. With
                // every cell a quarter of the screen width, four cells fill the row.
                llContentContainer.layoutParams.run {
                    width = itemWidth
                    llContentContainer.layoutParams = this
                }

                tvTitle.text = item.labelName

                ivImage.loadUrlImageSimple(item.icon)

            }
        }
    }


    inner class ListAdapter : BaseQuickAdapter<MenuInfo, BaseViewHolder>(R.layout.item_menu_main_list) {
        override fun convert(holder: BaseViewHolder, item: MenuInfo) {

            ItemMenuMainListBinding.bind(holder.itemView).run {

                tvTitle.text = item.name

                ivImage.loadUrlImageSimple(item.picUrl)

                // 推荐标签
                tagRecommend.setInvisible()



                // Null tags leave the view hidden. An empty string splits into one empty element,
                // so the view is shown with a single blank tag. "a,b" gives two tags.
                item.tags?.split(",")?.let {
                    tagRecommend.setVisible()
                    // Zero as the maximum selection count keeps the tags from being selected.
                    tagRecommend.maxSelectCount = 0
                    tagRecommend.adapter = object : TagAdapter<String>(it) {

                        // Each tag inflates a new TextView. tagRecommend is passed only for layout
                        // params, and the view is not attached to it.
                        override fun getView(parent: FlowLayout?, position: Int, bean: String): View = (LayoutInflater.from(context).inflate(R.layout.menu_tag_layout, tagRecommend, false) as TextView).apply {
                            text = bean
                        }

                    }
                }

            }



        }
    }


}
