/*
 * Plays a bundled PAG animation a single time and, while it runs, cycles health notes into a text
 * view from a background task. The animation listener starts NoteCycleTask when playback begins.
 * When playback ends it hides the view, finishes this activity and opens PersonalProfileActivity.
 * noteIndex is shared with the task but written only inside runOnUiThread blocks. The listener is
 * added in initView and removed in onDestroy, and back presses are ignored throughout.
 */
package com.solnevik.healthcheck.page.guide

import com.solnevik.healthcheck.ext.setGone
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.TvBean
import com.solnevik.healthcheck.databinding.ActivityRecipeLoadingBinding
import com.solnevik.healthcheck.page.mine.person.PersonalProfileActivity
import com.solnevik.healthcheck.utils.AnalyticsUtils
import org.libpag.PAGFile
import org.libpag.PAGView

class RecipeLoadingActivity : BaseActivity() {

    companion object Launcher {
        const val PARAM_JOIN_CB = "PARAM_JOIN_CB"
        fun start(context: Context, joinCb: Boolean = false) {
            val starter = Intent(context, RecipeLoadingActivity::class.java)
            starter.putExtra(PARAM_JOIN_CB, joinCb)
            context.startActivity(starter)
        }
    }

    private val binding by lazy {
        ActivityRecipeLoadingBinding.inflate(layoutInflater)
    }

    /**
     * 参加挑战
     */
    var joinCb: Boolean = false

    /** 健康提示**/
    var noteList: List<TvBean> = listOf(
        TvBean(R.string.pag_note_1, 6, 10),
        TvBean(R.string.pag_note_2, 6, -1),
        TvBean(R.string.pag_note_3, 6, -1),
        TvBean(R.string.pag_note_4, 5, -1),
        TvBean(R.string.pag_note_5, -1, 4)
    )

    var noteIndex = 0

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        joinCb = intent?.getBooleanExtra(PARAM_JOIN_CB, false) ?: false
        AnalyticsUtils.trackEvent("guide_loading_IM")
        binding.pagvew.addListener(animListener)
        val pagFile = PAGFile.Load(assets, "load_plan_bmp.pag")
        binding.pagvew.setComposition(pagFile)
        binding.pagvew.setRepeatCount(1)
        binding.pagvew.play()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pagvew.removeListener(animListener)
    }

    override fun onBackPressed() {
        // 加载中不响应返回
    }

    private val animListener = object : PAGView.PAGViewListener {
        // This launches a new cycling task on each start callback, and every task begins from the
        // current noteIndex.
        override fun onAnimationStart(view: PAGView?) {
            // 启动提示语滚动
            ThreadUtils.executeByCached(NoteCycleTask(this@RecipeLoadingActivity))
        }

        override fun onAnimationEnd(view: PAGView?) {
            AnalyticsUtils.trackEvent("guide_report_IM")
            binding.pagvew.setGone()
            finish()
            PersonalProfileActivity.start(context, PersonalProfileActivity.reportSource)
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationRepeat(view: PAGView?) {
        }
    }

    /**
     * The task holds the activity directly and reaches its binding and note fields through that
     * reference.
     */
    private class NoteCycleTask(private val activity: RecipeLoadingActivity) :
        ThreadUtils.SimpleTask<Int>() {

        override fun doInBackground(): Int {
            // Shows one note every 1200 ms, so the five notes take about 6 s. The loop ends once
            // index reaches the list size.
            var index = activity.noteIndex
            while (index < activity.noteList.size) {
                LogUtils.dTag("pag_v", "index = ${index}, noteList.size = ${activity.noteList.size}")
                // Copying the index into a val gives each posted block its own value. Otherwise a
                // block could run after the increment below and read the next index.
                val current = index
                activity.runOnUiThread {
                    activity.noteIndex = current
                    showNote(activity)
                }
                ++index
                try {
                    Thread.sleep(1200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            return 0
        }

        override fun onSuccess(result: Int?) {

        }

        private fun showNote(activity: RecipeLoadingActivity) {
            // noteIndex is set on the UI thread just before this runs, and the bound is checked
            // again before indexing.
            if (activity.noteIndex < activity.noteList.size) {
                val ssb = SpannableStringBuilder()
                val item = activity.noteList[activity.noteIndex]
                val spanStr = SpannableString(activity.context.getString(item.res))
                // A start of -1 takes the plain branch, so the string is set without any color
                // span.
                if (item.start == -1) {
                    activity.binding.pagNote.setText(activity.context.getString(item.res))
                } else {
                    // For the first note (6, 10), characters 6 through 9 are colored. For the
                    // second note (6, -1), the color runs from 6 to the string length.
                    val e = if (item.end == -1) {
                        spanStr.length
                    } else {
                        item.end
                    }
                    spanStr.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF9135")),
                        item.start,
                        e,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(spanStr)
                    activity.binding.pagNote.setText(ssb)
                }
            }
        }

    }

}
