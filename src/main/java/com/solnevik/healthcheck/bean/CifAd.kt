/*
 * Describes one ad with platform-specific link addresses; only the resource, link type and id are
 * non-null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class CifAd(
    var adAddress:String?,  //详情链接 android
    var adResource:String,   //这里是图片url
    var linkType:Int,
    var anLink:String?, //安卓的跳转地址
    var iosLink:String?,  //ios的跳转地址
    var id: Int
)
