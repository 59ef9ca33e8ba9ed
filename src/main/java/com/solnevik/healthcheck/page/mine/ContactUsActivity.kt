/*
 * Inflates the contact-us layout directly and wires its back icon to close the page; no data is
 * loaded.
 */
package com.solnevik.healthcheck.page.mine

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.R

/**
 * The "contact us" page opened from the mine tab: a titled page with a back button.
 */
class ContactUsActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }

    /**
     * Inflated once without a parent, so bindingRoot and initView work on the same view.
     */
    private val root by lazy { layoutInflater.inflate(R.layout.activity_contact_us, null) }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return root
    }

    /**
     * The page has no data to load.
     */
    override fun initData() {

    }

    override fun initView() {
        root.findViewById<ImageView>(R.id.iv_back).setDebouncedClickListener {
            finish()
        }
    }
}
