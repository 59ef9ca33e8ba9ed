/*
 * Runs one step of a guide flow where the user picks a labour intensity from five options, which
 * are held as 0 to 4 in labourLevel. The basic profile data and the back and joinCb flags arrive
 * as intent extras set by start() and read in initView. Both the skip and next buttons send that
 * profile plus the current level through ApiStore.apiGateway.changeBasic on the IO dispatcher.
 * Only a "SUCCESS" reply stores the returned user, posts "update_user_info", opens
 * RecipeLoadingActivity and finishes the earlier guide screens and this one. updateLevelViews
 * redraws every option and the next button from labourLevel, so each handler that changes
 * labourLevel calls it.
 */
package com.solnevik.healthcheck.page.guide

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.UpdateUserBody
import com.solnevik.healthcheck.databinding.ActivityGuideLabourIntensityBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 劳动强度
 */
class GuideLabourIntensityActivity : BaseActivity() {

    /**
     * Inflated on first access. bindingRoot returns its root as the content view, and every other
     * method reads views through it.
     */
    private val binding by lazy { ActivityGuideLabourIntensityBinding.inflate(layoutInflater) }

    /**
     * Null until initView reads PARAM_DATA. Both submit handlers return without sending anything
     * while it is null, including when the extra was missing.
     */
    var updateBody: UpdateUserBody? = null
    var backEnabled = true // 是否允许返回
    /**
     * Read from PARAM_JOIN_CB and only passed on to RecipeLoadingActivity.start after a successful
     * save.
     */
    var joinCb = false

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    /**
     * 0～4 （非常轻体、轻体力、 是体力、重 、 非常重）
     */
    var labourLevel = -1
    /**
     * Preselects the first option so the next button starts active. Whichever of initData and
     * initView runs later, the updateLevelViews call at its end draws the current level.
     */
    override fun initData() {
        labourLevel = 0
        updateLevelViews()
    }

    override fun initView() {
        // A missing extra falls back to the same defaults start() uses: back allowed, joinCb
        // false.
        joinCb = intent?.getBooleanExtra(PARAM_JOIN_CB, false) ?: false
        AnalyticsUtils.trackEvent("guide_work_IM")
        updateBody = intent?.getParcelableExtra(PARAM_DATA)
        backEnabled = intent?.getBooleanExtra(PARAM_BACK, true) ?: true

        binding.ivBack.apply {
            setDebouncedClickListener { finish() }
            // The button keeps its click listener, but it cannot be tapped while hidden.
            // onBackPressed applies the same flag to the system back key.
            if (backEnabled) setVisible() else setInvisible()
        }

        // Each of the five rows sets labourLevel to its own index and always redraws. The if only
        // avoids assigning an unchanged value. The rows are mapped Lv1→0 up to Lv5→4, matching the
        // ranges checked in updateLevelViews.
        binding.llLabourIntensityLv1.setDebouncedClickListener(100) {
            if (labourLevel != 0)
                labourLevel = 0
            updateLevelViews()
        }
        binding.llLabourIntensityLv2.setDebouncedClickListener(100) {
            if (labourLevel != 1)
                labourLevel = 1
            updateLevelViews()
        }
        binding.llLabourIntensityLv3.setDebouncedClickListener(100) {
            if (labourLevel != 2)
                labourLevel = 2
            updateLevelViews()
        }
        binding.llLabourIntensityLv4.setDebouncedClickListener(100) {
            if (labourLevel != 3)
                labourLevel = 3
            updateLevelViews()
        }
        binding.llLabourIntensityLv5.setDebouncedClickListener(100) {
            if (labourLevel != 4)
                labourLevel = 4
            updateLevelViews()
        }

        // Skip sends the same request as next, including the level currently selected. For
        // example, "2" is sent after picking the third row, and "0" if nothing was touched after
        // initData. It differs from next only in the tracked event and in having no -1 check.
        binding.tvSkip.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("guide_skip_CK", mapOf("type" to "4"))
            val updateBody = updateBody ?: return@setDebouncedClickListener
            val user = UserHelper.getUser() ?: return@setDebouncedClickListener
            // The block runs only while the lifecycle is at least CREATED. The HUD is shown before
            // the request and hidden on every path that returns.
            lifecycleScope.launchWhenCreated {
                showHud(true)
                val result = withContext(Dispatchers.IO) {
                    val response = try {
                        ApiStore.apiGateway.changeBasic(
                            user.id,
                            updateBody.gender,
                            updateBody.birthday,
                            updateBody.height,
                            updateBody.weight,
                            updateBody.pressureReq,
                            updateBody.sugarReq,
                            updateBody.fatReq,
                            labourLevel.toString()
                        )
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        // Converting the exception to a response means withContext returns a value
                        // instead of throwing. A network failure therefore only hides the HUD and
                        // leaves the user on this screen, because the code after this navigates
                        // only on "SUCCESS".
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // 既非成功也非普通错误时视为授权失效
                    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // Cancelling the withContext scope makes withContext throw
                        // CancellationException. The rest of this coroutine is then skipped: the
                        // HUD is hidden first and no navigation happens.
                        runOnUiThread { showHud(false) }
                        cancel()
                    }
                    response
                }
                // Reached for both "SUCCESS" and ordinary error replies. The auth-invalid branch
                // has already hidden the HUD and never gets here.
                showHud(false)
                // Any other returnCode ends the coroutine here, so the screen stays open with the
                // same selection and the user can retry.
                if (result.returnCode == "SUCCESS") {
                    withContext(Dispatchers.Main) {
                        // 更新用户资料
                        result.data?.let { u -> UserHelper.putUser(u) }

                        BusUtils.post("update_user_info")
                        // The next screen is started before the earlier guide activities and this
                        // one are finished. finishActivity by class only acts on instances that
                        // are still open.
                        RecipeLoadingActivity.start(this@GuideLabourIntensityActivity, joinCb)
                        ActivityUtils.finishActivity(GuideGenderActivity::class.java)
                        ActivityUtils.finishActivity(GuideBirthdayActivity::class.java)
                        ActivityUtils.finishActivity(GuideWHeightActivity::class.java)
                        ActivityUtils.finishActivity(GuideHyperActivity::class.java)
                        finish()
                    }
                }
            }
        }
        binding.ivNext.setDebouncedClickListener {
            // labourLevel starts at -1 before initData sets it. A click in that state sends
            // nothing, matching the grey background updateLevelViews gives the button for -1.
            if (labourLevel == -1)
                return@setDebouncedClickListener
            val updateBody = updateBody ?: return@setDebouncedClickListener
            val user = UserHelper.getUser() ?: return@setDebouncedClickListener
            lifecycleScope.launchWhenCreated {
                showHud(true)
                val result = withContext(Dispatchers.IO) {
                    val response = try {
                        ApiStore.apiGateway.changeBasic(
                            user.id,
                            updateBody.gender,
                            updateBody.birthday,
                            updateBody.height,
                            updateBody.weight,
                            updateBody.pressureReq,
                            updateBody.sugarReq,
                            updateBody.fatReq,
                            labourLevel.toString()
                        )
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // 既非成功也非普通错误时视为授权失效
                    if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        runOnUiThread { showHud(false) }
                        cancel()
                    }
                    response
                }
                showHud(false)
                if (result.returnCode == "SUCCESS") {
                    withContext(Dispatchers.Main) {
                        // 更新用户资料
                        result.data?.let { u -> UserHelper.putUser(u) }

                        BusUtils.post("update_user_info")
                        RecipeLoadingActivity.start(this@GuideLabourIntensityActivity, joinCb)
                        ActivityUtils.finishActivity(GuideGenderActivity::class.java)
                        ActivityUtils.finishActivity(GuideBirthdayActivity::class.java)
                        ActivityUtils.finishActivity(GuideWHeightActivity::class.java)
                        ActivityUtils.finishActivity(GuideHyperActivity::class.java)
                        finish()
                    }
                }
            }
        }

        updateLevelViews()
    }

    /**
     * For each row index k from 0 to 4, the check icon is shown, the row gets the highlighted
     * background and the label turns #FF8374 only when labourLevel == k. Every other row gets
     * GONE, the plain background and #666666. For example, at level 3 only the fourth row is
     * highlighted. At -1, no row is highlighted and the next button turns grey.
     */
    private fun updateLevelViews() {
        binding.ivNext.setBackgroundResource(
            if (labourLevel != -1)
                R.drawable.shape_bg_ff8374_line_986331_r23dp
            else R.drawable.shape_round_e3e3e3_23dp
        )

        binding.ivLabourIntensityLv1.visibility =
            if (labourLevel == 0) View.VISIBLE else View.GONE
        binding.llLabourIntensityLv1.setBackgroundResource(
            if (labourLevel == 0)
                R.drawable.shape_bg_fff8ec_line_ff8374_r10dp
            else R.drawable.shape_bg_ffffff_line_4dff8374_r10dp
        )
        binding.tvLabourIntensityLv1.setTextColor(
            if (labourLevel == 0)
                Color.parseColor("#FF8374")
            else
                Color.parseColor("#666666")
        )

        binding.ivLabourIntensityLv2.visibility =
            if (labourLevel == 1) View.VISIBLE else View.GONE
        binding.llLabourIntensityLv2.setBackgroundResource(
            if (labourLevel == 1)
                R.drawable.shape_bg_fff8ec_line_ff8374_r10dp
            else R.drawable.shape_bg_ffffff_line_4dff8374_r10dp
        )
        binding.tvLabourIntensityLv2.setTextColor(
            if (labourLevel == 1)
                Color.parseColor("#FF8374")
            else
                Color.parseColor("#666666")
        )

        binding.ivLabourIntensityLv3.visibility =
            if (labourLevel == 2) View.VISIBLE else View.GONE
        binding.llLabourIntensityLv3.setBackgroundResource(
            if (labourLevel == 2)
                R.drawable.shape_bg_fff8ec_line_ff8374_r10dp
            else R.drawable.shape_bg_ffffff_line_4dff8374_r10dp
        )
        binding.tvLabourIntensityLv3.setTextColor(
            if (labourLevel == 2)
                Color.parseColor("#FF8374")
            else
                Color.parseColor("#666666")
        )

        binding.ivLabourIntensityLv4.visibility =
            if (labourLevel == 3) View.VISIBLE else View.GONE
        binding.llLabourIntensityLv4.setBackgroundResource(
            if (labourLevel == 3)
                R.drawable.shape_bg_fff8ec_line_ff8374_r10dp
            else R.drawable.shape_bg_ffffff_line_4dff8374_r10dp
        )
        binding.tvLabourIntensityLv4.setTextColor(
            if (labourLevel == 3)
                Color.parseColor("#FF8374")
            else
                Color.parseColor("#666666")
        )

        binding.ivLabourIntensityLv5.visibility =
            if (labourLevel == 4) View.VISIBLE else View.GONE
        binding.llLabourIntensityLv5.setBackgroundResource(
            if (labourLevel == 4)
                R.drawable.shape_bg_fff8ec_line_ff8374_r10dp
            else R.drawable.shape_bg_ffffff_line_4dff8374_r10dp
        )
        binding.tvLabourIntensityLv5.setTextColor(
            if (labourLevel == 4)
                Color.parseColor("#FF8374")
            else
                Color.parseColor("#666666")
        )
    }

    /**
     * When backEnabled is false the key press is swallowed and the activity stays open. This
     * mirrors the hidden back icon.
     */
    override fun onBackPressed() {
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    /**
     * These keys are shared by start(), which writes them, and initView, which reads them.
     * Renaming one side alone would make initView fall back to its defaults.
     */
    companion object {
        const val PARAM_DATA = "param_data"
        const val PARAM_BACK = "param_back"
        const val PARAM_JOIN_CB = "PARAM_JOIN_CB"

        /**
         * @param body 用户设置的基本信息
         * @param backEnabled 是否允许返回
         */
        fun start(
            context: Context,
            body: UpdateUserBody,
            backEnabled: Boolean = true,
            joinCb: Boolean = false
        ) {
            // The profile is attached as a Parcelable, and initView reads it back with
            // getParcelableExtra under the same key.
            val intent = Intent(context, GuideLabourIntensityActivity::class.java)
                .putExtra(PARAM_DATA, body)
                .putExtra(PARAM_BACK, backEnabled)
                .putExtra(PARAM_JOIN_CB, joinCb)
            context.startActivity(intent)
        }
    }

}
