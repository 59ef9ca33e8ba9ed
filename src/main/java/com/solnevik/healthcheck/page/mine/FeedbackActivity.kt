/*
 * Collects a feedback report, which is a text description, optional contact details and up to
 * three gallery images, and uploads it as one multipart request. Picked image paths are kept in
 * imagePaths, which the horizontal ImageAdapter displays. Each add or delete changes that list and
 * then calls refreshImageList, which rebinds the adapter and shows or hides the add button. On
 * submit, the text is checked for length, every path becomes a file part, and the upload runs on
 * the IO dispatcher while a progress HUD is shown.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityFeedbackBinding
import com.solnevik.healthcheck.databinding.ItemFeedbackBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.requestPermissionsOrRun
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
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

class FeedbackActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    /**
     * Shows the entries of imagePaths, so an adapter position is also an index into that list.
     */
    private val imageAdapter by lazy { ImageAdapter() }
    /**
     * Upper limit on attached images, used for the picker quota and to hide the add button once
     * reached.
     */
    private val maxImageCount = 3
    /**
     * Local file paths of the chosen images, in display order.
     */
    private val imagePaths = mutableListOf<String>()

    override fun bindingRoot(): View {
        // Switches the status bar to light mode before the root view is handed to the base class.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initView() {
        binding.run {
            edtContent.filters = arrayOf(InputFilter.LengthFilter(1000))
            edtContact.filters = arrayOf(InputFilter.LengthFilter(100))
            ivBack.setDebouncedClickListener { finish() }
            imageAdapter.run {
                addChildClickViewIds(R.id.iv_del)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.iv_del) {
                        // Removing by adapter position works because the adapter was last given
                        // this same list in refreshImageList.
                        imagePaths.removeAt(position)
                        refreshImageList()
                    }
                }
            }
            recycler.layoutManager = LinearLayoutManager(this@FeedbackActivity, RecyclerView.HORIZONTAL, false)
            recycler.adapter = imageAdapter

            imageAdapter.setList(imagePaths)
            ivAdd.setDebouncedClickListener {
                requestPermissionsOrRun(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    {
                        openPicker()
                    },
                    {
                        // If storage permission is refused, only a long toast is shown and the
                        // picker does not open.
                        ToastUtils.showLong("相册权限")
                    })
            }

            tvSave.setDebouncedClickListener {
                AnalyticsUtils.trackEvent("feedback_done_CK")
                val content = edtContent.text.toString()
                val contact = edtContact.text.toString()
                // Only text of at least 10 characters is submitted: a 9-character description
                // shows the hint toast and sends nothing.
                if (content.isNotEmpty() && content.length >= 10) {
                    submitFeedback(content, contact)
                } else {
                    ToastUtils.showShort("请填写10个字以上的问题描述以便我们提供更好的帮助")
                }
            }
        }
    }

    override fun initData() {

    }


    /**
     * Each path becomes a "files" part named after the file. If no user is stored, the parts are
     * built but no request is sent and no message appears.
     */
    private fun submitFeedback(content: String, contact: String) {
        val multipartImages = mutableListOf<MultipartBody.Part>()
        imagePaths.forEach {
            val file = File(it)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
            val multipartFile = MultipartBody.Part.createFormData("files", file.name, requestFile)
            multipartImages.add(multipartFile)
        }
        val user = UserHelper.getUser()
        if (user != null) {
            // The upload runs only while the activity's lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated {
                showHud(true)
                val response = withContext(Dispatchers.IO) {
                    val result = try {
                        ApiStore.apiGateway.feedBack(
                            MultipartBody.Part.createFormData("uid", user.id.toString()),
                            MultipartBody.Part.createFormData("comments", content),
                            MultipartBody.Part.createFormData("contactNum", contact),
                            multipartImages
                        )
                    } catch (e: Throwable) {
                        Log.e("ApiCaller", "request error", e)
                        // The exception becomes a response object instead of propagating, so the
                        // code below still runs and the HUD is hidden.
                        return@withContext ApiException.toApiException(e).toResponse()
                    }
                    // Any status other than SUCCESS or ERROR means the login is no longer valid
                    if (result.returnCode != "SUCCESS" && result.returnCode != "ERROR") {
                        Log.e("ApiCaller", "request auth invalid")
                        // The HUD is hidden here because cancel() stops the coroutine, so the
                        // showHud(false) after withContext is never reached on this path.
                        withContext(Dispatchers.Main) { showHud(false) }
                        cancel()
                    }
                    result
                }
                showHud(false)
                // Only a SUCCESS return code closes the screen. Any other code that reaches this
                // point, ERROR included, shows the failure toast and keeps the user's input.
                if (response.returnCode == "SUCCESS") {
                    ToastUtils.showShort("提交成功")
                    finish()
                } else {
                    ToastUtils.showShort("提交失败")
                }
            }
        }
    }

    /**
     * Binds each path string to the image view of one item_feedback row.
     */
    inner class ImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val binding = ItemFeedbackBinding.bind(holder.itemView)
            binding.ivImage.loadUrlImageSimple(item)
        }

    }

    private fun openPicker() {
        // The picker quota is what remains of the limit: with one image already attached, 3 - 1 =
        // 2 more can be picked.
        PictureSelectorHelper.openGalleryWithMaxNum(
            this,
            maxImageCount - imagePaths.size,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // An exception while adding paths is swallowed. Paths added before it stay in
                    // the list, and the refresh below still runs.
                    kotlin.runCatching {
                        result?.map {
                            // Uses the sandbox copy when the picker made one, and the real path
                            // otherwise.
                            val path = if (it.isToSandboxPath) it.sandboxPath else it.realPath
                            imagePaths.add(path)
                        }
                    }
                    refreshImageList()
                }

                override fun onCancel() {
                }
            })
    }

    private fun refreshImageList() {
        imageAdapter.setList(imagePaths)
        // The add button is hidden only at exactly three images. Deleting one brings it back.
        if (imagePaths.size == maxImageCount) {
            binding.ivAdd.setGone()
        } else {
            binding.ivAdd.setVisible()
        }
    }
}
