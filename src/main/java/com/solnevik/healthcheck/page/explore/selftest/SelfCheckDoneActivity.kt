/*
 * Shows the outcome of a finished self test. The caller passes a SelfTest and its SelfTestResult
 * as parcelable extras through start, and initData reads them back to fill the title, the result
 * text and an image, while initView wires the clicks. Done logs an event and closes this screen
 * along with the test screen. Tapping the image logs an event and opens login, a VIP purchase page
 * or a recipe page, depending on login state, the result's flags and the user's VIP status.
 */
package com.solnevik.healthcheck.page.explore.selftest

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.bean.SelfTest
import com.solnevik.healthcheck.bean.SelfTestResult
import com.solnevik.healthcheck.databinding.ActivitySelfCheckDoneBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.purchase.PurchaseVipActivity
import com.solnevik.healthcheck.page.recipe.RecipeManyActivity
import com.solnevik.healthcheck.page.recipe.RecipeSingleActivity
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils

class SelfCheckDoneActivity : BaseActivity() {
    companion object {
        val paramDataKey = "param.data"
        val paramResultKey = "param.result"
        /**
         * The two keys are shared with initData, so renaming a key on only one side makes the
         * extra come back null.
         */
        fun start(context: Context, selfTest: SelfTest, result: SelfTestResult) {
            val intent = Intent(context, SelfCheckDoneActivity::class.java)
            intent.putExtra(paramDataKey, selfTest)
            intent.putExtra(paramResultKey, result)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivitySelfCheckDoneBinding.inflate(layoutInflater) }
    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }


    var selfTest: SelfTest? = null
    var selfTestResult: SelfTestResult? = null
    override fun initData() {
        // A missing extra leaves the field null; the run blocks below then skip, and the views
        // keep their layout defaults.
        selfTest = intent.getParcelableExtra(paramDataKey)
        selfTestResult = intent.getParcelableExtra(paramResultKey)
        selfTest?.run {
            binding.tvTitle.text = title
        }
        selfTestResult?.run {
            binding.tvResultContent.text = result
            binding.ivAdImage.loadUrlImageSimple(picUrl)
        }
    }

    override fun initView() {

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.tvDone.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("k_60005", mapOf("status" to (selfTest?.title ?: "")))
            //返回自测工具
            ActivityUtils.finishActivity(SelfCheckingActivity::class.java)
            finish()
        }
        //广告点击
        binding.ivAdImage.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("k_60006", mapOf("status" to (selfTest?.title ?: "")))
            // If the result or its menuInfo is null, the tap only logs the event. Example: logged
            // in, vipFlag 0 and menuFlag 2 opens RecipeManyActivity even for a non-VIP user.
            selfTestResult?.menuInfo?.let {
                // A user who is not logged in is sent to login first, whatever the flags say.
                if (UserHelper.isLogin()) {
                    //判断是不是vip
                    if (it.vipFlag == 1) {
                        //是不是vip
                        if (UserHelper.getUser()?.isVip == true) {
                            //跳转菜谱详情
                            if (it.menuFlag == 0) {
                                // menuFlag 0 opens the single-recipe page; any other value opens
                                // the multi-recipe page with the whole menu object.
                                RecipeSingleActivity.start(
                                    this@SelfCheckDoneActivity,
                                    it.id,
                                    it.menuFlag,
                                    it.menuName
                                )
                            } else {
                                RecipeManyActivity.start(this@SelfCheckDoneActivity, it)
                            }
                        } else {
                            AnalyticsUtils.trackEvent("VIP_general_IM", mapOf("type" to "7"))
                            PurchaseVipActivity.PurchaseLauncher.start(
                                this@SelfCheckDoneActivity,
                                fromPage = "自测结果"
                            )
                            // Called right after the purchase page is started, so this slide-up
                            // animation applies to that transition.
                            overridePendingTransition(
                                R.anim.retech_page_from_bottom,
                                R.anim.retech_page_stay
                            )
                        }
                    } else {
                        //不是vip
                        //跳转菜谱详情
                        if (it.menuFlag == 0) {
                            RecipeSingleActivity.start(
                                this@SelfCheckDoneActivity,
                                it.id,
                                it.menuFlag,
                                it.menuName
                            )
                        } else {
                            RecipeManyActivity.start(this@SelfCheckDoneActivity, it)
                        }

                    }
                } else {
                    LoginActivity.start(this@SelfCheckDoneActivity)
                }
            }
        }
    }


}
