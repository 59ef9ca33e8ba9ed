/*
 * Shows a daily two-choice question and, once the current user has a saved answer, marks the
 * chosen option as right or wrong and reveals the analysis. Tapping an option stores its text
 * through AppCache, re-renders with refreshAnswers, posts a "refresh_day_ask_status" bus event and
 * reports a T or F analytics event. refreshAnswers resets both options before applying the saved
 * answer, so it can run any number of times. initData renders only when AppCache reports the
 * question answered today.
 */
package com.solnevik.healthcheck.page.home

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityDayAnswerBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils

class DayAnswerActivity : BaseActivity() {

    companion object {
        /**
         * Passes no extras, because everything the screen shows is read from AppCache and
         * UserHelper.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DayAnswerActivity::class.java))
        }
    }

    /**
     * Returns without touching any view when no question is cached. Both options are first reset
     * to the outlined background, grey text, visible dot and hidden icon, so a highlight from an
     * earlier render never lingers.
     */
    private fun refreshAnswers() {
        val questionBean = AppCache.loadRandomDailyQuestion() ?: return
        binding.tvQuestionContent.text = questionBean.questionContent
        binding.llOneContainer.setBackgroundResource(R.drawable.shape_bg_ffffff_line_986331_r6dp)
        binding.tvAnswerOne.text = questionBean.answerOne
        binding.tvAnswerOne.setTextColor(Color.parseColor("#434343"))
        binding.dotOne.setVisible()
        binding.ivOne.setGone()

        binding.llTwoContainer.setBackgroundResource(R.drawable.shape_bg_ffffff_line_986331_r6dp)
        binding.tvAnswerTwo.setTextColor(Color.parseColor("#434343"))
        binding.tvAnswerTwo.text = questionBean.answerTwo
        binding.dotTwo.setVisible()
        binding.ivTwo.setGone()

        val lastAnswer = AppCache.getLastRandomDailyQuestionAnswer(UserHelper.getUserId())
        // With no saved answer both options stay tappable and the analysis stays hidden. Otherwise
        // both are locked, so the answer cannot be changed from this screen.
        if (lastAnswer.isNullOrEmpty()) {
            binding.llAnalysisContainer.setGone()
            binding.tvAnalysis.text = ""
            binding.llOneContainer.isClickable = true
            binding.llTwoContainer.isClickable = true
        } else {
            binding.llAnalysisContainer.setVisible()
            binding.tvAnalysis.text = questionBean.answerAnalysis
            binding.llOneContainer.isClickable = false
            binding.llTwoContainer.isClickable = false
            val lastRandomAnswer =
                AppCache.getLastRandomDailyQuestionAnswer(UserHelper.getUserId())
            // Only an exact match with answerOne highlights option one. Any other non-empty saved
            // value, even one matching neither option, highlights option two. Example: saved "A"
            // with answerOne "A" and rightAnswer "A" gives green and the right icon. With
            // rightAnswer "B" it gives red and the wrong icon.
            if (lastRandomAnswer == questionBean.answerOne) {
                binding.tvAnswerOne.setTextColor(Color.parseColor("#FFFFFF"))
                binding.dotOne.setGone()
                binding.ivOne.setVisible()
                if (lastRandomAnswer == questionBean.rightAnswer) {
                    //对
                    binding.llOneContainer.setBackgroundResource(R.drawable.shape_round_4dd58f_r6dp)
                    binding.ivOne.setImageResource(R.mipmap.right_white)
                } else {
                    //错误
                    binding.llOneContainer.setBackgroundResource(R.drawable.shape_round_ff5757_r6dp)
                    binding.ivOne.setImageResource(R.mipmap.wrong_white)
                }
            } else {
                binding.tvAnswerTwo.setTextColor(Color.parseColor("#FFFFFF"))
                binding.dotTwo.setGone()
                binding.ivTwo.setVisible()
                if (lastRandomAnswer == questionBean.rightAnswer) {
                    //对
                    binding.llTwoContainer.setBackgroundResource(R.drawable.shape_round_4dd58f_r6dp)
                    binding.ivTwo.setImageResource(R.mipmap.right_white)
                } else {
                    //错误
                    binding.llTwoContainer.setBackgroundResource(R.drawable.shape_round_ff5757_r6dp)
                    binding.ivTwo.setImageResource(R.mipmap.wrong_white)
                }
            }
        }
    }

    /**
     * Inflated lazily on first use. The same instance is returned as the content root and used by
     * every other method.
     */
    private val binding: ActivityDayAnswerBinding by lazy {
        ActivityDayAnswerBinding.inflate(layoutInflater)
    }

    override fun bindingRoot(): View {
        // The light status bar is applied at the moment the root view is requested.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        if (AppCache.hasAnsweredDailyQuestionToday()) {
            refreshAnswers()
        }
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        // Saves the displayed text, which refreshAnswers set from answerTwo. The save must come
        // before refreshAnswers, since that method reads the saved answer back to pick the
        // highlight.
        binding.llTwoContainer.setDebouncedClickListener {
            AppCache.saveLastRandomDailyQuestionAnswer(
                UserHelper.getUserId(),
                binding.tvAnswerTwo.text.toString()
            )
            refreshAnswers()
            BusUtils.post("refresh_day_ask_status")

            // Reloads the question to compare the tapped text with rightAnswer. No event is
            // reported when no question is cached.
            AppCache.loadRandomDailyQuestion()?.apply {
                AnalyticsUtils.reportEvent(
                    "home_answer_CK",
                    mutableMapOf<String, String>().apply {
                        put(
                            "status",
                            if (binding.tvAnswerTwo.text.toString() == rightAnswer) "T" else "F"
                        )
                    }
                )
            }
        }

        // Mirrors the option-two handler, using option one's text for both the save and the T/F
        // status.
        binding.llOneContainer.setDebouncedClickListener {
            AppCache.saveLastRandomDailyQuestionAnswer(
                UserHelper.getUserId(),
                binding.tvAnswerOne.text.toString()
            )
            refreshAnswers()
            BusUtils.post("refresh_day_ask_status")

            AppCache.loadRandomDailyQuestion()?.apply {
                AnalyticsUtils.reportEvent(
                    "home_answer_CK",
                    mutableMapOf<String, String>().apply {
                        put(
                            "status",
                            if (binding.tvAnswerOne.text.toString() == rightAnswer) "T" else "F"
                        )
                    }
                )
            }
        }
    }


}
