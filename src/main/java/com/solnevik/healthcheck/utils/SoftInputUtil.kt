package com.solnevik.healthcheck.utils

import android.widget.EditText

/**
 * For fields typed with the app's own NumKeyboard: the system keyboard stays hidden on focus,
 * while the cursor stays visible so the field still shows where input lands.
 */
object SoftInputUtil {

    @JvmStatic
    fun setupSoftInput(editText: EditText) {
        editText.showSoftInputOnFocus = false
        editText.isCursorVisible = true
    }
}
