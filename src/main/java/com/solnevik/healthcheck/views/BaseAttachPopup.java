/*
 * Base for bubble popups attached to an anchor: a subclass returns its content root from
 * getBindingRoot, addInnerContent puts that root into the bubble container, and the width is
 * capped at the full app width.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

@Deprecated
public abstract class BaseAttachPopup extends BubbleAttachPopupView {
    public BaseAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        bubbleContainer.addView(getBindingRoot());
    }

    /**
     * get binding root = bind.getRoot();
     *
     * @return view
     */
    public abstract View getBindingRoot();

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
