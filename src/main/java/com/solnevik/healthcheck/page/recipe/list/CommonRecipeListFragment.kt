/*
 * Shows the recipe menus of one type id in a list and opens the right page when one is tapped.
 * onViewBindingCreated sets up the RecyclerView with recipeAdapter, starts requestData and
 * registers onItemClick. requestData loads menus on the IO dispatcher and hands them to the
 * adapter, or shows the server message. Clicks go to login, the VIP purchase page, or a
 * single-recipe or multi-recipe page.
 */
package com.solnevik.healthcheck.page.recipe.list

import androidx.core.os.bundleOf
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.RecipeMenu
import com.solnevik.healthcheck.databinding.FragmentCommonRecipeListBinding
import com.solnevik.healthcheck.databinding.ItemMenusItemBinding
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeManyActivity
import com.solnevik.healthcheck.page.recipe.RecipeSingleActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 *
 * 食谱列表
 */
class CommonRecipeListFragment() :
    BaseVBFragment<FragmentCommonRecipeListBinding>() {

    // Kept in the arguments, which the system hands back to the fragment it re-creates.
    constructor(typeId: Int) : this() { arguments = bundleOf("typeId" to typeId) }
    /**
     * requireArguments throws if no arguments bundle was set; if the bundle lacks the key, getInt
     * yields 0.
     */
    val typeId get() = requireArguments().getInt("typeId")

    /**
     * Assigned in onViewBindingCreated; reading it before then throws.
     */
    lateinit var mBinding: FragmentCommonRecipeListBinding


    /**
     * Created on first use and kept for the life of this fragment instance, so the list and click
     * handler share one adapter.
     */
    private val recipeAdapter: RecipeItemAdapter by lazy { RecipeItemAdapter() }

    inner class RecipeItemAdapter : BaseQuickAdapter<RecipeMenu, BaseViewHolder>(R.layout.item_menus_item) {

        override fun convert(holder: BaseViewHolder, item: RecipeMenu) {
            ItemMenusItemBinding.bind(holder.itemView).apply {
                tvTitle.text = item.menuName
                tvIntroduction.text = item.tagName
                // Only vipFlag 1 shows the VIP badge; any other value hides it.
                if (item.vipFlag == 1) {
                    ivVip.setVisible()
                } else {
                    ivVip.setInvisible()
                }
                // Read again for every bound row; with no stored user, planId is null and no row
                // is highlighted.
                val planId = UserHelper.getUser()?.planId
                if (planId != null && item.id == planId) {
                    tvGoing.setVisible()
                    tvTitle.setTextColor(Color.parseColor("#3AB57F"))
                } else {
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    tvGoing.setInvisible()
                }
                Glide.with(context).load(item.menuPic).into(ivIcon)
            }
        }
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Wrapped so that an exception from tracking does not stop the navigation below.
        runCatching {
            AnalyticsUtils.trackEvent(
                "diet_list_type_CK",
                mapOf("type" to recipeAdapter.getItem(position).menuName)
            )
        }
        if (UserHelper.isLogin()) {
            recipeAdapter.getItem(position).apply {
                // Example: vipFlag 1 with a non-VIP user goes to purchase; otherwise menuFlag 0
                // opens the single page and any other menuFlag opens the multi page.
                if (vipFlag == 1) {
                    val isVip = UserHelper.getUser()?.isVip == true
                    if (isVip) {
                        if (menuFlag == 0) {
                            RecipeSingleActivity.start(
                                requireContext(),
                                id,
                                menuFlag,
                                menuName
                            )
                        } else {
                            RecipeManyActivity.start(requireContext(), this)
                        }
                    } else {
                        AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("status" to "4"))
                        PurchaseVipActivity.start(
                            requireContext(),
                            fromPage = "食谱列表"
                        )
                        // Called right after starting the purchase page so it enters with the
                        // bottom slide-in animation.
                        requireActivity().overridePendingTransition(
                            R.anim.retech_page_from_bottom,
                            R.anim.retech_page_stay
                        )
                    }
                } else {
                    if (menuFlag == 0) {
                        RecipeSingleActivity.start(requireContext(), id, menuFlag, menuName)
                    } else {
                        RecipeManyActivity.start(requireContext(), this)
                    }
                }
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }


    private fun requestData() {
        // The block waits until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            // 请求正文
            val data = withContext(Dispatchers.IO) {
                val response = try {
                    ApiStore.apiGateway.getMenus(typeId)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // A thrown error becomes a response object, so the code below still gets a
                    // returnCode and msg to check.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any code other than SUCCESS or ERROR means the login is no longer valid
                if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // Cancelling here makes withContext throw a cancellation, which ends the
                    // launched block before the list or toast is updated.
                    cancel()
                }
                response
            }
            // Both "ERROR" and converted network failures go to the toast; on success, a null data
            // leaves the current list unchanged.
            if (data.returnCode == "SUCCESS") {
                data.data?.apply {
                    recipeAdapter.setList(menuList)
                }
            } else {
                showToast(data.msg)
            }
        }
    }

    override fun onViewBindingCreated(binding: FragmentCommonRecipeListBinding) {
        mBinding = binding
        mBinding.rl.apply {
            this.layoutManager = (LinearLayoutManager(context))
            this.adapter = recipeAdapter
        }
        // The response arrives asynchronously, so the listener is in place before rows can be
        // tapped.
        requestData()
        recipeAdapter.setOnItemClickListener(::onItemClick)
    }
}
