/*
 * Shows and edits a user's basic profile: gender, avatar, nickname, birthday, height, weight,
 * labour intensity, calories, BMI and three health flags. All of it is held in a UserBasicInfoReq
 * taken from a PersonalViewModel. onViewBindingCreated loads that request, renders it through
 * bindInfo and wires a picker popup to each editable field. Every picker callback writes its
 * result into the request and calls bindInfo again, so the screen is always redrawn from the
 * request. updateHealthFlags runs last inside bindInfo and turns the three flags into container
 * visibility.
 */
package com.solnevik.healthcheck.page.mine.person

import androidx.core.os.bundleOf
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.solnevik.baselib.base.BaseVBFragment
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.UserBasicInfoReq
import com.solnevik.healthcheck.databinding.FragmentBasicInfoBinding
import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.page.mine.pop.DatePickerPop
import com.solnevik.healthcheck.page.mine.pop.GenderPickerPop
import com.solnevik.healthcheck.page.mine.pop.HeightPickerPop
import com.solnevik.healthcheck.page.mine.pop.HyperPickerV104Pop
import com.solnevik.healthcheck.page.mine.pop.LaborIntensityPickerPop
import com.solnevik.healthcheck.page.mine.pop.WeightPickerPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.ViewModelUtils

class BasicInfoFragment() :
    BaseVBFragment<FragmentBasicInfoBinding>() {

    // Kept in the arguments, which the system hands back to the fragment it re-creates.
    constructor(pageType: Int) : this() { arguments = bundleOf("pageType" to pageType) }
    /**
     * requireArguments() throws IllegalStateException if the fragment was built with the
     * no-argument constructor and never given arguments; getInt returns 0 when the key is missing.
     */
    val pageType get() = requireArguments().getInt("pageType")

    /**
     * Assigned in onViewBindingCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBasicInfoBinding
    /**
     * The record that every picker edits and bindInfo renders. It stays null until
     * onViewBindingCreated, and while it is null every ?. write and the whole body of bindInfo are
     * skipped.
     */
    private var request: UserBasicInfoReq? = null
    private var viewModel: PersonalViewModel? = null
    /**
     * Adds nothing to the base class; all setup happens in onViewBindingCreated.
     */
    override fun initData(context: Context) {
        super.initData(context)

    }

    /**
     * For each of pressure, fat and sugar, hides the container when the current user's mapped
     * value is 1 and otherwise shows it with its child label. A null request leaves the views
     * unchanged, and a null user makes every comparison false, so all three containers show.
     */
    private fun updateHealthFlags(binding: FragmentBasicInfoBinding, req: UserBasicInfoReq?) {
        if (req == null) return
        // the "not sure" tag is shown only when all three flags are 1
        var hasText = false
        val user = UserHelper.getUser()
        if (user?.bloodPressure(req.pressureFlag) == 1) {
            //不显示但是有文字
            binding.llPressureContainer.setGone()
            hasText = true
        } else {
            binding.llPressureContainer.setVisible()
            val pressureChildLabel = UserHelper.getUser()?.bloodPressureChildLabel(req.pressureFlag)
            // A null or empty child label hides the value text rather than leaving stale text
            // visible.
            if (!pressureChildLabel.isNullOrEmpty()) {
                binding.tvPressureValue.setVisible()
                binding.tvPressureValue.text = pressureChildLabel
            } else {
                binding.tvPressureValue.setGone()
            }
        }
        if (UserHelper.getUser()?.bloodFat(req.fatFlag) == 1) {

            binding.llFatContainer.setGone()
        } else {
            binding.llFatContainer.setVisible()
            val pressureChildLabel = UserHelper.getUser()?.bloodFatChildLabel(req.fatFlag)
            if (!pressureChildLabel.isNullOrEmpty()) {
                binding.tvFatValue.setVisible()
                binding.tvFatValue.text = pressureChildLabel
            } else {
                binding.tvFatValue.setGone()
            }
            // Clears the flag set by the pressure branch. With pressure 1, fat 1 and sugar 0, the
            // sugar branch below clears it, so the not-sure tag stays hidden.
            hasText = false
        }

        if (UserHelper.getUser()?.bloodSugar(req.sugarFlag) == 1) {
            binding.llBloodContainer.setGone()
        } else {
            binding.llBloodContainer.setVisible()
            val pressureChildLabel = UserHelper.getUser()?.bloodSugarChildLabel(req.sugarFlag)
            if (!pressureChildLabel.isNullOrEmpty()) {
                binding.tvBloodValue.setVisible()
                binding.tvBloodValue.text = pressureChildLabel
            } else {
                binding.tvBloodValue.setGone()

            }
            hasText = false
        }


        if (hasText) {
            binding.llNotSureContainer.setVisible()
            binding.llNotSureTag.text = "不确定"
        } else {
            binding.llNotSureContainer.setGone()

        }
    }

    /**
     * Redraws every field from request by joining resource strings with raw values, which is why
     * the lint check is suppressed. It runs once on view creation and again after each picker
     * result.
     */
    @SuppressLint("SetTextI18n")
    private fun bindInfo(binding: FragmentBasicInfoBinding) {
        request?.apply {
            // Gender 0 and 1 share the male_str prefix and differ only in the suffix string; any
            // other value, including null, shows gender_unknown.
            binding.tvGender.text = when (this.gender) {
                0 -> {
                    getString(R.string.male_str) + getString(R.string.gender_male)
                }

                1 -> {
                    getString(R.string.male_str) + getString(R.string.gender_female)
                }

                else -> {
                    getString(R.string.gender_unknown)
                }
            }
            // The placeholder is the girl selector only for gender 1; 0, null and unknown values
            // use the boy selector.
            binding.ivAvatar.loadUrlImageWithPlaceholder(
                UserHelper.getUser()?.headPic,
                when (this.gender) {
                    1 -> {
                        R.mipmap.gender_girl_selector
                    }

                    else -> {
                        R.mipmap.gender_boy_selector
                    }
                }
            )
            binding.tvNickname.text = this.nickName
            // The birthday string is shown as stored; the date picker below parses it with the
            // yyyy-MM pattern.
            binding.tvBirthday.text = getString(R.string.old_year_str) + this.birthday
            binding.tvHeight.text =
                getString(R.string.tall_str) + this.height + getString(R.string.CM)
            binding.tvWeight.text =
                getString(R.string.weight_str) + this.weight + getString(R.string.KG)
            binding.tvLabourIntensity.text =
                UserHelper.getUser()?.getLabourIntensityLabel(this.labourIntensity)
            binding.tvStandardCalory.text = UserHelper.getUser()?.standardCalory
            binding.tvBmi.text = UserHelper.getUser()?.bmi?.toInt().toString()

            //不确定
            updateHealthFlags(binding, this)

        }
    }

    override fun onViewBindingCreated(binding: FragmentBasicInfoBinding) {
        this.binding = binding
        // Fetched with the host activity passed in; basicInfo is read from it once, into request.
        viewModel =
            ViewModelUtils.getViewModel(
                requireActivity(),
                PersonalViewModel::class.java
            )

        request = viewModel?.basicInfo
        bindInfo(binding)

        val llStartContainer = binding.llStartContainer
        // Hidden for the default source page and shown for any other pageType; its click asks the
        // view model to exit.
        if (pageType == PersonalProfileActivity.defaultSource) {
            llStartContainer.setGone()
        } else {
            llStartContainer.setVisible()
        }
        llStartContainer.setDebouncedClickListener {
            viewModel?.notifyExit()
        }
        val tvBirthday = binding.tvBirthday
        tvBirthday.setDebouncedClickListener {
            // The date picker opens only when a birthday already exists; with a null birthday the
            // click does nothing.
            request?.let {
                if (it.birthday != null) {
                    PopupUtils.showPopupSimple(
                        DatePickerPop(
                            context!!,
                            com.github.gzuliyujiang.wheelpicker.entity.DateEntity.target(TimeUtils.string2Date(it.birthday, "yyyy-MM"))
                        ) { cal ->
                            request?.birthday = cal
                            bindInfo(binding)
                        }
                    )
                }
            }

        }
        val tvGender = binding.tvGender
        tvGender.setDebouncedClickListener {
            // The gender picker starts at 0 when request is null.
            PopupUtils.showPopupSimple(
                GenderPickerPop(
                    context!!,
                    genderPs = request?.gender ?: 0
                ) {
                    request?.gender = it
                    bindInfo(binding)

                }
            )
        }
        val tvWeight = binding.tvWeight
        tvWeight.setDebouncedClickListener {
            // The weight picker starts at 57 when no weight is set.
            PopupUtils.showPopupSimple(
                WeightPickerPop(
                    context!!,
                    weight = request?.weight?.toFloat() ?: (57.0.toFloat())
                ) {
                    request?.weight = it
                    bindInfo(binding)

                }
            )
        }
        val tvHeight = binding.tvHeight
        tvHeight.setDebouncedClickListener {
            // The height picker starts at 170 when no height is set.
            PopupUtils.showPopupSimple(
                HeightPickerPop(
                    context!!,
                    heightPs = request?.height?.toFloat() ?: (170.0.toFloat())
                ) {
                    request?.height = it
                    bindInfo(binding)

                }
            )
        }
        val llHyperContainer = binding.llHyperContainer
        llHyperContainer.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("bodyinfo_sangao_CK")
            // Passes the three main values from getUser(false), each defaulting to 1, and their
            // second child labels, each defaulting to -1, in pressure, sugar, fat order. The
            // callback returns them in pressure, fat, sugar order, and the assignments below
            // follow the callback's order.
            PopupUtils.showPopupSimple(
                HyperPickerV104Pop(
                    context!!,
                    UserHelper.getUser(false)?.bloodPressure(request?.pressureFlag) ?: 1,
                    UserHelper.getUser()?.bloodPressureChildLabel2(request?.pressureFlag) ?: -1,
                    UserHelper.getUser(false)?.bloodSugar(request?.sugarFlag) ?: 1,
                    UserHelper.getUser()?.bloodSugarChildLabel2(request?.sugarFlag) ?: -1,
                    UserHelper.getUser(false)?.bloodFat(request?.fatFlag) ?: 1,
                    UserHelper.getUser()?.bloodFatChildLabe2(request?.fatFlag) ?: -1
                ) { pressureFlag, bloodFatFlag, bloodSugarFlag ->
                    request?.pressureFlag = pressureFlag
                    request?.fatFlag = bloodFatFlag
                    request?.sugarFlag = bloodSugarFlag
                    bindInfo(binding)

                }
            )
        }
        val llLabourIntensity = binding.llLabourIntensity
        llLabourIntensity.setDebouncedClickListener {
            // The labour intensity picker starts at -1 when none is set.
            PopupUtils.showPopupSimple(
                LaborIntensityPickerPop(context!!, request?.labourIntensity ?: -1) {
                    request?.labourIntensity = it
                    bindInfo(binding)
                }
            )
        }

    }


}
