/*
 * Shows the details of one recipe, picked by an integer id passed in the launch intent. The id is
 * read in initData, and if it is nonzero, fetchCookbookDetail calls the API gateway on the IO
 * dispatcher inside the lifecycle scope while a progress HUD is shown. On a SUCCESS response with
 * data, renderMenu fills every section of the lazily inflated binding and hides any section with
 * nothing to show. Two inner adapters back the material and special-marking lists. They are
 * created lazily on first access, so the instances attached in initView are the same ones
 * renderMenu later fills with setList.
 */
package com.solnevik.healthcheck.page.home.menus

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MenuInfo
import com.solnevik.healthcheck.bean.TitleValBean
import com.solnevik.healthcheck.databinding.ActivityMenuDetailsBinding
import com.solnevik.healthcheck.databinding.ItemMenuDetailsMakeBinding
import com.solnevik.healthcheck.databinding.ItemMenuDetailsSpecialBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.views.statistical.StatisticalItem
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class MenuDetailsActivity : BaseActivity() {
    companion object {
        /**
         * Intent key for the recipe id. initData reads it with a default of 0, so an intent
         * without it loads nothing.
         */
        val EXTRA_ID = "param.id"
        /**
         * Builds the intent that initData expects and starts the activity from the given context.
         */
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, MenuDetailsActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
            })
        }
    }

    /**
     * A value of 0 means no recipe, and no request is made for it.
     */
    var menuId = 0

    /**
     * Turns on light status-bar mode, then returns the root view. Touching binding here inflates
     * the layout the first time.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        menuId = intent.getIntExtra(EXTRA_ID, 0)
        // 0 is also the default when the extra is absent, so a missing id skips the request and
        // leaves the layout unfilled.
        if (menuId != 0) {
            fetchCookbookDetail()
        }
    }


    override fun initView() {

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        // Reading specialAdapter and materialAdapter here creates their lazy instances, which
        // renderMenu later reuses through setList.
        binding.recyclerSpecial.run {
            layoutManager = LinearLayoutManager(this@MenuDetailsActivity)
            adapter = specialAdapter
        }

        binding.recyclerMaterial.run {
            layoutManager = LinearLayoutManager(this@MenuDetailsActivity)
            adapter = materialAdapter
        }
    }

    /**
     * Each block fills one section and sets its visibility. setCount tracks how many of the two
     * sections inside llSpecialContainer (the GI/GL/purine list and the energy chart) came out
     * empty.
     */
    private fun renderMenu(info: MenuInfo) {
        binding.run {
            //标题
            tvTitle.text = info.name

            //正文
            if (info.introduction.isNullOrEmpty()) {
                llIntroductionContainer.setGone()
            } else {
                llIntroductionContainer.setVisible()
                tvMenuIntroduction.text = info.introduction
            }

            //推荐
            tagRecommend.setMaxSelectCount(0)
            // A comma-separated list becomes one tag per item, so "a,b" gives two tags. A null
            // string leaves the previous adapter in place.
            info.recommendPeople?.split(",")?.let { rlist ->
                tagRecommend.adapter = object : TagAdapter<String>(rlist) {
                    override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
                        // The inflated layout root must be a TextView for this cast. Passing the
                        // parent with attachToRoot false applies its layout params without adding
                        // the view.
                        val radio = LayoutInflater.from(this@MenuDetailsActivity.context).inflate(
                            R.layout.menu_tag_recommend_people,
                            tagRecommend,
                            false
                        ) as TextView
                        radio.text = bean
                        return radio
                    }
                }
            }

            // Visibility is decided from the raw string, not from the split list.
            if (info.recommendPeople.isNullOrEmpty()) {
                llRecommend.setGone()
            } else {
                llRecommend.setVisible()
            }

            //忌
            info.banPeople?.split(",")?.let { rlist ->
                tagBan.adapter = object : TagAdapter<String>(rlist) {
                    override fun getView(parent: FlowLayout?, position: Int, bean: String): View {
                        val radio = LayoutInflater.from(this@MenuDetailsActivity.context).inflate(
                            R.layout.menu_tag_ban_people,
                            tagBan,
                            false
                        ) as TextView
                        radio.text = bean
                        return radio
                    }
                }
            }
            // Same rule as the recommend section: hidden when the ban string is null or empty.
            if (info.banPeople.isNullOrEmpty()) {
                llBan.setGone()
            } else {
                llBan.setVisible()
            }


            //食材
            val makelist = ArrayList<TitleValBean>()
            // Each comma-separated entry has the form "name&amount". For "rice&100g,egg", the rows
            // are (rice, 100g) and (egg, "") because an entry without '&' gets an empty value. The
            // -1 leaves valueInt unused.
            info.food?.split(",")?.forEach { itm ->
                val itmSplit = itm.split("&")
                if (itmSplit.isNotEmpty())
                    makelist.add(
                        TitleValBean(
                            itmSplit[0],
                            if (itmSplit.size > 1) itmSplit[1] else "",
                            -1
                        )
                    )

            }
            if (makelist.isEmpty()) {
                llMaterialContainer.setGone()
            } else {
                llMaterialContainer.setVisible()
                materialAdapter.setList(makelist)
            }

            //特殊标注 gl gi含量
            val specialList = ArrayList<TitleValBean>()
            // The level code goes into valueInt, which SpecialAdapter maps as 0 high, 1 medium, 2
            // low and anything else "--". A null level adds no row.
            info.gi?.also {
                specialList.add(TitleValBean("GI", "", info.gi))
            }
            info.gl?.also {
                specialList.add(TitleValBean("GL", "", info.gl))
            }
            info.purine?.also {
                specialList.add(TitleValBean("嘌呤", "", info.purine))
            }

            var setCount = 0
            if (specialList.isEmpty()) {
                recyclerSpecial.setGone()
                setCount++
            } else {
                recyclerSpecial.setVisible()
                specialAdapter.setList(specialList)
            }

            //营养成分
            var cPercent = 0
            var pPercent = 0
            var fPercent = 0
            // Converts grams to energy at 4 per gram for protein and carbohydrate and 9 for fat.
            // With protein 10, carbohydrate 20 and fat 5, that is P=40, C=80, F=45 and total=165.
            // Then C=48%, P=24% and fat takes the remainder of 28%, so the three labels always add
            // up to 100.
            val valP = (info.protein ?: 0f) * 4
            val valC = (info.carbohydrate ?: 0f) * 4
            val valF = (info.fat ?: 0f) * 9
            val total = valP + valC + valF
            // If all three are zero, total is 0 and 0/0 is NaN, which toInt turns into 0. That
            // case adds no chart items, so the section is hidden anyway.
            cPercent = (valC / total * 100).toInt()
            pPercent = (valP / total * 100).toInt()
            fPercent = 100 - cPercent - pPercent
            val chartItems = ArrayList<StatisticalItem>()
            // Only nutrients with positive energy become slices, so the chart can hold one, two or
            // three items.
            if (valC > 0f)
                chartItems.add(
                    StatisticalItem(
                        valC,
                        Color.parseColor("#9ADCFF"),
                        Color.parseColor("#333333"),
                        "碳水化合物${cPercent}%",
                        ""
                    )
                )
            if (valP > 0f)
                chartItems.add(
                    StatisticalItem(
                        valP,
                        Color.parseColor("#FFD786"),
                        Color.parseColor("#333333"),
                        "蛋白质${pPercent}%",
                        ""
                    )
                )
            if (valF > 0f)
                chartItems.add(
                    StatisticalItem(
                        valF,
                        Color.parseColor("#FF99A3"),
                        Color.parseColor("#333333"),
                        "脂肪${fPercent}%",
                        ""
                    )
                )

            if (chartItems.isEmpty()) {
                setCount++
                llStructureContainer.setGone()
            } else {
                llStructureContainer.setVisible()
                // Sorts slices by energy from largest to smallest. With three slices, the second
                // and third then swap, giving largest, smallest, middle. In the example above,
                // C80, F45, P40 becomes C, P, F.
                if (chartItems.size > 1)
                    chartItems.sortWith(PercentDescComparator())
                if (chartItems.size == 3) {
                    val tag = chartItems[1]
                    chartItems[1] = chartItems[2]
                    chartItems[2] = tag
                }
                csvStructure.setDataSource(chartItems)
                // These labels show all three percentages, even a nutrient with no slice, which
                // then reads 0%.
                tvCarbohydrate.text = "碳水化合物${cPercent}%"
                tvProtein.text = "蛋白质${pPercent}%"
                tvFat.text = "脂肪${fPercent}%"
                csvCalory.text = info.calory
            }




            // The outer container disappears only when both the special list and the chart are
            // empty.
            if (setCount >= 2) {
                llSpecialContainer.setGone()
            } else {
                llSpecialContainer.setVisible()
            }

            //制作方法
            if (info.cookWay.isNullOrEmpty()) {
                llMakeContainer.setGone()
            } else {
                llMakeContainer.setVisible()
                tvMakeVal.text = info.cookWay
            }

            //营养师说
            if (info.dietitianWords.isNullOrEmpty()) {
                llSayContainer.setGone()
            } else {
                llSayContainer.setVisible()
                tvsayVal.text = info.dietitianWords
            }

        }


    }

    private val binding by lazy { ActivityMenuDetailsBinding.inflate(layoutInflater) }
    private val materialAdapter by lazy { MaterialAdapter() }
    private val specialAdapter by lazy { SpecialAdapter() }
    /**
     * 获取食谱
     */
    private fun fetchCookbookDetail() {
        // The block runs once the lifecycle is at least CREATED and is cancelled with the
        // activity's lifecycle scope.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // The finally block hides the HUD on every exit path, including the cancellation below
            // and any exception escaping withContext.
            val response: ApiResponse<MenuInfo> = try {
                withContext(Dispatchers.IO) {
                // A thrown request error does not escape. It is logged and converted into a
                // response by ApiException, so the code below still sees a response.
                val result = try {
                    ApiStore.apiGateway.getCookbooksDetail(menuId)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any status other than SUCCESS/ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling here cancels this coroutine, so only the hud is hidden after
                    // withContext and the menu is not rendered.
                    cancel()
                }
                result
            }
            } finally {
                showHud(false)
            }
            // Only SUCCESS with non-null data renders. ERROR or a converted exception leaves the
            // page with its initial, unfilled views.
            if (response.returnCode == "SUCCESS") {
                response.data?.let {
                    renderMenu(it)
                }
            }


        }
    }



    /**
     * Sorts in descending order by passing the arguments to compareValues in reversed order.
     */
    private class PercentDescComparator : Comparator<StatisticalItem> {
        override fun compare(a: StatisticalItem, b: StatisticalItem): Int =
            compareValues(b.value, a.value) // 按数值从大到小排序
    }

    inner class MaterialAdapter() :
        BaseQuickAdapter<TitleValBean, BaseViewHolder>(R.layout.item_menu_details_make) {
        /**
         * Binds the view binding to the holder's existing item view on each call. It only reads
         * the title and the value string.
         */
        override fun convert(holder: BaseViewHolder, item: TitleValBean) {
            val itemBinding = ItemMenuDetailsMakeBinding.bind(holder.itemView)
            itemBinding.run {
                tvTitle.text = item.title
                tvVal.text = item.valueStr
            }
        }
    }


    inner class SpecialAdapter() :
        BaseQuickAdapter<TitleValBean, BaseViewHolder>(R.layout.item_menu_details_special) {
        override fun convert(holder: BaseViewHolder, item: TitleValBean) {
            val itemBinding = ItemMenuDetailsSpecialBinding.bind(holder.itemView)
            itemBinding.run {
                tvTitle.text = item.title
                // The integer level picks both the label and its colour. Values outside 0..2,
                // including the -1 used by material rows, show "--" in the same green as "low".
                when (item.valueInt) {
                    0 -> {
                        tvVal.text = "高"
                        tvVal.setTextColor(Color.RED)
                    }
                    1 -> {
                        tvVal.text = "中"
                        tvVal.setTextColor(Color.parseColor("#FFBA5F"))
                    }
                    2 -> {
                        tvVal.text = "低"
                        tvVal.setTextColor(Color.parseColor("#44D5A3"))
                    }
                    else -> {
                        tvVal.text = "--"
                        tvVal.setTextColor(Color.parseColor("#44D5A3"))
                    }

                }
            }
        }
    }
}
