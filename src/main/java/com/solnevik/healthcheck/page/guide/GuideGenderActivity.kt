/*
 * Lets the user pick a gender on the first onboarding step and starts the birthday step with an
 * UpdateUserBody built from it. The gender field drives everything. The two containers set it to 0
 * or 1, renderGender repaints the next button, both portraits and the selector marks from it, and
 * next or skip pass it on. Value 2 means nothing is chosen and gets a grey next button, but
 * initData sets 0, so the boy option starts preselected.
 */
package com.solnevik.healthcheck.page.guide

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideGenderBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.utils.AnalyticsUtils

/**
 * 性別选择页。
 */
class GuideGenderActivity : BaseActivity() {

    companion object {
        /**
         * 启动性别选择页。
         *
         * @param context 上下文。
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GuideGenderActivity::class.java))
        }
    }

    /**
     * 2 is the unselected state: renderGender's else branch draws it, and the next button refuses
     * to proceed on it.
     */
    var gender = 2
    private val binding: ActivityGuideGenderBinding by lazy {
        ActivityGuideGenderBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        gender = 0
        renderGender()
    }

    override fun initView() {
        AnalyticsUtils.trackEvent("guide_gender_IM")
        // Each tap only sets gender and repaints; nothing is sent until next or skip.
        binding.llBoyContainer.setDebouncedClickListener(200) {
            gender = 0
            renderGender()
        }

        binding.llGirlContainer.setDebouncedClickListener(200) {
            gender = 1
            renderGender()
        }

        binding.ivNext.setDebouncedClickListener {
            // Blocks moving on while gender is still the unselected value 2.
            if (gender == 2) {
                return@setDebouncedClickListener
            }
            GuideBirthdayActivity.start(this@GuideGenderActivity, UpdateUserBody(gender))
        }
        binding.tvSkip.setDebouncedClickListener{
            AnalyticsUtils.trackEvent("guide_skip_CK", mapOf("type" to "0"))
            // Skip still forwards the current gender, which is 0 unless the user tapped the other
            // option.
            GuideBirthdayActivity.start(this@GuideGenderActivity, UpdateUserBody(gender))
        }
    }

    /**
     * Back is ignored, so this step can be left only by going forward.
     */
    override fun onBackPressed() { }

    /**
     * Each branch sets all five views, so nothing from the previous choice lingers. 0 and 1 share
     * the highlighted next background, and any other value resets to grey with no selector shown.
     */
    private fun renderGender() {
        when (gender) {
            0 -> {
                binding.ivNext.setBackgroundResource(R.drawable.shape_bg_ff8374_line_986331_r23dp)
                binding.ivGenderBoy.setImageResource(R.mipmap.gender_boy_selector)
                binding.ivGenderGirl.setImageResource(R.mipmap.gender_girl_normal)
                binding.ivGenderBoySelector.setVisible()
                binding.ivGenderGirlSelector.setInvisible()
            }

            1 -> {
                binding.ivNext.setBackgroundResource(R.drawable.shape_bg_ff8374_line_986331_r23dp)
                binding.ivGenderBoy.setImageResource(R.mipmap.gender_boy_normal)
                binding.ivGenderGirl.setImageResource(R.mipmap.gender_girl_selector)
                binding.ivGenderBoySelector.setInvisible()
                binding.ivGenderGirlSelector.setVisible()
            }

            else -> {
                binding.ivNext.setBackgroundResource(R.drawable.shape_round_e3e3e3_23dp)
                binding.ivGenderBoy.setImageResource(R.mipmap.gender_boy_normal)
                binding.ivGenderGirl.setImageResource(R.mipmap.gender_girl_normal)
                binding.ivGenderBoySelector.setInvisible()
                binding.ivGenderGirlSelector.setInvisible()
            }
        }
    }
}
