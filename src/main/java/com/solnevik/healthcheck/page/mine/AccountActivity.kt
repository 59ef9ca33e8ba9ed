/*
 * Shows the logged-in user's profile and offers logout and account cancellation, each only after a
 * confirmation popup calls back. Cancellation runs on the lifecycle scope: it reads the cached
 * user, shows a progress HUD, calls the gateway on the IO dispatcher, and turns any thrown error
 * into a response object. Only a SUCCESS reply clears the user's cached daily-question answer and
 * logs out. Logout clears user state, closes this screen and opens the login screen.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityAccountBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadUrlImageWithPlaceholder
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.login.LoginActivity
import com.solnevik.healthcheck.page.mine.pop.AccountCancellationPop
import com.solnevik.healthcheck.page.mine.pop.LogoutPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class AccountActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }

    private val binding by lazy { ActivityAccountBinding.inflate(layoutInflater) }

    private fun cancellation() {

        // The block waits until the activity is at least CREATED before running.
        lifecycleScope.launchWhenCreated {

            // With no cached user, nothing happens and no HUD is shown.
            val user = UserHelper.getUser(false) ?: return@launchWhenCreated

            showHud(true)

            val response = withContext(Dispatchers.IO) {

                val result = try {
                    // A null openId makes !! throw, and the catch below turns that into an error
                    // response like any network failure.
                    ApiStore.apiGateway.cancellation(user.openId!!)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Leaves the IO block with a response built from the exception instead of
                    // rethrowing, so the coroutine goes on to hide the HUD and check returnCode.
                    return@withContext ApiException.toApiException(e).toResponse()
                }
                // Any status other than SUCCESS or ERROR means the auth is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The HUD is hidden here because cancelling makes withContext end with a
                    // CancellationException, so the showHud(false) after it never runs.
                    withContext(Dispatchers.Main) { showHud(false) }
                    // Cancels the withContext scope, which ends the whole coroutine: no toast and
                    // no logout follow.
                    cancel()
                }
                result
            }

            showHud(false)

            // Only the literal SUCCESS code counts; ERROR and responses built from exceptions show
            // the failure toast.
            if (response.returnCode == "SUCCESS") {

                ToastUtils.showShort(getString(R.string.tips_account_cancellation_success))
                // Done before logout() while the user's id is still in hand.
                AppCache.removeLastRandomDailyQuestionAnswer(user.id)
                logout()
            } else {

                ToastUtils.showShort(getString(R.string.tips_account_cancellation_fail))
            }
        }

    }

    private fun logout() {
        UserHelper.logout()
        // finish() does not return early, so the login screen is still started after it.
        finish()
        LoginActivity.start(context)
    }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        showUserInfo()
    }

    private fun showUserInfo() {
        val userInfo = UserHelper.getUser(false)
        userInfo?.let { user ->

            binding.ivAvatar.loadUrlImageWithPlaceholder(
                user.headPic,
                if (user.gender == 1) R.mipmap.gender_girl_selector else R.mipmap.gender_boy_selector
            )

            binding.tvNickname.text = user.nickName

            binding.tvUid.text = user.uniqueCode

        }
    }

    override fun initView() {

        getLifeCycleOwner().observeLifecycle()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.llUidContainer.setDebouncedClickListener {

        }

        binding.llAccountCancellationContainer.setDebouncedClickListener {
            PopupUtils.showPopupSimple(AccountCancellationPop(
                this@AccountActivity
            ) {
                cancellation()
            })
        }

        binding.tvLogout.setDebouncedClickListener {
            PopupUtils.showPopupSimple(LogoutPop(this@AccountActivity) {
                logout()
            })
        }

    }
}
