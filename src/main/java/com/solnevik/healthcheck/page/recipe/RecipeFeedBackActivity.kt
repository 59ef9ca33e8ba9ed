/*
 * Lets the user rate a menu with one of three choices plus optional text, then submits it.
 * initView reads the menu id from the intent and wires the clicks. The choice lives in
 * satisfaction and is mirrored onto the three choice views and the submit image by
 * refreshStarViews. On submit, the chosen view's label text, not its index, goes through
 * MenuFeedbackLoader on the IO dispatcher. Success closes the screen, and any other result shows a
 * failure toast.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityRecipeFeedbackBinding
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecipeFeedBackActivity : BaseActivity() {
    private val bindingLazy = lazy {
        ActivityRecipeFeedbackBinding.inflate(layoutInflater)
    }
    private val binding by bindingLazy

    /**
     * -1 means no choice yet; 0, 1 and 2 stand for tvStarHave, tvStarUncertain and tvStarNone.
     */
    var satisfaction = -1
    /**
     * Menu id taken from EXTRA_PARAM_ID, 0 when the extra is absent; MenuFeedbackLoader reads it
     * as activity.paramId.
     */
    var paramId = 0

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        refreshStarViews()
    }

    /**
     * For 0 to 2 exactly one choice view is selected, and for -1 none is; any choice switches the
     * submit image to its active look.
     */
    private fun refreshStarViews() {
        binding.tvStarHave.isSelected = satisfaction == 0
        binding.tvStarUncertain.isSelected = satisfaction == 1
        binding.tvStarNone.isSelected = satisfaction == 2
        binding.ivSubmit.setImageResource(
            if (satisfaction != -1) {
                R.mipmap.btn_submit_hover
            } else {
                R.mipmap.btn_submit_disable
            }
        )
    }

    private fun menuFeedback(satisfaction: String, advice: String) {
        // With no user id nothing is sent and no message appears.
        UserHelper.getUserId()?.toInt()?.also { userId ->

            lifecycleScope.launchWhenCreated {
                showHud(true)
                val result = withContext(Dispatchers.IO) {
                    MenuFeedbackLoader(userId, this@RecipeFeedBackActivity, satisfaction, advice).load(this)
                }
                showHud(false)
                // Any other code, ERROR included, keeps the screen open with a failure toast.
                if (result.returnCode == "SUCCESS") {
                    ToastUtils.showShort("提交成功")
                    finish()
                } else {
                    ToastUtils.showShort("提交失败")
                }
            }
        }
    }

    override fun initView() {
        paramId = intent?.getIntExtra(EXTRA_PARAM_ID, 0) ?: 0
        binding.run {
            ivBack.setDebouncedClickListener {
                finish()
            }
            ivSubmit.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("recipe_feedback_submit_CK")
                // The submit click is handled even while the image looks disabled; with
                // satisfaction -1 the label is empty and the check below stops the submission.
                val f = when (satisfaction) {
                    0 -> tvStarHave.text.toString()
                    1 -> tvStarUncertain.text.toString()
                    2 -> tvStarNone.text.toString()
                    else -> ""
                }
                if (f.isEmpty()) {
                    ToastUtils.showShort("请先选择您的评价语再提交")
                    return@setDebouncedClickListener
                }
                val content = edtContent.text.toString()
                menuFeedback(f, content)
            }
            tvStarHave.setDebouncedClickListener {
                satisfaction = 0
                refreshStarViews()
            }
            tvStarUncertain.setDebouncedClickListener {
                satisfaction = 1
                refreshStarViews()
            }
            tvStarNone.setDebouncedClickListener {
                satisfaction = 2
                refreshStarViews()
            }
        }
    }

    companion object {
        val EXTRA_PARAM_ID = "param_id"

        /**
         * itemId becomes the menu id that initView reads back into paramId.
         */
        fun start(context: Context, itemId: Int) {
            val intent = Intent(context, RecipeFeedBackActivity::class.java)
            intent.putExtra(EXTRA_PARAM_ID, itemId)
            context.startActivity(intent)
        }
    }
}
