/*
 * Turns a child click inside a meal row's food list into a call to MealProvider.onFoodChildClick,
 * handing over the activity, the row's food adapter, item and view holder, and the clicked view
 * and position.
 */
package com.solnevik.healthcheck.page.recipe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.healthcheck.bean.MealMultiItem
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Forwards each child click to MealProvider.onFoodChildClick with the values captured for this
 * row.
 */
class MealItemChildClickListener(
    private val activity: RecipeCalendarActivity,
    private val mealItemRef: Ref.ObjectRef<RecipeCalendarActivity.MealFoodAdapter>,
    private val data: MealMultiItem,
    private val provider: RecipeCalendarActivity.MealProvider,
    private val helper: BaseViewHolder
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // mealItemRef.element is read when the click arrives, so the adapter passed on is whatever
        // the ref holds then, not at construction.
        provider.onFoodChildClick(activity,mealItemRef.element,data,provider,helper,adapter,view,position)
    }
}
