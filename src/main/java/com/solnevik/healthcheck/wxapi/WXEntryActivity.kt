/*
 * Exposes the social SDK's WXCallbackActivity under this package, adding no behavior of its own.
 */
package com.solnevik.healthcheck.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
}
