/*
 * Shows a list of food rumour articles loaded from the API gateway and opens each one in
 * WebActivity when tapped. The lazy adapter is shared: initView attaches it to the RecyclerView
 * and click handling, and getFoodRumors fills it once a SUCCESS response arrives. A progress hud
 * is shown for the duration of the request and hidden whatever its outcome.
 */
package com.solnevik.healthcheck.page.home

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FoodRumor
import com.solnevik.healthcheck.databinding.ActivityRefuteRumourBinding
import com.solnevik.healthcheck.databinding.ItemRefuteRumourBinding
import com.solnevik.healthcheck.ext.loadUrlCircleImage
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RefuteRumourActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RefuteRumourActivity::class.java))
        }
    }

    /**
     * Inflated on first access, so bindingRoot and initView see the same binding instance.
     */
    private val binding by lazy {
        ActivityRefuteRumourBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        // Requests dark status bar icons so they stay visible on this screen's light background.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        getFoodRumors()
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        // Looks the item up by position and skips the tap if getItem returns null.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Logs the tapped article's title under the "type" key before opening its page.
                AnalyticsUtils.trackEvent("truth_text_CK",
                    mutableMapOf<String, String>().apply {
                        put("type", it.title)
                    }
                )
                WebActivity.start(this, it.htmlUrl, it.title)
            }
        }

        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter

        }

    }

    /**
     * Lazy so initView and the request callback both use one adapter instance, created on first
     * use.
     */
    private val adapter by lazy {
        RumourAdapter()
    }

    inner class RumourAdapter constructor() :
        BaseQuickAdapter<FoodRumor, BaseViewHolder>(R.layout.item_refute_rumour) {

        override fun convert(holder: BaseViewHolder, item: FoodRumor) {
            // Binds the recycled row view each time instead of keeping a binding per holder.
            val binding = ItemRefuteRumourBinding.bind(holder.itemView)
            binding.run {
                tvTitle.text = item.title
                tvContent.text = item.simpleContent
                ivImage.loadUrlCircleImage(item.coverPic, 10)
            }
        }

    }

    private fun getFoodRumors() {
        // Runs in the activity's lifecycle scope, so the request is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // The finally block hides the hud on success, on a converted error and on cancellation
            // alike.
            val response = try { withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getFoodRumor()
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Turns the thrown error into a response object so the code below handles it
                    // like any other response.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling here makes withContext throw on return, so only the hud hide in
                    // finally runs and the list is not filled.
                    cancel()
                }
                result
            } } finally {
                showHud(false)
            }
            // Only SUCCESS with non-null data replaces the list; an ERROR response leaves it
            // unchanged.
            if (response.returnCode == "SUCCESS") {
                response.data?.let {
                    adapter.setList(it)
                }
            }
        }
    }
}
