/*
 * Shows the foods recognized from a photo. start() packs an image path and a food list into the
 * Intent, and initData reads them back before renderResult shows the photo, fills the list and may
 * open a guide popup. Each row binds its basic fields, then fetches that food's detail on the IO
 * dispatcher. If the row still shows the same item, the returned values are checked against cached
 * people-tag rules, and the matching tags are listed. A bus event later replaces a single row in
 * place.
 */
package com.solnevik.healthcheck.page.home.aiscan

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.FoodEventBody
import com.solnevik.healthcheck.bean.NutritionBean
import com.solnevik.healthcheck.bean.PeopleTagRules
import com.solnevik.healthcheck.databinding.ActivityAiScanResultBinding
import com.solnevik.healthcheck.databinding.ItemAiScanResultBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.home.SearchActivity
import com.solnevik.healthcheck.page.home.aiscan.pop.AIResultGuidePop
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 拍照识别结果
 */
class AIScanResultActivity : BaseActivity() {
    companion object {
        val paramPath: String
            get() = "param_path"
        val paramResult: String
            get() = "param_result"

        fun start(context: Context, path: String, result: ArrayList<FoodBean>) {
            val intent = Intent(context, AIScanResultActivity::class.java)
            intent.putExtra(paramPath, path)
            intent.putExtra(paramResult, result)
            context.startActivity(intent)
        }
    }

    /**
     * Both fields are set from the Intent in initData, before renderResult reads them.
     */
    var imagePath: String = ""
    var foodList: ArrayList<FoodBean> = ArrayList()
    private val foodAdapter: FoodAdapter by lazy {
        FoodAdapter()
    }
    private val binding by lazy {
        ActivityAiScanResultBinding.inflate(layoutInflater)
    }

    /**
     * detailValue是否满足rule的条件，detailValue是待判断值，rule是规则
     */
    private fun matchesRule(rule: PeopleTagRules, detailValue: String?): Boolean {
        // 获取nutrition的detailValue，如果不存在或者空值，默认不符合条件
        if (detailValue.isNullOrEmpty()) {
            return false
        }

        val v1 = detailValue
        val v2 = rule.value

        // runCatching turns a detailValue that will not parse, such as "abc", into false. For
        // example, equalsFlag 1 with value 70 and detailValue "70" gives true, while equalsFlag 0
        // gives false.
        return kotlin.runCatching {
            when (rule.equalsFlag) {
                0 -> v1.toDouble() > v2       // 大于
                1 -> v1.toDouble() >= v2      // 大于等于
                2 -> v1.toDouble() < v2       // 小于
                3 -> v1.toDouble() <= v2      // 小于等于
                else -> false                   // 未知操作符默认不符合
            }
        }.getOrDefault(false)
    }

    private fun setupBanTags(
        food: FoodBean,
        nutritionList: ArrayList<NutritionBean>,
        binding: ItemAiScanResultBinding
    ) {
        val banTags: MutableList<String> = ArrayList()
        // A tag is added when any one of its rules matches. gi, gl and purine are read from the
        // food fields, and other names from the first nutrition entry with the same nameEn. A null
        // tag cache adds nothing.
        AppCache.getPeopleTags(false)?.forEach { peopleTag ->
            val matched = peopleTag.rules.any { rule ->
                matchesRule(
                    rule, when (rule.nameEn) {
                        "gi" -> {
                            food.gi?.toString()
                        }

                        "gl" -> {
                            food.gl?.toString()
                        }

                        "purine" -> {
                            food.purine?.toString()
                        }

                        else -> {
                            nutritionList.find { it.nameEn == rule.nameEn }?.detailValue
                        }
                    }
                )
            }
            if (matched) {
                banTags.add(peopleTag.name)
            }
        }
        // With no matches, llBan stays hidden, as convert left it.
        if (banTags.isNotEmpty()) {
            binding.llBan.setVisible()
            binding.tagBan.adapter = BanTagAdapter(this, binding, banTags)
        }
    }

    inner class FoodAdapter :
        BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_ai_scan_result) {
        override fun convert(holder: BaseViewHolder, item: FoodBean) {
            // Views are recycled, so the binding is made again from the current itemView on every
            // convert.
            val binding = ItemAiScanResultBinding.bind(holder.itemView)
            binding.tvName.text = item.name
            binding.tvCalory.text = item.calory.toString()
            binding.ivImage.loadUrlImageWithPlaceholder(item.foodPic, R.mipmap.food_default)
            binding.tvName.setDebouncedClickListener {
                SearchActivity.startWithAiResult(this@AIScanResultActivity, item.name ?: "", holder.layoutPosition)
            }

            // The tags are hidden first so a recycled row does not keep the tags of the food it
            // showed before.
            binding.llBan.setGone()
            // The tag records which item this view currently shows. It is compared by identity
            // after the request, so a late response for a reused view is dropped.
            holder.itemView.tag = item
            item.foodid?.let { foodId ->
                lifecycleScope.launchWhenCreated {
                    val resp: ApiResponse<FoodBean> = withContext(Dispatchers.IO) {
                        try {
                            val response = ApiStore.apiGateway.searchFoodDetail(foodId)
                            // 状态既不是成功也不是失败时视为登录失效
                            if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                                Log.e("ApiCaller", "request auth invalid")
                                // cancel() cancels this coroutine, so no ban tags are set for the
                                // row.
                                cancel()
                            }
                            response
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            // Failures are turned into a response object instead of being thrown.
                            // The returnCode check below then decides whether anything is shown.
                            ApiException.toApiException(e).toResponse()
                        }
                    }
                    val data = resp.data
                    // The rules are checked against the fetched detail data, not against the list
                    // item.
                    if (holder.itemView.tag === item && resp.returnCode == "SUCCESS" && data != null) {
                        data.nutritionList?.let { nutritionList ->
                            setupBanTags(data, nutritionList, binding)
                        }
                    }
                }
            }
        }
    }

    class BanTagAdapter(
        private val activity: AIScanResultActivity,
        private val binding: ItemAiScanResultBinding,
        tags: MutableList<String>
    ) : TagAdapter<String>(tags) {

        override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
            // The tag view is inflated with tagBan as the parent only for its layout params and is
            // not attached. The layout root must be a TextView for this cast to succeed.
            val binding = LayoutInflater.from(activity.context).inflate(
                R.layout.menu_tag_ban_people, binding.tagBan, false
            ) as TextView
            binding.text = bean
            return binding
        }
    }

    private fun renderResult() {
        binding.llResultContainer.setVisible()
        // An empty path skips image loading. The list is still filled.
        if (imagePath.isNotEmpty()) {
            binding.ivImage.loadUrlImageSimple(imagePath)
        }
        foodAdapter.setList(foodList)
        // The guide popup opens only when the cache reports it should be shown.
        if (AppCache.isShowAIResultGuidePop()) {
            PopupUtils.showPopupSimple(AIResultGuidePop(this))
        }
    }

    override fun bindingRoot(): View {
        // The status bar is switched to light mode before the root view is returned.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // Missing extras fall back to an empty path and an empty list, so renderResult always runs
        // with non-null values.
        intent?.getStringExtra(paramPath)?.let { path ->
            imagePath = path
        } ?: kotlin.run {
            imagePath = ""
        }
        intent?.getParcelableArrayListExtra<FoodBean>(paramResult)?.let { list ->
            foodList = list
        } ?: kotlin.run {
            foodList = ArrayList()
        }
        renderResult()
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        // Tapping a row opens the details screen for the food at that position.
        foodAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val food = foodAdapter.getItem(i)
            FoodDetailsActivity.start(this, food, 2)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = foodAdapter
        // 重拍
        binding.ivReTake.setDebouncedClickListener {
            // The reshoot event is tracked before the screen closes.
            AnalyticsUtils.trackEvent("camera_reshoot_CK")
            finish()
        }
    }

    @BusUtils.Bus(tag = "refresh_ai_result_food", threadMode = BusUtils.ThreadMode.MAIN)
    fun refreshAIResultFood(body: FoodEventBody) {
        // The handler runs on the main thread. A position of -1 or one past the end of the list is
        // ignored. A replaced item goes through convert again, which fetches its detail anew.
        body.food?.let { food ->
            if (body.position != -1) {
                if (foodAdapter.data.size > body.position) {
                    foodAdapter.data[body.position] = food
                    foodAdapter.notifyItemChanged(body.position)
                }
            }
        }
    }
}
