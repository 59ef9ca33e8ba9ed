/*
 * Stand-in for com.umeng.socialize.UMShareConfig. Umeng share (share-core / share-wx) is hosted
 * on Umeng's own repository, which no registry here serves, and WeChat sign-in is an outside
 * service.
 *
 * What it does: holds the one option the app sets, whether getting user info authorizes first.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
