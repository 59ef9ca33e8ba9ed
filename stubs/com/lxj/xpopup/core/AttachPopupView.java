// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// AttachPopupView: content goes into attachPopupContainer, placed just below the anchor (Builder.atView)
// or above it where there is no room below,
// or at the top left when there is no anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = newContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeBelowAnchor();
    }
}
