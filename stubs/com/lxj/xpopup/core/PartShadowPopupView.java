// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// PartShadowPopupView: an AttachPopupView whose content spans the full width below the anchor;
// only the area below the anchor is dimmed.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }

    @Override
    int shadowTop() {
        return (int) (attachPopupContainer.getTop() + attachPopupContainer.getTranslationY());
    }
}
