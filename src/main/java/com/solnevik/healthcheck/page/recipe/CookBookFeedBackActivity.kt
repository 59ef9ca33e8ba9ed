/*
 * Collects a user's rating of one recipe, picked from three preset options, plus optional free
 * text, and posts it to the feedback endpoint. The recipe id arrives as an intent extra that start
 * puts in and initView reads back. satisfaction holds the chosen option, and each option click
 * stores its index and redraws the views through updateStarViews. Submitting sends the chosen
 * option's label text, not its index, through menuFeedback. On success it closes both this screen
 * and the cookbook screen.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.MenuFeedbackBody
import com.solnevik.healthcheck.databinding.ActivityCookBookFeedbackBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.cookbook.CookBookActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class CookBookFeedBackActivity: BaseActivity() {

    companion object {
        val EXTRA_ID = "param_id"

        /**
         * The id goes in under EXTRA_ID, and initView reads it back as 0 when it is absent.
         */
        fun start(context: Context, idValue: Int) {
            val intent = Intent(context, CookBookFeedBackActivity::class.java)
            intent.putExtra(EXTRA_ID, idValue)
            context.startActivity(intent)
        }

        /**
         * Only one option can be selected at once, because all three checks test the same field.
         * The submit image looks disabled at -1, but the button still accepts clicks, and its
         * handler is what blocks an empty submission.
         */
        private fun CookBookFeedBackActivity.updateStarViews() {
            binding.tvStarHave.isSelected = (satisfaction == 0)
            binding.tvStarUncertain.isSelected = (satisfaction == 1)
            binding.tvStarNone.isSelected = (satisfaction == 2)
            binding.ivSubmit.setImageResource(
                if (satisfaction == -1) R.mipmap.btn_submit_disable else R.mipmap.btn_submit_hover
            )
        }

        private fun CookBookFeedBackActivity.menuFeedback(text: String, advice: String) {
            // When there is no user id, nothing is sent and no message is shown.
            UserHelper.getUserId()?.let { userId ->
                lifecycleScope.launchWhenCreated {
                    showHud(true)
                    // Exceptions become a response through ApiException, so res always carries a
                    // returnCode to check below.
                    val res = withContext(Dispatchers.IO) {
                        val response = try {
                            ApiStore.apiGateway.menuFeedback(
                                MenuFeedbackBody(
                                    userId,
                                    recipeId,
                                    text,
                                    if (advice.isEmpty()) "" else advice
                                )
                            )
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // any status other than SUCCESS or ERROR means the login is no longer valid
                        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            // The HUD is hidden here first because cancel() makes this withContext
                            // throw, so the showHud(false) and the toasts below never run on this
                            // path.
                            withContext(Dispatchers.Main) { showHud(false) }
                            cancel()
                        }
                        response
                    }
                    showHud(false)
                    // Only "SUCCESS" counts as done; "ERROR" and mapped exceptions show the
                    // failure toast and leave the screen open.
                    if (res.returnCode == "SUCCESS") {
                        ToastUtils.showShort("提交成功")
                        com.blankj.utilcode.util.ActivityUtils.finishActivity(CookBookActivity::class.java)
                        finish()
                    } else {
                        ToastUtils.showShort("提交失败")
                    }
                }
            }

        }
    }

    private val binding by lazy { ActivityCookBookFeedbackBinding.inflate(layoutInflater) }
    var recipeId: Int = 0
    /**
     * -1 means nothing has been chosen yet, and 0, 1 and 2 match tvStarHave, tvStarUncertain and
     * tvStarNone.
     */
    var satisfaction: Int = -1

    override fun bindingRoot(): View {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // Draws the initial state, with no option selected and the disabled submit image while
        // satisfaction is -1.
        updateStarViews()
    }

    override fun initView() {
        recipeId = intent?.getIntExtra(EXTRA_ID, 0) ?: 0
        binding.ivSubmit.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("recipe_feedback_submit_CK")
            // For example, satisfaction 1 sends whatever text tvStarUncertain shows, while -1
            // gives "" and shows the choose-first prompt instead.
            val str = when (satisfaction) {
                0 -> binding.tvStarHave.text.toString()
                1 -> binding.tvStarUncertain.text.toString()
                2 -> binding.tvStarNone.text.toString()
                else -> ""
            }
            if (str.isEmpty()) {
                ToastUtils.showShort("请先选择您的评价语再提交")
            } else {
                val advice = binding.edtContent.text.toString()
                menuFeedback(str, advice)
            }
        }
        binding.tvStarHave.setDebouncedClickListener {
            satisfaction = 0
            updateStarViews()
        }
        binding.tvStarUncertain.setDebouncedClickListener {
            satisfaction = 1
            updateStarViews()
        }
        binding.tvStarNone.setDebouncedClickListener {
            satisfaction = 2
            updateStarViews()
        }

    }
}
