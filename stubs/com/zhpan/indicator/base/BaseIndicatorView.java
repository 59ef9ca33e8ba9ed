/*
 * Stand-in for com.zhpan.indicator.base.BaseIndicatorView (zhpan viewpagerindicator, which no
 * registry serves).
 *
 * What it does: the base View of a page indicator. It holds the number of pages and the
 * current page; subclasses draw them in onDraw and size themselves in onMeasure. The pager that
 * owns it sets the page count (setPageSize, then notifyDataChanged) and reports page changes
 * through onPageSelected, which redraws.
 */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View {

    private int pageSize;
    private int currentPosition;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = Math.max(0, pageSize);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Re-measures and redraws after the page count changed. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /** Called by the pager when a page becomes current. */
    public void onPageSelected(int position) {
        this.currentPosition = position;
        invalidate();
    }
}
