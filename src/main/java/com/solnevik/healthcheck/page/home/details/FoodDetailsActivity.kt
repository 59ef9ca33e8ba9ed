/*
 * Shows one food's detail page. The food passed in the launch intent fills the header at once,
 * then a background request loads the full record. That record fills the nutrient table, the avoid
 * and recommend tag rows for people groups, the GI/GL/purine level list and the
 * protein/carbohydrate/fat ratio bars. Two fields carry state between these steps: the header
 * reads initialFood, every detail section reads detailFood, and the "see more" button needs both.
 * Thresholds for tags and levels come from AppCache, and the nested adapters only turn prepared
 * lists into rows or tag chips.
 */
package com.solnevik.healthcheck.page.home.details

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.NutritionBean
import com.solnevik.healthcheck.bean.PeopleTagRules
import com.solnevik.healthcheck.bean.TitleValBean
import com.solnevik.healthcheck.databinding.ActivityFoodDetailsBinding
import com.solnevik.healthcheck.databinding.ItemFoodDetailsBinding
import com.solnevik.healthcheck.databinding.ItemMenuDetailsSpecialBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.openUrlInBrowser
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.details.pop.NrvDescPop
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class FoodDetailsActivity : BaseActivity() {

    companion object {
        private val EXTRA_DATA_KEY = "param_data"
        private val EXTRA_STATUS_KEY = "param_data_JOIN"
        /**
         * Launches the page; the bean goes in as a parcelable extra that initData reads back, and
         * status is only forwarded to analytics in initView.
         */
        fun start(context: Context, data: FoodBean, status: Int) {
            val intent = Intent(context, FoodDetailsActivity::class.java)
            intent.putExtra(getExtraDataKey(), data)
            intent.putExtra(getExtraStatusKey(), status)
            context.startActivity(intent)
        }

        /**
         * These public getters let other classes build or read the same intent extras without
         * reaching the private keys.
         */
        fun getExtraDataKey(): String {
            return EXTRA_DATA_KEY
        }

        fun getExtraStatusKey(): String {
            return EXTRA_STATUS_KEY
        }
    }

    /**
     * Bean from the launch intent; set once in initData and used for the header, the request id
     * and the name passed to the "more" page.
     */
    private var initialFood: FoodBean? = null
    /**
     * Full record from the request; stays null until a SUCCESS response with data arrives, so the
     * "more" button does nothing before then.
     */
    private var detailFood: FoodBean? = null
    private val nutritionAdapter by lazy { FoodDetailsAdapter() }
    private val specialAdapter by lazy { SpecialAdapter() }
    /**
     * Inflated lazily on first access, which happens in bindingRoot, so every later use shares one
     * view tree.
     */
    private val binding by lazy { ActivityFoodDetailsBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        // Sets light status bar mode before handing the root view to BaseActivity.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // When no bean was passed, nothing is rendered and no request is made, leaving the page as
        // laid out.
        initialFood = intent?.getParcelableExtra(EXTRA_DATA_KEY)
        if (initialFood != null) {
            renderHeader()
            searchFoodDetail()
        }
    }

    override fun initView() {
        // 获取进入方式
        val status = intent?.getIntExtra(EXTRA_STATUS_KEY, 0) ?: 0
        // A missing status extra defaults to 0, so the event always carries a status value.
        AnalyticsUtils.trackEvent("food_info_IM", LinkedHashMap<String, String>().apply {
            put("status", status.toString())
        })
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.recyclerNutritionComposition.layoutManager = LinearLayoutManager(this)
        binding.recyclerNutritionComposition.adapter = nutritionAdapter
        binding.recyclerSpecial.layoutManager = LinearLayoutManager(this)
        binding.recyclerSpecial.adapter = specialAdapter
        // Both beans must exist; before the request succeeds, the tap is ignored.
        binding.tvSeeMore.setDebouncedClickListener {
            if (initialFood == null) {
                return@setDebouncedClickListener
            }
            if (detailFood == null) {
                return@setDebouncedClickListener
            }
            AnalyticsUtils.trackEvent("food_info_more_CK")
            // The detail record takes the name from the intent bean before it is handed to the
            // "more" page, overwriting whatever name the response carried.
            detailFood?.name = initialFood?.name
            //看详情
            FoodDetailsMoreActivity.start(this, detailFood!!)
        }
        binding.ivNrvDesc.setDebouncedClickListener {
            PopupUtils.showPopupSimple(NrvDescPop(this))
        }
        // Each link opens whatever text its TextView shows, so the layout text itself must be a
        // full URL.
        binding.tvLinkYyx.setDebouncedClickListener {
            openUrlInBrowser(binding.tvLinkYyx.text.toString())
        }
        binding.tvLinkCnsoc.setDebouncedClickListener {
            openUrlInBrowser(binding.tvLinkCnsoc.text.toString())
        }
        binding.tvLinkDiab.setDebouncedClickListener {
            openUrlInBrowser(binding.tvLinkDiab.text.toString())
        }
        binding.tvLinkUsda.setDebouncedClickListener {
            openUrlInBrowser(binding.tvLinkUsda.text.toString())
        }
        binding.tvLinkBookYds.setDebouncedClickListener {
            openUrlInBrowser(binding.tvLinkBookYds.text.toString())
        }
    }

    /**
     * Reads only initialFood, so calling it again after the request leaves the header showing the
     * intent's name and calories; the weight label is fixed text.
     */
    private fun renderHeader() {
        if (initialFood == null) {
            return
        }
        binding.tvName.text = initialFood?.name
        binding.tvWeight.text = "100克"
        binding.tvCalory.text = initialFood?.calory.toString() + "千卡"
    }

    private fun renderDetails() {
        // Both tag rows are hidden first and bindTags only ever shows them, so a record with no
        // matching tags, or with no nutrient list, leaves them hidden.
        binding.llBan.setGone()
        binding.llRecommend.setGone()
        if (detailFood?.nutritionList.isNullOrEmpty()) {
            binding.llNutritionCompositionContainer.setGone()
        } else {
            binding.llNutritionCompositionContainer.setVisible()
        }
        detailFood?.let { foodItem ->
            foodItem.nutritionList?.let { nutritionList ->
                //显示营养构成
                val shown: List<NutritionBean> = if (nutritionList.size > 7) {
                    // The table shows at most the first 7 nutrients (subList is a view, not a
                    // copy), so 10 nutrients give 7 rows; bindTags still searches the full list.
                    nutritionList.subList(0, 7)
                } else {
                    nutritionList
                }
                nutritionAdapter.setList(shown)
                bindTags(foodItem, nutritionList)
            }

            //显示特殊营养
            bindSpecialTags(foodItem)
            //营养素占比
            bindNutrientRatio(foodItem)
        }
        // The source section is shown after any successful load, whatever the other sections hold.
        binding.llSourceContainer.setVisible()
        //数据来源
    }

    /**
     * Compares the numeric detail value with rule.value using equalsFlag: 0 greater, 1 greater or
     * equal, 2 less, 3 less or equal. Empty, null or non-numeric text and any unknown flag give
     * false. For example, flag 1 with value 55 matches detail "55", while detail "abc" throws
     * inside the try and returns false.
     */
    private fun matchesRule(rule: PeopleTagRules, detailValue: String?): Boolean {
        if (detailValue.isNullOrEmpty()) return false
        return try {
            val v = detailValue.toDouble()
            when (rule.equalsFlag) {
                0 -> v > rule.value
                1 -> v >= rule.value
                2 -> v < rule.value
                3 -> v <= rule.value
                else -> false
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * A people tag matches if any one of its rules matches, because the inner loop stops at the
     * first true result. gi, gl and purine are read from the bean's own fields, and any other rule
     * name from the nutrient with the same nameEn; a missing nutrient counts as no match.
     */
    private fun bindTags(bean: FoodBean, nutritionList: ArrayList<NutritionBean>) {
        //需要忌口
        val needBan = ArrayList<String>()
        // The tag list fetched with false feeds the avoid row; the list fetched with true below
        // feeds the recommend row and is checked with the same logic.
        AppCache.getPeopleTags(false)?.let {
            for (item in it) {
                var isMatched = false
                for (r in item.rules) {
                    when (r.nameEn) {
                        "gi" -> {
                            val detail = bean.gi?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        "gl" -> {
                            val detail = bean.gl?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        "purine" -> {
                            val detail = bean.purine?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        else -> {
                            val detail = nutritionList.firstOrNull { it.nameEn == r.nameEn }
                            isMatched = matchesRule(r, detail?.detailValue)
                        }
                    }
                    if (isMatched) {
                        break
                    }
                }
                if (isMatched) {
                    needBan.add(item.name)
                }
            }
        }
        //建议食用
        val needRecommend = ArrayList<String>()
        AppCache.getPeopleTags(true)?.let {
            for (item in it) {
                var isMatched = false
                for (r in item.rules) {
                    when (r.nameEn) {
                        "gi" -> {
                            val detail = bean.gi?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        "gl" -> {
                            val detail = bean.gl?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        "purine" -> {
                            val detail = bean.purine?.toString()
                            isMatched = matchesRule(r, detail)
                        }

                        else -> {
                            val detail = nutritionList.firstOrNull { it.nameEn == r.nameEn }
                            isMatched = matchesRule(r, detail?.detailValue)
                        }
                    }
                    if (isMatched) {
                        break
                    }
                }
                if (isMatched) {
                    needRecommend.add(item.name)
                }
            }
        }
        //高血压、高血脂、高血糖，推荐和忌口同时出现，仅显示忌口
        if (needBan.isNotEmpty()) {
            //显示忌口
            binding.llBan.setVisible()
            binding.tagBan.adapter = BanTagAdapter(this, binding, needBan)
        }

        // Only the three names listed here are dropped from the recommend list when they are also
        // avoided; any other name matched by both lists appears in both rows.
        val tempRecommend = ArrayList<String>()
        for (r in needRecommend) {
            when (r) {
                "高血压", "高血脂", "高血糖" -> {
                    if (needBan.contains(r)) {
                        continue
                    }
                }
            }
            tempRecommend.add(r)
        }

        //显示推荐
        if (tempRecommend.isNotEmpty()) {
            binding.llRecommend.setVisible()
            binding.tagRecommend.adapter = RecommendTagAdapter(this, binding, tempRecommend)
        }
    }

    /*
        0-高，1-中，2-低
     */
    private fun bindSpecialTags(bean: FoodBean?) {
        // A value of exactly zero adds no row for that measure, and the whole section hides when
        // none of the three rows is added.
        var result = ArrayList<TitleValBean>()
        //GI
        bean?.gi?.let { giValue ->
            if (giValue.toDouble() != 0.0) {
                val giMaxValue = AppCache.getNutrientRuleValue("gi", true)
                val giMinValue = AppCache.getNutrientRuleValue("gi", false)
                // At or above the max threshold gives 0, above the min gives 1, otherwise 2; with
                // min 55 and max 70, a GI of 70 gives 0, 60 gives 1 and 55 gives 2. The level is
                // read from detailFood rather than the parameter and falls back to 1 when that
                // field is null.
                val level = detailFood?.gi?.let {
                    when {
                        it >= giMaxValue -> 0
                        it > giMinValue -> 1
                        else -> 2
                    }
                } ?: 1
                result.add(TitleValBean("GI", "", level))
            }
        }
        //GL
        bean?.gl?.let { glValue ->
            if (glValue.toDouble() != 0.0) {
                val glMaxValue = AppCache.getNutrientRuleValue("gl", true)
                val glMinValue = AppCache.getNutrientRuleValue("gl", false)
                // Same banding as GI, using the gl thresholds from AppCache.
                val level = detailFood?.gl?.let {
                    when {
                        it >= glMaxValue -> 0
                        it > glMinValue -> 1
                        else -> 2
                    }
                } ?: 1
                result.add(TitleValBean("GL", "", level))
            }
        }
        //嘌呤
        bean?.purine?.let { purineValue ->
            if (purineValue.toDouble() != 0.0) {
                val purineMaxValue = AppCache.getNutrientRuleValue("purine", true)
                val purineMinValue = AppCache.getNutrientRuleValue("purine", false)
                // Same banding again, using the purine thresholds.
                val level = detailFood?.purine?.let {
                    when {
                        it >= purineMaxValue -> 0
                        it > purineMinValue -> 1
                        else -> 2
                    }
                } ?: 1
                result.add(TitleValBean("嘌呤", "", level))
            }
        }
        //to render
        if (result.isEmpty()) {
            binding.llSpecialContainer.setGone()
        } else {
            binding.llSpecialContainer.setVisible()
            specialAdapter.setList(result)
        }
    }

    /**
     * Percentages come from the bean's raw protein, carbohydrate and fat amounts, with null read
     * as 0. Protein and carbohydrate are truncated to whole numbers and fat gets the remainder, so
     * protein 10, carbohydrate 20 and fat 5 (total 35) give 28, 57 and 15. When fat is 0 no
     * remainder is assigned, so amounts 1 and 2 show as 33 and 66. When all three are zero, every
     * bar shows 0.
     */
    private fun bindNutrientRatio(bean: FoodBean) {
        val proteinCal = (bean.protein ?: 0f)
        val carbCal = (bean.carbohydrate ?: 0f)
        val fatCal = (bean.fat ?: 0f)
        val totalValue = proteinCal + carbCal + fatCal
        // 计算各营养素的百分比
        var proteinPercent = 0f
        var carbPercent = 0f
        var fatPercent = 0f
        if (totalValue > 0) {
            if (proteinCal > 0f) {
                proteinPercent = (proteinCal / totalValue * 100).toInt() * 1f  //将蛋白质的值转换为百分比并取整
            }
            if (carbCal > 0f) {
                carbPercent = (carbCal / totalValue * 100).toInt() * 1f  //将碳水的值转换为百分比并取整
            }
            if (fatCal > 0f) {
                fatPercent = 100 - proteinPercent - carbPercent  // 剩下的给脂肪，保证总数为100%
            }
        }
        //更新比例
        binding.cbarCarbohydrate.setProgress(carbPercent)  // 更新碳水的展示
        binding.cbarCarbohydrate.setText("${carbPercent.toInt()}%")
        binding.cbarProtein.setProgress(proteinPercent)    // 更新蛋白质展示
        binding.cbarProtein.setText("${proteinPercent.toInt()}%")
        binding.cbarFat.setProgress(fatPercent)            // 更新脂肪展示
        binding.cbarFat.setText("${fatPercent.toInt()}%")

    }

    private fun searchFoodDetail() {
        // The request runs only when the intent bean has a foodid, inside launchWhenCreated, so it
        // waits while the activity is below CREATED.
        initialFood?.foodid?.let { foodid ->
            lifecycleScope.launchWhenCreated {
                showHud(true)
                // The network call runs on the IO dispatcher; a thrown error is logged and turned
                // into a response object instead of escaping the coroutine.
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.searchFoodDetail(foodid)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Any code other than SUCCESS or ERROR means the session is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        withContext(Dispatchers.Main) { showHud(false) }
                        // cancel() cancels this withContext scope, so the outer coroutine stops
                        // before reaching the hud and render steps below; that is why the hud is
                        // hidden on the main thread first.
                        cancel()
                    }
                    result
                }
                showHud(false)
                // Any response that is not SUCCESS with data, including one built from a caught
                // error, leaves the page showing only the header.
                if (response.returnCode == "SUCCESS" && response.data != null) {
                    detailFood = response.data
                    renderHeader()
                    renderDetails()
                }
            }
        }
    }

    /**
     * Each row shows the title, the value joined with its unit, and the NRV; a null or empty value
     * or NRV shows as blank, not as the unit alone.
     */
    inner class FoodDetailsAdapter() :
            BaseQuickAdapter<NutritionBean, BaseViewHolder>(
                R.layout.item_food_details,
            ) {

        override fun convert(holder: BaseViewHolder, item: NutritionBean) {
            val binding = ItemFoodDetailsBinding.bind(holder.itemView)
            binding.tvTitle.text = item.detailName
            binding.tvVal.text =
                if (item.detailValue.isNullOrEmpty()) "" else "${item.detailValue}${item.unitName}"
            binding.tvNrv.text =
                if (item.nrv.isNullOrEmpty()) "" else item.nrv.toString()
            // Draws the divider under every row except the last.
            if (holder.layoutPosition < itemCount - 1) {
                binding.viewLine.setVisible()
            } else {
                binding.viewLine.setGone()
            }
        }
    }

    /**
     * Turns the level from bindSpecialTags into a label and a colour; any level other than 0, 1 or
     * 2 shows a dash placeholder.
     */
    inner class SpecialAdapter() :
            BaseQuickAdapter<TitleValBean, BaseViewHolder>(
                R.layout.item_menu_details_special,
            ) {

        override fun convert(holder: BaseViewHolder, item: TitleValBean) {
            val binding = ItemMenuDetailsSpecialBinding.bind(holder.itemView)
            binding.tvTitle.text = item.title
            when (item.valueInt) {
                0 -> {
                    binding.tvVal.text = "高"
                    binding.tvVal.setTextColor(Color.RED)
                }

                1 -> {
                    binding.tvVal.text = "中"
                    binding.tvVal.setTextColor(Color.parseColor("#FFBA5F"))
                }

                2 -> {
                    binding.tvVal.text = "低"
                    binding.tvVal.setTextColor(Color.parseColor("#44D5A3"))
                }

                else -> {
                    binding.tvVal.text = "--"
                    binding.tvVal.setTextColor(Color.parseColor("#44D5A3"))
                }
            }
        }
    }

    /**
     * Builds one chip per avoided tag name. The layout root must be a TextView or the cast fails.
     * It is inflated against tagBan only for layout params and is not attached.
     */
    class BanTagAdapter(
            private val activity: FoodDetailsActivity,
            private val binding: ActivityFoodDetailsBinding,
            list: ArrayList<String>,
    ) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
            val chipContainer = LayoutInflater.from(activity.context)
                    .inflate(R.layout.menu_tag_ban_people, binding.tagBan, false) as TextView
            chipContainer.text = bean
            return chipContainer
        }

    }

    /**
     * Works like the avoid adapter, using the recommend chip layout with tagRecommend as the
     * parent.
     */
    class RecommendTagAdapter(
            private val activity: FoodDetailsActivity,
            private val binding: ActivityFoodDetailsBinding,
            list: ArrayList<String>,
    ) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
            val chipContainer = LayoutInflater.from(activity.context)
                    .inflate(R.layout.menu_tag_recommend_people, binding.tagRecommend, false) as TextView
            chipContainer.text = bean
            return chipContainer
        }

    }
}
