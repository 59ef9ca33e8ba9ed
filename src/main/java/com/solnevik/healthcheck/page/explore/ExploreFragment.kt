/*
 * Builds an explore screen with two shortcut buttons, a horizontal row of guide labels and a
 * two-column staggered list of experience cards, all filled from one network call. initView sets
 * up click handlers, which send analytics events and open other screens, and attaches the
 * adapters. initData starts loadDiscoverHtml, which fetches on the IO dispatcher and, on SUCCESS,
 * hands the result to renderHtml to fill both adapters. Each experience card starts square and is
 * resized once Glide reports the image's aspect ratio. Measured heights are cached per adapter
 * position in heightArray, so later binds reuse them without measuring again.
 */
package com.solnevik.healthcheck.page.explore

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseFragment
import com.solnevik.healthcheck.App
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.DiscoverExperience
import com.solnevik.healthcheck.bean.DiscoverGuide
import com.solnevik.healthcheck.bean.DiscoverHtml
import com.solnevik.healthcheck.databinding.FragmentExploreBinding
import com.solnevik.healthcheck.databinding.ItemErxploreGuideBinding
import com.solnevik.healthcheck.databinding.ItemExporleExperienceBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.explore.drug.SearchDrugActivity
import com.solnevik.healthcheck.page.explore.guide.ExploreGuideActivity
import com.solnevik.healthcheck.page.explore.selftest.SelfCheckToolsActivity
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.web.WebImageActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ExploreFragment : BaseFragment() {

    //指南
    private val guideAdapter by lazy {
        GuideAdapter()
    }

    //经验列表
    private val experienceAdapter by lazy {
        ExperienceAdapter()
    }

    companion object {
        private val instanceLazy = lazy {
            ExploreFragment()
        }

        /**
         * One instance is shared for the whole process. Each bindingRoot call inflates a fresh
         * root view.
         */
        val instance by instanceLazy
    }

    /**
     * Assigned in bindingRoot, so initView reads it only after bindingRoot has run.
     */
    private lateinit var binding: FragmentExploreBinding

    /**
     * Integer division truncates. If ScreenUtils.getScreenWidth() is 1080 and 50dp is 150px, each of the five guide
     * cells is (1080 - 150) / 5 = 186px.
     */
    var guideItemWidth = (ScreenUtils.getScreenWidth() - 50.dp2px()) / 5

    /**
     * Kept as a float so aspect-ratio heights are scaled before rounding. If ScreenUtils.getScreenWidth() is 1080 and
     * 40dp is 120px, this is 480.0.
     */
    var cardWidth = (ScreenUtils.getScreenWidth() - 40.dp2px()).toFloat() / 2

    override fun bindingRoot(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): View {
        // The attach argument is ignored and false is passed, so the returned root is not added to
        // the container here.
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        lifeCycleOwner.observeLifecycle()

        binding.llSelfTest.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("k_60002")
            //常用自测工具
            SelfCheckToolsActivity.start(requireContext())
        }
        binding.llSearchDrug.setDebouncedClickListener {
            //搜索药物
            AnalyticsUtils.trackEvent("k_60009")
            SearchDrugActivity.launch(requireContext())
        }
        // Only the five listed label names send an analytics event; any other label sends none but
        // still opens the guide page for that item.
        guideAdapter.setOnItemClickListener { adapter, view, position ->
            val item = guideAdapter.getItem(position)
            when (item.labelName) {
                "血脂预防" -> {//血脂预防
                    AnalyticsUtils.trackEvent("k_60018")
                }
                "降低血压" -> {//降低血压
                    AnalyticsUtils.trackEvent("k_60017")
                }
                "妊娠控糖" -> {//妊娠控糖
                    AnalyticsUtils.trackEvent("k_60016")
                }
                "糖前逆转" -> {//糖前逆转
                    AnalyticsUtils.trackEvent("k_60014")
                }
                "2型缓解" -> {//2型缓解
                    AnalyticsUtils.trackEvent("k_60015")
                }
            }
            ExploreGuideActivity.start(requireContext(), item)
        }
        binding.recyclerGuide.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            guideAdapter.let {
                adapter = it
            }
        }
        experienceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = experienceAdapter.getItem(position)
            AnalyticsUtils.trackEvent("k_60013", mapOf("status" to item.id.toString()))
            // A null htmlUrl is passed on as an empty string.
            WebImageActivity.startWithUrl(requireContext(), item.htmlUrl ?: "", "")
        }
        binding.recycler.apply {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            setHasFixedSize(true)
            adapter = experienceAdapter
        }
    }

    override fun initData(context: Context?) {
        //加载网络数据
        loadDiscoverHtml()
    }

    private fun renderHtml(data: DiscoverHtml) {
        guideAdapter.setList(data.labelInfos)
        // Cached heights are keyed by position, not by item, so they must be dropped before a new
        // list reuses the same positions with different images.
        experienceAdapter.heightArray.clear()
        experienceAdapter.setList(data.experienceList)
    }


    private fun loadDiscoverHtml() {
        // The block runs only once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            val data: ApiResponse<DiscoverHtml> = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getDiscoverHtml()
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown request is logged and turned into a response through ApiException,
                    // so the SUCCESS check below decides whether anything renders.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than success or error means the authorization is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling the withContext scope makes withContext end with cancellation
                    // instead of returning, so the outer block stops before the render check.
                    cancel()
                }
                response
            }
            // Any other code, or a SUCCESS with null data, leaves both lists as they were.
            if (data.returnCode == "SUCCESS") {
                data.data?.let {
                    renderHtml(it)
                }
            }
        }
    }

    //指南
    inner class GuideAdapter :
        BaseQuickAdapter<DiscoverGuide, BaseViewHolder>(R.layout.item_erxplore_guide) {
        override fun convert(holder: BaseViewHolder, item: DiscoverGuide) {
            val binding = ItemErxploreGuideBinding.bind(holder.itemView)
            val cardContainer = binding.llContentContainer
            val layoutParams = cardContainer.layoutParams
            // Set on every bind because recycled cells carry over their old layout params.
            layoutParams.width = guideItemWidth
            cardContainer.layoutParams = layoutParams
            binding.tvTitle.text = item.labelName
            binding.ivImage.loadUrlImageSimple(item.icon)
        }
    }

    //经验列表
    inner class ExperienceAdapter :
        BaseQuickAdapter<DiscoverExperience, BaseViewHolder>(R.layout.item_exporle_experience) {

        /**
         * Holds the measured card height in pixels for each adapter position; a missing entry
         * means that position has not been measured yet.
         */
        var heightArray: SparseArray<Int> = SparseArray();

        override fun convert(holder: BaseViewHolder, item: DiscoverExperience) {
            val binding = ItemExporleExperienceBinding.bind(holder.itemView)
            val cardContainer = binding.llContentContainer
            val layoutParams = cardContainer.layoutParams
            // Starts the card square at cardWidth, for example 480px, so a recycled view does not
            // keep the previous item's height while its image loads.
            layoutParams.height = cardWidth.toInt()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            cardContainer.layoutParams = layoutParams

            //加载图片
            if (heightArray.get(holder.layoutPosition) == null) {
                //计算高度
                val position = holder.layoutPosition
                // Loading through the application context means this request is not tied to the
                // fragment's lifecycle; its bitmap is used only to read its dimensions.
                Glide.with(App.appContext).asBitmap().load(item.picUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Keeps the image's aspect ratio at the card's width: with cardWidth
                            // 480 and a 600x900 bitmap, this is 480 * 1.5 = 720.0, stored as 720.
                            val height =
                                cardWidth * (resource.height.toFloat() / resource.width.toFloat())

                            // Cached even if the holder has moved on, so the next bind of this
                            // position takes the else branch.
                            heightArray.put(position, height.roundToInt())
                            // If the holder now shows a different position, its layout is left
                            // alone so this height is not applied to the wrong card.
                            if (holder.layoutPosition != position) return

                            // 更新ImageView的宽高比
                            val layoutParams = cardContainer.layoutParams
                            layoutParams.height = height.roundToInt()
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            cardContainer.layoutParams = layoutParams
                        }

                        // Nothing to release, because the bitmap is never kept after
                        // onResourceReady.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                val layoutParams = cardContainer.layoutParams
                // A cached height replaces the square default set above.
                layoutParams.height = heightArray.get(holder.layoutPosition)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                cardContainer.layoutParams = layoutParams
            }
            // The visible image is loaded by a separate call, independent of the request used to
            // measure the height.
            binding.ivImage.loadUrlImageSimple(item.picUrl)
        }
    }
}
