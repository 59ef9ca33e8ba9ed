/*
 * Holds one recipe-menu day: carbohydrate, protein and fat as nullable Ints, calorie figures as
 * Strings, plus lists of advice and meals.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuDayDetail(
    var menuId: Int,
    var menuName: String?,
    var dayNum: String?,
    var dietitianWords: String?,
    var carbohydrate: Int?,
    var protein: Int?,

    var fat: Int?,
    var adviceList: List<RecipeMenuAdvice>?,
    var foodList: List<RecipeMenuDayFood>?,
    var standardCalory: String?,
    var needCalory: String?,
    var customizedConcept: String?,
    var todayCalory: String?,
)
