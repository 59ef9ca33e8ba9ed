/*
 * Builds a WebView whose settings are fixed once in its init block, and offers helpers to place it
 * into a parent layout and to tear it down. The constructor passes the caller's context through
 * fixContext before the WebView superclass receives it, which is why that function lives in the
 * companion and runs before init. The companion also keeps one lazily created shared instance
 * behind a lock. release() ends the view's life, since a WebView may not be used after destroy().
 */
package com.solnevik.healthcheck.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView 容器：
 * 1) 持有一个静态实例，统一 WebSettings（JS 开关、缓存、兼容性配置等）
 * 2) 提供 attachTo() 以便挂载到容器
 * 3) release() 移除自身、停止加载并销毁
 */
class NiceWebView(context: Context) : WebView(fixContext(context)) {

    /**
     * Runs after the WebView superclass constructor, so settings is already available to change
     * here.
     */
    init {
        initSettings()
    }


    private fun initSettings() {
        val settings = settings


        settings.apply {

            //默认宽度设置
            loadWithOverviewMode = false
            //表单自动保存
            saveFormData = true
            //支持js
            javaScriptEnabled = true
            //支持缩放
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            setAppCacheEnabled(true)
            //是否开启DOM存储API权限
            domStorageEnabled = true
            //缩放操作
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            //文本的缩放倍数
            textZoom = 100
            //兼容模式下允许混合内容（图片、媒体等，不含脚本）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode exists only from API 21, so older releases keep their default
                // behaviour.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            setAppCacheMaxSize(Long.MAX_VALUE)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            setInitialScale(100)
            //图片是否自动加载
            loadsImagesAutomatically = Build.VERSION.SDK_INT >= 19
            // This setting is static on WebView, so it applies to every WebView in the process; it
            // is on only when the FLAG_DEBUGGABLE bit is set in the app's flags.
            setWebContentsDebuggingEnabled(
                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }

    };


    /**
     * 将 WebView 挂载到父容器（若已有父则先移除）
     * @param layout 目标父布局（如 FrameLayout）
     */
    fun attachTo(layout: ViewGroup) {
        // 若已有父容器，先从原容器移除
        if (parent != null) {
            (parent as? ViewGroup)?.removeView(this)
        }
        // addView throws if the view still has a parent, which is why the removal above must come
        // first.
        layout.addView(this)
    }

    /**
     * 释放与清理 WebView：
     * 1) 从父容器移除
     * 2) 停止加载、清空页面与历史
     * 3) WebView::destroy() 最终销毁
     */
    fun release() {
        // 从父容器移除后再释放
        val parent = parent as ViewGroup?
        parent?.removeView(this)
        // Detach first, then stop and clear loading state, and call destroy() last, because no
        // other WebView method may be called after it.
        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
    }

    companion object {
        private var instance: NiceWebView? = null

        fun fixContext(context: Context): Context {
            // LOLLIPOP~M-1 上使用新的 Configuration 创建 Context
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.M) {
                // Covers API 21 and 22 only (LOLLIPOP inclusive, M exclusive), returning a context
                // built from a fresh Configuration; every other level gets the caller's context
                // unchanged.
                return context.createConfigurationContext(Configuration())
            }
            return context
        }

        /** 获取全局唯一实例（线程安全、懒加载） */
        fun getInstance(context: Context): NiceWebView {
            synchronized(this) {
                // Locking on the companion ensures concurrent callers create at most one view; the
                // first caller's context is kept and later contexts are ignored.
                if (instance == null) {
                    instance = NiceWebView(context)
                }
                return instance!!
            }
        }
    }
}
