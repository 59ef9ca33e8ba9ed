/*
 * Shows either a URL or an inline HTML string in a WebView, chosen by the companion start helpers
 * through intent extras. The lazy properties read those extras back, initData picks loadData or
 * loadUrl, and initView attaches the bridge and navigation client. Every non-empty navigation goes
 * through shouldInterceptUrl, which hands the link to another app, ends the screen, or lets it
 * reload in the same WebView.
 */
package com.solnevik.healthcheck.web

import com.solnevik.healthcheck.ext.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.solnevik.baselib.base.BaseActivity
import com.solnevik.healthcheck.databinding.WebImageActivityBinding
class WebImageActivity : BaseActivity() {
    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_HTML_DATA = "extra_html_data"
        private const val EXTRA_IS_HTML = "extra_is_html"

        /**
         * 加载 HTML 字符串内容。
         */
        fun startWithHtml(
            context: Context,
            data: String,
            title: String? = "",
        ) {
            val intent = Intent(context, WebImageActivity::class.java)
            intent.putExtra(EXTRA_HTML_DATA, data)
            // Only this helper sets the flag; the others leave it absent, so isHtml reads false
            // and initData takes the loadUrl path.
            intent.putExtra(EXTRA_IS_HTML, true)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }

        /**
         * 加载指定 URL。
         */
        fun startWithUrl(
            context: Context,
            url: String,
            title: String? = "",
        ) {
            val intent = Intent(context, WebImageActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }

        /**
         * 加载 assets 中的 index.html，并将 [url] 作为查询参数传入。
         */
        fun startWithLocalAsset(
            context: Context,
            url: String,
            title: String? = "",
        ) {
            val intent = Intent(context, WebImageActivity::class.java)
            intent.putExtra(EXTRA_URL, "file:///android_asset/index.html?$url")
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }

    private val binding: WebImageActivityBinding by lazy {
        WebImageActivityBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Lazy so the intent is read on first use, once the activity has it; a missing extra becomes
     * an empty string rather than null.
     */
    private val url: String by lazy { intent.getStringExtra(EXTRA_URL) ?: "" }

    private val title: String by lazy { intent.getStringExtra(EXTRA_TITLE) ?: "" }

    private val htmlData: String by lazy { intent.getStringExtra(EXTRA_HTML_DATA) ?: "" }

    private val isHtml: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_HTML, false) }

    private val webView: NiceWebView by lazy { NiceWebView(this) }

    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        if (isHtml) {
            // HTML from startWithHtml is rendered with no base URL; every other launch loads url,
            // which is empty if no URL extra was passed.
            webView.loadData(htmlData, "text/html;charset=utf-8", "UTF-8")
        } else {
            webView.loadUrl(url)
        }
    }

    override fun initView() {
        binding.ivClose.setDebouncedClickListener {
            finish()
        }
        binding.title.setText(title)

        // JavaScript 通信桥梁
        webView.addJavascriptInterface(ShareBridge(), "android")
        // webViewClient is declared further down, but as an eagerly initialized property it is
        // already set during construction, before this lifecycle call.
        webView.webViewClient = webViewClient
        webView.attachTo(binding.webContainer)
        webView.setBackgroundColor(0)
    }

    private fun doShare() {
    }

    /**
     * JavaScript ↔ Android 通信桥梁。
     *
     * HTML 端通过 `window.android.xxx()` 调用 @JavascriptInterface 方法，
     * 本类将调用分发到 WebImageActivity 的对应方法。
     */
    inner class ShareBridge {
        /**
         * Called on a WebView background thread, not the main thread, when the page invokes it.
         */
        @JavascriptInterface
        fun openShare() {
            doShare()
        }
    }

    private val webViewClient =
        object : BaseWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?,
            ): Boolean {
                // Null or empty URLs get the default behavior; any other URL is either handled by
                // shouldInterceptUrl or reloaded in this view, and returning true stops the
                // WebView navigating on its own.
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                if (shouldInterceptUrl(url)) return true
                view.loadUrl(url)
                return true
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?,
            ): Boolean = super.shouldOverrideUrlLoading(view, request)
        }

    private fun openInSystemBrowser(url: String) {
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openWhatsApp(url: String) {
        // runCatching discards any exception, for example when the package set below is absent, so
        // the call then does nothing.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage("com.whatsapp")
            startActivity(intent)
        }
    }

    fun shouldInterceptUrl(url: String): Boolean {
        Log.d("shouldOverrideUrl=>", url)
        // Branches are tested in order and the first match wins: a URL containing both
        // payApi/notifyUrl with payresult= and weixin ends the screen instead of opening a
        // browser.
        when {
            // 支付回调
            url.contains("payApi/notifyUrl") && url.contains("payresult=") -> {
                // The event is posted before finish so subscribers receive it; returning true
                // keeps the WebView from loading the callback URL.
                BusUtils.post("reload_purchase_members")
                finish()
                return true
            }

            // 支付宝
            url.startsWith("alipays:") || url.startsWith("alipay") -> {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    // Reached when no installed app handles the scheme, since starting an
                    // unresolvable activity throws.
                    ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。")
                }
                return true
            }

            // 社交分享
            url.contains("sinaweibo") ||
                url.contains("weixin") ||
                url.contains("xhs") ||
                url.contains("pinme") -> {
                openInSystemBrowser(url)
                return true
            }

            // WhatsApp
            url.startsWith("whatsapp://") || url.startsWith("https://wa.me/message") -> {
                openWhatsApp(url)
                return true
            }
        }
        return false
    }

    override fun onBackPressed() {
        // Back walks the WebView's history first and closes the activity only when none is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView.release()
        super.onDestroy()
    }
}
