/*
 * Stand-in for com.umeng.socialize.PlatformConfig. Umeng share (share-core / share-wx) is
 * hosted on Umeng's own repository, which no registry here serves, and WeChat sign-in is an
 * outside service.
 *
 * What it does: setWeixin stores the WeChat app id and secret; nothing reads them here.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static volatile String weixinAppId;
    private static volatile String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
