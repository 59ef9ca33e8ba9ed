/*
 * Runs a capture-and-recognise screen. initView wires three buttons and starts the camera preview;
 * takePicture writes a CameraX shot into the cache directory, and pickFromAlbum takes the first
 * image chosen, both funnelling a file path into recognise. recognise shows the image and a
 * waiting popup, uploads uid and file as multipart form data off the main thread, then dismisses
 * the popup and opens the result screen or a failure popup.
 */
package com.solnevik.healthcheck.page.home.aiscan

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityAiScanBinding
import com.solnevik.healthcheck.ext.AppCache
import com.solnevik.healthcheck.ext.loadFileImageSimple
import com.solnevik.healthcheck.ext.setGone
import com.solnevik.healthcheck.ext.setVisible
import com.solnevik.healthcheck.net.ApiException
import com.solnevik.healthcheck.page.home.aiscan.pop.AIGuidePop
import com.solnevik.healthcheck.page.home.aiscan.pop.AIRecognitionResultPop
import com.solnevik.healthcheck.page.home.aiscan.pop.AiResultFailPop
import com.solnevik.healthcheck.store.UserHelper
import com.solnevik.healthcheck.utils.CameraKit
import com.solnevik.healthcheck.utils.PopupUtils
import com.solnevik.healthcheck.utils.pictureSelector.PictureSelectorHelper
import com.solnevik.sweetie.store.ApiStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Food recognition: a camera preview where the user takes a photo or picks one from the album;
 * the photo goes to thirdPartyApi/dish and the recognised foods open AIScanResultActivity.
 * The camera permission is asked for by the caller before this screen starts.
 */
class AiScanActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AiScanActivity::class.java))
        }
    }

    private val binding by lazy { ActivityAiScanBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivTakePicture.setDebouncedClickListener {
            takePicture()
        }
        binding.ivPhotoAlbum.setDebouncedClickListener {
            pickFromAlbum()
        }
        // takePicture reads CameraKit.imageCapture, so shots depend on the camera set up here.
        CameraKit.initCamera(this, binding.cameraPreview.surfaceProvider)
        if (AppCache.isShowAIGuidePop()) {
            PopupUtils.showPopupSimple(AIGuidePop(this))
        }
    }

    override fun initData() {
    }

    private fun takePicture() {
        // While CameraKit.imageCapture is null, a shutter tap does nothing.
        val imageCapture = CameraKit.imageCapture ?: return
        val dir = File(cacheDir, "ai_scan")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // A millisecond timestamp as the name keeps successive shots in ai_scan from overwriting
        // one another.
        val imageFile = File(dir, System.currentTimeMillis().toString() + ".jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
        // Callbacks run on the main executor, so onImageSaved can call recognise, which touches
        // views, directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // exception.message may be null, in which case the toast shows the text null.
                    ToastUtils.showShort(exception.message.toString())
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    recognise(imageFile.absolutePath)
                }
            })
    }

    private fun pickFromAlbum() {
        PictureSelectorHelper.openImageGallery(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // Only the first selected item is used; a null or empty result returns without any
                // change.
                val media = result?.firstOrNull() ?: return
                // A media item with no resolvable path is dropped without notice.
                PictureSelectorHelper.getMediaPath(media)?.let { recognise(it) }
            }

            override fun onCancel() {
            }
        })
    }

    private fun recognise(path: String) {
        // Without a user id, nothing is shown or sent.
        val userId = UserHelper.getUserId() ?: return
        val file = File(path)
        binding.ivCameraResult.setVisible()
        binding.ivCameraResult.loadFileImageSimple(file)
        val recognitionPop = AIRecognitionResultPop(this)
        PopupUtils.showPopupSimple(recognitionPop)
        // The body starts on the main thread through lifecycleScope, so the view and popup calls
        // around the IO block run on the UI thread.
        lifecycleScope.launchWhenCreated {
            val response = withContext(Dispatchers.IO) {
                // Any failure, including network errors, is logged and turned into a response by
                // ApiException, so the code after withContext handles success and failure through
                // the same returnCode check.
                try {
                    ApiStore.apiGateway.main(
                        MultipartBody.Part.createFormData("uid", userId.toString()),
                        MultipartBody.Part.createFormData(
                            "file", file.name, file.asRequestBody("multipart/form-data".toMediaType())
                        )
                    )
                } catch (e: Throwable) {
                    Log.e("ApiCaller", "request error", e)
                    ApiException.toApiException(e).toResponse()
                }
            }
            // Done before branching, so the popup closes and the preview image hides on both
            // outcomes.
            recognitionPop.dismiss()
            binding.ivCameraResult.setGone()
            val foods = response.data
            // Both conditions are needed: a SUCCESS reply whose data is null or empty still shows
            // the failure popup, as does any other returnCode.
            if (response.returnCode == "SUCCESS" && !foods.isNullOrEmpty()) {
                AIScanResultActivity.start(this@AiScanActivity, path, foods)
            } else {
                PopupUtils.showPopupSimple(AiResultFailPop(this@AiScanActivity))
            }
        }
    }
}
