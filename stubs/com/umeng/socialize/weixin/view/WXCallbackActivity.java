/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (share-wx). Umeng share
 * (share-core / share-wx) is hosted on Umeng's own repository, which no registry here serves,
 * and WeChat sign-in is an outside service.
 *
 * What it does: an open, empty Activity for the app's wxapi.WXEntryActivity to extend; it
 * handles no WeChat callbacks.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
