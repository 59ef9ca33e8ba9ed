/*
 * Shows a captured image whose path arrives as an Intent extra, and lets the user either discard
 * it or confirm it. launch writes the path under PARAM_PATH, initData reads it back into imagePath
 * and loads it into ivImage, and the Done handler in initView broadcasts that same value. All
 * three go through the one key, so they stay in step.
 */
package com.solnevik.healthcheck.page.record.weight

import com.solnevik.healthcheck.ext.observeLifecycle
import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityTakePictureResultBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
class TakePictureResultActivity : BaseActivity() {

    companion object {
        private val PARAM_PATH = "param_path"
        /**
         * Exposes the same key that launch writes and initData reads, for code that needs to read
         * the extra by name.
         */
        fun getParamKey() = PARAM_PATH

        fun launch(context: Context, path: String) {
            val intent = Intent(context, TakePictureResultActivity::class.java)
            intent.putExtra(getParamKey(), path)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so bindingRoot and initData both use the one binding created on first access.
     */
    private val binding by lazy {
        ActivityTakePictureResultBinding.inflate(layoutInflater)
    }

    /**
     * Starts empty and is only set in initData, so Done posts an empty string if the extra was
     * missing.
     */
    var imagePath = ""

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        // A null intent or a missing extra both fall back to "", so imagePath is never null.
        imagePath = intent?.getStringExtra(PARAM_PATH) ?: ""
        binding.ivImage.loadUrlImageSimple(imagePath)
    }

    override fun initView() {
        lifeCycleOwner.observeLifecycle()
        binding.ivCancel.setDebouncedClickListener {
            finish()
        }
        // Done passes imagePath with the "take_picture_result" key to BusUtils.post, then calls ActivityUtils.finishActivity with
        // TakePictureActivity, then closes. Cancel only closes.
        binding.ivDone.setDebouncedClickListener {
            BusUtils.post("take_picture_result", imagePath)
            ActivityUtils.finishActivity(TakePictureActivity::class.java)
            finish()
        }
    }
}
