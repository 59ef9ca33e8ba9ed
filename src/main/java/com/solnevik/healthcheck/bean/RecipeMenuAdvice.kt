/*
 * Pairs an advice question with its answer; either may be null.
 */
package com.solnevik.healthcheck.bean

import androidx.annotation.Keep

@Keep
data class RecipeMenuAdvice(
    var adviceQuestion: String?,
    var adviceAnswer: String?
)
