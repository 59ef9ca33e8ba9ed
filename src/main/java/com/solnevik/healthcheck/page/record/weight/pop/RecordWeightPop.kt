/*
 * Shows a bottom popup for recording a body weight, with an optional photo and a chosen time, and
 * sends the record to the server. The view first shows the record panel: a number keyboard edits
 * the weight text, and a time label swaps in a panel of day, hour and minute wheels. The save icon
 * on the wheel panel turns the wheels into recordTime and swaps back. On save, a photo is uploaded
 * first when one is set, and its returned URL then goes into submitRecord. On success the user
 * store is updated and func is called with the record's timestamp.
 */
package com.solnevik.healthcheck.page.record.weight.pop

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.AddWeightRequest
import com.solnevik.healthcheck.databinding.PopRecordWeightBinding
import com.solnevik.healthcheck.ext.loadUrlImage
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.ext.takePictureWithPermission
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.record.weight.TakePictureActivity
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.DateTimeUtils
import com.solnevik.healthcheck.views.BaseBottomPopup
import com.solnevik.healthcheck.views.NumKeyboard
import com.solnevik.sweetie.store.ApiStore

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * func receives the timestamp in milliseconds of a saved record, and only when the server returns
 * SUCCESS with user data.
 */
class RecordWeightPop(context: Context, var func: (Long) -> Unit) : BaseBottomPopup(context) {
    /**
     * Assigned in getBindingRoot; every other method reads it, so none may run before the view is
     * inflated.
     */
    lateinit var mBinding: PopRecordWeightBinding
    /**
     * Hold the current hour and the minute before the current one, read in initDateTimeData; the
     * wheels for today are kept at or below these.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    /**
     * Set through onPhotoSelected and cleared by the delete icon; when null or empty the record is
     * sent without a picture.
     */
    var photoPath : String? = null
    /**
     * Index the day wheel starts on, also passed as the count to DateTimeUtils.getRecentDates.
     */
    private val defaultDayPosition = 30 // 当前日期位置

    private var dateList: List<Date> = mutableListOf()
    private val dayLabels = mutableListOf<String>()
    private val hourLabels = mutableListOf<String>()
    private val minuteLabels = mutableListOf<String>()

    /**
     * The data must be built before setData and setDefaultPosition, since the label lists are
     * empty until initDateTimeData fills them.
     */
    private fun initPickers() {
        // 生成数据
        initDateTimeData()

        // 设置静态数据
        mBinding.calendarPickerDay.setData(dayLabels)
        mBinding.calendarPickerHour.setData(hourLabels)
        mBinding.calendarPickerMinute.setData(minuteLabels)

        // 设置当前日期时间
        mBinding.calendarPickerDay.setDefaultPosition(defaultDayPosition)
        mBinding.calendarPickerHour.setDefaultPosition(selectedHour)
        mBinding.calendarPickerMinute.setDefaultPosition(selectedMinute)

        // 日期变化监听
        mBinding.calendarPickerDay.setOnWheelChangedListener(object : WheelChangedAdapter() {
            // When the wheel lands on today, any hour or minute past the current time is moved
            // back to it, so no future time is offered.
            override fun onWheelSelected(view: WheelView?, i: Int) {
                if (TimeUtils.isToday(dateList[i])) {
                    // 滑动到当前日期,当前时间点之前可选
                    if (mBinding.calendarPickerHour.currentPosition > selectedHour) {
                        mBinding.calendarPickerHour.setDefaultPosition(selectedHour)
                    }
                    if (mBinding.calendarPickerMinute.currentPosition > selectedMinute) {
                        mBinding.calendarPickerMinute.setDefaultPosition(selectedMinute)
                    }
                }
            }
        })
        mBinding.calendarPickerHour.setOnWheelChangedListener(object : WheelChangedAdapter() {
            override fun onWheelSelected(view: WheelView?, i: Int) {
                // A later hour on today snaps back to selectedHour; on earlier days every hour
                // stays selectable.
                if (TimeUtils.isToday(dateList[mBinding.calendarPickerDay.currentPosition])
                    && i > selectedHour
                ) {
                    mBinding.calendarPickerHour.setDefaultPosition(selectedHour)
                }
            }
        })
        mBinding.calendarPickerMinute.setOnWheelChangedListener(object : WheelChangedAdapter() {
            override fun onWheelSelected(view: WheelView?, i: Int) {
                // The minute is limited only when today and the hour wheel is at or past
                // selectedHour, so at the hour before, any minute is kept.
                if (TimeUtils.isToday(dateList[mBinding.calendarPickerDay.currentPosition])
                    && mBinding.calendarPickerHour.currentPosition >= selectedHour && i > selectedMinute) {
                    mBinding.calendarPickerMinute.setDefaultPosition(selectedMinute)
                }
            }
        })

        mBinding.ivSave.setDebouncedClickListener {
            mBinding.llRecordContainer.setVisible()
            mBinding.llPickerContainer.setGone()
            // Wheel positions equal the values, since the labels run from 0, so position 8 on the
            // hour wheel and 30 on the minute wheel give 08:30 on the chosen day.
            val date = dateList[mBinding.calendarPickerDay.currentPosition]
            val cal = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, mBinding.calendarPickerHour.currentPosition)
            cal.set(Calendar.MINUTE, mBinding.calendarPickerMinute.currentPosition)

            // recordTime is only replaced here, so closing the wheel panel any other way keeps the
            // previous time.
            recordTime = cal.timeInMillis
            updateDateTimeText()
        }
    }

    /**
     * Given a value again in onCreate, so the default time is when the popup is created, not when
     * the object is built.
     */
    private var recordTime = System.currentTimeMillis()

    private fun initClickListeners() {
        mBinding.ivClose.setDebouncedClickListener {
            this@RecordWeightPop.dismiss()
        }
        // Shown as a default; firstInput makes the first key replace it rather than append.
        mBinding.tvInput.text = "50.0"
        mBinding.nbd.setOnKeyboardEvent(object : NumKeyboard.KeyboardEvent {
            override fun onSave() {
                AnalyticsUtils.trackEvent("addweight_save_CK")
                val trim = mBinding.tvInput.text.toString().trim()

                if (trim.isEmpty()) {
                    ToastUtils.showShort("请输入体重")
                    return
                }

                kotlin.runCatching {
                    val inputValue = trim.toDouble()
                    if (inputValue < 25 || inputValue > 200) {
                        ToastUtils.showShort("体重正常范围为25公斤~200公斤")
                        return
                    }

                    // With a photo, uploadPic sends the picture first and calls submitRecord
                    // itself with the returned URL.
                    if (photoPath.isNullOrEmpty()) {
                        submitRecord(trim, "", recordTime)
                    }else{
                        uploadPic(trim, photoPath!!,recordTime)
                    }
                }

            }

            override fun onDigit(input: String) {
                kotlin.runCatching {
                    val tvInput = mBinding.tvInput.text.toString()
                    // 第一次输入时替换默认值
                    if (firstInput) {
                        firstInput = false
                        if (input.contains(".")) {
                            mBinding.tvInput.text = "0"
                            mBinding.tvInput.append(input)
                        } else {
                            mBinding.tvInput.text = input
                        }
                        return
                    }
                    if (input == ".") {
                        if (tvInput.contains(".")) {
                            return
                        } else {
                            //如果输入的是小数点的话，首先判断是否已经输入了小数点，如果已经错输入过了，不再继续输入
                            if (tvInput.isEmpty()) {
                                //如果当前输入框为空，则补全0
                                mBinding.tvInput.text = "0"
                                mBinding.tvInput.append(input)
                            } else {
                                mBinding.tvInput.append(input)
                            }
                        }
                    } else {
                        // 数字 验证不能大于最大值
                        //如果输入的是数字的话，首先判断有没有小数点，如果有小数点且小数点后已有1位，则不展示
                        if (tvInput.contains(".")) {
                            // Counts digits after the dot: "72." gives 3 - 1 - 2 = 0, so a digit
                            // is appended; "72.5" gives 1, so further digits are ignored and one
                            // decimal place is the limit.
                            val currentDecimalPoints = tvInput.length - 1 - tvInput.indexOf(".")
                            if (currentDecimalPoints > 0) {
                                return
                            } else {
                                mBinding.tvInput.append(input)
                            }
                        } else {
                            //如果没有小数点，整数位小于5的话继续展示，大于等于5则不展示
                            // 组装用户可能输入的内容
                            var temp = tvInput + input
                            // 如果用户真实输入的内容以.结尾，则先裁切后，再转成数字进行范围比较
                            if (temp.endsWith(".")) {
                                temp = temp.substring(0, temp.length - 1)
                            }
                            // A whole number over 200 is clamped: "20" followed by "1" makes 201,
                            // so the text becomes "200" and a toast is shown.
                            if (temp.toDouble() > 200) {
                                ToastUtils.showShort("体重正常范围为25公斤~200公斤")
                                mBinding.tvInput.text = "200"
                                return
                            }
                            // Without a dot the text is capped at five characters.
                            if (mBinding.tvInput.text.length < 5)
                                mBinding.tvInput.append(input)
                        }
                    }
                }
            }

            override fun onDelete() {
                // Clearing firstInput here means that after a backspace the next key appends:
                // "50.0" becomes "50.", then "5" gives "50.5".
                firstInput = false
                // 退格只需要判断当前文本框是否为空即可
                if (mBinding.tvInput.text.isNotEmpty()) {
                    // Removes the last character; on an empty text nothing happens.
                    mBinding.tvInput.text = mBinding.tvInput.text.subSequence(
                        0, mBinding.tvInput.text.length - 1
                    )
                }
            }

            override fun dismiss() {
                this@RecordWeightPop.dismiss()
            }
        })
        mBinding.ivImage.setDebouncedClickListener {
            //相机打开前的统计
            AnalyticsUtils.trackEvent("addweight_camera_CK")
            (context as Activity).takePictureWithPermission(
                "请允许使用您的“相机”权限，以便您可以正常使用拍照功能"
            ) {
                TakePictureActivity.start(context)
            }
        }
        // Tapping the time swaps the record panel for the wheel panel; ivSave swaps them back.
        mBinding.tvTime.setDebouncedClickListener {
            mBinding.llRecordContainer.setGone()
            mBinding.llPickerContainer.setVisible()
        }
        mBinding.ivDel.setDebouncedClickListener {
            // Clearing the path means the next save goes straight to submitRecord with an empty
            // picture URL.
            photoPath = null
            updatePhotoView()
        }
    }

    private fun initDateTimeData() {
        // 初始化小时分钟（根据当前时间）
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        selectedHour = now.get(Calendar.HOUR_OF_DAY)
        // Keeps the last selectable minute one below the current minute.
        selectedMinute = now.get(Calendar.MINUTE) - 1

        // Labels are built so that index equals value, which ivSave relies on when reading
        // currentPosition.
        for (i in 0..23) {
            hourLabels.add("${i}时")
        }

        for (i in 0..59) {
            minuteLabels.add("${i}分")
        }

        // 获取最近的日期
        dateList = DateTimeUtils.getRecentDates(defaultDayPosition)
        for (date in dateList) {
            // Today's entry is labelled as today, other dates as month and day.
            val label = if (TimeUtils.isToday(date)) {
                "今天"
            } else {
                TimeUtils.date2String(date, "MM月dd日")
            }
            dayLabels.add(label)
        }
    }

    private fun submitRecord(weight: String, picUrl: String, timeStamp : Long) {
        // With no user id the coroutine returns before the loading indicator is shown, so nothing
        // is sent and no message appears.
        lifecycleScope.launchWhenCreated {
            val userId = UserHelper.getUserId() ?: return@launchWhenCreated

            BusUtils.post("show_loading", true)
            val requestData: AddWeightRequest =
                AddWeightRequest("", userId, weight, picUrl, timeStamp)

            // Network errors are caught and turned into a response by ApiException, so they reach
            // the failure toast below instead of escaping the coroutine.
            val response: ApiResponse<User> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.addWeightRecord(requestData)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR hides the loading and cancels this
                // coroutine. Nothing after withContext then runs, so no toast is shown and func
                // is not called.
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { BusUtils.post("show_loading", false) }
                    cancel()
                }
                result
            }
            // Runs on the main dispatcher after withContext, hiding the loading that was shown
            // above for SUCCESS and ERROR results.
            BusUtils.post("show_loading", false)

            if (response.returnCode == "SUCCESS") {
                ToastUtils.showShort("记录成功")
                val user = response.data
                // func and the user update run only when data is present, but the popup is
                // dismissed on any SUCCESS.
                if (user != null) {
                    UserHelper.putUser(user)
                    BusUtils.post("update_user_info")
                    func.invoke(timeStamp)
                }
                this@RecordWeightPop.dismiss()
            } else {
                ToastUtils.showShort("记录失败")
            }
        }
    }

    /**
     * True until the first digit or delete key; it makes the first key replace the default weight
     * text.
     */
    var firstInput: Boolean = true

    /**
     * Inflates without attaching to bottomPopupContainer and returns the root, which the base
     * popup is given as its content.
     */
    override fun getBindingRoot(): View {
        mBinding = PopRecordWeightBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    /**
     * Listeners are set before the pickers, and the time text is written last after recordTime is
     * reset, so it shows the moment the popup was created.
     */
    override fun onCreate() {
        recordTime = System.currentTimeMillis()
        initClickListeners()
        initPickers()
        updateDateTimeText()
    }

    /**
     * Both the record panel label and the time label show the same formatted recordTime.
     */
    fun updateDateTimeText() {
        mBinding.tvDateTime.text = DateTimeUtils.formatTimeOrMonthDayTime(recordTime)
        mBinding.tvTime.text = DateTimeUtils.formatTimeOrMonthDayTime(recordTime)
    }

    fun onPhotoSelected(path: String) {
        this.photoPath = path
        updatePhotoView()
    }

    /**
     * The delete icon is shown only while a photo is set; without one, the camera icon is
     * restored.
     */
    private fun updatePhotoView() {
        if (photoPath.isNullOrEmpty()) {
            mBinding.ivDel.setGone()
            mBinding.ivImage.setImageResource(R.mipmap.camera_circle_icon)
        } else {
            mBinding.ivDel.setVisible()
            mBinding.ivImage.loadUrlImage(photoPath)
        }
    }

    private fun uploadPic(weight: String, picPath: String, timeStamp : Long) {
        val file = File(picPath)

        // The file is sent as a multipart part named "file", typed as multipart/form-data.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // The file is read when the request is sent on the IO dispatcher; a read failure is caught
        // there like a network error.
        lifecycleScope.launchWhenCreated {
            BusUtils.post("show_loading", true)
            val response: ApiResponse<String> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.uploadPic(body)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    withContext(Dispatchers.Main) { BusUtils.post("show_loading", false) }
                    cancel()
                }
                result
            }
            // The loading is hidden before submitRecord shows it again for the second request.
            BusUtils.post("show_loading", false)
            if (response.returnCode == "SUCCESS") {
                val picPath = response.data
                // A SUCCESS with null data ends here: no record is sent, no message is shown and
                // the popup stays open.
                picPath?.let {
                    submitRecord(weight, it, timeStamp)
                }
            } else {
                ToastUtils.showShort("记录失败")
            }
        }
    }

    /**
     * The methods are empty so each listener only needs to override onWheelSelected.
     */
    open class WheelChangedAdapter : OnWheelChangedListener {
        override fun onWheelLoopFinished(view: WheelView?) {
        }

        override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {
        }

        override fun onWheelScrolled(view: WheelView?, i: Int) {
        }

        /**
         * Left empty so that subclasses can override only the callback they need.
         */
        override fun onWheelSelected(view: WheelView?, i: Int) {
        }

    }
}
