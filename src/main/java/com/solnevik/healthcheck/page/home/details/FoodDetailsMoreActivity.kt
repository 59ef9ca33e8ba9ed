/*
 * Shows a food's full nutrition table: start puts a FoodBean into the launching Intent under the
 * single extra key, initData reads it back and fills the name and the adapter's list, and initView
 * wires the back button and hands the same lazily built adapter to the RecyclerView. Because the
 * adapter instance is shared, its data and the list view meet whichever of initData and initView
 * runs first.
 */
package com.solnevik.healthcheck.page.home.details

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.FoodBean
import com.solnevik.healthcheck.bean.NutritionBean
import com.solnevik.healthcheck.databinding.ActivityFoodDetailsMoreBinding
import com.solnevik.healthcheck.databinding.ItemFoodDetailsBinding
class FoodDetailsMoreActivity : BaseActivity() {
    companion object {

        private const val EXTRA_PARAM_INFO = "param_info"


        /**
         * Exposes the private key so other code can read or write the same extra.
         */
        fun getExtraKey(): String {
            return EXTRA_PARAM_INFO
        }

        fun start(context: Context, foodBean: FoodBean) {
            val intent = Intent(context, FoodDetailsMoreActivity::class.java)
            intent.putExtra(
                getExtraKey(),
                foodBean
            )
            context.startActivity(intent)
        }
    }

    /**
     * Stays null if the extra is absent or cannot be read, in which case the name and list remain
     * empty.
     */
    private var food: FoodBean? = null

    private val foodAdapter by lazy { FoodDetailsAdapter() }

    private val binding by lazy {
        ActivityFoodDetailsMoreBinding.inflate(
            layoutInflater
        )
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        food = intent?.getParcelableExtra(EXTRA_PARAM_INFO)

        bindFoodName()
        bindNutrition()
    }

    private fun bindNutrition() {
        food?.nutritionList?.let {
            foodAdapter.setList(it)
        }
    }

    private fun bindFoodName() {
        food?.let {
            binding.tvName.text = it.name

        }
    }

    override fun initView() {
        binding.apply {
            ivBack.setDebouncedClickListener { finish() }

            recyclerNutritionComposition.layoutManager = LinearLayoutManager(this@FoodDetailsMoreActivity)
            recyclerNutritionComposition.adapter = foodAdapter
        }
    }

    inner class FoodDetailsAdapter : BaseQuickAdapter<NutritionBean, BaseViewHolder>(R.layout.item_food_details) {
        override fun convert(holder: BaseViewHolder, item: NutritionBean) {
            val binding = ItemFoodDetailsBinding.bind(holder.itemView)
            binding.tvTitle.text = item.detailName
            // Value and unit are joined with no space, e.g. detailValue "12" and unitName "g" give
            // "12g"; a null or empty value blanks the cell.
            binding.tvVal.text = if (item.detailValue.isNullOrEmpty()) "" else "${item.detailValue}${item.unitName}"
            // The NRV text is shown as given, with nothing appended.
            binding.tvNrv.text = if (item.nrv.isNullOrEmpty()) "" else "${item.nrv}"
        }

    }
}
