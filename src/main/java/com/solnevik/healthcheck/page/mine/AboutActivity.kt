/*
 * Shows a static about screen: the back arrow closes it, and each of two rows opens the in-app web
 * page for one policy document, titled with a localized string.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R
import com.solnevik.healthcheck.databinding.ActivityAboutBinding
import com.solnevik.healthcheck.web.WebActivity

class AboutActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    /**
     * Inflated on first access, which bindingRoot triggers, so every view reference below points
     * into this same layout.
     */
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun bindingRoot(): View {
        // Light status-bar mode is switched on here, as the root view is handed over.
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.llPrivacyPolicyContainer.setDebouncedClickListener {

            // Inside the lambda, this is still the activity, so the web screen is started from it.
            WebActivity.start(
                this,
                "https://static.app.example/healthSearch/privacyagreement.html",
                context.getString(R.string.privacy_policy)
            )
        }

        binding.llUserProtocolContainer.setDebouncedClickListener {

            WebActivity.start(
                this,
                "https://static.app.example/healthSearch/useragreement.html",
                context.getString(R.string.user_agreement)
            )
        }

    }
}
