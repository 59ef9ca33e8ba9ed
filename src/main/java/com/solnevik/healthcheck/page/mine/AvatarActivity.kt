/*
 * Shows the signed-in user's avatar and nickname and lets the user change them. Tapping the
 * nickname row opens UpdateNicknameActivity. Tapping the avatar row asks for storage permissions,
 * opens a cropping gallery and uploads the chosen image as a multipart request. After a successful
 * upload the stored head picture is replaced from the response, an "update_user_info" bus event is
 * posted and the views are redrawn from UserHelper. The same bus tag drives pushUpdateUserinfo, so
 * edits made on other screens also refresh this one.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityAvatarBinding
import com.solnevik.healthcheck.ext.loadUrlImageOnlyPlaceholder
import com.solnevik.healthcheck.ext.requestPermissionsOrRun
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.AnalyticsUtils
import com.solnevik.healthcheck.utils.pictureSelector.PictureSelectorHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AvatarActivity : BaseActivity() {

    /**
     * Callers open this screen through start rather than building the intent themselves.
     */
    companion object Navigator {
        fun start(context: Context) {
            context.startActivity(Intent(context, AvatarActivity::class.java))
        }
    }

    /**
     * Created on first access, so bindingRoot and every later use share the one inflated layout.
     */
    private val binding by lazy { ActivityAvatarBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        showUserInfo()
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.llNicknameContainer.setDebouncedClickListener {
            AnalyticsUtils.trackEvent("mine_accountinfo_CK")
            UpdateNicknameActivity.start(this)
        }

        binding.llAvatarContainer.setDebouncedClickListener {
            AnalyticsUtils.trackEvent(("edit_photo_CK"))
            val permissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Passes openPictureSelector as the action and a long storage-permission toast as the
            // alternative.
            requestPermissionsOrRun(permissions, {
                openPictureSelector()
            }) {
                ToastUtils.showLong("请授予存储权限")
            }
        }
    }

    /**
     * Refreshes the shown user info when it was updated elsewhere
     */
    @BusUtils.Bus(tag = "update_user_info", threadMode = BusUtils.ThreadMode.MAIN)
    fun pushUpdateUserinfo() {
        showUserInfo()
    }


    /**
     * The image part is built before the user is looked up. With no stored user, nothing is sent
     * and the hud is never shown.
     */
    private fun uploadAvatar(file: File) {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        UserHelper.getUser()?.let { user ->
            lifecycleScope.launchWhenCreated {
                showHud(true)
                val resp = withContext(Dispatchers.IO) {

                    // A thrown error is logged and turned into a response through ApiException, so
                    // the checks below see a failed result instead of an exception.
                    val resp = try {
                        val uid =
                            MultipartBody.Part.createFormData(
                                "uid",
                                user.id.toString()
                            )
                        ApiStore.apiGateway.changeHeadPic(uid, body)
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Any result other than SUCCESS or ERROR means the auth is no longer valid
                    if (resp.returnCode != "SUCCESS" && resp.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // The hud is hidden first, on the main thread, because this path cancels
                        // the coroutine.
                        withContext(Dispatchers.Main) { showHud(false) }
                        this.cancel()
                    }
                    resp
                }
                showHud(false)
                // Any code other than "SUCCESS", for example "ERROR" or a converted exception,
                // falls to the else branch and shows the failure toast.
                if (resp.returnCode == "SUCCESS") {
                    withContext(Dispatchers.Main) {
                        // A null data leaves the stored head picture as it was, but the bus event,
                        // redraw and success toast still happen.
                        resp.data?.let { UserHelper.reHeadPic(it) }
                        BusUtils.post("update_user_info")
                        showUserInfo()
                        ToastUtils.showShort(getString(R.string.tips_update_basic_info_success))
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.tips_update_basic_info_fail))
                }
            }
        }
    }

    private fun openPictureSelector() {
        PictureSelectorHelper.openCropGallery(this, object : OnResultCallbackListener<LocalMedia?> {
            override fun onResult(result: ArrayList<LocalMedia?>?) {
                result?.let {
                    runCatching {
                        val path =
                            if ((it[0]?.isToSandboxPath) == true) it[0]?.sandboxPath else it[0]?.realPath
                        uploadAvatar(File(path))
                    }
                }
            }

            override fun onCancel() {

            }
        })
    }

    private fun showUserInfo() {
        // When no user is returned, the avatar and nickname views keep whatever they already show.
        UserHelper.getUser(false)?.let {
            // A gender of 1 picks the girl placeholder. Any other value, including 0, picks the
            // boy one.
            binding.ivAvatar.loadUrlImageOnlyPlaceholder(
                it.headPic,
                if (it.gender == 1) R.mipmap.gender_girl_selector else R.mipmap.gender_boy_selector
            )
            binding.tvNickname.text = it.nickName
        }
    }
}
