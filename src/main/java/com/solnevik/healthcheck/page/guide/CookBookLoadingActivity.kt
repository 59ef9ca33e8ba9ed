/*
 * Plays a PAG animation on a loading screen while a background task shows the notes one after
 * another, then reveals a summary of the stored user's profile and health markers with a button
 * that opens the purchase screen. initView registers animListener and starts playback.
 * onAnimationStart launches NoteRotationTask, which hands each note index to the UI thread through
 * the shared noteIndex field. onAnimationEnd hides the animation and note and shows the content
 * and button. initData fills the views from UserHelper.getUser(); when that returns null nothing
 * is filled and the button gets no click handler.
 */
package com.solnevik.healthcheck.page.guide

import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.TvBean
import com.solnevik.healthcheck.databinding.ActivityCookBookLoadingBinding
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import org.libpag.PAGFile
import org.libpag.PAGView

class CookBookLoadingActivity : BaseActivity() {

    private val bindingLazy by lazy { ActivityCookBookLoadingBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy

    /**
     * Sets light status-bar mode as a side effect of supplying the root view.
     */
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * Each entry pairs a string resource with a highlight range: start -1 shows the note as plain
     * text, and end -1 extends the highlight to the end of the string. For example, (pag_note_2,
     * 6, -1) colours from character 6 to the end, while pag_note_5 has start -1, so its end of 4
     * is never used.
     */
    var noteList: List<TvBean> = listOf(
        TvBean(R.string.pag_note_1, 6, 10),
        TvBean(R.string.pag_note_2, 6, -1),
        TvBean(R.string.pag_note_3, 6, -1),
        TvBean(R.string.pag_note_4, 5, -1),
        TvBean(R.string.pag_note_5, -1, 4),
    )

    override fun initData() {
        UserHelper.getUser()?.let { it ->
            binding.tvAgeVal.text = "${it.age}岁"
            binding.tvHeightVal.text =
                "${it.height}${getString(R.string.CM)}"
            binding.tvWeightVal.text =
                "${it.weight}${getString(R.string.KG)}"
            // Values 0 to 4 map to fixed labels, and any other value, negatives included, shows
            // the fallback label.
            binding.tvLabourIntensityVal.text = when (it.labourIntensity) {
                0 -> "低度水平"
                1 -> "轻微活动"
                2 -> "中度水平"
                3 -> "强度水平"
                4 -> "高强度水平"
                else -> "无"
            }

            // For all three indicators, a value of 0 selects hy_xz and any other value selects
            // hy_wxz.
            binding.ivBloodFat.setImageResource(
                when (it.bloodFat()) {
                    0 -> R.mipmap.hy_xz
                    else -> R.mipmap.hy_wxz
                }
            )
            binding.ivBloodPressure.setImageResource(
                when (it.bloodPressure()) {
                    0 -> R.mipmap.hy_xz
                    else -> R.mipmap.hy_wxz
                }
            )
            binding.ivBloodSugar.setImageResource(
                if (it.bloodSugar() == 0) R.mipmap.hy_xz else R.mipmap.hy_wxz
            )

            // A null or empty child label hides its view with setGone, so the row takes no space.
            if (it.bloodPressureChildLabel().isNullOrEmpty()) {
                binding.tvBloodPressureVal.setGone()
            } else {
                binding.tvBloodPressureVal.setVisible()
                binding.tvBloodPressureVal.text = it.bloodPressureChildLabel()
            }
            if (it.bloodSugarChildLabel().isNullOrEmpty()) {
                binding.tvBloodSugarVal.setGone()
            } else {
                binding.tvBloodSugarVal.setVisible()
                binding.tvBloodSugarVal.text = it.bloodSugarChildLabel()
            }
            if (it.bloodFatChildLabel().isNullOrEmpty()) {
                binding.tvBloodFatVal.setGone()
            } else {
                binding.tvBloodFatVal.setVisible()
                binding.tvBloodFatVal.text = it.bloodFatChildLabel()
            }
            // The placeholder depends on gender: 1 picks the girl selector, and every other value
            // picks the boy selector.
            binding.ivAvatar.loadUrlImageWithPlaceholder(
                it.headPic, if (it.gender == 1)
                    R.mipmap.gender_girl_selector else R.mipmap.gender_boy_selector
            )

            // Finishes this screen before opening the purchase page, tagged with the guide-page
            // origin.
            binding.tvCommit.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("report_start_CK")
                finish()
                AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("status" to "0"))
                PurchaseVipActivity.start(context, fromPage = "引导页")
            }
        }
    }

    var joinCookBook = false
    override fun initView() {
        // Falls back to false when the intent is null or the extra is absent.
        joinCookBook = intent?.getBooleanExtra(EXTRA_JOIN_CB, false) ?: false
        AnalyticsUtils.trackEvent("guide_loading_IM")
        // The listener is attached before play() so the start callback reaches it and launches the
        // note rotation.
        binding.pagvew.addListener(animListener)
        binding.pagvew.composition = PAGFile.Load(assets, "load_plan_bmp.pag")
        binding.pagvew.setRepeatCount(1)
        binding.pagvew.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pagvew.removeListener(animListener)
    }

    override fun onBackPressed() {}

    private val animListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
            // Runs on a cached thread pool so the 1200 ms sleeps never block the UI thread.
            ThreadUtils.executeByCached(NoteRotationTask(this@CookBookLoadingActivity))
        }

        override fun onAnimationEnd(view: PAGView?) {
            AnalyticsUtils.trackEvent("guide_report_IM")
            // Swaps the animation and rotating note out for the report content and commit button.
            binding.pagvew.setInvisible()
            binding.nslContainer.setVisible()
            binding.btnCommitContainerl.setVisible()
            binding.pagNote.setGone()
        }

        override fun onAnimationCancel(view: PAGView?) {}
        override fun onAnimationRepeat(view: PAGView?) {}
    }

    /**
     * Shared between NoteRotationTask and the UI thread. It is written only inside runOnUiThread,
     * and the task reads it once to choose its starting index.
     */
    var noteIndex = 0

    // Shows the notes one after another while the animation plays
    class NoteRotationTask(private val activity: CookBookLoadingActivity) : ThreadUtils.SimpleTask<Int>() {
        /**
         * Posts each index from noteIndex to the end of noteList, sleeping 1200 ms after each
         * post. With five notes, that makes five updates over about six seconds before the task
         * returns 0.
         */
        override fun doInBackground(): Int {
            var index = activity.noteIndex
            while (index < activity.noteList.size) {
                LogUtils.dTag(
                    "pag_v",
                    "index = ${index}, noteList.size = ${activity.noteList.size}"
                )
                // Copies the loop variable so the posted lambda keeps the index as it was at
                // posting time, even after index++ runs.
                val current = index
                activity.runOnUiThread {
                    activity.noteIndex = current
                    updateNote(activity)
                }
                index++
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

        private companion object {
            private fun updateNote(activity: CookBookLoadingActivity) {
                // The index is set on the UI thread just before this runs. The check here keeps
                // get() in range.
                if (activity.noteIndex < activity.noteList.size) {
                    val dsb = SpannableStringBuilder()
                    val tvBean = activity.noteList[activity.noteIndex]
                    val ss = SpannableString(activity.context.getString(tvBean.res))
                    // A start of -1 means no highlight, so the plain string is set and the method
                    // returns early.
                    if (tvBean.start == -1) {
                        activity.binding.pagNote.text = activity.context.getString(tvBean.res)
                        return
                    }
                    // Replaces the -1 sentinel with the full length. For (6, -1) on a string of
                    // length 20, the span covers 6 to 20.
                    var end1 = tvBean.end
                    if (end1 == -1) {
                        end1 = ss.length
                    }
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either boundary of the range
                    // does not take the colour.
                    ss.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#FF9135"),
                        ),
                        tvBean.start, end1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    dsb.append(ss)
                    activity.binding.pagNote.text = dsb
                }
            }
        }
    }

    companion object {
        const val EXTRA_JOIN_CB = "PARAM_JOIN_CB" // 是否直接加入食谱

        /**
         * Passes joinCookBook as the EXTRA_JOIN_CB extra that initView reads back.
         */
        fun start(context: Context, joinCookBook: Boolean = false) {
            context.startActivity(Intent(context, CookBookLoadingActivity::class.java).apply {
                putExtra(EXTRA_JOIN_CB, joinCookBook)
            })
        }
    }
}
