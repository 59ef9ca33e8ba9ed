/*
 * Lets the user edit their nickname: the field is pre-filled from the stored user, input is capped
 * at 20 characters, and a debounced tap on Done checks the text before sending it. changeNickname
 * runs the request on the IO dispatcher within the lifecycle scope and turns any thrown error into
 * a failure response through ApiException. It then hides the hud. Only a SUCCESS code updates the
 * local nickname, posts "update_user_info" on the bus and closes the screen; every other code
 * shows the failure toast.
 */
package com.solnevik.healthcheck.page.mine

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityUpdateNicknameBinding
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.User
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.sweetie.store.ApiStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 编辑昵称页面
 */
class UpdateNicknameActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, and that one instance serves every method here.
     */
    private val binding by lazy { ActivityUpdateNicknameBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        showNickname()
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener { finish() }

        //设置最大字数
        val textFilter = InputFilter.LengthFilter(20)
        binding.edtNickname.filters = arrayOf(textFilter)

        binding.tvDone.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("edit_nickname_CK")
            val nickname = binding.edtNickname.text.toString()
            // TextUtils.isEmpty only checks length, so a whitespace-only name such as "  " passes
            // and is sent.
            if (!TextUtils.isEmpty(nickname)) {
                // An unchanged name, e.g. stored "Tom" and typed "Tom", stops here with a toast
                // and makes no request.
                if (nickname == UserHelper.getUserNickname()) {
                    ToastUtils.showLong("输入的昵称与原昵称相同")
                    return@setDebouncedClickListener
                }
                changeNickname(nickname)
            } else {
                ToastUtils.showLong("请输入昵称")
            }
        }
    }


    /**
     * 显示数据
     */
    private fun showNickname() {
        // If no user is stored, the field stays empty.
        UserHelper.getUser(false)?.let {
            binding.edtNickname.setText(it.nickName)
        }
    }

    private fun changeNickname(nickName: String) {
        // With no stored user the method returns silently, with no hud and no toast.
        val currentUser = UserHelper.getUser() ?: return
        lifecycleScope.launchWhenCreated {
            showHud(true)
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    ApiStore.apiGateway.changeNickName(currentUser.id, nickName)
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    // Returning a failure response instead of rethrowing lets the code below still
                    // hide the hud and show the failure toast.
                    return@withContext ApiException.toApiException(e).toResponse<User>()
                }
                // Any code other than SUCCESS or ERROR means the session is no longer valid
                if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                    Log.e("ApiCaller", "request auth invalid")
                    // The result is still returned, so the hud is reset and the failure toast is shown.
                    return@withContext result
                }
                result
            }
            showHud(false)
            // Both ERROR and the session-invalid codes fall through to the failure toast.
            if (response.returnCode == "SUCCESS") {
                withContext(Dispatchers.Main) {
                    UserHelper.reNickName(nickName)
                    BusUtils.post("update_user_info")
                    ToastUtils.showShort(getString(R.string.tips_update_basic_info_success))
                    finish()
                }
            } else {
                ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UpdateNicknameActivity::class.java))
        }
    }
}
