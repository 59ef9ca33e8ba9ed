// Stand-in for XPopup 2.x (com.lxj:xpopup; not served by any Maven registry).
// BubbleAttachPopupView: content goes into bubbleContainer, placed just below the anchor
// (Builder.atView); no bubble outline is drawn.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {
    protected FrameLayout bubbleContainer;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubbleContainer = newContainer(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeBelowAnchor();
    }
}
