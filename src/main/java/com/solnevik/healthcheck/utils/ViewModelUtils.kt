package com.solnevik.healthcheck.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gets the owner's view model of the given class, so fragments passing their activity share it.
 */
object ViewModelUtils {
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T {
        return ViewModelProvider(owner)[cls]
    }
}
