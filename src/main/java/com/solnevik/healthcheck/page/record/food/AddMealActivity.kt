/*
 * Adds foods to the basket for one meal on one day. initData starts two loads: the meal's saved
 * records go to the front of the basket, and the first food page fills the list. Foods reach the
 * basket three ways: a tapped food's detail pop, the "add_meal_to_search" event from search, and
 * an uploaded photo from "take_picture_result". Done sends only the basket entries without a
 * record, in one request, then posts "refresh_food_show" and closes. loadFoods and TypeAdapter
 * share selectedTypeId and page.
 */
package com.solnevik.healthcheck.page.record.food

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkRecordBody
import com.solnevik.healthcheck.bean.AddDrinkRecordRequest
import com.solnevik.healthcheck.bean.AddFoodToSearchEventBody
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.FoodType
import com.solnevik.healthcheck.databinding.ActivityAddMealBinding
import com.solnevik.healthcheck.databinding.ItemAddMealFoodBinding
import com.solnevik.healthcheck.databinding.ItemAddMealTypeBinding
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.ext.takePictureWithPermission
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.home.SearchActivity
import com.solnevik.healthcheck.page.record.RecordChartHelper
import com.solnevik.healthcheck.page.record.food.pop.RecordFoodDetailPop
import com.solnevik.healthcheck.page.record.food.pop.SelectMealPop
import com.solnevik.healthcheck.page.record.weight.TakePictureActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Adds foods to one meal of a day: foods are browsed by type in a paged list, searched in
 * SearchActivity or photographed; each goes into the meal's basket (which starts with the meal's
 * saved foods), and done saves the new ones.
 */
class AddMealActivity : BaseActivity() {

    companion object {
        private val EXTRA_MEAL_TYPE = "PARAM_MEAL_TYPE"
        private val EXTRA_TIME = "PARAM_TIME"

        fun launchWithParams(context: Context, mealType: Int, time: Long) {
            val intent = Intent(context, AddMealActivity::class.java)
            intent.putExtra(EXTRA_MEAL_TYPE, mealType)
            intent.putExtra(EXTRA_TIME, time)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityAddMealBinding.inflate(layoutInflater) }
    private val typeAdapter by lazy { TypeAdapter() }
    private val foodAdapter by lazy { FoodAdapter() }
    private val basket = mutableListOf<AddDrinkRecordBody>()
    private var mealType = 0
    private var selectTime = System.currentTimeMillis()
    /**
     * Stays null until the first food answer supplies the types; TypeAdapter highlights the row
     * with this id.
     */
    private var selectedTypeId: Int? = null
    /**
     * The page last asked for. It is raised before load-more and lowered again when that page
     * fails or comes back empty.
     */
    private var page = 1

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * 0 stamps a record with the current time (today), 1 with the chosen day.
     */
    private fun addType() = if (TimeUtils.isToday(selectTime)) 0 else 1

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        mealType = intent.getIntExtra(EXTRA_MEAL_TYPE, 0)
        selectTime = intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis())
        binding.tvTitle.text = RecordChartHelper.getMealName(mealType)

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.recyclerEatType.layoutManager = LinearLayoutManager(this)
        binding.recyclerEatType.adapter = typeAdapter
        // Picking a type restarts paging at page 1 and clears the no-more flag before loading.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.getItemOrNull(position)?.let {
                selectedTypeId = it.id
                // The highlight depends on selectedTypeId and not on item data, so every row is
                // rebound.
                typeAdapter.notifyDataSetChanged()
                page = 1
                binding.refreshLayoutFood.setNoMoreData(false)
                loadFoods()
            }
        }
        binding.recyclerFood.layoutManager = LinearLayoutManager(this)
        binding.recyclerFood.adapter = foodAdapter
        foodAdapter.setOnItemClickListener { _, _, position ->
            foodAdapter.getItemOrNull(position)?.let { showFoodDetail(it) }
        }
        // The list only loads more; pull-to-refresh is off.
        binding.refreshLayoutFood.setEnableRefresh(false)
        binding.refreshLayoutFood.setEnableLoadMore(true)
        binding.refreshLayoutFood.setOnLoadMoreListener {
            page += 1
            loadFoods()
        }

        binding.llSearchContainer.setDebouncedClickListener {
            SearchActivity.startWithTransition(context, mealType, selectTime, binding.llSearchContainer)
        }
        binding.tvSearch.setDebouncedClickListener {
            SearchActivity.startWithTransition(context, mealType, selectTime, binding.llSearchContainer)
        }
        binding.tvTakePicture.setDebouncedClickListener {
            // The photo comes back through the "take_picture_result" bus event, not here.
            takePictureWithPermission("请允许使用您的“相机”权限，以便您可以正常使用拍照功能") {
                TakePictureActivity.start(context)
            }
        }
        binding.ivMeal.setDebouncedClickListener {
            if (basket.isEmpty()) {
                ToastUtils.showShort("请先添加食物")
            } else {
                // The pop gets the basket list itself, and its onChanged callback updates the
                // count shown.
                PopupUtils.showPopupAt(binding.llDoneContainer, SelectMealPop(context, mealType, basket,
                    object : SelectMealPop.MealListCallback {
                        override fun onChanged() {
                            updateBasketCount()
                        }
                    }))
            }
        }
        binding.ivDone.setDebouncedClickListener {
            addDrinkRecords()
        }
        // Shows 0 until loadMealRecords fills the basket.
        updateBasketCount()
    }

    override fun initData() {
        // The two loads run as separate coroutines, and either may finish first.
        loadMealRecords()
        loadFoods()
    }

    /**
     * SearchActivity posts the food chosen there with its weight.
     */
    @BusUtils.Bus(tag = "add_meal_to_search")
    fun addMealToSearch(body: AddFoodToSearchEventBody) {
        // addType picks 0 for today and 1 for another day, which decides how the record is
        // stamped.
        basket.add(AddDrinkRecordBody(mealType = mealType).build(body.detailFoodBean, body.value, addType(), selectTime))
        updateBasketCount()
    }

    /**
     * The photo of a meal is uploaded at once and goes into the basket as a picture record named
     * by its url.
     */
    @BusUtils.Bus(tag = "take_picture_result")
    fun onTakePictureResult(path: String) {
        val file = File(path)
        // The photo is sent as a form part named "file" under its file name.
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // If request cancels on an auth status it has already hidden the hud, and nothing
            // below runs.
            val response = request { ApiStore.apiGateway.uploadPic(part) }
            showHud(false)
            val url = response.data
            if (response.returnCode == "SUCCESS" && url != null) {
                // The record is built from the local path, while its name is the uploaded url.
                basket.add(AddDrinkRecordBody(name = url, mealType = mealType).build(path, addType(), selectTime))
                updateBasketCount()
            } else {
                ToastUtils.showShort(response.msg ?: "图片上传失败")
            }
        }
    }

    private fun showFoodDetail(food: FoodBean) {
        PopupUtils.showPopupSimple(RecordFoodDetailPop(context, selectTime, mealType, food,
            object : RecordFoodDetailPop.FoodAddCallback {
                override fun onFoodAdded(weight: Float, detailFoodBean: FoodBean) {
                    // A food added in the detail pop takes the same route as one chosen in search.
                    addMealToSearch(AddFoodToSearchEventBody(weight, detailFoodBean))
                }
            }))
    }

    @SuppressLint("SetTextI18n")
    private fun updateBasketCount() {
        binding.tvMealNum.text = "${basket.size}"
    }

    /**
     * Runs a request the way every screen does: a thrown error becomes an error response, and a
     * status other than SUCCESS or ERROR cancels the caller.
     */
    private suspend fun <T> request(block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            val result = try {
                block()
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                // A thrown error is returned as an error response instead of cancelling.
                return@withContext ApiException.toApiException(e).toResponse()
            }
            // The hud is hidden on Main first, because a cancelled caller never reaches its own
            // showHud(false).
            if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                withContext(Dispatchers.Main) { showHud(false) }
                cancel()
            }
            result
        }

    /**
     * The meal's foods saved before start the basket.
     */
    private fun loadMealRecords() {
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            val response = request { ApiStore.apiGateway.getPopupDrinkRecord(userId.toInt(), selectTime, mealType) }
            if (response.returnCode == "SUCCESS") {
                // Saved records are inserted at index 0, so they come before anything added while
                // the request was running.
                basket.addAll(0, response.data ?: emptyList())
                updateBasketCount()
            }
        }
    }

    /**
     * Loads a page of the selected type. The answer also carries the types; with none selected
     * yet, the first type is selected and loaded.
     */
    private fun loadFoods() {
        lifecycleScope.launchWhenCreated {
            // Before any type is known, id 0 is sent just to get the type list back.
            val typeId = selectedTypeId ?: 0
            // The type id and page are taken now because a tap or load-more may change them while
            // waiting.
            val pageNum = page
            showHud(true)
            // finally hides the hud and stops the load-more spinner even when request cancels.
            val response = try {
                request { ApiStore.apiGateway.getCommonFoodList(typeId, pageNum) }
            } finally {
                showHud(false)
                binding.refreshLayoutFood.finishLoadMore()
            }
            val result = response.data
            if (response.returnCode != "SUCCESS" || result == null) {
                // Rolling back lets the next load-more retry the same page: a failed page 3 sets
                // page to 2, and the next scroll asks for 3 again.
                if (pageNum > 1) page--
                ToastUtils.showShort(response.msg ?: "加载失败")
                return@launchWhenCreated
            }
            // The type list is filled once, from the first successful answer.
            if (typeAdapter.data.isEmpty()) {
                typeAdapter.setList(result.labelList)
            }
            if (selectedTypeId == null) {
                // With no types the load stops and nothing is shown. Otherwise the first type is
                // chosen, so labels with ids 5 and 8 select 5, and page 1 of type 5 is loaded.
                selectedTypeId = result.labelList.firstOrNull()?.id ?: return@launchWhenCreated
                typeAdapter.notifyDataSetChanged()
                loadFoods()
                return@launchWhenCreated
            }
            // A late page of a type that is no longer selected is dropped.
            if (typeId != selectedTypeId) return@launchWhenCreated
            // Page 1 replaces the list and later pages append to it.
            if (pageNum == 1) {
                foodAdapter.setList(result.foodList)
            } else {
                foodAdapter.addData(result.foodList)
            }
            // An empty page ends paging and gives back the page number it used.
            if (result.foodList.isEmpty()) {
                if (pageNum > 1) page--
                binding.refreshLayoutFood.setNoMoreData(true)
            }
            if (foodAdapter.data.isEmpty()) {
                binding.llEmptyContainer.setVisible()
            } else {
                binding.llEmptyContainer.setGone()
            }
        }
    }

    /**
     * Saves the foods added here; those already saved keep their records.
     */
    private fun addDrinkRecords() {
        // Entries whose haveRecord() is true are not sent again.
        val newRecords = basket.filter { !it.haveRecord() }
        // With nothing new the page just closes, without a request.
        if (newRecords.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated
            showHud(true)
            val response = request {
                ApiStore.apiGateway.addDrinkRecord(AddDrinkRecordRequest(userId.toInt(), mealType, newRecords))
            }
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                ToastUtils.showShort("记录成功")
                BusUtils.post("refresh_food_show")
                finish()
            } else {
                ToastUtils.showShort(response.msg ?: "记录失败")
            }
        }
    }

    /**
     * An inner class, so rows can compare against the activity's selectedTypeId.
     */
    inner class TypeAdapter : BaseQuickAdapter<FoodType, BaseViewHolder>(R.layout.item_add_meal_type) {
        override fun convert(holder: BaseViewHolder, item: FoodType) {
            val binding = ItemAddMealTypeBinding.bind(holder.itemView)
            binding.tvTitle.text = item.labelName
            val selected = item.id == selectedTypeId
            binding.tvTitle.setTextColor(Color.parseColor(if (selected) "#FF8374" else "#333333"))
            binding.llContentContainer.setBackgroundColor(Color.parseColor(if (selected) "#FFFFFF" else "#F6F8FB"))
        }
    }

    class FoodAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_add_meal_food) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: FoodBean) {
            val binding = ItemAddMealFoodBinding.bind(holder.itemView)
            binding.tvTitle.text = item.name
            // A missing calory shows "--", and the value is per 100 grams.
            binding.tvCalory.text = "${item.calory ?: "--"}千卡/100克"
        }
    }
}
