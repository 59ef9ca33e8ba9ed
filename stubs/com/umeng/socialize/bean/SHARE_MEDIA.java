/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA. Umeng share (share-core / share-wx) is
 * hosted on Umeng's own repository, which no registry here serves, and WeChat sign-in is an
 * outside service.
 *
 * What it does: names the platforms; WEIXIN is the only one the app uses.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
