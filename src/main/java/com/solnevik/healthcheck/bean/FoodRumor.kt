/*
 * Holds one food rumor entry with its text, title, summary, cover image, date and page link.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class FoodRumor(
    var id: Int,
    var rumorContent: String,
    var title: String, //标题
    var simpleContent:String,//描述内容
    var coverPic:String,//封面图

    var createTime: String,//日期
    var htmlUrl: String//H5链接
)
