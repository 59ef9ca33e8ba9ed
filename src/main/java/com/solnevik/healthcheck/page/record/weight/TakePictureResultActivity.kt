package com.solnevik.healthcheck.page.record.weight

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.a
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.h_2
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.ActivityTakePictureResultBinding
import com.solnevik.healthcheck.ext.loadUrlImageSimple
import com.solnevik.healthcheck.ext.setDebouncedClickListenerDefault
import com.solnevik.healthcheck.ext.setupLifeCycleOwner

class TakePictureResultActivity : BaseActivity() {

    companion object {
        /**
         * Key shared by launch (through getParamKey) and initData; both must resolve to this same
         * value.
         */
        private val PARAM_PATH = "param_path"
        fun getParamKey() = PARAM_PATH

        fun launch(context: Context, path: String) {
            val intent = Intent(context, TakePictureResultActivity::class.java)
            intent.putExtra(getParamKey(), path)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityTakePictureResultBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until initData reads the intent extra.
     */
    var imagePath = ""

    override fun bindingRoot(): View {
        f_2.L(this, true)
        return binding.root
    }

    override fun initData() {
        // A missing extra or null intent gives an empty path, so imagePath is never null.
        imagePath = intent?.getStringExtra(PARAM_PATH) ?: ""
        binding.ivImage.loadUrlImageSimple(imagePath)
    }

    override fun initView() {
        setupLifeCycleOwner(lifeCycleOwner)
        binding.ivCancel.setDebouncedClickListenerDefault {
            finish()
        }
        // Done passes imagePath with the "take_picture_result" key to h_2.n, then calls a.f with
        // TakePictureActivity, then closes. Cancel only closes.
        binding.ivDone.setDebouncedClickListenerDefault {
            h_2.n("take_picture_result", imagePath)
            a.f(TakePictureActivity::class.java)
            finish()
        }
    }
}
