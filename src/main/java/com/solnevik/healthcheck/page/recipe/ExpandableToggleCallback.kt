/*
 * Implements the ExpandableView open/close listener; both callbacks do nothing.
 */
package com.solnevik.healthcheck.page.recipe

import com.solnevik.healthcheck.views.ExpandableView

class ExpandableToggleCallback: ExpandableView.OpenCloseListener {
    override fun onOpen() {
    }

    override fun onClose() {
    }
}
