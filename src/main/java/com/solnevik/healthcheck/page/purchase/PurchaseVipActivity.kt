/*
 * Shows a membership purchase page whose title, banner images and analytics event names depend on
 * a type passed in the launching intent, then loads the products the user can buy for the app's
 * channel. The product the user picks is held in selectedProduct, and the price bar, the product
 * cards and both ordering paths all read it. Paying creates an order, stores its order number in
 * OrderStore and opens the returned URL in WebActivity. A later "reload_purchase_members" bus
 * event fetches the user again; if the user is now VIP, it fetches the order detail by the stored
 * number, reports success and closes the page. Back presses go through a retention dialog, which
 * either places the order or leaves the page.
 */
package com.solnevik.healthcheck.page.purchase

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meituan.android.walle.WalleChannelReader
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MemberProduct
import com.solnevik.healthcheck.databinding.ActivityPurchaseMembersV104Binding
import com.solnevik.healthcheck.databinding.ItemIvBinding
import com.solnevik.healthcheck.databinding.ItemPurchaseMembersBinding
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.store.OrderStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.views.CustomToolBar
import com.solnevik.healthcheck.web.WebActivity
import com.solnevik.sweetie.store.ApiStore
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PurchaseVipActivity : BaseActivity() {

    /**
     * Holds the extra keys and type codes that start writes into the intent and that initView and
     * the payment and exit paths read back, so the two sides must use the same values.
     */
    companion object PurchaseLauncher {
        var paramsKey = "PARAMS_KEY"
        var paramsJumpTag = "PARAMS_JUMP_TAG"
        var endJumpMain = "end_jump_main"//结束返回到首页
        var typeCommon = 0
        var typeSugar = 1
        var typeWeight = 2
        var paramsFromPage = "params_from_page"
        /**
         * Sends the entrance analytics first and then opens the page. A type other than the three
         * known codes still opens it, but sends only k_40000, and that with an empty stats_ID.
         */
        fun start(context: Context, type: Int = typeCommon, jumpTag: String? = null, fromPage: String) {
            when (type) {
                typeSugar -> {
                    AnalyticsUtils.trackEvent("VIP_GXT_IM")
                }
                typeWeight -> {
                    AnalyticsUtils.trackEvent("VIP_weight_IM")

                }
            }
            // Maps the type to the stats_ID label sent with k_40000. Any unknown type falls
            // through to the empty string.
            val stats_id = when (type) {
                typeCommon -> {
                    "定制食谱"
                }
                typeSugar -> {
                    "食疗控糖"
                }
                typeWeight -> {
                    "减重减压"
                }
                else -> {
                    ""
                }
            }
            AnalyticsUtils.trackEvent("k_40000",
                mapOf("entrance_scenario" to fromPage, "client" to "Android", "stats_ID" to stats_id))
            val intent = Intent(context, PurchaseVipActivity::class.java)
            intent.putExtra(paramsKey, type)
            // The jump tag extra is written only when one is given, so initView reads null and the
            // exit dialog just finishes the page.
            if (jumpTag != null) {
                intent.putExtra(paramsJumpTag, jumpTag)
            }
            intent.putExtra(paramsFromPage, fromPage)
            context.startActivity(intent)
        }
    }

    private val ivAdapter by lazy { IvAdapter() }
    private val productAdapter by lazy { ProductAdapter() }
    /**
     * The product the user has chosen. It is set by applyProducts and by card clicks, shown by
     * refreshPriceView, compared with == in ProductAdapter and sent by makeOrder; null means
     * nothing can be ordered.
     */
    var selectedProduct: MemberProduct? = null
    var jumpTag: String? = null//返回到哪一个界面

    private val binding: ActivityPurchaseMembersV104Binding by lazy {
        ActivityPurchaseMembersV104Binding.inflate(layoutInflater)
    }
    /**
     * Each of the three lists holds drawable resource ids that ivAdapter shows in order; initView
     * picks one list by currentType.
     */
    private var commonImages = listOf(
        R.mipmap.purchase_2,
        R.mipmap.purchase_6,
        R.mipmap.purchase_9,
        R.mipmap.purchase_10
    )

    private var sugarImages = listOf(
        R.mipmap.purchase_1,
        R.mipmap.purchase_3,
        R.mipmap.purchase_6,
        R.mipmap.purchase_10
    )

    private var weightImages = listOf(
        R.mipmap.purchase_5,
        R.mipmap.purchase_4,
        R.mipmap.purchase_7,
        R.mipmap.purchase_8
    )
    /**
     * Falls back to typeCommon when the intent carries no type; this decides the title, the images
     * and which analytics events fire.
     */
    var currentType: Int = typeCommon
    /**
     * A quarter of ScreenUtils.getScreenWidth() minus 30dp. A product with discountFlag 0 gets two of these widths and
     * every other product gets one. For example, with ScreenUtils.getScreenWidth() = 1080 and 30dp = 90px, itemWidth =
     * 247, so the discount card is 494 wide.
     */
    val itemWidth = (ScreenUtils.getScreenWidth() - 30.dp2px()) / 4

    /**
     * Sets light status bar mode before handing the binding root to the base class.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * Starts the product request; the adapters and views it fills are expected to be ready from
     * initView.
     */
    override fun initData() {
        loadProducts()
    }


    override fun initView() {

        lifeCycleOwner.observeLifecycle()
        currentType = intent.getIntExtra(paramsKey, typeCommon)
        jumpTag = intent.getStringExtra(paramsJumpTag)
        // A toolbar back press sends the type-specific return event and then shows the same exit
        // dialog as the system back key.
        binding.toolbar.setEvenListener(object : CustomToolBar.ToolBarListener {
            override fun onBackClick() {
                when (currentType) {
                    typeCommon -> {
                        AnalyticsUtils.trackEvent("VIP_general_return_CK")
                    }
                    typeSugar -> {
                        AnalyticsUtils.trackEvent("VIP_GXT_return_CK")

                    }
                    typeWeight -> {
                        AnalyticsUtils.trackEvent("VIP_weight_return_CK")
                    }
                }
                showExitDialog()
            }
        })
        binding.rlIv.run {
            // This layout manager refuses vertical scrolling, so the image list cannot be scrolled
            // by itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            adapter = ivAdapter
        }
        // A type outside the three codes leaves the toolbar title unset and the image list empty.
        when (currentType) {
            typeCommon -> {
                binding.toolbar.setTitle(resources.getString(R.string.vip_common))
                ivAdapter.setList(commonImages)
            }
            typeSugar -> {
                binding.toolbar.setTitle(resources.getString(R.string.vip_sugar))
                ivAdapter.setList(sugarImages)
            }
            typeWeight -> {
                binding.toolbar.setTitle(resources.getString(R.string.vip_weight))
                ivAdapter.setList(weightImages)
            }
        }

        // After the selection is changed, notifyDataSetChanged rebinds every card so the old and
        // new selections both restyle, and the price bar is redrawn to match.
        productAdapter.setOnItemClickListener { _, _, position ->
            selectedProduct = productAdapter.getItem(position)
            refreshPriceView()
            productAdapter.notifyDataSetChanged()
        }

        binding.recycler.run {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(this@PurchaseVipActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        // Checks for a selection before any analytics fire, so a click without a product only
        // shows a toast.
        binding.tvPay.setDebouncedClickListener {
            if (selectedProduct == null) {
                ToastUtils.showShort("请选择商品")
                return@setDebouncedClickListener
            }
            when (currentType) {
                typeCommon -> {
                    AnalyticsUtils.trackEvent("VIP_general_pay_CK")

                }
                typeSugar -> {
                    AnalyticsUtils.trackEvent("VIP_GXT_pay_CK")

                }
                typeWeight -> {
                    AnalyticsUtils.trackEvent("VIP_weight_pay_CK")

                }
            }
            // Sends the product name and its price as a float; the fallbacks of an empty name and
            // 0F are used only when the product or its price is null.
            AnalyticsUtils.trackEvent("VIP_pay_CK",
                mapOf("type" to (selectedProduct?.productName ?: "")),
                mapOf("status" to (selectedProduct?.price?.toFloat() ?: 0F))
            )
            // Reports order intent with the product id, the price, the entrance page read back
            // from the intent and the time formatted as yyyy-MM-dd HH:mm:ss.
            selectedProduct?.run {
                val fromPage = intent.getStringExtra(paramsFromPage)
                AnalyticsUtils.trackEvent("k_40001", null,
                    mapOf("order_id" to id.toString(), "pay_amount_in_cny" to price,
                        "entrance_scenario" to (fromPage ?: ""), "is_first_pay" to UserHelper.isFirstPurchaseVip(),
                        "order_type" to "会员", "client" to "Android",
                        "order_time" to TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))))
            }
            makeOrder()
        }
        setupPrivacyText()
    }


    /**
     * Runs only for a logged-in user: with no user id nothing is requested and the product list
     * stays empty. Network errors are turned into an error response by ApiException, so the else
     * branch below shows their message.
     */
    private fun loadProducts() {
        if (UserHelper.getUserId() != null) {
            lifecycleScope.launchWhenCreated {
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        // Reads the channel from the APK with Walle and falls back to the same
                        // default string when none is written, so the gateway always receives a
                        // channel.
                        val channel = WalleChannelReader.getChannel(context, "小米") ?: "小米"
                        ApiStore.apiGateway.getMemberProduct(channel = channel)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // any status other than SUCCESS or ERROR means the login is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // Cancelling the withContext scope makes withContext end with a
                        // CancellationException, so the response handling below is skipped and no
                        // toast is shown.
                        cancel()
                    }
                    result
                }
                // A SUCCESS response with null data leaves the list and the selection untouched.
                if (response.returnCode == "SUCCESS") {
                    response.data?.run { applyProducts(this) }
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }
        }
    }

    /**
     * Fetches the user again after a payment page returns. It saves the fresh user, tells
     * listeners through the bus, and goes on to dealPurchaseSuccess only when the user is now VIP.
     */
    private fun refreshUser() {
        lifecycleScope.launchWhenCreated {
            // With no stored user, the coroutine ends before the HUD is shown, so nothing on
            // screen changes.
            val oldUser = UserHelper.getUser(false) ?: return@launchWhenCreated
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getUser(oldUser.uniqueCode)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The HUD is hidden on the main thread before cancelling, because the
                    // showHud(false) calls after withContext never run once the coroutine is
                    // cancelled.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            if (response.returnCode == "SUCCESS") {
                val data = response.data
                if (data != null) {
                    UserHelper.putUser(data)
                    BusUtils.post("update_user_info")
                    // On the VIP path the HUD stays up and dealPurchaseSuccess hides it; every
                    // other outcome hides it here.
                    if (data.isVip) {
                        dealPurchaseSuccess()
                    } else {
                        showHud(false)
                    }
                } else {
                    showHud(false)
                }
            } else {
                showHud(false)
                ToastUtils.showShort("购买失败")
            }
        }
    }

    /**
     * Returns before launching when there is no stored user. Both callers check selectedProduct
     * for null first, which the !! in the request depends on.
     */
    private fun makeOrder() {
        val oldUser = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // Also requires the stored user's openId to be set; otherwise the !! throws,
                    // and the catch turns that into an error response.
                    ApiStore.apiGateway.makeOrderNew(oldUser.id, oldUser.openId!!, selectedProduct!!.id)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }
            // The HUD is hidden for success and error alike, but the auth-invalid path hides it
            // inside the IO block.
            showHud(false)
            if (response.returnCode == "SUCCESS") {
                val data = response.data
                if (data != null) {
                    // The order number is stored before the payment page opens, because
                    // dealPurchaseSuccess later reads it from OrderStore to fetch the order
                    // detail.
                    OrderStore.putMhtOrderNo(data.mhtOrderNo)
                    WebActivity.start(context, data.url, "")
                }
            } else {
                ToastUtils.showShort(response.msg)
            }
        }

    }

    /**
     * Preselects the last product whose discountFlag is 0. For example, with flags [1, 0, 0] the
     * third product is chosen. If none matches, selectedProduct becomes null and the price bar
     * keeps its previous text. The selection is set before setList so the first bind already
     * styles the chosen card.
     */
    private fun applyProducts(products: List<MemberProduct>) {
        selectedProduct = products.findLast {
            it.discountFlag == 0
        }
        refreshPriceView()
        productAdapter.setList(products)
    }

    /**
     * Builds the agreement line as the privacy text, a joining character and the user agreement
     * text. Each of the two links has its own click span and colour span.
     */
    private fun setupPrivacyText() {
        val sp = SpannableStringBuilder("")
        sp.apply {
            val privacy = SpannableString("隐私政策")
            // Both spans cover the whole link text from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps
            // them from spreading to text appended next to it.
            privacy.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context,
                        "https://docs.example/healthSearch/privacyagreement.html",
                        context.getString(R.string.privacy_policy))
                }

                // Keeps the ClickableSpan's other drawing defaults but removes the underline, so
                // the link is shown by the colour span alone.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            privacy.setSpan(ForegroundColorSpan(Color.parseColor("#FF8071")), 0, privacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(privacy)
            append("及")
            val userAgreement = SpannableString("用户协议")
            userAgreement.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(context,
                        "https://docs.example/healthSearch/useragreement.html",
                        context.getString(R.string.user_agreement))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            userAgreement.setSpan(ForegroundColorSpan(Color.parseColor("#FF8071")), 0, userAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(userAgreement)
            // Without LinkMovementMethod the TextView would not pass touches to the
            // ClickableSpans, and the links would not open.
            binding.acceptTv.movementMethod = LinkMovementMethod.getInstance()
            binding.acceptTv.text = sp
        }
    }

    /**
     * Runs on the main thread when a "reload_purchase_members" event is posted and checks again
     * whether the purchase made the user VIP.
     */
    @BusUtils.Bus(tag = "reload_purchase_members", threadMode = BusUtils.ThreadMode.MAIN)
    fun reloadPurchaseMembers() {
        refreshUser()
    }

    /**
     * Runs inside refreshUser's coroutine with the HUD still shown. It looks up the order saved by
     * makeOrder, reports it, then reports success, shows a toast and finishes the page.
     */
    private suspend fun dealPurchaseSuccess() {

        val response = withContext(Dispatchers.IO) {
            val result = try {
                // Uses the order number stored by makeOrder's last successful order.
                ApiStore.apiGateway.getOrderDetail(OrderStore.getMhtOrderNo())
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                return@withContext ApiException.toApiException(e).toResponse()
            }
            if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                Log.e("ApiCaller", "request auth invalid")
                withContext(Dispatchers.Main) { showHud(false) }
                cancel()
            }
            result
        }
        // pay_success, the toast and finish run after this whether or not the order detail request
        // succeeded; only k_40002 depends on a SUCCESS response with data.
        showHud(false)
        if (response.returnCode == "SUCCESS") {
            response.data?.run {
                val fromPage = intent.getStringExtra(paramsFromPage)
                AnalyticsUtils.trackEvent("k_40002", null,
                    mapOf("order_id" to productId, "pay_amount_in_cny" to price,
                        "entrance_scenario" to (fromPage ?: ""), "is_first_pay" to UserHelper.isFirstPurchaseVip(),
                        "payment_method" to UserHelper.purchaseType(payType),
                        "order_type" to "会员", "client" to "Android",
                        "order_time" to TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))))
            }
        }
        AnalyticsUtils.trackEvent("pay_success", mapOf("type" to (selectedProduct?.productName ?: "")),
            mapOf("status" to (selectedProduct?.price?.toFloat() ?: 0F)))
        ToastUtils.showShort("购买成功")
        finish()
    }

    /**
     * Shows the selected product's price and its struck-through original price; with no selection
     * it leaves the views unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun refreshPriceView() {
        selectedProduct?.run {
            binding.tvTruePrice.text = "$price"
            binding.tvOldPrice.text = "原价￥$prePrice"
            // Assigning flags replaces every flag the paint had before with strike-through only.
            binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Binds a product card whose width, text sizes and tag depend on discountFlag and whose
     * colours depend on whether it equals selectedProduct. Every branch sets each property again
     * because card views are reused for other items.
     */
    inner class ProductAdapter : BaseQuickAdapter<MemberProduct, BaseViewHolder>(R.layout.item_purchase_members) {
        override fun convert(holder: BaseViewHolder, item: MemberProduct) {
            val binding = ItemPurchaseMembersBinding.bind(holder.itemView)
            with(binding) {
                tvProductName.text = item.productName
                tvCopywriting.text = item.copywriting
                tvPrice.text = "￥${item.price}"
                tvOldPrice.text = "原价￥${item.prePrice}"
                tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // A discountFlag of 0 marks the featured product: it is twice itemWidth wide, uses
                // larger text and shows ivTag. Any other value gives a single-width card with
                // ivTag gone.
                if (item.discountFlag==0){
                    tvProductName.textSize=18.0F
                    tvPrice.textSize=20.0F
                    holder.itemView.layoutParams.run {
                        this.width = itemWidth * 2
                        holder.itemView.layoutParams = this
                    }
                    ivTag.setVisible()
                }else{
                    tvProductName.textSize=12.0F
                    tvPrice.textSize=16.0F
                    holder.itemView.layoutParams.run {
                        this.width = itemWidth
                        holder.itemView.layoutParams = this
                    }
                    ivTag.setGone()
                }
                // The comparison uses ==, so it depends on how MemberProduct defines equality.
                if (selectedProduct == item) {
                    tvProductName.setTextColor(Color.parseColor("#333333"))
                    tvCopywriting.setTextColor(Color.parseColor("#FF8071"))
                    tvPrice.setTextColor(Color.parseColor("#FF8071"))
                    tvTagViewSmall.setBackgroundColor(Color.parseColor("#FF8071"))
                    tvProductName.paint.isFakeBoldText = true
                    llContentContainer.setBackgroundResource(R.drawable.shape_bg_fff8f3_line_ff8071_r10dp_1_4dp)
                } else {
                    tvProductName.setTextColor(Color.parseColor("#999999"))
                    tvPrice.setTextColor(Color.parseColor("#333333"))
                    tvCopywriting.setTextColor(Color.parseColor("#999999"))
                    tvTagViewSmall.setBackgroundColor(Color.parseColor("#66FF8071"))
                    tvProductName.paint.isFakeBoldText = false
                    llContentContainer.setBackgroundResource(R.drawable.shape_round_ffffff_line_66ff8071_r10dp)
                }
            }
        }
    }

    /**
     * Shows the banner images. The items are typed Any, but each one must be an Int drawable
     * resource id, or the cast in convert throws.
     */
    inner class IvAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_iv) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            // Glide loads the resource into the item's image view.
            holder.loadImage(item as Int)
        }

        private fun BaseViewHolder.loadImage(resId: Int) {
            val binding = ItemIvBinding.bind(this.itemView)
            com.bumptech.glide.Glide.with(context)
                .load(resId)
                .into(binding.ivImage)
        }
    }


    /**
     * Shows the retention dialog from both back paths. Its first callback tries to order the
     * selected product; its second callback leaves the page according to jumpTag.
     */
    private fun showExitDialog() {
        // The first callback sends the type-specific yes event, then orders only when a product is
        // selected; otherwise it shows the select-a-product toast.
        PopupUtils.showPopupSimple(ToStayPop(context, {
            when (currentType) {
                typeCommon -> {
                    AnalyticsUtils.trackEvent("general_return_yes_CK")

                }
                typeSugar -> {
                    AnalyticsUtils.trackEvent("GXT_return_yes_CK")

                }
                typeWeight -> {
                    AnalyticsUtils.trackEvent("weight_return_yes_CK")

                }
            }
            if (selectedProduct == null) {
                ToastUtils.showShort("请选择商品")
            } else {
                makeOrder()
            }
        }, {
            // The second callback sends the type-specific no event before leaving.
            when (currentType) {
                typeCommon -> {
                    AnalyticsUtils.trackEvent("general_return_no_CK")

                }
                typeSugar -> {
                    AnalyticsUtils.trackEvent("GXT_return_no_CK")

                }
                typeWeight -> {
                    AnalyticsUtils.trackEvent("weight_return_no_CK")

                }
            }
            // Without a jumpTag the page just closes. With endJumpMain it goes to MainActivity,
            // either through ActivityUtils.finishToActivity when it is in the stack or by starting it, and this branch does not call
            // finish.
            if (jumpTag.isNullOrEmpty()) {
                this@PurchaseVipActivity.finish()
            } else {
                when (jumpTag) {
                    endJumpMain -> {
                        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                            com.blankj.utilcode.util.ActivityUtils.finishToActivity(MainActivity::class.java, false)
                        } else {
                            MainActivity.start(context)
                        }
                    }
                    else -> {
                        this@PurchaseVipActivity.finish()
                    }
                }
            }
        }))
    }

    /**
     * Replaces the default back behaviour, so the system back key never closes the page directly
     * and always opens the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
