/*
 * Shows a single-day meal plan for the stored user, taking a CookBookResponse either from the
 * launching intent or from a gateway request, then filling in calorie values, concept text and a
 * nested meal list. Each meal row has its own child adapter that lists that meal's foods. The list
 * first shows the first two meals, and an expand toggle switches between those and the full list.
 * That toggle also posts a bus event so an enclosing pager can resize. A purchase-success bus
 * event sends VIP users on to CookBookActivity and closes this screen.
 */
package com.solnevik.healthcheck.page.home.cookbook

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.CookBookFood
import com.solnevik.healthcheck.bean.CookBookMeal
import com.solnevik.healthcheck.bean.CookBookResponse
import com.solnevik.healthcheck.databinding.ActivityCookBookIndexBinding
import com.solnevik.healthcheck.databinding.ItemCookBookFoodBinding
import com.solnevik.healthcheck.databinding.ItemCookBookFoodChildBinding
import com.solnevik.healthcheck.databinding.ItemCookBookNoticeBinding
import com.solnevik.healthcheck.ext.*
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.ExpandableView
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class CookBookIndexActivity : BaseActivity() {
	
	/**
	 * Starts false, which matches renderResponse showing only the first two meals.
	 */
	var isExpanded = false
	/**
	 * Null until it is read from the intent or set after a successful request; renderResponse does
	 * nothing while it is null.
	 */
	var cookBookResponse : CookBookResponse? = null
	
	private val binding by lazy {
		ActivityCookBookIndexBinding.inflate(layoutInflater)
	}
	/**
	 * Fixed notice lines, handed to noticeAdapter once in initView.
	 */
	private val notices = listOf("肾功能异常患者谨慎食用", "如食谱内有过敏食材，请谨慎选择", "食疗作用因人而异，不能代替药物治疗")
	private val noticeAdapter by lazy {
		NoticeAdapter()
	}
	private val foodAdapter by lazy {
		CookBookFoodAdapter()
	}
	
	override fun bindingRoot(): View {
		BarUtils.setStatusBarLightMode(this, true)
		return binding.root
	}
	
	override fun initData() {
		// If the extra is missing, the data is fetched over the network; otherwise it is rendered
		// at once with no request.
		cookBookResponse = intent.getParcelableExtra(PARAM_DATA_KEY)
		if (cookBookResponse == null) {
			loadSingleDayMenu()
		} else {
			renderResponse()
		}
		// With no stored user, none of this block runs, so the expand and VIP click listeners are
		// never attached.
		val user = UserHelper.getUser()
		if (user != null) {
			with(binding) {
				tvNickname.text = user.nickName
				// Each health tag shows only when its flag is non-null and starts with "0"; a null
				// flag hides it.
				if (user.sugarFlag?.startsWith("0") == true) {
					tvBloodSugar.setVisible()
				} else {
					tvBloodSugar.setGone()
				}
				if (user.fatFlag?.startsWith("0") == true) {
					tvBloodFat.setVisible()
				} else {
					tvBloodFat.setGone()
				}
				if (user.pressureFlag?.startsWith("0") == true) {
					tvBloodPressure.setVisible()
				} else {
					tvBloodPressure.setGone()
				}
				// A gender of 1 gets the girl placeholder, and any other value gets the boy one.
				ivAvatar.loadUrlImageWithPlaceholder(user.headPic, if (user.gender == 1) R.mipmap.gender_girl_selector else R.mipmap.gender_boy_selector)

				// 折叠
				tvConceptVal.setOpenAndCloseCallback(object : ExpandableView.OpenCloseListener {
					override fun onOpen() {
						AnalyticsUtils.trackEvent("recipe_open_CK")
					}

					override fun onClose() {
					}

				})

				tvExpand.setDebouncedClickListener {
					// Each click flips the state, so the first click sets it to true and shows the
					// full foodList.
					isExpanded = !isExpanded
					if (isExpanded) {
						// Before a response arrives, cookBookResponse is null and the list passed
						// here is null.
						foodAdapter.setList(cookBookResponse?.foodList)
						tvExpand.setCompoundDrawableRes(end = R.mipmap.done_up_icon)
						AnalyticsUtils.trackEvent("recipe_complete_CK")
					} else {
						foodAdapter.setList(cookBookResponse?.foodList?.subList(0, 2))
						tvExpand.setCompoundDrawableRes(end = R.mipmap.done_down_icon)
					}
					// viewPager2内viewHolder高度变化后需要更新外部viewPager2高度
					BusUtils.post("refresh_vp2_content_height")
				}
				
				// 开通会员
				ivOpenVip.setDebouncedClickListener {
					AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "5"))
					PurchaseVipActivity.start(this@CookBookIndexActivity, fromPage = "单日食谱")
					overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay)
				}
			}
		}
		
	}
	
	override fun initView() {
		AnalyticsUtils.trackEvent("recipe_IM")
		lifeCycleOwner.observeLifecycle()
		
		binding.recyclerNotice.apply {
			adapter = noticeAdapter
			layoutManager = LinearLayoutManager(this@CookBookIndexActivity)
		}
		noticeAdapter.setList(notices)
		binding.recyclerFood.apply {
			adapter = foodAdapter
			layoutManager = LinearLayoutManager(this@CookBookIndexActivity)
		}
		
	}
	
	/**
	 * BusUtils calls this on the main thread when "purchase_members_success" is posted; if the
	 * user is still not VIP, the screen stays open.
	 */
	@BusUtils.Bus(tag = "purchase_members_success", threadMode = BusUtils.ThreadMode.MAIN)
	fun purchaseMembers() {
		val user = UserHelper.getUser()
		if (user?.isVip == true) {
			CookBookActivity.start(this@CookBookIndexActivity, "")
			finish()
		}
	}
	
	private fun renderResponse() {
		// The elvis return binds a non-null local, so nothing is shown until data exists.
		val response = cookBookResponse ?: return
		with(binding) {
			// The bottom bar is made visible only here, once data is being rendered.
			llBottom.setVisible()
			tvBasicsVal.text = response.standardCalory
			tvIntakeVal.text = response.needCalory
			tvDay.text = "/" + cookBookResponse!!.dayNum
			tvConceptVal.setText(cookBookResponse!!.customizedConcept)
			// The first render shows two meals, in line with isExpanded starting false.
			foodAdapter.setList(cookBookResponse!!.foodList.subList(0, 2))
		}
	}
	
	private fun loadSingleDayMenu() {
		// With no stored user id, it returns before the request and before the loading indicator
		// appears.
		val userId = UserHelper.getUserId()?.toInt() ?: return
		lifecycleScope.launchWhenCreated {
			showHud(true)
			// The request runs on IO, and any thrown error becomes a response object, so the code
			// below always gets a returnCode and msg.
			val response = withContext(Dispatchers.IO) {
				try {
					ApiStore.apiGateway.getSingleDayMenu(userId)
				} catch (throwable: Throwable) {
					Log.e("ApiCaller", "request error", throwable)
					return@withContext ApiException.toApiException(throwable).toResponse()
				}.also { response ->
					// any status other than SUCCESS/ERROR means the login is no longer valid
					if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
						Log.e("ApiCaller", "request auth invalid")
						// The indicator is hidden before cancel(), because cancelling ends this
						// coroutine and the later showHud(false) never runs.
						withContext(Dispatchers.Main) { showHud(false) }
						cancel()
					}
				}
			}
			showHud(false)
			// A "SUCCESS" response with null data changes nothing, and any other returned code
			// shows msg as a toast.
			if (response.returnCode == "SUCCESS") {
				response.data?.let {
					cookBookResponse = it
					renderResponse()
				}
			} else {
				ToastUtils.showShort(response.msg)
			}
		}
	}

	inner class NoticeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cook_book_notice) {
		override fun convert(holder: BaseViewHolder, item: String) {
			val binding = ItemCookBookNoticeBinding.bind(holder.itemView)
			binding.tvContent.text = item
		}
	}

	/**
	 * Each bind creates a new child adapter and layout manager for that meal's foods.
	 */
	inner class CookBookFoodAdapter : BaseQuickAdapter<CookBookMeal, BaseViewHolder>(R.layout.item_cook_book_food) {
		override fun convert(holder: BaseViewHolder, item: CookBookMeal) {
			val binding = ItemCookBookFoodBinding.bind(holder.itemView)
			binding.tvTitle.text = item.mealName
			binding.tvTime.text = item.timeSlot
			binding.ivIcon.loadUrlImageSimple(item.mealPic)
			val adapter = CookBookFoodChildAdapter()
			binding.recycler.apply {
				layoutManager = LinearLayoutManager(context)
				this.adapter = adapter
			}
			adapter.setList(item.foodList)
		}
	}

	inner class CookBookFoodChildAdapter : BaseQuickAdapter<CookBookFood, BaseViewHolder>(R.layout.item_cook_book_food_child) {
		override fun convert(holder: BaseViewHolder, item: CookBookFood) {
			val binding = ItemCookBookFoodChildBinding.bind(holder.itemView)
			binding.tvName.text = item.foodName
			binding.tvVal.text = item.foodWeight
			// The divider is hidden only on the last food of a meal, so with three foods the item
			// at position 2 has no line.
			if (holder.layoutPosition == itemCount - 1) {
				binding.viewLine.setGone()
			} else {
				binding.viewLine.setVisible()
			}
		}
	}
	
	companion object {
		/**
		 * The same key is written by startWithResponse and read in initData.
		 */
		val PARAM_DATA_KEY = "param_data"
		
		/**
		 * Starts the screen with no extra, so initData fetches the menu itself.
		 */
		fun start(context: Context) {
			val intent = Intent(context, CookBookIndexActivity::class.java)
			context.startActivity(intent)
		}

		fun startWithResponse(context: Context, cookBookResponse: CookBookResponse) {
			val intent = Intent(context, CookBookIndexActivity::class.java)
			intent.putExtra(PARAM_DATA_KEY, cookBookResponse)
			context.startActivity(intent)
		}
	}
}
