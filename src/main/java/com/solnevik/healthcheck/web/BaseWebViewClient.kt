/*
 * Abstract WebViewClient subclass that adds nothing; WebImageActivity's navigation client extends
 * it.
 */
package com.solnevik.healthcheck.web

import android.webkit.WebViewClient

abstract class BaseWebViewClient : WebViewClient() {
}
