/*
 * Shows a camera preview and lets the user take a photo, switch camera or pick an image from the
 * gallery. initView wires the buttons and asks for the camera permission. Once that is granted,
 * CameraKit binds the camera to the preview surface, and both capture and switching rely on that.
 * A capture writes a timestamped JPEG under the app's external pictures folder and then opens
 * TakePictureResultActivity with its path. A gallery pick instead posts the chosen path on the
 * "take_picture_result" bus topic and closes this screen.
 */
package com.solnevik.healthcheck.page.record.weight

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Rational
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityTakePictureBinding
import com.solnevik.healthcheck.ext.requestPermissionsOrRun
import com.solnevik.healthcheck.utils.CameraKit
import com.solnevik.healthcheck.utils.pictureSelector.PictureSelectorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class TakePictureActivity : BaseActivity() {

    private val binding by lazy { ActivityTakePictureBinding.inflate(layoutInflater) }

    /**
     * Assigned by takePicture before each capture and read again in the save callback for its
     * absolute path; being lateinit, reading it before any capture would throw.
     */
    private lateinit var imageFile: File


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            it.onPermissionResult()
        }


    companion object {
        /**
         * The intent carries no extras, so the screen needs nothing from its caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TakePictureActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun bindingRoot(): View {
        return binding.root
    }

    override fun initView() {
        with(binding) {
            ivBack.setDebouncedClickListener {
                finish()
            }
            tvCancel.setDebouncedClickListener {
                finish()
            }
            ivTakePicture.setDebouncedClickListener {
                // Capture goes through requestPermissionsOrRun with storage and camera
                // permissions, and the trailing lambda supplies the toast for the other outcome.
                this@TakePictureActivity.requestPermissionsOrRun(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), {
                        takePicture()
                    }) {
                    ToastUtils.showLong("拍照权限")
                }
            }

            ivSwitch.setDebouncedClickListener {
                this@TakePictureActivity.requestPermissionsOrRun(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ), {
                        // Passes the same preview surface provider that initCamera received;
                        // takePicture later reads CameraKit.backCamera to decide whether to
                        // mirror.
                        CameraKit.switchCamera(true, cameraPreview.surfaceProvider, this@TakePictureActivity)
                    }) {
                    ToastUtils.showLong("拍照权限")
                }
            }

            ivPhotoAlbum.setDebouncedClickListener {
                this@TakePictureActivity.requestPermissionsOrRun(
                    listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                        pickFromAlbum()
                    }) {
                    ToastUtils.showLong("相册权限")
                }
            }
        }

        // Only CAMERA is requested on open, and the result goes to onPermissionResult, so the
        // preview stays empty until it is granted.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }


    private fun pickFromAlbum() {
        PictureSelectorHelper.openCompressedSingleGallery(
            this,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // A null result does nothing, and runCatching swallows any failure, such as an
                    // empty list at list[0], leaving the screen open.
                    result?.let { list ->
                        runCatching {
                            // Uses the sandbox copy's path when the selector placed the file in
                            // the sandbox, otherwise the file's real path.
                            BusUtils.post("take_picture_result",
                                if (list[0].isToSandboxPath) list[0].sandboxPath else list[0].realPath
                            )
                            finish()
                        }
                    }
                }

                // Cancelling the picker leaves this activity open on the camera view.
                override fun onCancel() {

                }
            })
    }

    /**
     * A grant binds the camera to the preview surface; a denial passes the camera permission to
     * XXPermissions.startPermissionActivity.
     */
    private fun Boolean.onPermissionResult() {
        if (this) {
            CameraKit.initCamera(this@TakePictureActivity, binding.cameraPreview.surfaceProvider)
        } else {
            XXPermissions.startPermissionActivity(context, Manifest.permission.CAMERA)
        }
    }


    private fun takePicture() {

        // When the external files directory is unavailable, the call returns null and the tap does
        // nothing.
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            val path = it.path + "/HealthCheckCamera/"
            File(path).let { file ->
                if (!file.exists()) {
                    file.mkdirs()
                }
                // A capture at millisecond 1000 is named "1000.jpg", so two captures in the same
                // millisecond would get the same name.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                imageFile = File(file, fileName)
                if (!imageFile.exists())
                    imageFile.parentFile?.mkdirs()

                // Mirror the saved image unless the back camera is in use
                val metadata = ImageCapture.Metadata().apply {
                    this.isReversedHorizontal = !CameraKit.backCamera
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(imageFile)
                    .setMetadata(metadata).build()
                // Crops the saved image to the preview's on-screen ratio; for example, a 1080 by
                // 1440 preview gives Rational(1080, 1440), a 3:4 photo matching what was shown.
                CameraKit.imageCapture?.setCropAspectRatio(
                    Rational(
                        binding.cameraPreview.width,
                        binding.cameraPreview.height
                    )
                )
                // While CameraKit.imageCapture is null, for example before the camera was bound,
                // nothing is captured and no message appears.
                CameraKit.imageCapture?.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                            ToastUtils.showShort(exception.message.toString())
                        }

                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // The result screen only opens when the save reports a Uri; the path
                            // passed on comes from imageFile rather than from this Uri.
                            outputFileResults.savedUri?.let {
                                LogUtils.dTag("拍照完成地址", it)
                                // Runs in lifecycleScope, so the work is cancelled if the activity
                                // is destroyed before it runs.
                                lifecycleScope.launchWhenCreated {
                                    withContext(Dispatchers.Default) {
                                        LogUtils.dTag("拍照地址", imageFile.absolutePath)
                                        TakePictureResultActivity.launch(this@TakePictureActivity, imageFile.absolutePath)
                                    }
                                }
                            }
                        }
                    })
            }
        }

    }


}
