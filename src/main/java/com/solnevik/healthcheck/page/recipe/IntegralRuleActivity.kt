/*
 * Screen that loads the current user's score summary and shows plan, record and score counts, with
 * a button that opens the recipe list. initData calls fetchUserScore, which runs the request on
 * the IO dispatcher inside lifecycleScope. On success it stores the result in score, and it then
 * redraws the views through refreshScoreViews. When UserHelper returns no user, nothing is fetched
 * and the views keep their layout text.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.bean.UserScore
import com.solnevik.healthcheck.databinding.ActivityIntegralRuleBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.net.ApiResponse
import com.solnevik.healthcheck.page.recipe.list.RecipeListActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class IntegralRuleActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IntegralRuleActivity::class.java))
        }
    }

    /**
     * Stays null until a SUCCESS response with data arrives, and a later failed fetch keeps the
     * earlier value.
     */
    var score: UserScore? = null

    override fun initData() {
        fetchUserScore()
    }

    override fun initView() {
        binding.ivGoIntegral.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("score_get_CK")

            RecipeListActivity.start(this)
        }
    }

    private val binding by lazy { ActivityIntegralRuleBinding.inflate(layoutInflater) }
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    private fun refreshScoreViews() {
        // A null score shows zero placeholders, so a failed first fetch still replaces the layout
        // text.
        if (score == null) {
            binding.tvDoneNum.text = "0个"
            binding.tvDayNum.text = "0次"
            binding.tvIntegralNum.text = "0"
        } else {
            score?.let {
                binding.tvDoneNum.text = it.planNum.toString() + "个"
                binding.tvDayNum.text = it.recordNum.toString() + "次"
                binding.tvIntegralNum.text = it.score.toString()
            }
        }
    }


    private fun fetchUserScore() {
        val user = UserHelper.getUser(false) ?: return

        lifecycleScope.launchWhenCreated {
            showHud(true)

            val response: ApiResponse<UserScore> = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.getUserScore(user.id)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Network or parsing failures become an error response instead of an
                    // exception, so the code after withContext still hides the HUD and redraws.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR cancels the request scope
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The HUD is hidden on Main before cancelling, because cancel makes
                    // withContext throw and the steps after it, including showHud(false), never
                    // run.
                    withContext(Dispatchers.Main) { showHud(false) }
                    cancel()
                }
                result
            }

            showHud(false)

            val responseData = response.data
            // Only SUCCESS with non-null data updates score. ERROR or empty data leaves it
            // unchanged, so with a null score the counter still renders 0个.
            if (response.returnCode == "SUCCESS" && responseData != null) {
                score = responseData
            }

            refreshScoreViews()
        }
    }
}
