/*
 * Shows the food records of one meal in a popup, with their summed weight and calories, and lets
 * each entry be deleted. onCreate fills the header and list from the caller's mutable list, and an
 * item's arrow opens a confirmation popup that calls deleteFood. Entries with no stored record are
 * dropped locally, while the rest are deleted through the API first. Either way removeItem edits
 * the same shared list, rebinds the adapter, recomputes the totals and notifies the callback, with
 * a global loading flag posted on and off around each deletion.
 */
package com.solnevik.healthcheck.page.record.food.pop

import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkRecordBody
import com.solnevik.healthcheck.databinding.ItemPopSelectMealBinding
import com.solnevik.healthcheck.databinding.PopSelectMealBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.BasePartShadowPopup
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SelectMealPop(
    context: Context,
    var mealType: Int,
    var list: MutableList<AddDrinkRecordBody>,
    var callback: MealListCallback
) : BasePartShadowPopup(context) {

    /**
     * Assigned in getBindingRoot, which must run before onCreate, because onCreate and
     * updateTotals read it.
     */
    lateinit var mBinding: PopSelectMealBinding

    private val mAdapter by lazy { MealAdapter() }


    override fun getBindingRoot(): View {
        mBinding = PopSelectMealBinding.inflate(LayoutInflater.from(context),attachPopupContainer,false)
        return mBinding.root
    }


    override fun onCreate() {
        super.onCreate()
        updateTotals()
        mBinding.tvMealType.text = RecordChartHelper.getMealName(mealType)

        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setList(list)

        // Only child views registered here raise the item child click below, so the arrow is the
        // one delete trigger.
        mAdapter.addChildClickViewIds(R.id.iv_arrow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_arrow) {
                PopupUtils.showPopupSimple(DeleteFoodPop(context){
                    deleteFood(position)
                })
            }
        }
    }

    /**
     * Null weights or calories are skipped rather than counted as zero; for example, weights 100
     * and 50.5 with one null give 150.5.
     */
    private fun updateTotals() {
        var weight = 0f
        var calories = 0
        list.forEach { item ->
            item.weight?.let { weight += it.toFloat() }
            item.calory?.let { calories += it.toInt() }
        }
        mBinding.tvWeight.text = "${weight} 克"
        mBinding.tvCalory.text = "${calories} 千卡"
    }

    private fun deleteFood(position: Int) {
        BusUtils.post("show_loading", true)
        val food = list[position]
        // Without a stored record there is nothing to delete remotely, so the item is removed at
        // once and loading is cleared straight away.
        if (!food.haveRecord()) {
            removeItem(position)
            BusUtils.post("show_loading", false)
        } else {
            val id = food.id
            val foodType = food.foodType
            // The delete call needs both values; if either is missing the list is left unchanged
            // and an error toast is shown.
            if (id == null || foodType == null) {
                BusUtils.post("show_loading", false)
                ToastUtils.showShort("数据错误，删除失败！")
            } else {
                lifecycleScope.launchWhenCreated {
                    val response = withContext(Dispatchers.IO) {
                        // A thrown request error is turned into a response object, so it reaches
                        // the result check below instead of escaping the coroutine.
                        val result = try {
                            ApiStore.apiGateway.delDrinkRecord(id, foodType)
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // any status other than SUCCESS or ERROR means the login is no longer valid
                        if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            withContext(Dispatchers.Main) { BusUtils.post("show_loading", false) }
                            // Cancelling skips everything after withContext, including the final
                            // loading post, which is why loading is cleared just before.
                            cancel()
                        }
                        result
                    }
                    // Other listeners are told to refresh before the row is removed locally; any
                    // other code only shows a network toast and keeps the item.
                    if (response.returnCode == "SUCCESS") {
                        BusUtils.post("refresh_food_show")
                        removeItem(position)
                    } else {
                        ToastUtils.showShort("删除失败，请检查网络设置！")
                    }
                    BusUtils.post("show_loading", false)
                }
            }
        }
    }

    /**
     * The callback runs after the totals are updated, so the caller sees the list without the
     * removed item.
     */
    private fun removeItem(position: Int) {
        list.removeAt(position)
        mAdapter.setList(list)
        updateTotals()
        callback.onChanged()
    }

    interface MealListCallback {
        fun onChanged()
    }


    class MealAdapter : BaseQuickAdapter<AddDrinkRecordBody, BaseViewHolder>(R.layout.item_pop_select_meal) {

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: AddDrinkRecordBody) {
            val viewBinding = ItemPopSelectMealBinding.bind(holder.itemView)
            // foodType 0 shows a text row; any other type shows only an image, loaded from name
            // when it is non-empty and from filePath otherwise.
            if (item.foodType == 0) {
                viewBinding.tvTitle.setVisible()
                viewBinding.tvValue.setVisible()
                viewBinding.ivPic.setGone()

                viewBinding.tvTitle.text = item.name
                viewBinding.tvValue.text =
                    "${item.weight}克 ${item.calory}千卡"
            } else {
                viewBinding.tvTitle.setGone()
                viewBinding.tvValue.setGone()
                viewBinding.ivPic.setVisible()

                if (item.name.isNullOrEmpty()) {
                    Glide.with(context).load(item.filePath).into(viewBinding.ivPic)
                } else {
                    Glide.with(context).load(item.name).into(viewBinding.ivPic)
                }
            }

        }

    }

}
