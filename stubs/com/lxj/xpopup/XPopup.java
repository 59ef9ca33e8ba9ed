// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// XPopup.Builder collects the few options the app's PopupUtils sets and hands them to a popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
        }

        /** Anchor for the attach-style popups; they are placed just below it. */
        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /** Recorded only; this stand-in shows and hides without animating. */
        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.isDismissOnBackPressed = dismiss;
            return this;
        }

        /** Gives the options to the popup and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
