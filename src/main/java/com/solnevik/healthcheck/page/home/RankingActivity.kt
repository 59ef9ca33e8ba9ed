/*
 * Shows a food ranking screen in which a list of two eat types and a radio group of high types
 * together choose which ranking to fetch. Any change to either one updates the shared fields
 * selectedPosition and highType, then calls loadFoodRanking. loadFoodRanking cancels the previous
 * request, fetches on the IO dispatcher and refills the food list. EatTypeAdapter reads
 * selectedPosition to draw the highlight. Tapping a food opens its detail screen.
 */
package com.solnevik.healthcheck.page.home

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.EatType
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.databinding.ActivityRankingBinding
import com.solnevik.healthcheck.databinding.ItemRankingBinding
import com.solnevik.healthcheck.databinding.ItemRankingEatTypeBinding
import com.solnevik.healthcheck.ext.loadUrlBorderedCircleImageWithPlaceholder
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap

class RankingActivity : BaseActivity() {
    /**
     * Index into eatTypes of the highlighted row. Every load reads it to pick the eatType, and
     * EatTypeAdapter.convert reads it for styling. It starts at 0, so the first load uses eatType
     * 0.
     */
    var selectedPosition = 0
    val eatTypes = listOf(EatType(0, "推荐食用"), EatType(1, "谨慎食用"))
    private val eatTypeAdapter by lazy { EatTypeAdapter() }
    private val foodAdapter by lazy { FoodAdapter() }
    private var rankingJob: Job? = null
    private val binding by lazy { ActivityRankingBinding.inflate(layoutInflater) }
    /**
     * High-type code passed to getFoodRanking. The radio group sets it: hyperlipidemia gives 2,
     * hypertension gives 0 and any other checked id gives 1. The start value of 0 matches
     * hypertension.
     */
    var highType = 0

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RankingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Sets light-mode status bar icons before the layout root is handed back.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        with(binding) {
            ivBack.setDebouncedClickListener { finish() }
            // Stores the tapped position, logs an event whose id depends on the eatType, then
            // reloads. notifyDataSetChanged redraws every row, because convert derives the
            // highlight from selectedPosition and the old row must also be restyled.
            eatTypeAdapter.setOnItemClickListener { _, view, position ->
                selectedPosition = position
                val eventId =
                    if (eatTypes[selectedPosition].eatType == 0) "list_yes_CK" else "list_no_CK"
                AnalyticsUtils.trackEvent(eventId)
                loadFoodRanking(eatTypes[selectedPosition].eatType, highType)
                eatTypeAdapter.notifyDataSetChanged()
            }
            eatTypeAdapter.setList(eatTypes)
            recyclerEatType.layoutManager = LinearLayoutManager(this@RankingActivity)
            recyclerEatType.adapter = eatTypeAdapter
            // Opens details only for a non-null item at the tapped position.
            foodAdapter.setOnItemClickListener { _, view, position ->
                val item = foodAdapter.getItem(position)
                if (item != null)
                    FoodDetailsActivity.start(this@RankingActivity, item, 3)
            }
            recyclerFood.layoutManager = LinearLayoutManager(this@RankingActivity)
            recyclerFood.adapter = foodAdapter

            // The listener rebuilds highType from scratch each time, so the ranking always
            // reflects the current radio choice together with the current eat type.
            rgHighType.setOnCheckedChangeListener { group, checkedId ->
                highType = when (checkedId) {
                    R.id.rg_hyperlipidemia -> 2
                    R.id.rg_hypertension -> 0
                    else -> 1
                }
                // Insertion-ordered map carrying the chosen high type as a string, e.g. "2" for
                // hyperlipidemia.
                val map = LinkedHashMap<String, String>()
                map["type"] = highType.toString()
                AnalyticsUtils.trackEvent("list_CK", map)
                loadFoodRanking(eatTypes[selectedPosition].eatType, highType)
            }

        }
    }

    override fun initData() {
        loadFoodRanking(eatTypes[selectedPosition].eatType, highType)
    }

    /**
     * Cancelling the previous job first means only the latest selection fills foodAdapter. If the
     * user taps quickly, an earlier pending reply is dropped instead of overwriting the newer one.
     */
    private fun loadFoodRanking(eatType: Int, highType: Int) {
        rankingJob?.cancel()
        rankingJob = lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                // A thrown error is turned into a response through ApiException, so the code below
                // still receives an object with a returnCode.
                return@withContext try {
                    ApiStore.apiGateway.getFoodRanking(highType, eatType)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }.let {
                    // neither success nor a regular error: the session is treated as invalid
                    if (it.returnCode != "SUCCESS" && it.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        withContext(Dispatchers.Main) { showHud(false) }
                        this.cancel()
                    }
                    it
                }
            }
            // Reached for SUCCESS and ERROR codes, which the check above leaves running.
            showHud(false)
            // On SUCCESS the list is cleared and then replaced with data, so null data leaves it
            // empty. Any other code also clears the list and shows a short toast.
            if (response.returnCode == "SUCCESS") {
                foodAdapter.setList(arrayListOf())
                withContext(Dispatchers.Main) {
                    val data = response.data
                    data?.let {
                        foodAdapter.setList(it)
                    }
                }
            } else {
                foodAdapter.setList(arrayListOf())
                ToastUtils.showShort("failed")
            }
        }
    }

    inner class EatTypeAdapter() :
        BaseQuickAdapter<EatType, BaseViewHolder>(R.layout.item_ranking_eat_type) {
        override fun convert(holder: BaseViewHolder, item: EatType) {
            val binding = ItemRankingEatTypeBinding.bind(holder.itemView)
            binding.tvTitle.text = item.title
            // The selected row gets accent colour and bold text. Row 0 uses a rounded top-left
            // shape and other rows a plain white fill, while unselected rows get grey with normal
            // weight.
            if (holder.layoutPosition == selectedPosition) {
                binding.tvTitle.setTextColor(Color.parseColor("#FF5A08"))
                binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                if (selectedPosition == 0) {
                    binding.llContentContainer.setBackgroundResource(R.drawable.shape_round_ffffff_r15dp_left_top)
                } else {
                    binding.llContentContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                binding.tvTitle.setTextColor(Color.parseColor("#4D4D4E"))
                binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.llContentContainer.setBackgroundColor(Color.parseColor("#F8F8F8"))
            }
        }
    }

    /**
     * Binds each food's name and picture. The image loads foodPic into a bordered circle and falls
     * back to the food_default mipmap.
     */
    inner class FoodAdapter() : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_ranking) {
        override fun convert(holder: BaseViewHolder, item: FoodBean) {
            val binding = ItemRankingBinding.bind(holder.itemView)
            binding.tvTitle.text = item.name
            binding.ivImage.loadUrlBorderedCircleImageWithPlaceholder(
                item.foodPic,
                6,
                "#EFF0F4",
                1,
                R.mipmap.food_default
            );
        }
    }
}
