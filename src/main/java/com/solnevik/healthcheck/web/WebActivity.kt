/*
 * Shows a page that loads either a URL or an HTML string passed through Intent extras, chosen by a
 * boolean extra. The companion's start helpers write those extras, and lazy properties read them
 * the first time initView or initData uses them. Navigation passes through the string callback of
 * a custom client into shouldHandleUrl, which may close the page after a payment callback, hand
 * the link to another app, or let the view load it. Back steps through web history first, and
 * onDestroy releases the view.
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
import com.solnevik.healthcheck.databinding.WebActivityBinding
/**
 * 通用 WebView 容器页面。
 * - 支持加载远程 URL 或离线 HTML 文本
 * - WebViewClient 拦截常见外部协议（微博、微信、小红书、支付宝、WhatsApp 等）
 * - JsBridge 提供分享入口（JS 调用 android.openShare()）
 */
class WebActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens when bindingRoot returns its root.
     */
    private val binding by lazy { WebActivityBinding.inflate(LayoutInflater.from(this)) }
    // 延迟读取入参
    private val urlLazy: String by lazy { intent.getStringExtra(EXTRA_URL) ?: "" }
    /**
     * Missing or null extras become empty strings, so a null title shows blank text.
     */
    private val titleLazy: String by lazy { intent.getStringExtra(EXTRA_TITLE) ?: "" }

    private val htmlDataLazy: String by lazy { intent.getStringExtra(EXTRA_HTML_DATA) ?: "" }

    private val ishtmlLazy: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_HTML, false) }

    /**
     * Each activity creates its own view with itself as context, rather than using
     * NiceWebView.getInstance.
     */
    private val webViewLazy by lazy { NiceWebView(this) }



    override fun bindingRoot(): View {
        BarUtils.setStatusBarLightMode(this, true)
        return binding.root
    }

    override fun initData() {
        if (ishtmlLazy) {
            // The MIME string carries the charset and the encoding is UTF-8; pages started by
            // startHtml have no URL, so only this data is loaded.
            webViewLazy.loadData(htmlDataLazy, "text/html;charset=utf-8", "UTF-8");
        } else {
            // If the URL extra is absent, this loads an empty string.
            webViewLazy.loadUrl(urlLazy)

        }

    }

    /**
     * 初始化 UI：设置标题、注入 JS Bridge、挂载到容器。
     */
    override fun initView() {
        binding.apply {
            ivClose.setDebouncedClickListener { finish() }
            title.text = titleLazy
            // 注入 JS Bridge 对象，JS 侧可调用 window.android.openShare()
            webViewLazy.addJavascriptInterface(JsBridge(), "android")
            // The webViewClient property is initialized during construction, before any lifecycle
            // callback, so it is already non-null here.
            webViewLazy.setWebViewClient(webViewClient)
            webViewLazy.attachTo(binding.webContainer)

            // Colour 0 is fully transparent, which lets the container's background show through.
            webViewLazy.setBackgroundColor(0);
        }

    }


    // 统一 WebViewClient：
    // - shouldOverrideUrlLoading 优先处理外部协议/深链
    // - 返回 true 拦截，false 由 WebView 内部继续处理（http/https 等）
    private val webViewClient: BaseWebViewClient = object : BaseWebViewClient() {


        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // This request-based overload passes straight to the base class; only the string
            // overload below goes through shouldHandleUrl.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // A null or empty URL is left entirely to the base class.
            if (url == null || url.isEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            if (shouldHandleUrl(url)) return true
            view.loadUrl(url)
            return true
        }
    }

    /** 打开 WhatsApp 深链 */
    fun openWhatsApp(url: String) {
        // setPackage restricts the intent to one package, so if that app is missing startActivity
        // throws and runCatching discards the error.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.setPackage("com.whatsapp")
            startActivity(intent)
        }.getOrElse {
            // 未安装 WhatsApp 时静默忽略
        }
    }


    /** 打开第三方应用/深链（系统分发） */
    private fun openExternal(url: String) {
        // Any failure, such as no app handling the scheme, is printed and the page stays open.
        try {
            val scheme = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, scheme)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 统一拦截器（兼容 API<Lollipop）
     * @return true 表示已处理并拦截；false 继续交给 WebView 处理
     */
    fun shouldHandleUrl(url: String): Boolean {
        Log.d("shouldOverrideUrl=>", url)
        // 0) 支付结果回跳：通知刷新会员购买并关闭页面
        if (url.contains("payApi/notifyUrl") && url.contains("payresult=")) {
            BusUtils.post("reload_purchase_members")
            finish()
            return true
        }
        // 1) 支付宝 scheme（alipays:// / alipay://）
        // 说明：优先判断协议，交由系统分发到支付宝；未安装会抛异常，提示用户
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。")
            }
            return true
        }
        // 2) 常见社交/应用外链（按关键字匹配）
        if (url.contains("sinaweibo") // 微博
            || url.contains("weixin") // 微信
            || url.contains("xhs")    // 小红书
            || url.contains("pinme")
        ) {
            openExternal(url)
            return true
        }
        // 3) WhatsApp 深链（whatsapp:// 或 https://wa.me/message）
        if (url.startsWith("whatsapp://") || url.startsWith("https://wa.me/message")) {
            openWhatsApp(url)
            return true
        }
        // Returning false makes the client load the URL itself.
        return false
    }


    /** WebView 返回键优先后退历史，其次退出页面 */
    override fun onBackPressed() {
        if (webViewLazy.canGoBack()) webViewLazy.goBack() else super.onBackPressed()
    }

    /** Activity 销毁时释放 WebView 资源 */
    override fun onDestroy() {
        // The view is released before super.onDestroy so it is detached while the activity still
        // exists.
        webViewLazy.release()
        super.onDestroy()
    }


    /**
     * JS Bridge：
     * 在 HTML 中通过 window.android.openShare() 触发分享。
     */
    inner class JsBridge {
        /**
         * The page calls this on a thread owned by the WebView, not the main thread.
         */
        @JavascriptInterface
        fun openShare() {
            share()
        }
    }


    /** 业务分享占位实现 */
    private fun share() {
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        // 支持直接传入 HTML 字符串
        private const val EXTRA_HTML_DATA = "extra_html_data"
        private const val EXTRA_IS_HTML = "extra_is_html"

        /**
         * 启动页面：通过 url 加载，支持可选标题。
         * @param context 上下文
         * @param url 需加载的网页地址
         * @param title 可选标题
         */
        fun start(context: Context, url: String, title: String? = "") {
            // Title may be null; reading it back yields an empty string.
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }

        /**
         * 启动页面：以本地 assets 中的 index.html 为入口，将一段参数拼接到 URL 后。
         * 形式为 file:///android_asset/index.html?xx。
         */
        fun startAsset(context: Context, url: String, title: String? = "") {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(
                    EXTRA_URL,
                    "file:///android_asset/index.html" + ("?" + url)
                )
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }

        /**
         * 启动页面：直接加载 HTML 文本（无网络）。
         */
        fun startHtml(context: Context, data: String, title: String? = "") {
            val intent = Intent(context, WebActivity::class.java).apply {
                // No URL extra is written, and the flag makes initData load only this data.
                putExtra(EXTRA_HTML_DATA, data)
                putExtra(EXTRA_IS_HTML, true)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }
}
