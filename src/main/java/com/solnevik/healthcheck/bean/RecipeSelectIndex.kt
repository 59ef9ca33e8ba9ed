/*
 * Records a selected position, a child position and whether the selection is food.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeSelectIndex(
    var position:Int,
    var childPosition:Int,
    var isFood:Boolean
)
