/*
 * Collects the user's height and weight on two sliding rulers and forwards them inside an
 * UpdateUserBody. The body and a back flag arrive through the intent extras that Launcher.start
 * writes. initView reads them back under the same keys. The next and skip buttons both copy the
 * current ruler values into that body as strings and open GuideHyperActivity. The back flag
 * decides both whether the back icon shows and whether the system back press does anything.
 */
package com.solnevik.healthcheck.page.guide

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideWhBinding
import com.solnevik.healthcheck.utils.AnalyticsUtils

/**
 * 体重 身高 页面
 *
 */
class GuideWHeightActivity : BaseActivity() {

    companion object Launcher {
        const val PARAM_DATA = "param_data"
        const val PARAM_BACK = "param_back"
        /**
         * backEnabled defaults to true, so callers that omit it get a screen the user can leave.
         */
        fun start(context: Context, userBody: UpdateUserBody, backEnabled: Boolean = true) {
            val starter = Intent(context, GuideWHeightActivity::class.java)
            starter.putExtra(PARAM_DATA, userBody)
            starter.putExtra(PARAM_BACK, backEnabled)
            context.startActivity(starter)
        }
    }

    var userBody: UpdateUserBody? = null
    var backEnabled: Boolean = true

    private val binding by lazy {
        ActivityGuideWhBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        AnalyticsUtils.trackEvent("guide_hight_IM")
        userBody = intent?.getParcelableExtra(PARAM_DATA)
        // The elvis fallback covers a null intent, and getBooleanExtra's own default covers a
        // missing key, so both cases give true.
        backEnabled = intent?.getBooleanExtra(PARAM_BACK, true) ?: true

        binding.ivBack.setDebouncedClickListener { finish() }
        if (backEnabled) {
            binding.ivBack.setVisible()
        } else {
            binding.ivBack.setInvisible()
        }

        // 身高
        binding.heightSlidingRuleView.setCurrentValue(170f);
        // The label truncates the float, so a ruler value of 170.6 shows as "170".
        binding.heightSlidingRuleView.setOnValueChangedListener { updateHeightText(binding, it) }
        userBody?.run {
            // A gender of 0 picks the boy image, and every other value picks the other image.
            binding.ivGender.setImageResource(if (gender == 0) R.mipmap.height_boy else R.mipmap.height_gril)
        }

        // 体重
        binding.weightSlidingRuleView.setCurrentValue(57f)
        binding.weightSlidingRuleView.setOnValueChangedListener { updateWeightText(binding, it) }

        // next
        binding.ivNext.setDebouncedClickListener {
            // With no body in the intent, this click does nothing.
            userBody?.run {
                // The values are stored through Float.toString, so 57 becomes "57.0" rather than
                // the "57" shown in the label.
                this.weight = binding.weightSlidingRuleView.getCurrentValue().toString()
                this.height = binding.heightSlidingRuleView.getCurrentValue().toString()
                GuideHyperActivity.start(this@GuideWHeightActivity, this)
            }
        }

        // Skip stores the ruler values exactly as next does, including the preset 170 and 57 if
        // they were never moved. The only difference is the extra analytics event.
        binding.tvSkip.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("guide_skip_CK", mapOf("type" to "2"))
            userBody?.run {
                this.weight = binding.weightSlidingRuleView.getCurrentValue().toString()
                this.height = binding.heightSlidingRuleView.getCurrentValue().toString()
                GuideHyperActivity.start(this@GuideWHeightActivity, this)
            }
        }
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        // When back is disabled, the press is swallowed and the activity stays open.
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    private fun updateHeightText(binding: ActivityGuideWhBinding, value: Float) {
        binding.tvHeightCurrentValue.text = value.toInt().toString()
    }

    private fun updateWeightText(binding: ActivityGuideWhBinding, value: Float) {
        binding.tvWeightCurrentValue.text = value.toInt().toString()
    }


}
