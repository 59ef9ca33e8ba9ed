/*
 * Carries one recipe menu's name, id, flags and optional pictures, text and tag; @Parcelize
 * generates its Parcelable code so it can travel in an Intent or Bundle.
 */
package com.solnevik.healthcheck.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecipeMenu(
    var menuName: String,
    var id: Int,
    var menuFlag: Int,
    var vipFlag: Int,
    var menuPic: String?,
    var menuDetailPic: String?,
    var menuIntroduction: String?,
    var tagName: String?
) : Parcelable
