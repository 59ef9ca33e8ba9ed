/*
 * Implements every PopupCallback hook with an empty body, so a subclass overrides only the events
 * it cares about. onBackPressed always returns false.
 */
package popup.callback;

import com.lxj.xpopup.core.BasePopupView;

public class EmptyPopupCallback implements PopupCallback {

    @Override
    public void onCreated(BasePopupView popupView) {

    }

    /**
     * This is the only hook with a result, so a subclass needing a different answer must override
     * it.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    @Override
    public void onShow(BasePopupView popupView) {

    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }

    @Override
    public void onKeyboardHeightChanged(BasePopupView popupView, int height) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void onBeforeDismiss(BasePopupView popupView) {

    }

    @Override
    public void onDismissComplete(BasePopupView popupView) {

    }
}
