/*
 * Shows the stored user's basic profile: gender, birthday, height, weight, labour intensity and
 * three health indicators. Each field can be edited through a picker popup. Each row's click opens
 * a popup seeded from UserHelper, with fallback defaults, and the popup's callback calls a
 * matching change method. That method sends a request on the IO dispatcher behind a HUD, applies
 * the result on the main thread when the status is "SUCCESS", and otherwise shows a failure toast.
 * The views are filled by showUserInfo, which runs in initData and again whenever a bus event
 * tagged "update_user_info" arrives.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityBasicInfoBinding
import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.page.mine.pop.DatePickerPop
import com.solnevik.healthcheck.page.mine.pop.GenderPickerPop
import com.solnevik.healthcheck.page.mine.pop.HeightPickerPop
import com.solnevik.healthcheck.page.mine.pop.HyperPickerV104Pop
import com.solnevik.healthcheck.page.mine.pop.LaborIntensityPickerPop
import com.solnevik.healthcheck.page.mine.pop.WeightPickerPop
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.PopupUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicInfoActivity : BaseActivity() {
    companion object {
        /**
         * The intent has no extras; the screen reads everything it shows from UserHelper.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BasicInfoActivity::class.java))
        }
    }

    /**
     * Inflated on first access, which is the bindingRoot call, so every later use of binding
     * shares this one view tree.
     */
    private val binding by lazy {
        ActivityBasicInfoBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        // Asks BarUtils to use dark status bar icons before the root view is handed back.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        showUserInfo()
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.llBirthdayContainer.setDebouncedClickListener {
            // No current birthday is passed in, unlike the other pickers, which are seeded from
            // the stored user.
            PopupUtils.showPopupSimple(DatePickerPop(this, null) { changeBirthday(it) })
        }
        binding.llGenderContainer.setDebouncedClickListener {
            // Falls back to 0 when there is no user or gender, and showUserInfo displays 0 as
            // male.
            PopupUtils.showPopupSimple(GenderPickerPop(this, UserHelper.getUser()?.gender ?: 0) { changeGender(it) })
        }
        binding.llWeightContainer.setDebouncedClickListener {
            // The stored weight is converted to Float for the picker, with 57 used when the user
            // or the weight is missing; the height picker below uses 170 in the same way.
            PopupUtils.showPopupSimple(WeightPickerPop(this, UserHelper.getUser()?.weight?.toFloat() ?: 57f) { changeWeight(it) })
        }
        binding.llHeightContainer.setDebouncedClickListener {
            PopupUtils.showPopupSimple(HeightPickerPop(this, UserHelper.getUser()?.height?.toFloat() ?: 170f) { changeHeight(it) })
        }
        binding.llHyperContainer.setDebouncedClickListener {
            // Each main indicator falls back to 1, the value bindHealthIndicators treats as not
            // selected, and each child label falls back to -1. The callback delivers its values in
            // the order pressure, fat, blood, and changeHyper keeps that parameter order.
            PopupUtils.showPopupSimple(HyperPickerV104Pop(this, UserHelper.getUser()?.bloodPressure() ?: 1, UserHelper.getUser()?.bloodPressureChildLabel2() ?: -1, UserHelper.getUser()?.bloodSugar() ?: 1, UserHelper.getUser()?.bloodSugarChildLabel2() ?: -1, UserHelper.getUser()?.bloodFat() ?: 1, UserHelper.getUser()?.bloodFatChildLabe2() ?: -1) { pressure, fat, blood -> changeHyper(pressure, fat, blood) })
        }
        binding.llLabourIntensityContainer.setDebouncedClickListener {
            // -1 is the fallback when there is no stored user or labour intensity.
            PopupUtils.showPopupSimple(LaborIntensityPickerPop(this, UserHelper.getUser()?.labourIntensity ?: -1) { changeLabourIntensity(it) })
        }
    }


    /**
     * 更新生日
     */
    fun changeBirthday(newBirthday: String) {
        // With no stored user, no request is sent and no HUD appears; otherwise this user object
        // is captured before the coroutine starts and is the one sent with the request.
        val user = UserHelper.getUser() ?: return
        // The block is tied to the activity's lifecycle: it runs once the lifecycle is at least
        // CREATED and is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            showHud(true)
            // try/finally hides the HUD even if the request throws; there is no catch, so such an
            // exception still leaves the coroutine.
            val result = try {
                withContext(Dispatchers.IO) {
                    UpdateBirthdayRequest(user, newBirthday).run { request() }
                }
            } finally {
                showHud(false)
            }
            // The HUD is hidden before the status check, so it closes on both success and failure.
            // Only the exact status "SUCCESS" counts; any other value shows the generic failure
            // toast.
            if (result.returnCode == "SUCCESS") {
                // lifecycleScope already dispatches on the main thread, so this withContext only
                // makes the thread of the success handler explicit.
                withContext(Dispatchers.Main) {
                    UpdateBirthdaySuccess(result, this@BasicInfoActivity).update()
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }


    /**
     * 更新性别
     */
    fun changeGender(newGender: Int) {
        // Same flow as changeBirthday, carrying the gender code chosen in GenderPickerPop.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val result = try {
                withContext(Dispatchers.IO) {
                    UpdateGenderRequest(user, newGender).run { request() }
                }
            } finally {
                showHud(false)
            }
            if (result.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    UpdateGenderSuccess(result, this@BasicInfoActivity).update()
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }

    /**
     * 更新体重
     */
    fun changeWeight(newWeight: String) {
        // Same flow as changeBirthday, but the request and the success step go through the helper
        // functions changeWeightRequest and applyWeightResult instead of request and success
        // objects.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val result = try {
                withContext(Dispatchers.IO) {
                    changeWeightRequest(user, newWeight)
                }
            } finally {
                showHud(false)
            }
            if (result.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    applyWeightResult(this@BasicInfoActivity, result)
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }

    /**
     * 更新身高
     */
    fun changeHeight(newHeight: String) {
        // Same flow as changeBirthday, carrying the height string from HeightPickerPop.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val result = try {
                withContext(Dispatchers.IO) {
                    UpdateHeightRequest(user, newHeight).run { request() }
                }
            } finally {
                showHud(false)
            }
            if (result.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    UpdateHeightSuccess(result, this@BasicInfoActivity).update()
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }

    /**
     * 更新高血压相关
     */
    fun changeHyper(pressure:String, fat: String,blood:String) {
        // Same flow as changeBirthday for the three indicators.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val result = try {
                withContext(Dispatchers.IO) {
                    // The helper takes its arguments as pressure, blood, fat, which differs from
                    // this method's pressure, fat, blood order, so both call sites must keep their
                    // orders aligned.
                    changeHyperRequest(user, pressure, blood, fat)
                }
            } finally {
                showHud(false)
            }
            if (result.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    UpdateHyperSuccess(result, this@BasicInfoActivity).update()
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }

    /**
     * 更新劳动强度相关
     */
    fun changeLabourIntensity(newLabourIntensity: Int) {
        // Same flow as changeWeight, using the labour-intensity helpers.
        val user = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val result = try {
                withContext(Dispatchers.IO) {
                    changeLabourIntensityRequest(user, newLabourIntensity)
                }
            } finally {
                showHud(false)
            }
            if (result.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    applyLabourIntensityResult(this@BasicInfoActivity, result)
                }
            } else ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
        }
    }


    /**
     * 根据用户是否设置显示三个指标
     */
    private fun bindHealthIndicators(user: User){
        // Each indicator whose main value equals 1 has its whole row hidden. For any other value
        // the row is shown, and its value text is shown only when the matching child label is
        // non-empty. Example: bloodPressure() of 2 with an empty bloodPressureChildLabel() shows
        // the pressure row without a value.
        val notSeleted = 1

        if (user.bloodPressure() == notSeleted){
            binding.llPressureContainer.setGone()
        }else{
            binding.llPressureContainer.setVisible()
            val pressure = user.bloodPressureChildLabel()
            if (pressure.isNullOrEmpty()){
                binding.tvPressureValue.setGone()
            }else{
                binding.tvPressureValue.setVisible()
                binding.tvPressureValue.text = pressure
            }
        }

        if (user.bloodFat() == notSeleted){
            binding.llFatContainer.setGone()
        }else{
            binding.llFatContainer.setVisible()
            val fat = user.bloodFatChildLabel()
            if (fat.isNullOrEmpty()){
                binding.tvFatValue.setGone()
            }else{
                binding.tvFatValue.setVisible()
                binding.tvFatValue.text = fat
            }
        }

        // The blood-sugar indicator is displayed in the views prefixed llBlood and tvBlood.
        if (user.bloodSugar() == notSeleted){
            binding.llBloodContainer.setGone()
        }else{
            binding.llBloodContainer.setVisible()
            val blood = user.bloodSugarChildLabel()
            if (blood.isNullOrEmpty()){
                binding.tvBloodValue.setGone()
            }else{
                binding.tvBloodValue.setVisible()
                binding.tvBloodValue.text = blood
            }
        }
    }

    private fun showUserInfo() {
        // If getUser(false) returns null, nothing is updated and the views keep whatever text they
        // had before.
        UserHelper.getUser(false)?.let { user ->
            binding.tvGender.text = when (user.gender) {
                0 -> getString(R.string.gender_male)
                1 -> getString(R.string.gender_female)
                else -> getString(R.string.gender_unknown)
            }
            binding.tvBirthday.text = user.birthday
            // The unit resource is appended with no space between it and the number; a height of
            // 170 becomes "170" followed by the CM string.
            binding.tvHeight.text = "${user.height}${getString(R.string.CM)}"
            binding.tvWeight.text = "${user.weight}${getString(R.string.KG)}"
            binding.tvLabourIntensity.text = user.getLabourIntensityLabel()

            bindHealthIndicators(user)
        }
    }

    /**
     * BusUtils calls this on the main thread when an event with this tag is posted, and it
     * re-reads the stored user to refresh the screen.
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo() {
        showUserInfo()
    }

}
