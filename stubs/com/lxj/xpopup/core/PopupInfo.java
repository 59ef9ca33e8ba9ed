// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// PopupInfo holds the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView;
    public PopupAnimation popupAnimation;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
}
