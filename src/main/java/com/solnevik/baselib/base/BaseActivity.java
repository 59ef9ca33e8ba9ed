/*
 * Fixes the startup order for each screen and keeps one reusable loading overlay. The content view
 * is installed before initView(), and initData() runs after it, so both steps can look up views
 * and initData sees whatever initView set. The overlay is built on the first request to show it.
 * After that it is only added to or removed from the window's content container.
 */
package com.solnevik.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Base of every screen: onCreate sets bindingRoot() as the content view, then runs initView() and
 * initData(). Also offers the loading HUD and the context / lifecycle-owner accessors the pages use.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first showHud(true), then kept, even while hidden, so later shows reuse the
     * same overlay.
     */
    private View hud;

    public abstract View bindingRoot();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindingRoot());
        initView();
        initData();
    }

    public Context getContext() {
        return this;
    }

    public LifecycleOwner getLifeCycleOwner() {
        return this;
    }

    /** Shows or hides a loading spinner over the content. */
    public void showHud(boolean show) {
        ViewGroup content = findViewById(android.R.id.content);
        if (show) {
            if (hud == null) {
                FrameLayout layer = new FrameLayout(this);
                // A clickable layer swallows taps, so the content underneath can't be used while
                // the spinner shows.
                layer.setClickable(true);
                ProgressBar bar = new ProgressBar(this);
                layer.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                hud = layer;
            }
            // Skipping an overlay that already has a parent lets showHud(true) be called twice in
            // a row; adding an attached View again would throw IllegalStateException.
            if (hud.getParent() == null && content != null) {
                content.addView(hud, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (hud != null && hud.getParent() != null) {
            ((ViewGroup) hud.getParent()).removeView(hud);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
