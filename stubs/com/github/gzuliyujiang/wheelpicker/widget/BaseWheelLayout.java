/*
 * Stand-in for com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout (AndroidPicker
 * 4.1.11, which no registry serves).
 *
 * What it does: a LinearLayout that groups several WheelViews. While being constructed it
 * inflates provideLayoutRes() into itself (0 means no layout), calls onInit() so the subclass
 * can find or create its wheels, registers itself as the OnWheelChangedListener of every wheel
 * from provideWheelViews(), and then calls onAttributeSet() with the XML attributes. The
 * listener methods do nothing here; subclasses override the ones they need. The style setters
 * apply to every wheel from provideWheelViews().
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public BaseWheelLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int layout = provideLayoutRes();
        if (layout != 0) {
            inflate(context, layout, this);
        }
        onInit(context);
        for (WheelView wheel : wheels()) {
            if (wheel != null) wheel.setOnWheelChangedListener(this);
        }
        onAttributeSet(context, attrs);
    }

    /** Layout inflated into this view before onInit; 0 for none. */
    protected abstract int provideLayoutRes();

    /** Finds or creates the wheels. */
    protected abstract void onInit(Context context);

    /** The wheels this layout listens to and styles. */
    protected abstract List<WheelView> provideWheelViews();

    /** Reads the XML attributes; runs after onInit. */
    protected void onAttributeSet(Context context, AttributeSet attrs) {
    }

    private List<WheelView> wheels() {
        List<WheelView> list = provideWheelViews();
        return list == null ? Collections.<WheelView>emptyList() : list;
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setIndicatorEnabled(enabled);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setCurtainEnabled(enabled);
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setCurvedEnabled(enabled);
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setVisibleItemCount(count);
    }

    /** Pixels. */
    public void setTextSize(float px) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setTextSize(px);
    }

    /** Pixels. */
    public void setSelectedTextSize(float px) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setSelectedTextSize(px);
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheels()) if (wheel != null) wheel.setSelectedTextColor(color);
    }
}
