/*
 * Hooks into a BasePopupView's lifecycle: creation, showing, drag progress, keyboard height
 * changes and the dismiss stages. onBackPressed returns a boolean to its caller.
 */
package popup.callback;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupCallback {

    void onCreated(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onKeyboardHeightChanged(BasePopupView popupView, int height);

    void onDismiss(BasePopupView popupView);

    void onBeforeDismiss(BasePopupView popupView);

    void onDismissComplete(BasePopupView popupView);
}
