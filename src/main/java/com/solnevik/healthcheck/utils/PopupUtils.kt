package com.solnevik.healthcheck.utils

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Shows the app's popups through XPopup.Builder. Each call returns the popup it was given.
 */
object PopupUtils {

    /** Plain popup: a tap outside it or Back dismisses it. */
    fun showPopupSimple(pop: BasePopupView): BasePopupView =
        XPopup.Builder(pop.context).asCustom(pop).show()

    /**
     * Same as [showPopupSimple]; the first type argument only names the calling page, as in
     * `showPopupSimple<PressureHistoryFragment, DeletePressurePop>(pop)`.
     */
    @JvmName("showPopupSimpleFor")
    fun <T, P : BasePopupView> showPopupSimple(pop: P): P {
        showPopupSimple(pop as BasePopupView)
        return pop
    }

    fun showPop(pop: BasePopupView): BasePopupView = showPopupSimple(pop)

    /** Has to be answered: neither a tap outside nor Back dismisses it. */
    fun showPopupQuiet(pop: BasePopupView): BasePopupView =
        XPopup.Builder(pop.context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(pop)
            .show()

    fun showPopupWithAnimation(pop: BasePopupView, animation: PopupAnimation): BasePopupView =
        XPopup.Builder(pop.context).popupAnimation(animation).asCustom(pop).show()

    /** Attach-style popup (e.g. a BasePartShadowPopup), placed below [anchor]. */
    fun showPopupAt(anchor: View, pop: BasePopupView): BasePopupView =
        XPopup.Builder(anchor.context).atView(anchor).asCustom(pop).show()

    fun showAttachPop(anchor: View, pop: BasePopupView, animation: PopupAnimation): BasePopupView =
        XPopup.Builder(anchor.context).atView(anchor).popupAnimation(animation).asCustom(pop).show()
}
