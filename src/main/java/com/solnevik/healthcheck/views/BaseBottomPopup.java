/*
 * Base for bottom popups whose subclass supplies its content root through getBindingRoot, capped
 * at 90% of screen height. On each touch-down it follows the chain of focused children to the
 * focused view. When that view is an EditText and the touch lies outside it, it hides the soft
 * keyboard and moves focus to the popup.
 */
package com.solnevik.healthcheck.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

@Deprecated
public abstract class BaseBottomPopup extends BottomPopupView {

    public BaseBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        bottomPopupContainer.addView(getBindingRoot());
    }

    /**
     * get binding root = bind.getRoot();
     *
     * @return view
     */
    public abstract View getBindingRoot();

    /**
     * e.g. a 2000px screen gives a cap of 1800px.
     */
    @Override
    public int getMaxHeight() {
        // 90% of XPopupUtils.getScreenHeight(getContext()), truncated to int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getFocusView(this);
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
                this.requestFocus();
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Recurses through getFocusedChild; a group with no focused child yields null, which
     * isShouldHideKeyboard treats as not an EditText.
     */
    private View getFocusView(View view) {
        if (view instanceof ViewGroup) {
            return getFocusView(((ViewGroup) view).getFocusedChild());
        }
        return view;
    }

    /**
     * method:根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside; raw
            // coordinates are in the same screen space as getLocationOnScreen.
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
}
