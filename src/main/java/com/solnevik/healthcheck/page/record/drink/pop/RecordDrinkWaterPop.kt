/*
 * A bottom popup records one drink: the user picks a drink type from a four-column grid and an
 * amount on a sliding ruler that starts at 200, and can optionally set a time on hour and minute
 * wheels before saving. onCreate must call initTimeData first, because the listeners and pickers
 * read the lists, defaults, limits and drink types it fills. The shared timeStamp starts at the
 * selected day with the current clock time minus one minute. It is replaced when the picker is
 * saved and is sent by recordWater. Only a SUCCESS reply passes the type and amount to func and
 * closes the popup.
 */
package com.solnevik.healthcheck.page.record.drink.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddDrinkWaterRequest
import com.solnevik.healthcheck.bean.DrinkType
import com.solnevik.healthcheck.databinding.ItemDrinkTypeBinding
import com.solnevik.healthcheck.databinding.PopRecordDrinkWaterBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.sweetie.store.ApiStore
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class RecordDrinkWaterPop(
	context: Context,
	var selectDate: Date,
	var func: (DrinkType, Int) -> Unit
) : BaseBottomPopup(context) {
	lateinit var mBinding: PopRecordDrinkWaterBinding
	/**
	 * Upper limits that the wheels snap back to. When selectDate is today they hold the current
	 * hour and the current minute minus one; otherwise they are 23 and 59.
	 */
	private var maxHour = 0
	private var maxMinute = 0
	private var defaultHour = 0
	private var defaultMinute = 0
	
	var selectedDrinkType: DrinkType? = null
	
	private val typeAdapterLazy = lazy { TypeAdapter() }
	private var drinkTypes = mutableListOf<DrinkType>()
	
	private val hours: MutableList<String> = mutableListOf()
	private val minutes: MutableList<String> = mutableListOf()
	
	/**
	 * The time that will be recorded. It is read when Save is tapped, so it reflects the last
	 * saved picker choice or the default from initTimeData.
	 */
	private var timeStamp: Long = System.currentTimeMillis()
	override fun getBindingRoot(): View {
		mBinding = PopRecordDrinkWaterBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
		return mBinding.root
	}
	
	override fun onCreate() {
		initTimeData()
		bindListeners()
		bindPickers()
		refreshTimeLabel()
		
	}
	
	
	private fun initTimeData() {
		hours.clear()
		minutes.clear()
		val calendar = Calendar.getInstance()
		calendar.time = TimeUtils.getNowDate()
		//设置默认时间
		defaultHour = calendar[Calendar.HOUR_OF_DAY]
		defaultMinute = calendar[Calendar.MINUTE]
		// The default is one minute before now, so 14:30 gives 14:29.
		defaultMinute--
		calendar.time = selectDate
		// Keeps the selected day but applies today's clock time, so a past date becomes that day
		// at 14:29 in the example above.
		calendar[Calendar.HOUR_OF_DAY] = defaultHour
		calendar[Calendar.MINUTE] = defaultMinute
		timeStamp = calendar.timeInMillis
		val calendar1 = Calendar.getInstance()
		calendar1.timeInMillis = System.currentTimeMillis()
		//初始化最大值
		maxHour = if (TimeUtils.isToday(selectDate)) calendar1[Calendar.HOUR_OF_DAY] else 23
		//初始化最大值
		maxMinute = if (TimeUtils.isToday(selectDate)) calendar1[Calendar.MINUTE] - 1 else 59
		//初始化小时列表
		for (i in 0..23) {
			// Each label's index equals its hour value, and the minute list below works the same
			// way, so wheel positions can be used directly as times when the picker is saved.
			hours.add("${i}时")
		}
		//初始化分钟列表
		for (i in 0..59) {
			minutes.add("${i}分")
		}
		
		drinkTypes = AppCache.loadDrinkingTypes().toMutableList()
	}
	
	private fun bindPickers() {
		mBinding.calendarPickerHour.setData(hours)
		mBinding.calendarPickerMinute.setData(minutes)
		mBinding.calendarPickerHour.setDefaultPosition(defaultHour)
		mBinding.calendarPickerMinute.setDefaultPosition(defaultMinute)
		mBinding.calendarPickerHour.setOnWheelChangedListener(object : WheelChangeAdapter() {
			override fun onWheelSelected(view: WheelView?, i: Int) {
				// Scrolling past maxHour snaps the wheel back to maxHour, which stops a future
				// hour being chosen for today.
				if (i > maxHour) {
					mBinding.calendarPickerHour.setDefaultPosition(maxHour)
				}
			}
		})
		
		mBinding.calendarPickerMinute.setOnWheelChangedListener(object : WheelChangeAdapter() {
			override fun onWheelSelected(view: WheelView?, i: Int) {
				// The minute limit applies only when the hour wheel is at or past maxHour. At
				// 14:30 today, maxMinute is 29: hour 14 with minute 45 snaps to 29, while hour 13
				// with minute 45 stays.
				if (i > maxMinute && mBinding.calendarPickerHour.currentPosition >= maxHour) {
					mBinding.calendarPickerMinute.setDefaultPosition(maxMinute)
				}
			}
		})
		
		
		// Cancel only swaps the containers back and leaves timeStamp as it was.
		mBinding.tvDateCancel.setDebouncedClickListener {
			mBinding.llRecordContainer.setVisible()
			mBinding.llPickerContainer.setGone()
		}
		
		mBinding.tvDateSave.setDebouncedClickListener {
			mBinding.llRecordContainer.setVisible()
			mBinding.llPickerContainer.setGone()
			val calendar = Calendar.getInstance()
			calendar.time = selectDate
			//设置为选中的小时和分钟
			calendar[Calendar.HOUR_OF_DAY] = mBinding.calendarPickerHour.currentPosition
			calendar[Calendar.MINUTE] = mBinding.calendarPickerMinute.currentPosition
			timeStamp = calendar.timeInMillis
			refreshTimeLabel()
		}
	}
	
	@SuppressLint("NotifyDataSetChanged")
	private fun bindListeners() {
		
		mBinding.ivClose.setDebouncedClickListener {
			dismiss()
		}
		
		mBinding.tvTime.setDebouncedClickListener {
			mBinding.llRecordContainer.setGone()
			mBinding.llPickerContainer.setVisible()
		}
		
		typeAdapterLazy.value.run {
			// The choice is stored on the popup, and notifyDataSetChanged redraws every item,
			// which clears the previous highlight in convert.
			setOnItemClickListener { _, _, position ->
				getItem(position)?.let {
					selectedDrinkType = it
					notifyDataSetChanged()  // 刷新视图显示选中状态
				}
			}
			mBinding.recycler.layoutManager = GridLayoutManager(mBinding.recycler.context, 4)
			mBinding.recycler.adapter = this
			
			setList(drinkTypes)
		}
		
		
		// The ruler and its label are set to the same starting value. Afterwards the label follows
		// the ruler through the listener below.
		mBinding.slidingRuleView.setCurrentValue(200f)
		mBinding.tvCurrentValue.text = "200"
		
		// 监听滑块尺用户手动改变的事件
		mBinding.slidingRuleView.setOnValueChangedListener { value ->
			mBinding.tvCurrentValue.text = value.toInt().toString()
		}
		
		mBinding.tvSave.setDebouncedClickListener {
			AnalyticsUtils.onEvent("addwater_save_CK")
			val drinkType = selectedDrinkType
			// Saving is blocked until a type is chosen. The amount is the ruler value truncated to
			// Int.
			if (drinkType == null) {
				ToastUtils.showShort("请选择分类")
			} else {
				recordWater(
					"", drinkType, mBinding.slidingRuleView.currentValue.toInt(), timeStamp
				)
			}
		}
	}
	
	@SuppressLint("CheckResult")
	private fun recordWater(
		recordId: String,
		drinkType: DrinkType,
		drinkAmount: Int,
		timeStamp: Long
	) {
		lifecycleScope.launchWhenCreated {
			// With no user id the coroutine returns before the loading indicator is shown, so
			// nothing visible happens.
			val userId = UserHelper.getUserId() ?: return@launchWhenCreated
			BusUtils.post(
				"show_loading", true
			)
			val response = withContext(Dispatchers.IO) {
				try {
					val addDrinkWaterRequest = AddDrinkWaterRequest(
						uid = userId.toInt(),
						nameEn = drinkType.nameEn,
						name = drinkType.name,
						drinkAmount = drinkAmount,
						timeStamp = timeStamp,
						picUrl = drinkType.picUrl.orEmpty(),
						id = recordId
					)
					val response = ApiStore.apiGateway.addWaterDrinkRecord(addDrinkWaterRequest)
					// A returnCode other than SUCCESS or ERROR hides the loading indicator and
					// cancels the block. That ends the coroutine, so neither toast runs.
					if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
						Log.e("ApiCaller", "request auth invalid")
						withContext(Dispatchers.Main) { BusUtils.post("show_loading", false) }
						this.cancel()
					}
					return@withContext response
				} catch (e: Throwable) {
					// Any thrown error is converted into a response, so it reaches the failure
					// branch instead of crashing.
					Log.e("ApiCaller", "request error", e)
					val error = ApiException.toApiException(e)
					return@withContext error.toResponse()
				}
			}
			BusUtils.post(
				"show_loading", false
			)
			// An ERROR reply or a converted exception shows the failure toast and leaves the popup
			// open for another try.
			if (response.returnCode == "SUCCESS") {
				ToastUtils.showShort("记录成功")
				func(drinkType,drinkAmount)
				dismiss()
			} else {
				ToastUtils.showShort("记录失败")
			}
		}
		
	}
	
	fun refreshTimeLabel() {
		mBinding.tvTime.text = DateTimeUtils.formatRelativeTimeWithPrefix(timeStamp)
	}
	
	
	/**
	 * Empty implementations, so the wheel listeners above override only onWheelSelected.
	 */
	open class WheelChangeAdapter :
		OnWheelChangedListener {
		override fun onWheelScrollStateChanged(
			view: WheelView?,
			position: Int
		) {
		}
		
		override fun onWheelScrolled(
			view: WheelView?,
			position: Int
		) {
		}
		
		override fun onWheelSelected(
			view: WheelView?,
			position: Int
		) {
		}
		
		override fun onWheelLoopFinished(view: WheelView?) {}
	}
	
	
	inner class TypeAdapter :
		BaseQuickAdapter<DrinkType, BaseViewHolder>(R.layout.item_drink_type) {
		override fun convert(
			holder: BaseViewHolder,
			item: DrinkType
		) {
			ItemDrinkTypeBinding.bind(holder.itemView).run {
				ivIcon.loadUrlImageSimple(item.picUrl)
				tvName.text = item.name
				
				// 未选中状态可以设置透明或默认背景
				if (selectedDrinkType != null && selectedDrinkType!!.nameEn == item.nameEn) {
					llContainer.setBackgroundResource(R.drawable.shape_bg_ffffff_line_986331_r8dp)
				} else {
					llContainer.setBackgroundColor(Color.TRANSPARENT)
				}
			}
		}
	}
}
