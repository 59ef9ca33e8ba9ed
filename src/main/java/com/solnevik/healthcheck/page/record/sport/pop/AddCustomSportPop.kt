/*
 * Shows a centered popup where the user enters a custom sport name and a calorie value, checks
 * both, and uploads them through ApiStore. onCreate caps the name length and wires the save button
 * to uploadCustomSport, which sends the request on the IO dispatcher inside the popup's
 * lifecycleScope. Only a SUCCESS return code runs the func callback and then closes the popup. Any
 * other outcome shows a failure toast and leaves the popup open.
 */
package com.solnevik.healthcheck.page.record.sport.pop

import com.solnevik.healthcheck.ext.dp2px
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.solnevik.healthcheck.bean.AddCustomSportBody
import com.solnevik.healthcheck.databinding.PopAddCustomSportBinding
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.views.BaseCenterPopup
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class AddCustomSportPop(
    context: Context,
    var func: () -> Unit
) : BaseCenterPopup(context) {

    /**
     * Assigned in getBindingRoot, so onCreate and uploadCustomSport rely on that having run first.
     */
    lateinit var mBinding: PopAddCustomSportBinding

    override fun getBindingRoot(): View {
        mBinding = PopAddCustomSportBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        return mBinding.root
    }

    override fun getMaxWidth(): Int {
        // The popup's width is the screen width minus 90.dp2px().
        return ScreenUtils.getScreenWidth() - 90.dp2px()
    }

    override fun onCreate() {
        super.onCreate()
        with(mBinding) {
            // Limits the sport name to 12 characters as it is typed.
            edtSportName.filters = arrayOf(InputFilter.LengthFilter(12))

            tvSave.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("sports_self_save_CK")
                uploadCustomSport()
            }
        }
    }

    private fun uploadCustomSport() {
        val name = mBinding.edtSportName.text.toString()
        // Whitespace-only names are rejected, but the untrimmed text is what gets uploaded.
        if (name.trim().isEmpty()) {
            ToastUtils.showShort("请输入该运动的名称")
            return
        }

        val burnCalory = mBinding.edtSportCalory.text.toString()
        if (burnCalory.trim().isEmpty()) {
            ToastUtils.showShort("请输入消耗热量")
            return
        }

        // Unparsable values get the range message; other failures are swallowed silently
        runCatching {
            // Text that is not an integer becomes 0, so "12.5" or "abc" fails the 1 to 999 check,
            // and so does "1000".
            val calory = burnCalory.toIntOrNull() ?: 0
            if (calory < 1 || calory > 999) {
                ToastUtils.showShort("请输入正确的消耗热量")
                // runCatching is inline, so this return leaves uploadCustomSport itself.
                return
            }

            // With no user id, nothing is sent and no message is shown.
            UserHelper.getUserId()?.let { userId ->
                lifecycleScope.launchWhenCreated {
                    val result = withContext(Dispatchers.IO) {
                        val response = try {
                            ApiStore.apiGateway.uploadCustomSport(
                                AddCustomSportBody(
                                    uid = userId.toInt(), sportName = name,
                                    unitCalory = burnCalory.toInt()
                                )
                            )
                        } catch (e: Throwable) {
                            Log.e("ApiCaller", "request error", e)
                            // A request failure is turned into a response here instead of being
                            // thrown, so the code below still gets a result.
                            return@withContext ApiException.toApiException(e).toResponse()
                        }
                        // Any status other than SUCCESS/ERROR means the auth is no longer valid
                        if (response.returnCode != "SUCCESS" && response.returnCode != "ERROR") {
                            Log.e("ApiCaller", "request auth invalid")
                            // Cancelling here ends the coroutine, so neither toast below is shown.
                            cancel()
                        }
                        response
                    }
                    if (result.returnCode == "SUCCESS") { //创建成功
                        ToastUtils.showShort("创建成功")
                        // The caller's callback runs before the popup closes.
                        func.invoke()
                        dismiss()
                    } else {
                        ToastUtils.showShort("创建失败")
                    }
                }
            }
        }

    }


}
