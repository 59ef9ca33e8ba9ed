package com.solnevik.healthcheck.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Base for the popups that drop down full-width below an anchor view (PartShadowPopupView),
 * shown through PopupUtils.showPopupAt / showAttachPop. Subclasses return their binding root.
 */
public abstract class BasePartShadowPopup extends PartShadowPopupView {
    public BasePartShadowPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        // The root must not already have a parent, or addView throws IllegalStateException.
        attachPopupContainer.addView(getBindingRoot());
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
