/*
 * Centered popup that asks whether to change the recipe plan. The change button reports true and
 * the cancel button reports false through func, each after logging its own analytics event, and
 * the popup then dismisses itself. getBindingRoot creates the binding that onCreate later reads.
 */
package com.solnevik.healthcheck.page.recipe.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.databinding.PopUpdateRecipeBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup

class UpdateRecipePop(
    context: Context,
    var recipeMenu: RecipeMenu?,
    var func: (Boolean) -> Unit
) : BaseCenterPopup(context) {
    lateinit var mBinding: PopUpdateRecipeBinding

    override fun getBindingRoot(): View {
        mBinding = PopUpdateRecipeBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer,
            false
        )
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivCancel.setDebouncedClickListener {
            // menuName.toString() gives the text "null" when the menu or its name is null, so the
            // event still carries a type value.
            AnalyticsUtils.trackEvent("plan_change_cancle_CK", mapOf(
                "type" to recipeMenu?.menuName.toString()
            ))
            func.invoke(false)
            this@UpdateRecipePop.dismiss()
        }
        mBinding.ivChange.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("plan_change_confirm_CK", mapOf(
                "type" to recipeMenu?.menuName.toString()
            ))
            // As in the cancel branch, the callback runs before dismiss.
            func.invoke(true)
            this@UpdateRecipePop.dismiss()
        }
    }
}
