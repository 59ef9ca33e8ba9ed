// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// PopupAnimation: only the values the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightTop,
    ScrollAlphaFromBottom
}
