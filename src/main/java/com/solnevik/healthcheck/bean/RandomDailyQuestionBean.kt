package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

/**
 * 随机每日一题
 */
@Keep
data class RandomDailyQuestionBean(
    /**
     * 随机题目名称ID
     */
    var id: Int,
    /**
     * 随机每日一题题目
     */
    var questionContent: String,
    /**
     * 题目名称图片
     */
    var picUrl: String,
    var answerAnalysis: String,
    /**
     * 正确答案
     */
    var rightAnswer: String,
    var answerOne: String,
    var answerTwo: String
)
