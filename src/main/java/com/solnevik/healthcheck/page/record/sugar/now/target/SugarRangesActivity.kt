/*
 * Lets the user edit blood sugar target ranges and a glycated hemoglobin row, then saves the edits
 * or restores the defaults. loadRanges copies the "meal_range" configs from ConfigStore into
 * rangeList and appends a synthetic hemoglobin row marked by ghTag. RangeAdapter shows that list,
 * and the edit popups change rangeList entries in place, setting haveChange on the entry and the
 * activity-wide changed flag. Save sends only the changed entries plus both hemoglobin values;
 * recover asks the server for the initial ranges. Both paths store the returned configs and post
 * bus events.
 */
package com.solnevik.healthcheck.page.record.sugar.now.target

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.ChangeMealRangeV106Req
import com.solnevik.healthcheck.bean.ConfigCommonBean
import com.solnevik.healthcheck.databinding.ActivitySugarRangesBinding
import com.solnevik.healthcheck.databinding.ItemSugarRangesBinding
import com.solnevik.healthcheck.ext.setInvisible
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.record.sugar.pop.RangesSelectPop
import com.solnevik.healthcheck.store.ConfigStore
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SugarRangesActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Only a Context is needed, because the screen reads all of its data from UserHelper and
         * ConfigStore.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SugarRangesActivity::class.java))
        }
    }

    private val adapter: RangeAdapter by lazy {
        RangeAdapter()
    }
    lateinit var mBinding: ActivitySugarRangesBinding
    /**
     * Set by any popup selection. Save checks it to decide between sending a request and just
     * closing.
     */
    private var changed = false

    /**
     * Both values are read once, when the activity is constructed. After that they change only
     * through the popups, save, or recover.
     */
    private var hemoglobinTarget : Float ? = UserHelper.getUser()?.hemoglobinInfo?.hemoglobinTarget
    private var hemoglobinBefore :  Float ? = UserHelper.getUser()?.hemoglobinInfo?.hemoglobinBefore

    override fun bindingRoot(): View {
        mBinding = ActivitySugarRangesBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        loadRanges()
        mBinding.apply {
            rl.layoutManager = LinearLayoutManager(rl.context)
            rl.adapter = adapter
            // A stored 0 is treated the same as a missing value, so the field shows "--" instead
            // of "0.0".
            if (hemoglobinBefore != null && hemoglobinBefore != 0f) {
                tvGh.text = hemoglobinBefore.toString()
            } else {
                tvGh.text = "--"
            }
            tvGh.setDebouncedClickListener {
                // When no value is set, the popup opens at 0. The two nulls leave this value
                // without any bound from another field.
                val value = hemoglobinBefore ?: 0f
                PopupUtils.showPopupSimple(
                    RangesSelectPop(
                        context,
                        value,
                        null,
                        null,
                        object : RangesSelectPop.ValueCallback {
                            override fun onValueSelected(value: Float) {
                                changed = true
                                tvGh.text = value.toString()
                                hemoglobinBefore = value
                            }
                        }
                    )
                )
            }
            save.setDebouncedClickListener {
                AnalyticsUtils.trackEvent(
                    "GXT_goal_save_CK"
                )
                // With no edits, nothing is sent and the screen closes straight away.
                if (changed) {
                    lifecycleScope.launchWhenCreated {
                        // Only edited rows are sent. If the hemoglobin row was edited, its
                        // endPoint becomes the new target and the row is removed from the list,
                        // because it is not a meal range. For example, editing its end to 7.0
                        // gives hemoglobinTarget = 7.0, and haveChange then holds only the meal
                        // rows.
                        val haveChange = rangeList.filter { it.haveChange }.toMutableList()
                        val ghSelected = haveChange.filter { it.ghTag }
                        if (ghSelected.isNotEmpty()) {
                            hemoglobinTarget = ghSelected.first().endPoint
                        }

                        haveChange.removeAll(ghSelected)

                        // Without a user id the coroutine stops here, before the progress hud is
                        // shown.
                        val userId = UserHelper.getUserId() ?: return@launchWhenCreated

                        val changeMealRangeV106Req = ChangeMealRangeV106Req(haveChange, userId.toInt(),hemoglobinBefore,hemoglobinTarget)

                        showHud(true)
                        // The network call runs on IO. A thrown error is turned into an ordinary
                        // response, so the code below handles failures through returnCode alone.
                        val request = withContext(Dispatchers.IO) {
                            val response = try {
                                ApiStore.apiGateway.changeMealRangeV106(changeMealRangeV106Req)
                            } catch (e: Throwable) {
                                Log.e("ApiCaller", "request error", e)
                                return@withContext ApiException.toApiException(e).toResponse()
                            }
                            // Any state other than SUCCESS or ERROR means the login is no longer valid
                            if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                                Log.e("ApiCaller", "request auth invalid")
                                // The hud and toast are handled here because the cancel() below
                                // stops the coroutine. The code after withContext never runs for
                                // this response.
                                withContext(Dispatchers.Main) {
                                    showHud(false)
                                    ToastUtils.showShort(response.msg)
                                }
                                cancel()
                            }
                            response
                        }
                        // On success, the hemoglobin values are saved locally and any returned
                        // configs are stored. Listeners of "refresh_sugar_show" and
                        // "update_user_info" are told before the screen closes. Any other code,
                        // such as "ERROR", only shows the server message.
                        if (request.returnCode == "SUCCESS") {
                            ToastUtils.showShort("保存成功")
                            UserHelper.setHemoglobinTargetAndBefore(hemoglobinTarget, hemoglobinBefore)
                            request.data?.let {
                                ConfigStore.saveConfigs(it)
                            }
                            BusUtils.post("refresh_sugar_show")
                            BusUtils.post("update_user_info")
                            finish()
                            showHud(false)
                        } else {
                            ToastUtils.showShort(request.msg)
                            showHud(false)
                        }
                    }

                } else {
                    finish()
                }
            }
            // Restores the server's initial ranges and then notifies listeners to refresh the
            // blood sugar display.
            tvRecover.setDebouncedClickListener {
                //请求数据后发送一个通知-》刷新血糖
                lifecycleScope.launchWhenCreated {
                    val userId = UserHelper.getUserId() ?: return@launchWhenCreated
                    showHud(true)
                    val request = withContext(Dispatchers.IO) {
                        val response = try {
                            // Runs on IO with the same error and cancellation handling as the save
                            // request.
                            ApiStore.apiGateway.recoverInitMealRange(userId.toInt())
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // Any state other than SUCCESS or ERROR means the login is no longer valid
                        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            withContext(Dispatchers.Main) { showHud(false) }
                            cancel()
                        }
                        response
                    }
                    if (request.returnCode == "SUCCESS") {
                        // A success reply with null or empty data counts as a failed reset.
                        // Nothing is stored and no bus events are posted.
                        if (request.data.isNullOrEmpty()) {
                            ToastUtils.showShort("重置失败")
                        } else {
                            ToastUtils.showShort("重置成功")
                            // The local hemoglobin target is reset and read back, so the next save
                            // sends the reset value.
                            UserHelper.resetHemoglobinTarget()
                            hemoglobinTarget = UserHelper.getHemoglobinTarget()
                            request.data?.let {
                                ConfigStore.saveConfigs(it)
                                // The list is rebuilt from the configs just stored and handed to
                                // the adapter again, so the screen shows the restored ranges at
                                // once.
                                loadRanges()
                                adapter.setList(rangeList)
                            }
                            BusUtils.post("refresh_sugar_show")
                            BusUtils.post("update_user_info")
                        }
                        showHud(false)
                    } else {
                        showHud(false)
                        ToastUtils.showShort(request.msg)
                    }
                }
            }

            // The adapter is given rangeList itself, so a click position indexes the same entry in
            // rangeList.
            adapter.setList(rangeList)
            adapter.addChildClickViewIds(R.id.tv_1_start, R.id.tv_1_end)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val range = adapter.data[position] as ConfigCommonBean
                when (view.id) {
                    R.id.tv_1_start -> {
                        // The start popup is given the row's current endPoint as its other bound,
                        // which keeps the start from passing the end.
                        PopupUtils.showPopupSimple(
                            RangesSelectPop(
                                context,
                                range.startPoint,
                                null,
                                range.endPoint,
                                object :
                                    RangesSelectPop.ValueCallback {
                                    override fun onValueSelected(value: Float) {
                                        // Edits change the copies made in loadRanges, so leaving
                                        // without saving leaves the stored configs unchanged.
                                        rangeList[position].apply {
                                            startPoint = value
                                            haveChange = true
                                            changed = true
                                        }

                                        // The whole list is handed over again so the row shows its
                                        // new value.
                                        this@SugarRangesActivity.adapter.setList(rangeList)

                                    }
                                }
                            )
                        )
                    }

                    R.id.tv_1_end -> {
                        // The end popup is given startPoint as its other bound, which mirrors the
                        // start popup. The hemoglobin row hides its start view, so this branch is
                        // the only way to edit that row.
                        PopupUtils.showPopupSimple(
                            RangesSelectPop(
                                context,
                                range.endPoint,
                                range.startPoint,
                                null,
                                object :
                                    RangesSelectPop.ValueCallback {
                                    override fun onValueSelected(value: Float) {
                                        rangeList[position].apply {
                                            endPoint = value
                                            haveChange = true
                                            changed = true
                                        }

                                        this@SugarRangesActivity.adapter.setList(rangeList)

                                    }
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    var rangeList = mutableListOf<ConfigCommonBean>()
    /**
     * Clears the list first, so repeated calls such as after recover do not duplicate rows. A
     * missing config list leaves only the hemoglobin row.
     */
    private fun loadRanges() {
        rangeList.clear()
        rangeList.addAll(ConfigStore.getConfigList("meal_range")?.map { it.copy() } ?: listOf())
        // The appended row uses 0 as its start and the stored hemoglobinTarget as its end, with
        // 6.5 when none is stored. The id -1 and ghTag = true set it apart from the meal ranges.
        val ghBefore = UserHelper.getUser()?.hemoglobinInfo?.hemoglobinTarget ?: 6.5f
        rangeList.add(
            ConfigCommonBean(-1, "糖化血红蛋白（%）", 0f, ghBefore,-1 , null, false, false, ghTag = true)
        )
    }

    /**
     * An inner class, so the recover handler and the popups can reach rangeList and the activity's
     * adapter.
     */
    inner class RangeAdapter : BaseQuickAdapter<ConfigCommonBean, BaseViewHolder>(R.layout.item_sugar_ranges) {

        // Greys out and shrinks the trailing unit suffix of the label
        private fun getText(text: String, sub: String = "（mmol/L）"): SpannableString {
            // The span covers the last sub.length characters of the text. The default "（mmol/L）"
            // is 8 characters, so those last 8 are greyed and set to 12dp.
            return SpannableString(text).apply {
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#999999")
                    ), length - sub.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(
                        12.dp2px(), false
                    ), length - sub.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        override fun convert(holder: BaseViewHolder, item: ConfigCommonBean) {
            val bind = ItemSugarRangesBinding.bind(holder.itemView)
            // The hemoglobin row has only an upper limit. The start view is made invisible instead
            // of removed so the row keeps its layout, and the divider reads "<" instead of "-".
            if (item.ghTag) {
                bind.tv1.text = getText(item.name, "（%）")
                bind.tv1Start.setInvisible()
                bind.tv1Divider.text = "<"
                bind.tv1End.text = item.endPoint.toString()
            } else {
                // Rows are recycled, so visibility and divider must be reset here. Otherwise a
                // view last used for the hemoglobin row would keep its hidden start and "<".
                bind.tv1Start.setVisible()
                bind.tv1Divider.text = "-"
                bind.tv1.text = getText(item.name)
                bind.tv1Start.text = item.startPoint.toString()
                bind.tv1End.text = item.endPoint.toString()
            }

        }
    }
}
