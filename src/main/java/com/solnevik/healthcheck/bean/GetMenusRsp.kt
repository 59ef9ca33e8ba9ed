/*
 * Bundles a label list and a recipe menu list; neither may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class GetMenusRsp(var labelList: List<LabelInfo>, var menuList: List<RecipeMenu>)
