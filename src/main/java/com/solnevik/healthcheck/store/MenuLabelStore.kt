package com.solnevik.healthcheck.store

import com.solnevik.healthcheck.bean.LabelInfo

/**
 * The recipe-list tab labels, fetched once and kept for the life of the process.
 */
object MenuLabelStore {
    val labels: MutableList<LabelInfo> = mutableListOf()
}
