/*
 * Carries one day's menu: nutrient amounts, advice and food lists, and optional calorie and
 * concept texts.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel inside Bundles and Intents
 * between components.
 */
@Keep
@Parcelize
data class CookBookResponse(
    var dayNum: String,
    var dietitianWords: String,
    var menuId: Int,
    var carbohydrate: Int,
    var protein: Int,
    var fat: Int,
    var adviceList: ArrayList<CookBookAdvice>,
    var foodList: ArrayList<CookBookMeal>,
    var standardCalory: String?,
    var needCalory: String?,
    var customizedConcept: String?
) : Parcelable
