/*
 * Shows membership products in a horizontal list, lets the user pick one, places an order and
 * opens the returned page, then checks membership when told to reload. initView sets up the
 * agreement links, list and clicks, and initData requests the products. setProducts preselects an
 * item and fills the adapter, and item clicks change the selection and redraw every row. The pay
 * button tracks an event and calls makeOrder. The reload bus event runs loadUser, which stores the
 * fetched user and closes the screen once it is a VIP; selectedProduct is the shared state read by
 * binding, ordering and analytics.
 */
package com.solnevik.healthcheck.page.purchase

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.observeLifecycle
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meituan.android.walle.WalleChannelReader
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MemberProduct
import com.solnevik.healthcheck.databinding.ActivityPurchaseMembersBinding
import com.solnevik.healthcheck.databinding.ItemPurchaseMembersBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

@Deprecated(message = "不建议使用，没有处理任何埋点等事件")
class PurchaseMembersActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Passes no extras, so the screen gets all its data from its own requests.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PurchaseMembersActivity::class.java))
        }
    }

    /**
     * Inflated on first access; bindingRoot and every later use share this one instance.
     */
    private val binding: ActivityPurchaseMembersBinding by lazy {
        ActivityPurchaseMembersBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is an inner class, so its binding reads this activity's selectedProduct and
     * itemWidth.
     */
    private val adapter: ProductAdapter by lazy { ProductAdapter() }

    /**
     * A quarter of what ScreenUtils.getScreenWidth() returns, after 60dp is taken off. For example, with 1080 and 60dp
     * = 180px, each item is 225px and a flag-0 item is 450px.
     */
    val itemWidth =
        (ScreenUtils.getScreenWidth() - 60.dp2px()) / 4

    /**
     * Null until products load or a row is tapped; the pay button refuses to order while it is
     * null.
     */
    var selectedProduct: MemberProduct? = null

    /**
     * The selection is set before setList so the first bind already highlights it. With flags [1,
     * 0, 0] the third item is chosen; with no zero flag the selection becomes null.
     */
    private fun setProducts(list: List<MemberProduct>) {
        // preselect the last product without a discount flag
        selectedProduct = list.findLast {
            it.discountFlag == 0
        }
        adapter.setList(list)
    }

    /**
     * Builds two tappable spans joined by a literal, each opening WebActivity with a title from
     * string resources.
     */
    private fun setupAgreementText() {
        val text = SpannableStringBuilder("")

        val privacy = SpannableString("隐私政策")
        privacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    context,
                    "https://static.example/healthSearch/privacyagreement.html",
                    context.getString(R.string.privacy_policy)
                )
            }

            // Calls super first to keep the default link drawing and then turns the underline off;
            // the colour comes from the ForegroundColorSpan added next.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFA44D")), 0, privacy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.append(privacy)


        text.append("及")

        val useAgreement = SpannableString("用户协议")
        useAgreement.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    context,
                    "https://static.example/healthSearch/useragreement.html",
                    context.getString(R.string.user_agreement)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, useAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        useAgreement.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFA44D")), 0, useAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.append(useAgreement)

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.acceptTv.movementMethod = LinkMovementMethod.getInstance()
        binding.acceptTv.text = text
    }

    private fun loadProducts() {
        // Requests only when a user id exists; otherwise the list stays empty.
        UserHelper.getUserId()?.let { uid ->
            lifecycleScope.launchWhenCreated {
                val products: ApiResponse<List<MemberProduct>> = withContext(Dispatchers.IO) {
                    val result = try {
                        // The channel is read from the installed package, and a fixed literal is
                        // used when none is found.
                        ApiStore.apiGateway.getMemberProduct(channel = WalleChannelReader.getChannel(context, "小米") ?: "小米")
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        // A thrown exception is turned into a response, so the when below treats
                        // it like any non-SUCCESS code and shows its msg.
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // any code other than SUCCESS or ERROR means the login is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // Cancelling makes withContext throw instead of returning, so no toast or
                        // list update follows.
                        cancel()
                    }
                    result
                }
                // SUCCESS with null data leaves the list untouched; ERROR and converted exceptions
                // show the message.
                when (products.returnCode) {
                    "SUCCESS" -> products.data?.let { setProducts(it) }
                    else -> {
                        ToastUtils.showShort(products.msg)
                    }
                }

            }
        }
    }

    /**
     * Returns before showing the HUD when no local user is stored, and fetches the server copy by
     * its uniqueCode.
     */
    private fun loadUser() {
        lifecycleScope.launchWhenCreated {
            val local = UserHelper.getUser(false) ?: return@launchWhenCreated
            showHud(true)
            val resp: ApiResponse<User> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getUser(local.uniqueCode)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // any code other than SUCCESS or ERROR means the login is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // As in loadProducts, cancelling here means no result handling below is
                    // reached, so the HUD is hidden first.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            showHud(false)
            // Only SUCCESS with a non-null user has an effect; ERROR and non-VIP results just hide
            // the HUD silently.
            val user = resp.data
            when (resp.returnCode) {
                "SUCCESS" -> {
                    if (user != null) {
                        UserHelper.putUser(user)
                        // The user is saved and update_user_info is posted even when the user is
                        // not yet a VIP.
                        BusUtils.post("update_user_info")
                        if (user.isVip) {
                            BusUtils.post("purchase_members_success")
                            // Reports the currently selected product, falling back to an empty
                            // name and 0 when nothing is selected.
                            AnalyticsUtils.trackEvent(
                                "pay_success",
                                mapOf("type" to (selectedProduct?.productName ?: "")),
                                mapOf("status" to (selectedProduct?.price?.toFloat() ?: 0.0f))
                            )
                            ToastUtils.showShort("购买成功")
                            this@PurchaseMembersActivity.finish()
                        }
                    }
                }

            }
        }
    }

    inner class ProductAdapter :
        BaseQuickAdapter<MemberProduct, BaseViewHolder>(R.layout.item_purchase_members) {
        override fun convert(holder: BaseViewHolder, item: MemberProduct) {
            // Binding is re-created on each bind from the recycled item view.
            val itemBinding = ItemPurchaseMembersBinding.bind(holder.itemView)
            itemBinding.run {
                tvProductName.text = item.productName
                tvCopywriting.text = item.copywriting
                tvPrice.text = "￥${item.price}"
                tvOldPrice.text = "原价￥${item.prePrice}"
                tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // products without a discount flag are shown tagged and twice as wide
                if (item.discountFlag == 0) {
                    tvProductName.textSize = 18f
                    tvPrice.textSize = 20f
                    // Reassigning layoutParams, not only mutating them, makes the view lay itself
                    // out again with the new width.
                    holder.itemView.layoutParams = holder.itemView.layoutParams.also {
                        it.width = itemWidth * 2
                    }
                    ivTag.setVisible()
                } else {
                    tvProductName.textSize = 12f
                    tvPrice.textSize = 16f
                    holder.itemView.layoutParams = holder.itemView.layoutParams.also {
                        it.width = itemWidth
                    }
                    ivTag.setGone()
                }

                // Compared with ==, so highlighting depends on MemberProduct equality; every
                // styled property is reset in both branches for recycled rows.
                if (selectedProduct == item) {
                    tvProductName.setTextColor(Color.parseColor("#333333"))
                    tvCopywriting.setTextColor(Color.parseColor("#FF9259"))
                    tvPrice.setTextColor(Color.parseColor("#FF9259"))
                    tvProductName.paint.isFakeBoldText = true
                    llContentContainer.setBackgroundResource(R.drawable.shape_round_ffffff_line_ff9259_r10dp_w2dp)
                } else {
                    tvProductName.setTextColor(Color.parseColor("#999999"))
                    tvPrice.setTextColor(Color.parseColor("#333333"))
                    tvCopywriting.setTextColor(Color.parseColor("#999999"))
                    tvProductName.paint.isFakeBoldText = false
                    llContentContainer.setBackgroundResource(R.drawable.shape_round_ffffff_line_999999_r10dp)
                }

            }
        }
    }

    private fun onProductItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // notifyDataSetChanged rebinds every row, so the previously selected row loses its
        // highlight.
        selectedProduct = adapter.getItem(position)
        adapter.notifyDataSetChanged()
    }

    private fun makeOrder() {
        // Orders only when a stored user exists, sending the user id, openId and selected product
        // id.
        UserHelper.getUser()?.let { user ->
            lifecycleScope.launchWhenCreated {

                showHud(true)
                val resp: ApiResponse<String> = withContext(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.makeOrder(user.id, user.openId!!, selectedProduct!!.id)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // any code other than SUCCESS or ERROR means the login is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        withContext(Dispatchers.Main) { showHud(false) }
                        cancel()
                    }
                    result
                }
                showHud(false)
                when (resp.returnCode) {
                    "SUCCESS" -> {
                        // The returned string is passed to WebActivity.start as the page address,
                        // with an empty title.
                        resp.data?.let {
                            WebActivity.start(context, it, "")
                        }
                    }

                    else -> {
                        ToastUtils.showShort(resp.msg)
                    }
                }
            }
        }
    }

    override fun bindingRoot(): View {
        // Status bar light mode is applied when the base class asks for the root view.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        // The window is stretched to fill the screen in both directions.
        window.attributes = window.attributes.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        setupAgreementText()
        binding.run {
            adapter.setOnItemClickListener(::onProductItemClick)
            recycler.adapter = adapter
            recycler.layoutManager =
                LinearLayoutManager(this@PurchaseMembersActivity, RecyclerView.HORIZONTAL, false)
            // Tapping this view closes the screen through onBackPressed, so it uses the same exit
            // animation.
            viewSpace.setDebouncedClickListener(100) {
                onBackPressed()
            }
            // Checks the selection first, then tracks the click, then orders, so nothing is
            // tracked for an empty selection.
            ivPay.setDebouncedClickListener {
                if (selectedProduct == null) {
                    ToastUtils.showShort("请选择商品")
                    return@setDebouncedClickListener
                }
                AnalyticsUtils.trackEvent(
                    "VIP_pay_CK",
                    mapOf("type" to (selectedProduct?.productName ?: "")),
                    mapOf("status" to (selectedProduct?.price?.toFloat() ?: 0.0f))
                )
                makeOrder()
            }
        }
    }

    override fun initData() {
        loadProducts()
    }

    override fun onBackPressed() {
        finish()
        // Called right after finish so the exit uses the given pair of animations.
        overridePendingTransition(
            R.anim.retech_page_stay,
            R.anim.retech_page_to_bottom
        )
    }

    @BusUtils.Bus(tag = "reload_purchase_members", threadMode = BusUtils.ThreadMode.MAIN)
    fun reloadPurchaseMembers() {
        loadUser()
    }

}
