/*
 * Stand-in for com.umeng.socialize.UMShareAPI. Umeng share (share-core / share-wx) is hosted on
 * Umeng's own repository, which no registry here serves, and WeChat sign-in is an outside
 * service.
 *
 * What it does: reports WeChat as installed and answers getPlatformInfo at once with a
 * stand-in account: onStart, then onComplete(platform, 2, data) where data holds "uid", "name"
 * and "iconurl" from the Java system properties standin.wechat.uid / standin.wechat.name /
 * standin.wechat.iconurl (defaults "standin-openid-1", "Stand-in user", ""). When the property
 * standin.wechat.fail is "true" it calls onError instead of onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code reported for getting user info. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if ("true".equals(System.getProperty("standin.wechat.fail"))) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException("stand-in WeChat sign-in failed (standin.wechat.fail=true)"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", System.getProperty("standin.wechat.uid", "standin-openid-1"));
        data.put("name", System.getProperty("standin.wechat.name", "Stand-in user"));
        data.put("iconurl", System.getProperty("standin.wechat.iconurl", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
