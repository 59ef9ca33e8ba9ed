/*
 * Sets a food's weight on a number pad and shows the calories for that weight. onCreate fills the
 * header and shows a default of 100. It then wires close, see-more and the keypad, and starts
 * loadFoodDetail. Each key edits tvInput's text directly and then recomputes calories. Once the
 * detail answer arrives, detailFood takes the place of food for calories, see-more and save, and
 * fills the nutrient list and the avoid-tags. Until then, save hands over the food as passed in.
 */
package com.solnevik.healthcheck.page.record.food.pop

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.NutritionBean
import com.solnevik.healthcheck.databinding.ItemFoodDetailsBinding
import com.solnevik.healthcheck.databinding.PopRecordFoodDetailBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.details.FoodDetailsActivity
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.views.NumKeyboard
import com.solnevik.sweetie.store.ApiStore
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Sets how many grams of a food go into a meal, typed on the number pad, with the food's calories
 * for that weight, its nutrients and the groups that should avoid it. Save hands the weight and
 * the food's details to the callback.
 */
class RecordFoodDetailPop(
    context: Context,
    var selectTime: Long,
    var mealType: Int,
    var food: FoodBean,
    var callback: FoodAddCallback
) : BaseBottomPopup(context) {

    interface FoodAddCallback {
        fun onFoodAdded(weight: Float, detailFoodBean: FoodBean)
    }

    /**
     * Set in getBindingRoot, which has to run before onCreate touches any view.
     */
    lateinit var mBinding: PopRecordFoodDetailBinding

    private val nutritionAdapter by lazy { NutritionAdapter() }

    /**
     * The food with its nutrients once searchFoodDetail answered.
     */
    private var detailFood: FoodBean? = null

    // The default weight is replaced by the first digit typed
    private var firstInput = true

    override fun getBindingRoot(): View {
        mBinding = PopRecordFoodDetailBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        mBinding.tvFoodName.text = food.name
        mBinding.tvTime.text = "${TimeUtils.millis2String(selectTime, "MM月dd日")} ${RecordChartHelper.getMealName(mealType)}"
        mBinding.tvInput.text = "100"
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = nutritionAdapter
        // The avoid section stays hidden until showBanTags finds a matching tag.
        mBinding.llBan.setGone()
        refreshCalory()

        mBinding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        mBinding.ivSeeMore.setDebouncedClickListener {
            FoodDetailsActivity.start(context, detailFood ?: food, 0)
        }
        mBinding.nbd.setOnKeyboardEvent(object : NumKeyboard.KeyboardEvent {
            override fun onSave() {
                // An empty or zero weight is refused with a toast and the pop stays open.
                val weight = mBinding.tvInput.text.toString().toFloatOrNull()
                if (weight == null || weight <= 0f) {
                    ToastUtils.showShort("请输入食物重量")
                    return
                }
                callback.onFoodAdded(weight, detailFood ?: food)
                this@RecordFoodDetailPop.dismiss()
            }

            override fun onDigit(digit: String) {
                // text is read before the key is applied. The whole part grows only while it has
                // fewer than 4 characters, and a lone "0" is replaced rather than extended, so "0"
                // then "5" gives "5".
                val text = mBinding.tvInput.text.toString()
                if (firstInput) {
                    firstInput = false
                    // The first key replaces the default: typing 2 turns "100" into "2", and
                    // typing "." gives "0.".
                    mBinding.tvInput.text = if (digit == ".") "0." else digit
                } else if (digit == ".") {
                    // One decimal point, with a 0 before it when nothing was typed yet
                    if (!text.contains(".")) {
                        // After everything is deleted, "." gives "0.".
                        mBinding.tvInput.text = if (text.isEmpty()) "0." else "$text."
                    }
                } else if (text.contains(".")) {
                    // One decimal place
                    if (text.length - 1 - text.indexOf(".") < 1) {
                        mBinding.tvInput.append(digit)
                    }
                } else if (text.length < 4) {
                    // Up to 9999 grams
                    mBinding.tvInput.text = if (text == "0") digit else text + digit
                }
                refreshCalory()
            }

            override fun onDelete() {
                // Deleting also ends first-input mode, so "100" deleted to "10" then 5 gives
                // "105".
                firstInput = false
                val text = mBinding.tvInput.text
                if (text.isNotEmpty()) {
                    // Deleting the last character leaves empty text, which refreshCalory treats as
                    // 0 grams.
                    mBinding.tvInput.text = text.subSequence(0, text.length - 1)
                }
                refreshCalory()
            }

            override fun dismiss() {
                this@RecordFoodDetailPop.dismiss()
            }
        })
        loadFoodDetail()
    }

    /**
     * The food's calory is per 100 grams.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshCalory() {
        // A calory of "250" at 150 grams shows 375. An unreadable weight or calory counts as 0.
        val weight = mBinding.tvInput.text.toString().toFloatOrNull() ?: 0f
        val calory = (detailFood ?: food).calory?.toFloatOrNull() ?: 0f
        mBinding.tvCalory.text = "${(calory * weight / 100f).roundToInt()}千卡"
    }

    private fun loadFoodDetail() {
        lifecycleScope.launchWhenCreated {
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // The food is looked up by foodid, or by its id as text when foodid is null.
                    ApiStore.apiGateway.searchFoodDetail(food.foodid ?: food.id.toString())
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Neither success nor a regular error: the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling ends the coroutine, so the detail, nutrients and tags are not
                    // shown.
                    cancel()
                }
                result
            }
            val detail = response.data
            // A failed answer changes nothing; the pop keeps the passed-in food without a message.
            if (response.returnCode == "SUCCESS" && detail != null) {
                detailFood = detail
                nutritionAdapter.setList(detail.nutritionList ?: emptyList())
                refreshCalory()
                showBanTags(detail)
            }
        }
    }

    /**
     * A group to avoid the food is one of the careful people tags with any rule the food meets;
     * gi, gl and purine are read from the food, the other rules from its nutrients.
     */
    private fun showBanTags(detail: FoodBean) {
        val direct = mapOf("gi" to detail.gi, "gl" to detail.gl, "purine" to detail.purine)
        // A missing tag list gives no tags, and the section is hidden.
        val tags = AppCache.getPeopleTags(false).orEmpty().filter { tag ->
            tag.rules.any { rule ->
                val value = if (direct.containsKey(rule.nameEn)) direct[rule.nameEn]
                else detail.nutritionList?.firstOrNull { it.nameEn == rule.nameEn }?.detailValue?.toDoubleOrNull()
                // equalsFlag 0 means greater, 1 greater or equal, 2 less and 3 less or equal; any
                // other flag never matches. A purine rule with flag 0 and value 150 matches a food
                // with purine 200.
                value != null && when (rule.equalsFlag) {
                    0 -> value > rule.value
                    1 -> value >= rule.value
                    2 -> value < rule.value
                    3 -> value <= rule.value
                    else -> false
                }
            }
        }.map { it.name }
        if (tags.isEmpty()) {
            mBinding.llBan.setGone()
            return
        }
        mBinding.llBan.setVisible()
        // A new adapter is set on each call, built from that call's tag names.
        mBinding.tagBan.adapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.menu_tag_ban_people, mBinding.tagBan, false) as TextView
                tv.text = t
                return tv
            }
        }
    }

    class NutritionAdapter : BaseQuickAdapter<NutritionBean, BaseViewHolder>(R.layout.item_food_details) {
        override fun convert(holder: BaseViewHolder, item: NutritionBean) {
            val binding = ItemFoodDetailsBinding.bind(holder.itemView)
            binding.tvTitle.text = item.detailName
            // The value is joined with its unit, and nothing is shown when the value is missing.
            binding.tvVal.text = if (item.detailValue.isNullOrEmpty()) "" else "${item.detailValue}${item.unitName}"
            binding.tvNrv.text = item.nrv ?: ""
            // Every row except the last gets a divider.
            if (holder.layoutPosition < itemCount - 1) {
                binding.viewLine.setVisible()
            } else {
                binding.viewLine.setGone()
            }
        }
    }
}
