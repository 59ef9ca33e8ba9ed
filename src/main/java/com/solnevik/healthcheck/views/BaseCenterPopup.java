/*
 * Base for centered popups: a subclass returns its content root from getBindingRoot,
 * addInnerContent adds that root to the center container, and getMaxWidth allows the full app
 * width.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

@Deprecated
public abstract class BaseCenterPopup extends CenterPopupView {


    public BaseCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        centerPopupContainer.addView(getBindingRoot());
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
