package com.solnevik.healthcheck.page.recipe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.bean.MealMultiItem
import kotlin.jvm.internal.Ref
import t.d_2

/**
 * Forwards each child click to MealProvider.handleMealItemClick with the values captured for this
 * row.
 */
class MealItemChildClickListener(
    private val activity: RecipeCalendarActivity,
    private val mealItemRef: Ref.ObjectRef<MealMultiItem>,
    private val data: MealMultiItem,
    private val provider: RecipeCalendarActivity.MealProvider,
    private val helper: BaseViewHolder
) : d_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        RecipeCalendarActivity.MealProvider.handleMealItemClick(activity,mealItemRef,data,provider,helper,adapter,view,position)
    }
}
