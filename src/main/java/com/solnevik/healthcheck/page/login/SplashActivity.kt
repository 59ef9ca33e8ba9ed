/*
 * Launch screen that first asks for policy consent while AppCache says that prompt is still due.
 * After a one-second delay it sends the user to MainActivity if logged in, or to LoginActivity
 * otherwise. Refusing the policy closes the screen instead.
 */
package com.solnevik.healthcheck.page.login

import android.view.View
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.App
import com.solnevik.healthcheck.databinding.ActivitySplashBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.page.login.pop.PolicyPop
import com.solnevik.healthcheck.page.main.MainActivity
import com.solnevik.healthcheck.store.UmengHelper
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.PopupUtils

/*** 启动页*/
class SplashActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySplashBinding

    /**
     * Left empty so the back key cannot leave the splash before routing.
     */
    override fun onBackPressed() {}
    override fun bindingRoot(): View {
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        AppCache.setCloseVipFloatView(false)
        if (AppCache.isShowOnceOpenAppPolicy()) {
            PopupUtils.showPopupQuiet(PolicyPop(this, {
                if (it) {
                    // The flag is cleared only on accept, so a refusal shows the popup again on
                    // the next launch, and UmengHelper.init runs only after consent.
                    AppCache.setShowOnceOpenAppPolicy(false)
                    UmengHelper.init(App.instance)
                    mBinding.llContainer.postDelayed({ routeByLogin() }, 1000L)
                } else {
                    mBinding.llContainer.postDelayed({ this.finish() }, 1000L)
                }
            }))
        } else {
            mBinding.llContainer.postDelayed({ routeByLogin() }, 1000L)
        }
    }

    override fun initData() {}

    private fun routeByLogin() {
        if (UserHelper.isLogin()) {
            MainActivity.start(context)
            // Calling finish after each start keeps the splash off the back stack.
            finish()
        } else {
            LoginActivity.start(context)
            finish()
        }
    }

}
