/*
 * Binds a 16:9 preview and a low-latency still capture to an activity's lifecycle through CameraX,
 * using the lens and torch settings held in this singleton. Each public entry point launches a
 * coroutine on the activity's lifecycle scope that calls bindUseCases, which rebuilds both use
 * cases and replaces any earlier binding. The resulting Camera and ImageCapture stay in the object
 * for other callers to use.
 */
package com.solnevik.healthcheck.utils

import android.annotation.SuppressLint
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

object CameraKit {
     var logTag = "CameraKit"
     var backCamera = true
     /**
      * Null until the first bind reaches this point; each bind replaces it with a new instance.
      */
     var imageCapture: ImageCapture? = null
     var camera: Camera? = null
         private set
     /**
      * Read only while binding, so a change takes effect on the next bind; the front camera always
      * gets the torch turned off.
      */
     var torchEnabled: Boolean = false

    private fun bindUseCases(activity: FragmentActivity, surfaceProvider: Preview.SurfaceProvider) {
        try {
            // get() waits on the provider future, blocking the coroutine's thread until the
            // provider is ready.
            val cameraProvider = ProcessCameraProvider.getInstance(activity).get()

            // 创建 CameraSelector
            val cameraSelector =
                if (backCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA

            // 创建 Preview 用例
            val preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            preview.setSurfaceProvider(surfaceProvider)
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9).build()

            // Every earlier binding is released first, so the new lens and use cases replace the
            // old ones.
            cameraProvider.unbindAll()

            camera = cameraProvider.bindToLifecycle(activity, cameraSelector, imageCapture, preview)

            // 配置相机（闪光灯等）
            if (backCamera) {
                camera?.cameraControl?.enableTorch(torchEnabled)
            } else {
                camera?.cameraControl?.enableTorch(false)
            }

        } catch (exc: Exception) {
            // Failures are only logged; if the bind throws, camera keeps its previous value.
            Log.e(logTag, "Use case binding failed", exc)
        }
    }

    fun configure(backCamera: Int, torchEnabled: Boolean = false) {

    }



    @SuppressLint("RestrictedApi")
    private fun openCamera(activity: FragmentActivity, surfaceProvider: Preview.SurfaceProvider, callback: CameraReadyCallback?) {
        activity.lifecycleScope.launch {
            bindUseCases(activity, surfaceProvider)
        }
        callback?.onReady()
    }

    fun initCamera(activity: FragmentActivity, surfaceProvider: Preview.SurfaceProvider) {
        activity.lifecycleScope.launch {
            bindUseCases(activity, surfaceProvider)
        }
    }

    /**
     * Only back == true flips the lens; with false the current lens is rebound unchanged.
     */
    fun switchCamera(back: Boolean, surfaceProvider: Preview.SurfaceProvider, activity: FragmentActivity) {
        if (back) {
            backCamera = !backCamera
        }
        activity.lifecycleScope.launch {
            bindUseCases(activity, surfaceProvider)
        }
    }


    interface CameraReadyCallback {
        fun onReady()
    }
}
